// Stand-in for Minecraft's CommandBuildContext: what commands may look up while they are built; the stand-in has nothing to offer.
package net.minecraft.commands;

public interface CommandBuildContext {
}
