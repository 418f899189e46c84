// Stand-in for Minecraft 1.20.1: BlockState, a block as placed (no properties here: one state per block).
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }
    /**
     * Only Blocks.AIR counts as air in this stub; in Minecraft cave air and void air are air too.
     */
    public boolean isAir() { return block == Blocks.AIR; }

    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.use(this, level, hit.getBlockPos(), player, hand, hit);
    }

    @Override public String toString() { return "Block{" + block + "}"; }
}
