/*
 * Plain item with no extra behaviour; its properties take 64 and common rarity.
 */
package net.taltenix.faw.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Cal50BItem extends Item {
	public Cal50BItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
