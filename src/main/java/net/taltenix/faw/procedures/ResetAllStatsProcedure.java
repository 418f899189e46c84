/*
 * Restores the per-world damage and distance values of the four guns to fixed defaults. If the
 * caller is a Player and the m_5776_ check on its level is false, it then sends the player a
 * confirmation message. Each field is written on the MapVariables object returned by get(world),
 * and each write is followed by its own syncData call.
 */
package net.taltenix.faw.procedures;

import net.taltenix.faw.network.FawModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ResetAllStatsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any value is written, so the world is left unchanged.
		if (entity == null)
			return;
		FawModVariables.MapVariables.get(world).M2Damage = 15;
		FawModVariables.MapVariables.get(world).syncData(world);
		FawModVariables.MapVariables.get(world).M2Distance = 512;
		FawModVariables.MapVariables.get(world).syncData(world);
		FawModVariables.MapVariables.get(world).DSHKDamage = 15;
		FawModVariables.MapVariables.get(world).syncData(world);
		FawModVariables.MapVariables.get(world).DSHKDistance = 512;
		FawModVariables.MapVariables.get(world).syncData(world);
		FawModVariables.MapVariables.get(world).GAT50Damage = 15;
		FawModVariables.MapVariables.get(world).syncData(world);
		FawModVariables.MapVariables.get(world).GAT50Distance = 512;
		FawModVariables.MapVariables.get(world).syncData(world);
		// PKM gets a damage default of 8, unlike the 15 used for the other three guns; every
		// distance default is 512.
		FawModVariables.MapVariables.get(world).PKMDamage = 8;
		FawModVariables.MapVariables.get(world).syncData(world);
		FawModVariables.MapVariables.get(world).PKMDistance = 512;
		FawModVariables.MapVariables.get(world).syncData(world);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Restored all gun stats"), false);
	}
}
