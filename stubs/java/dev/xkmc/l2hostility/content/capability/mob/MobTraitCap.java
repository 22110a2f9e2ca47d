// Stand-in for L2Hostility's mob trait capability.
package dev.xkmc.l2hostility.content.capability.mob;

import com.mojang.datafixers.util.Pair;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;

public class MobTraitCap {
	/**
	 * A plain Class object here, unlike L2Hostility, where it is a Forge capability token.
	 */
	public static final Class<MobTraitCap> CAPABILITY = MobTraitCap.class;
	public final Map<MobTrait, Integer> traits = new LinkedHashMap<>();
	private final ArrayList<Pair<MobTrait, Integer>> pending = new ArrayList<>();

	public boolean hasTrait(MobTrait trait) { return traits.containsKey(trait); }
	public void setTrait(MobTrait trait, int level) { traits.compute(trait, (key, old) -> level > 0 ? level : null); }
	public void queue(MobTrait trait, int level) { pending.add(new Pair<>(trait, level)); }

	public void tick(LivingEntity mob) {
		pending.forEach(change -> setTrait(change.getFirst(), change.getSecond()));
		pending.clear();
		traits.forEach((trait, level) -> trait.tick(mob, level));
	}
}
