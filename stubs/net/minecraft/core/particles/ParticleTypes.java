// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    /**
     * An Identifier here, not a particle type.
     */
    public static final Identifier POOF = Identifier.withDefaultNamespace("poof");
}
