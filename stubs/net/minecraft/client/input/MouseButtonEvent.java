// Stand-in for Minecraft's MouseButtonEvent: a mouse button pressed at (x, y) on the scaled screen: 0 left, 1 right.
package net.minecraft.client.input;

import org.lwjgl.glfw.GLFW;

public record MouseButtonEvent(double x, double y, int button, int modifiers) {
    public boolean hasShiftDown() { return (modifiers & GLFW.GLFW_MOD_SHIFT) != 0; }
}
