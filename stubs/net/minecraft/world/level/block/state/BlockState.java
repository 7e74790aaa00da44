// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * isFaceSturdy only reports collision, and the fluid state is only empty or not.
 */
public record BlockState(Block getBlock, Map<EnumProperty<?>, Object> values) {
    public <T extends Enum<T>> T getValue(EnumProperty<T> property) { return (T) values.get(property); }

    public <T extends Enum<T>> BlockState setValue(EnumProperty<T> property, T value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(getBlock + " has no property " + property);
        Map<EnumProperty<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, Map.copyOf(changed));
    }

    public boolean isAir() { return getBlock.properties.air; }
    public boolean canBeReplaced() { return getBlock.properties.replaceable; }
    public FluidState getFluidState() { return new FluidState(!getBlock.properties.liquid); }
    public boolean blocksMotion() { return getBlock.properties.collision; }
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) { return blocksMotion(); }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return getBlock.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }
}
