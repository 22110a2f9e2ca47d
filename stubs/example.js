// An NPC script.
var T = Java.type, NPC = T('noppes.npcs.entity.EntityNPCInterface'), Player = T('net.minecraft.world.entity.player.Player')
var level = new (T('net.minecraft.world.level.Level'))(new (T('net.minecraft.server.MinecraftServer'))(), false)
var mob = new NPC(level), others = {foe: new Player(level), friend: new Player(level), villager: new NPC(level)}
var cap = mob.capability = new (T('dev.xkmc.l2hostility.content.capability.mob.MobTraitCap'))()
var npc = new (T('noppes.npcs.api.wrapper.NPCWrapper'))(mob)
mob.faction.hostile.add(others.foe)
print(Java.from(npc.getHostilityTraits()))
npc.setHostilityTrait('l2hostility:tank', 2)
npc.setHostilityTrait('l2hostility:killer_aura', 1)
try {
	npc.setHostilityTrait('l2hostility:killer_aura', 9)
} catch (e) {
	print(e.message)
}
cap.tick(mob)
for (var name in others) print(name, others[name].health)
npc.removeHostilityTrait('l2hostility:killer_aura')
print(cap.traits)
