/*
 * Returns true when the entity is living and m_21055_ holds for the M_2_B item; null or non-living
 * entities give false.
 */
package net.taltenix.faw.procedures;

import net.taltenix.faw.init.FawModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class M2HUDProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LivingEntity _livEnt && _livEnt.m_21055_(FawModItems.M_2_B.get());
	}
}
