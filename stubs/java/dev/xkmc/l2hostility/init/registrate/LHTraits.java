// Stand-in for L2Hostility's trait registry.
package dev.xkmc.l2hostility.init.registrate;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.content.traits.goals.EnderTrait;
import dev.xkmc.l2hostility.content.traits.legendary.KillerAuraTrait;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class LHTraits {
	public static final Registry TRAITS = new Registry();

	static {
		// Only these five traits are registered, where L2Hostility's registry holds many more.
		for (MobTrait trait : List.of(new MobTrait("l2hostility:tank", 5), new EnderTrait(), new KillerAuraTrait(), new MobTrait("l2hostility:split", 2),
				new MobTrait("l2hostility:growth", 2))) {
			TRAITS.register(trait);
		}
	}

	public static class Registry extends LinkedHashMap<ResourceLocation, MobTrait> {
		public Registry get() { return this; }
		public Set<ResourceLocation> getKeys() { return keySet(); }
		public MobTrait getValue(ResourceLocation id) { return get(id); }
		public void register(MobTrait trait) { put(trait.getRegistryName(), trait); }
	}
}
