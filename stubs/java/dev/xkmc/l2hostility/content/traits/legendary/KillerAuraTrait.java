// Stand-in for L2Hostility's Killer Aura trait.
package dev.xkmc.l2hostility.content.traits.legendary;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.data.LHConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class KillerAuraTrait extends MobTrait {
	public KillerAuraTrait() { super("l2hostility:killer_aura", 3); }

	@Override
	public void tick(LivingEntity mob, int level) {
		int interval = LHConfig.COMMON.killerAuraInterval.get() / level;
		if (mob.tickCount % interval == 0) {
			for (LivingEntity target : mob.m_9236_().m_45976_(LivingEntity.class, new AABB(mob.x - 8, mob.x + 8))) {
				if (target != mob) {
					// Health drops by level directly, skipping hurt and any damage source.
					target.health -= level;
				}
			}
		}
	}
}
