// Stand-in for Minecraft's Heightmap: the kinds of height a level reports.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types {
        MOTION_BLOCKING
    }
}
