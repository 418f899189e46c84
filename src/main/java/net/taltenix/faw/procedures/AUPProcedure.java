/*
 * Raises the "ay" double in the tag of the stack from the entity's m_21205_ by 0.001 per call, but
 * only when that tag already holds an "ammo" key.
 */
package net.taltenix.faw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AUPProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// One call is one step, so ten calls move "ay" from 0.04 to about 0.05.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128441_("ammo")) {
			(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ay",
					(entity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ay") + 0.001);
		}
	}
}
