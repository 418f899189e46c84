package net.taltenix.faw.procedures;

import net.taltenix.faw.network.FawModVariables;
import net.minecraft.world.level.LevelAccessor;

public class Debug4Procedure {
	/**
	 * Joins four MapVariables fields as DSHKDamage/DSHKDistance/M2/M2Damage/M2Distance; the
	 * literal "M2" separates the two pairs, and each field does its own MapVariables.get(world)
	 * lookup.
	 */
	public static String execute(LevelAccessor world) {
		return (FawModVariables.MapVariables.get(world).DSHKDamage) + "/" + (FawModVariables.MapVariables.get(world).DSHKDistance) + "/M2/"
				+ (FawModVariables.MapVariables.get(world).M2Damage) + "/" + (FawModVariables.MapVariables.get(world).M2Distance);
	}
}
