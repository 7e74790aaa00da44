// Stand-in for Minecraft's FeatureFlagSet: the experimental features a menu type needs; none here.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    public static FeatureFlagSet of() { return new FeatureFlagSet(); }
}
