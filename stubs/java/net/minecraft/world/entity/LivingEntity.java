// Stand-in for Minecraft's LivingEntity, with a Forge capability.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class LivingEntity {
	public double x;
	public int tickCount;
	public float health = 20;
	public Object capability;
	private final Level level;

	public LivingEntity(Level level) {
		this.level = level;
		level.entities().add(this);
	}

	public Level m_9236_() { return level; }
	public MinecraftServer m_20194_() { return level.server(); }
	/**
	 * Forge takes a Capability and returns LazyOptional; this filters by Class.
	 */
	public <T> Optional<T> getCapability(Class<T> key) { return Optional.ofNullable(capability).filter(key::isInstance).map(key::cast); }
}
