// Stand-in for CustomNPCs' NPC script wrapper.
package noppes.npcs.api.wrapper;

import noppes.npcs.entity.EntityNPCInterface;

public record NPCWrapper(EntityNPCInterface getMCEntity) {
}
