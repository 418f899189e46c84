/*
 * Returns isMounted from the entity's player-variables capability, false for a null entity, using
 * a fresh PlayerVariables when the capability is missing.
 */
package net.taltenix.faw.procedures;

import net.taltenix.faw.network.FawModVariables;
import net.minecraft.world.entity.Entity;

public class CheckIfMountProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FawModVariables.PlayerVariables())).isMounted == true) {
			return true;
		}
		return false;
	}
}
