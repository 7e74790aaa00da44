// Stand-in for Minecraft's BlockHitResult: the face of a block that the player looks at.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Direction getDirection, BlockPos getBlockPos) {
}
