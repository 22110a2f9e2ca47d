package bin.cnpchostility.mixin;

import com.mojang.datafixers.util.Pair;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;

import java.util.ArrayList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the queue of trait changes that MobTraitCap has not applied yet.
 */
@Mixin(value = MobTraitCap.class, remap = false)
public interface AccessorMobTraitCapPending {

    /**
     * The returned list is the capability's own queue, so removing entries here changes what it
     * still holds.
     */
    @Accessor("pending")
    ArrayList<Pair<MobTrait, Integer>> cnpchostility$getPending();

}
