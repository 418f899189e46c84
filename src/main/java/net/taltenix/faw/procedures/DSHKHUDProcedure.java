/*
 * Returns true when the entity is living and m_21055_ holds for the D_SH_K item; a null or
 * non-living entity gives false.
 */
package net.taltenix.faw.procedures;

import net.taltenix.faw.init.FawModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DSHKHUDProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LivingEntity _livEnt && _livEnt.m_21055_(FawModItems.D_SH_K.get());
	}
}
