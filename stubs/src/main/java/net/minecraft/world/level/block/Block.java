// Stand-in for Minecraft 1.20.1: Block.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    // Filled by BlockItem: the item that places each block.
    public static final Map<Block, Item> ITEM_BY_BLOCK = new IdentityHashMap<>();
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public BlockState defaultBlockState() { return defaultState; }
    public Item m_5456_() { return ITEM_BY_BLOCK.getOrDefault(this, Items.AIR); }

    /**
     * Gives the bare registry key here, where Minecraft's Block gives Block{key}; this stub's
     * BlockState adds that wrapper itself.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
