// Stand-in for Minecraft's server.
package net.minecraft.server;

public class MinecraftServer {
	private final Thread thread = Thread.currentThread();

	public boolean m_18695_() { return Thread.currentThread() == thread; }
}
