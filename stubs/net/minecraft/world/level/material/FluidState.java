// Stand-in for Minecraft's FluidState: the fluid in a block: here only whether there is one.
package net.minecraft.world.level.material;

public record FluidState(boolean isEmpty) {
}
