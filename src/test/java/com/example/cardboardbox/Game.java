package com.example.cardboardbox;

import com.google.gson.JsonObject;

import net.fabricmc.loader.StartExample;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

/** Starts the game as the host does and plays it as a player: clicks, keys, typing and ticks. */
abstract class Game {
    Minecraft mc;

    void start(JsonObject save) {
        try {
            mc = StartExample.start(save);
        } catch (Exception e) {
            // Checked failures from the start become an AssertionError, so tests need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    /**
     * This starts fresh from an empty save object. ShippingTest passes the server's save() instead
     * to restart.
     */
    void start() { start(new JsonObject()); }

    /** Moves the mouse to (x, y), lets a frame render, then presses {@code button}. */
    void click(int x, int y, int button, int modifiers) {
        screenText(x, y);
        mc.screen.mouseClicked(new MouseButtonEvent(x, y, button, modifiers), false);
    }

    void click(int x, int y) { click(x, y, 0, 0); }

    void key(int key) { mc.screen.keyPressed(new KeyEvent(key, 0, 0)); }

    /**
     * Each UTF-16 unit is one charTyped event, so a character outside the BMP arrives as two.
     */
    void type(String text) { text.chars().forEach(c -> mc.screen.charTyped(new CharacterEvent(c, 0))); }

    void ticks(int n) { for (int i = 0; i < n; i++) mc.tick(); }

    /** The text that a frame of the screen draws, with the mouse at (x, y). */
    String screenText(int x, int y) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        mc.screen.extractRenderState(graphics, x, y, 0);
        return String.join("|", graphics.texts);
    }

    /**
     * This throws when the player has no messages yet.
     */
    String lastMessage() { return mc.player.messages.get(mc.player.messages.size() - 1); }
}
