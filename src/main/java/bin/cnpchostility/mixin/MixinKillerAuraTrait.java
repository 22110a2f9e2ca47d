package bin.cnpchostility.mixin;

import dev.xkmc.l2hostility.content.traits.legendary.KillerAuraTrait;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Adjusts the Killer Aura trait for CustomNPCs NPCs: enforces a minimum
 * interval and keeps the aura off targets the NPC's faction is not
 * aggressive towards.
 */
@Mixin(value = KillerAuraTrait.class, remap = false)
public class MixinKillerAuraTrait {

	/**
	 * Force the aura interval stored in local slot 3 to be at least 1 for NPC hosts.
	 *
	 * @param interval   the stored aura interval
	 * @param mob        the entity carrying the trait
	 * @param traitLevel the trait level
	 * @return at least 1 when the host is an NPC, unchanged otherwise
	 */
	@ModifyVariable(
			method = "tick(Lnet/minecraft/world/entity/LivingEntity;I)V",
			at = @At(value = "STORE", ordinal = 0),
			index = 3, require = 1
	)
	private int cnpchostility$minimumAuraInterval(int interval, LivingEntity mob, int traitLevel) {
		// Clamping applies only to NPCs. Other hosts keep the stored value.
		return mob instanceof EntityNPCInterface ? Math.max(1, interval) : interval;
	}

	/**
	 * Filter the aura's candidate list for NPC hosts: players only if the NPC's
	 * faction is aggressive to them, NPCs only if the faction is aggressive to
	 * that NPC; other entities stay. Non-NPC hosts are untouched.
	 *
	 * @param level      the level doing the scan
	 * @param type       the entity class passed to the AABB query
	 * @param aabb       the AABB query box
	 * @param mob        the entity carrying the trait
	 * @param traitLevel the trait level
	 * @return the AABB candidate list, filtered by faction for NPC hosts
	 */
	@Redirect(
			method = "tick(Lnet/minecraft/world/entity/LivingEntity;I)V",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/world/level/Level;m_45976_(Ljava/lang/Class;Lnet/minecraft/world/phys/AABB;)Ljava/util/List;",
					remap = false
			),
			require = 1
	)
	private List<LivingEntity> cnpchostility$filterFriendlyAuraTargets(Level level, Class<LivingEntity> type, AABB aabb, LivingEntity mob, int traitLevel) {
		// The original query runs unchanged, so non-NPC hosts get exactly the list the trait would
		// have seen.
		List<LivingEntity> candidates = level.m_45976_(type, aabb);
		if (mob instanceof EntityNPCInterface npc) {
			// The filtered result is a new unmodifiable list, and the queried list is left as it
			// was.
			return candidates.stream().filter(target -> {
				// Players stay only when this NPC's faction is aggressive to them.
				if (target instanceof Player player) {
					return npc.getFaction().isAggressiveToPlayer(player);
				}
				// Other NPCs stay only when the faction is aggressive to them. Every remaining
				// entity passes through unfiltered.
				if (target instanceof EntityNPCInterface otherNpc) {
					return npc.getFaction().isAggressiveToNpc(otherNpc);
				}
				return true;
			}).toList();
		}
		return candidates;
	}

}
