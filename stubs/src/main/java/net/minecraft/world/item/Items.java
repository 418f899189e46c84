// Stand-in for Minecraft 1.20.1: Items, the vanilla items the host uses.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = new BlockItem(Blocks.AIR, new Item.Properties());
    public static final Item STONE = new BlockItem(Blocks.STONE, new Item.Properties());
    public static final Item DIRT = new BlockItem(Blocks.DIRT, new Item.Properties());
}
