// Stand-in for Minecraft's CharacterEvent: a character typed.
package net.minecraft.client.input;

public record CharacterEvent(int codepoint, int modifiers) {
}
