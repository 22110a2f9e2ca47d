// Stand-in for Minecraft's AABB, along x alone.
package net.minecraft.world.phys;

/**
 * Minecraft's AABB spans three axes; this holds x alone.
 */
public record AABB(double minX, double maxX) {
	public boolean contains(double x) { return x >= minX && x <= maxX; }
}
