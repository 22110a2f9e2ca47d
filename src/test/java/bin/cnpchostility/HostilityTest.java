/*
 * Checks how L2Hostility traits treat CustomNPCs NPCs. example() runs a script through
 * Launcher.main and compares everything it prints. ticks() has Launcher.run call ender and aura on
 * a copy of this class in the Mixin-transforming game loader. Each of those ticks a trait once on
 * an NPC and once on a plain LivingEntity.
 */
package bin.cnpchostility;

import static dev.xkmc.l2hostility.init.data.LHConfig.COMMON;
import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.modlauncher.Launcher;

import dev.xkmc.l2hostility.init.registrate.LHTraits;

import java.io.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import noppes.npcs.entity.EntityNPCInterface;

import org.junit.jupiter.api.*;

public class HostilityTest {
	/**
	 * Each class loader gets its own copy of this static field. ender and aura both run in the one
	 * game loader, so they share this LEVEL. ender's plain entity at x 0 therefore also loses
	 * health to the aura, though nothing checks it.
	 */
	static final Level LEVEL = new Level(new MinecraftServer(), false);

	// The example script, run as CustomNPCs would run it.
	@Test
	void example() throws Exception {
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Launcher.main(new String[] {"stubs/example.js"});
		assertEquals("l2hostility:growth,l2hostility:killer_aura,l2hostility:split,l2hostility:tank,l2hostility:teleport\n"
				+ "词条 l2hostility:killer_aura 等级必须在 1 到 3 之间\nfoe 19\nfriend 20\nvillager 20\n{l2hostility:tank=2}\n", out.toString());
	}

	// Trait ticks, run in the game's class loader.
	@TestFactory
	Stream<DynamicTest> ticks() {
		return Stream.of("ender", "aura").map(job -> DynamicTest.dynamicTest(job, () -> Launcher.run(HostilityTest.class, job)));
	}

	public static void ender() {
		var ender = LHTraits.TRAITS.get().getValue(ResourceLocation.m_135820_("l2hostility:teleport"));
		var npc = new EntityNPCInterface(LEVEL);
		// A duration of 0 makes the shown EnderTrait compute tickCount % 0, so the plain entity
		// throws. The npc's tick must return without throwing.
		COMMON.teleportDuration.set(0);
		ender.tick(npc, 1);
		assertThrows(ArithmeticException.class, () -> ender.tick(new LivingEntity(LEVEL), 1));
		COMMON.teleportDuration.set(1);
		// With duration 1, 0 % 1 is 0, so x rises by 16. Reading 16 rather than 32 shows that the
		// first npc tick moved nothing.
		ender.tick(npc, 1);
		assertEquals(16, npc.x);
	}

	public static void aura() {
		var aura = LHTraits.TRAITS.get().getValue(ResourceLocation.m_135820_("l2hostility:killer_aura"));
		EntityNPCInterface npc = new EntityNPCInterface(LEVEL), foe = new EntityNPCInterface(LEVEL), friend = new EntityNPCInterface(LEVEL);
		var other = new LivingEntity(LEVEL);
		npc.faction.hostile.add(foe.faction);
		// Interval 2 divided by level 3 is 0 in int division, so the plain entity's tick throws,
		// while the npc's tick must not.
		COMMON.killerAuraInterval.set(2);
		npc.tickCount = 1;
		aura.tick(npc, 3);
		assertThrows(ArithmeticException.class, () -> aura.tick(other, 3));
		COMMON.killerAuraInterval.set(40);
		aura.tick(other, 1);
		// other's level-1 tick takes 1 health from every entity except itself within x ±8. Any
		// further loss comes from npc's level-3 tick, which took 3 from foe and from other and
		// nothing from friend, giving 19, 16, 19 and 17.
		assertEquals(List.of(19f, 16f, 19f, 17f), List.of(npc.health, foe.health, friend.health, other.health));
	}
}
