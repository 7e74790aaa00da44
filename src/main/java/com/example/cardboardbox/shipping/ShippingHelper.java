package com.example.cardboardbox.shipping;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Shared logic for the shipping system - delivery-time calculation, landing-spot search,
 * and a human-readable countdown.
 */
public class ShippingHelper {

    /** Minimum delivery time, in ticks (5 seconds). */
    public static final int BASE_TICKS = 100;
    /** Extra ticks per block of travel distance. */
    public static final double TICKS_PER_BLOCK = 4.0;
    /** Hard cap on delivery time (20 minutes). */
    public static final int MAX_TICKS = 24_000;

    /** Radius searched around the requested coordinates for a free landing spot. */
    public static final int SEARCH_RADIUS = 16;

    /** Travel time for a given straight-line distance, in ticks. */
    public static int travelTicks(double distanceBlocks) {
        // Example: 100 blocks gives 100 + 400 = 500 ticks. The cap is reached at (24000 - 100) / 4
        // = 5975 blocks. The cast drops any fraction of a tick.
        return (int) Math.min(MAX_TICKS, BASE_TICKS + distanceBlocks * TICKS_PER_BLOCK);
    }

    /** Renders a tick count as a short countdown like "1m 40s". */
    public static String formatTicks(long ticks) {
        // Integer division drops partial seconds, so 59 ticks shows "2s". Negative input shows
        // "0s", and 2000 ticks shows "1m 40s".
        long totalSeconds = Math.max(0, ticks / 20);
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        if (minutes > 0) {
            return minutes + "m " + seconds + "s";
        }
        return seconds + "s";
    }

    private static boolean isFree(ServerLevel level, BlockPos pos) {
        // Cells outside the build height never count as free.
        if (pos.getY() < level.getMinY() || pos.getY() > level.getMaxY()) return false;
        BlockState state = level.getBlockState(pos);
        // Not waterlogged/flooded, and nothing solid occupying the cell.
        return state.getFluidState().isEmpty() && (state.isAir() || state.canBeReplaced());
    }

    private static boolean hasFloor(ServerLevel level, BlockPos pos) {
        BlockPos below = pos.below();
        // A cell on the lowest layer has nothing below it, so it never has a floor.
        return below.getY() >= level.getMinY()
                && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
    }

    /**
     * Finds where a shipped box should actually land given the requested coordinates.
     * Prefers the exact spot, then ranks nearby empty cells by distance, preferring cells
     * that have a floor beneath them.
     */
    public static BlockPos findSpot(ServerLevel level, BlockPos requested) {
        // Only Y is clamped into the build height. X and Z are used exactly as requested.
        BlockPos target = new BlockPos(
                requested.getX(),
                Mth.clamp(requested.getY(), level.getMinY(), level.getMaxY()),
                requested.getZ());

        if (isFree(level, target)) return target;

        // The search moves outward shell by shell. The first shell with any free cell wins, even
        // if that cell has no floor. The worst case checks about 33^3 cells.
        for (int r = 1; r <= SEARCH_RADIUS; r++) {
            BlockPos best = null;
            double bestScore = Double.MAX_VALUE;

            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        // Only the shell of this radius - inner cells already failed on earlier passes.
                        if (Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))) != r) continue;

                        BlockPos p = target.offset(dx, dy, dz);
                        if (!isFree(level, p)) continue;

                        // Lower score wins: squared distance, plus a small penalty for cells without a floor.
                        double score = dx * dx + dy * dy + dz * dz
                                + (hasFloor(level, p) ? 0 : 3);
                        // A floor outweighs a small distance difference: at r=1, a floored corner
                        // (3) beats a floorless face cell (1 + 3 = 4). On a tie, the first cell
                        // found is kept.
                        if (score < bestScore) {
                            bestScore = score;
                            best = p;
                        }
                    }
                }
            }
            if (best != null) return best;
        }

        // Nothing free this close - punch up to the surface so cave/interior targets still get a box.
        int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING, target.getX(), target.getZ());
        return new BlockPos(target.getX(), y, target.getZ());
    }
}
