// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public record Level(MinecraftServer server, boolean m_5776_, List<LivingEntity> entities) {
	public Level(MinecraftServer server, boolean clientSide) { this(server, clientSide, new ArrayList<>()); }

	public <T> List<T> m_45976_(Class<T> type, AABB box) {
		// Only each entity's x is tested, not its bounding box against the box.
		return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.x)).map(type::cast).toList();
	}
}
