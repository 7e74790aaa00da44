// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;

public record SoundType(Identifier getPlaceSound) {
    public static final SoundType WOOL = new SoundType(Identifier.withDefaultNamespace("block.wool.place"));
}
