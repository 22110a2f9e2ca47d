// Stand-in for L2Hostility's MobTrait.
package dev.xkmc.l2hostility.content.traits.base;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MobTrait {
	private final ResourceLocation id;
	private final int maxLevel;

	public MobTrait(String id, int maxLevel) {
		this.id = ResourceLocation.m_135820_(id);
		this.maxLevel = maxLevel;
	}

	public ResourceLocation getRegistryName() { return id; }
	public int getMaxLevel() { return maxLevel; }
	public void tick(LivingEntity mob, int level) { }

	@Override
	public String toString() { return id.toString(); }
}
