// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Properties track only air, replaceable, liquid and collision, and setId is ignored where
 * Minecraft requires an id.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        boolean air, replaceable, liquid, collision = true;
        public static Properties of() { return new Properties(); }
        public Properties setId(ResourceKey<Block> key) { return this; }

        public Properties air() {
            air = true;
            return replaceable().noCollision();
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties noCollision() {
            collision = false;
            return this;
        }

        public Properties liquid() {
            liquid = true;
            return this;
        }
    }
}
