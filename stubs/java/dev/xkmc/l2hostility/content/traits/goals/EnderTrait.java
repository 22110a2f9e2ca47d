// Stand-in for L2Hostility's Ender trait.
package dev.xkmc.l2hostility.content.traits.goals;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.data.LHConfig;

import net.minecraft.world.entity.LivingEntity;

public class EnderTrait extends MobTrait {
	public EnderTrait() { super("l2hostility:teleport", 1); }

	@Override
	public void tick(LivingEntity mob, int level) {
		if (mob.tickCount % LHConfig.COMMON.teleportDuration.get() == 0) {
			// Moves the mob a fixed 16 along x, where L2Hostility's trait teleports it.
			mob.x += 16;
		}
	}
}
