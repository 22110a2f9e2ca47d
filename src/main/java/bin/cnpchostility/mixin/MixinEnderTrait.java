package bin.cnpchostility.mixin;

import dev.xkmc.l2hostility.content.traits.goals.EnderTrait;
import dev.xkmc.l2hostility.init.data.LHConfig;

import net.minecraft.world.entity.LivingEntity;

import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the Ender trait's tick for CustomNPCs NPCs when the configured
 * teleport duration is zero.
 */
@Mixin(value = EnderTrait.class, remap = false)
public class MixinEnderTrait {

	/**
	 * @param mob        the entity carrying the trait
	 * @param traitLevel the trait level
	 */
	@Inject(method = "tick(Lnet/minecraft/world/entity/LivingEntity;I)V", at = @At("HEAD"), cancellable = true)
	private void cnpchostility$skipZeroDuration(LivingEntity mob, int traitLevel, CallbackInfo ci) {
		// Only NPC hosts are affected; every other mob keeps the normal Ender tick.
		if (mob instanceof EntityNPCInterface) {
			if (LHConfig.COMMON.teleportDuration.get() == 0) {
				// With a zero duration the whole tick is cancelled at its start, so none of its
				// code runs for this NPC.
				ci.cancel();
			}
		}
	}
}
