/*
 * Formats the "ax", "ay" and "az" doubles, the values the axis-step procedures change, from the
 * tag of the stack given by m_21205_ as "X: … Y: … Z: …".
 */
package net.taltenix.faw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Debug2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Only "ax" is tested, so "ay" and "az" are read whether or not they exist.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128441_("ax")) {
			return "X: " + (entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ax") + " Y: "
					+ (entity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ay") + " Z: "
					+ (entity instanceof LivingEntity _entGetArmor8 ? _entGetArmor8.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("az") + "";
		}
		// A single space comes back when "ax" is missing, and an empty string for a null entity.
		return " ";
	}
}
