// Stand-in for L2Hostility's config.
package dev.xkmc.l2hostility.init.data;

import java.util.concurrent.atomic.AtomicInteger;

public class LHConfig {
	public static final LHConfig COMMON = new LHConfig();
	public final AtomicInteger teleportDuration = new AtomicInteger(100), killerAuraInterval = new AtomicInteger(40);
}
