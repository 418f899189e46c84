package net.taltenix.faw.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GunBarrelItem extends Item {
	public GunBarrelItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
