// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Always offsets from the hit face, even onto replaceable blocks.
 */
public record BlockPlaceContext(Player player, InteractionHand hand, ItemStack getItemInHand, BlockHitResult hit) {
    public Level getLevel() { return player.level(); }
    public BlockPos getClickedPos() { return hit.getBlockPos().relative(hit.getDirection()); }
    public Direction getHorizontalDirection() { return player.getDirection(); }
}
