package net.taltenix.faw.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Picks the text for the held stack's "ammo" value: the number alone when "arcade" is absent,
 * "-----" when "arcade" is present, and a single space when there is no "ammo" key.
 */
public class Debug3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128441_("ammo")
				&& !(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128441_("arcade")) {
			// The pattern "##.##" rounds to two decimals and drops trailing zeros, so 12.0 shows
			// as " 12" and 7.456 as " 7.46".
			return " " + new DecimalFormat("##.##").format((entity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ammo"));
		} else if ((entity instanceof LivingEntity _entGetArmor7 ? _entGetArmor7.m_21205_() : ItemStack.f_41583_).m_41784_().m_128441_("ammo")
				&& (entity instanceof LivingEntity _entGetArmor10 ? _entGetArmor10.m_21205_() : ItemStack.f_41583_).m_41784_().m_128441_("arcade")) {
			return "-----";
		} else {
			return " ";
		}
	}
}
