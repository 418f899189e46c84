// Stand-in for Minecraft 1.20.1: BlockItem, an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Block.ITEM_BY_BLOCK.put(block, this);
    }

    // Places the block at pos if that spot is free and uses up one item of the hand's stack.
    public InteractionResult place(Level level, BlockPos pos, Player player, InteractionHand hand) {
        if (!level.m_8055_(pos).isAir()) return InteractionResult.FAIL;
        // The client level shows the server's placement through the shared store.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        level.setBlock(pos, block.defaultBlockState(), 11);
        player.getItemInHand(hand).shrink(1);
        return InteractionResult.CONSUME;
    }
}
