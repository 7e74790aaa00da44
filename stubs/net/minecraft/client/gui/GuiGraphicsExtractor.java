// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();
    /**
     * Records only the strings, in call order, and drops position, colour and shadow.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) { texts.add(text); }

    /**
     * blit and fill draw nothing in this stub, unlike Minecraft's graphics.
     */
    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {}

    public void fill(int x1, int y1, int x2, int y2, int color) {}
}
