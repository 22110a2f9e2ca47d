// Stand-in for CustomNPCs' NPC and its faction.
package noppes.npcs.entity;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityNPCInterface extends LivingEntity {
	public final Faction faction = new Faction();

	public EntityNPCInterface(Level level) { super(level); }
	public Faction getFaction() { return faction; }

	public static class Faction {
		/**
		 * Holds factions or players themselves, where CustomNPCs keeps hostile faction ids and
		 * player points.
		 */
		public final Set<Object> hostile = new HashSet<>();

		public boolean isAggressiveToPlayer(Player player) { return hostile.contains(player); }
		public boolean isAggressiveToNpc(EntityNPCInterface npc) { return hostile.contains(npc.faction); }
	}
}
