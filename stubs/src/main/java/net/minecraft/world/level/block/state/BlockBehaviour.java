// Stand-in for Minecraft 1.20.1: BlockBehaviour, a block's properties and default interactions.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final boolean hasCollision;
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
    }

    public boolean hasCollision() { return hasCollision; }

    // Right-click on the block; PASS lets the held item act.
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        boolean hasCollision = true;

        public static Properties of() { return new Properties(); }
        /**
         * Only clears collision in this stub; Minecraft's noCollission also marks the block as not
         * occluding.
         */
        public Properties noCollission() { hasCollision = false; return this; }
    }
}
