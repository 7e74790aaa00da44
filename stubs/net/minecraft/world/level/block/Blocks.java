// Stand-in for Minecraft's Blocks: the few the tests place.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of().air());
    public static final Block STONE = new Block(Properties.of());
    public static final Block WATER = new Block(Properties.of().replaceable().noCollision().liquid());
}
