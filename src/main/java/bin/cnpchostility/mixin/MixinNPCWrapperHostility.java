package bin.cnpchostility.mixin;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.registrate.LHTraits;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

import noppes.npcs.api.CustomNPCsException;
import noppes.npcs.api.wrapper.NPCWrapper;
import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Exposes native L2Hostility trait read/write APIs for CNPC scripts.
 */
@Mixin(value = NPCWrapper.class, remap = false)
public class MixinNPCWrapperHostility {

	/**
	 * All registered L2Hostility trait IDs in deterministic order.
	 */
	@Unique
	public String[] getHostilityTraits() {
		// Sorting the string IDs keeps the order the same across calls, whatever order the
		// registry yields keys in.
		return LHTraits.TRAITS.get().getKeys().stream()
				.map(ResourceLocation::toString)
				.sorted()
				.toArray(String[]::new);
	}

	/**
	 * Assign an L2Hostility trait and level. The level must be within the trait's
	 * own range; level 0 is intentionally not accepted here.
	 */
	@Unique
	public void setHostilityTrait(String traitId, int level) {
		MobTrait trait = findTrait(traitId);
		ResourceLocation id = trait.getRegistryName();
		// Only the split and growth traits in the l2hostility namespace are refused. The same
		// paths in other namespaces pass.
		if ("l2hostility".equals(id.m_135827_()) &&
				("split".equals(id.m_135815_()) || "growth".equals(id.m_135815_()))) {
			throw new CustomNPCsException("CNPC 不支持词条：%s", traitId);
		}
		int maxLevel = trait.getMaxLevel();
		// The range is 1..maxLevel inclusive.
		if (level < 1 || level > maxLevel) {
			throw new CustomNPCsException("词条 %s 等级必须在 1 到 %s 之间", traitId, maxLevel);
		}
		applyTrait(trait, level);
	}

	/**
	 * Remove an L2Hostility trait.
	 */
	@Unique
	public void removeHostilityTrait(String traitId) {
		// Level 0 means removal. If the NPC lacks the trait, only its pending entries are cleared.
		applyTrait(findTrait(traitId), 0);
	}

	/**
	 * Drop any queued change for this trait and apply the requested level
	 * directly; a level of 0 is only written when the trait is present.
	 */
	@Unique
	private void applyTrait(MobTrait trait, int level) {
		MobTraitCap cap = getCap();
		((AccessorMobTraitCapPending) cap).cnpchostility$getPending().removeIf(pair -> pair.getFirst() == trait);
		if (level > 0 || cap.hasTrait(trait)) {
			cap.setTrait(trait, level);
		}
	}

	/**
	 * Resolve a namespaced trait ID.
	 */
	@Unique
	private static MobTrait findTrait(String traitId) {
		// A null ID skips parsing. Any null here ends in the unknown-ID exception below.
		ResourceLocation id = traitId == null ? null : ResourceLocation.m_135820_(traitId);
		MobTrait trait = id == null ? null : LHTraits.TRAITS.get().getValue(id);
		if (trait == null) {
			throw new CustomNPCsException("未知词条 ID：%s", traitId);
		}
		return trait;
	}

	/**
	 * Trait changes are only allowed for the server-side NPC on the server thread.
	 */
	@Unique
	private MobTraitCap getCap() {
		EntityNPCInterface npc = (EntityNPCInterface) ((NPCWrapper) (Object) this).getMCEntity();
		MinecraftServer server = npc.m_20194_();
		// Failing any check throws before the capability is read, so no trait state changes.
		if (npc.m_9236_().m_5776_() || server == null || !server.m_18695_()) {
			throw new CustomNPCsException("词条修改只能在服务端 NPC 脚本中执行");
		}
		// A missing capability throws instead of yielding null.
		return npc.getCapability(MobTraitCap.CAPABILITY)
				.orElseThrow(() -> new CustomNPCsException("NPC 未挂载莱特兰词条能力"));
	}

}
