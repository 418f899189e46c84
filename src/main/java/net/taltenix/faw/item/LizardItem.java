package net.taltenix.faw.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class LizardItem extends Item {
	public LizardItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
