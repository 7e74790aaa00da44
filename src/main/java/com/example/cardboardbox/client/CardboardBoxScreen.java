/*
 * Draws the client screen for the box menu: its texture, three coordinate fields, a send button
 * and one status line. Once the synced position arrives, containerTick fills the fields with the
 * box coordinates one time. Each frame target() parses the fields, with ~ meaning relative to the
 * box, and clamps the result. It also enables the button only for a valid target with a non-empty
 * box, and shows the travel time. send() repeats those checks before sending a SendBoxPayload.
 */
package com.example.cardboardbox.client;

import com.example.cardboardbox.CardboardBoxMenu;
import com.example.cardboardbox.CardboardBoxMod;
import com.example.cardboardbox.shipping.SendBoxPayload;
import com.example.cardboardbox.shipping.ShippingHelper;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

public class CardboardBoxScreen extends AbstractContainerScreen<CardboardBoxMenu> {
    private static final Identifier TEXTURE = CardboardBoxMod.id("textures/gui/box_gui.png");
    private static final int INK = 0xFF3A2A1A;
    private static final int ERROR = 0xFFB02020;
    /**
     * Bounds used by target(): X and Z are clamped to ±29,999,000 and Y to -2048..2047.
     */
    private static final int MAX_XZ = 29_999_000;
    private static final int MIN_Y = -2048;
    private static final int MAX_Y = 2047;

    private EditBox xField, yField, zField;
    private Button sendButton;
    /**
     * Reset in init, because init rebuilds the fields empty (for example on resize), so they must
     * be filled again.
     */
    private boolean prefilled = false;

    public CardboardBoxScreen(CardboardBoxMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, 176, 218);
        // Puts the inventory label just above the player slots, which start at y = 136.
        this.inventoryLabelY = 126;
    }

    @Override
    protected void init() {
        super.init();
        this.xField = addField(this.leftPos + 8);
        this.yField = addField(this.leftPos + 62);
        this.zField = addField(this.leftPos + 116);
        this.sendButton = this.addRenderableWidget(Button.builder(
                        Component.literal("Send box"), b -> send())
                .bounds(this.leftPos + 8, this.topPos + 100, 160, 20)
                .build());
        // Starts inactive; extractRenderState sets the real state every frame.
        this.sendButton.active = false;
        this.prefilled = false;
    }

    private EditBox addField(int x) {
        EditBox box = new EditBox(this.font, x, this.topPos + 70, 52, 16, Component.empty());
        // Ten characters is enough for the widest clamped value, "-29999000", which has nine.
        box.setMaxLength(10);
        box.setResponder(s -> {
            // Keep only digits, minus signs and tildes.
            String filtered = s.replaceAll("[^-~0-9]", "");
            if (!filtered.equals(s)) {
                box.setValue(filtered);
            }
        });
        return this.addRenderableWidget(box);
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Waits for data slot 6, because the position slots are meaningless until the server has
        // synced them.
        if (!this.prefilled && this.menu.isPositionKnown()) {
            BlockPos p = this.menu.getBoxPos();
            this.xField.setValue(Integer.toString(p.getX()));
            this.yField.setValue(Integer.toString(p.getY()));
            this.zField.setValue(Integer.toString(p.getZ()));
            this.prefilled = true;
        }
    }

    /** Parses one field where {@code ~}/{@code ~n} is relative to {@code base}. */
    private static Integer parse(String text, int base) {
        String s = text.trim();
        if (s.isEmpty()) {
            return null;
        }
        try {
            // Examples with base 100: "~5" gives 105, "~" gives 100, and "~-3" gives 97. Text such
            // as "5~" or "--" fails parseInt and gives null.
            if (s.startsWith("~")) {
                String rest = s.substring(1);
                return base + (rest.isEmpty() ? 0 : Integer.parseInt(rest));
            }
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private BlockPos target() {
        if (!this.menu.isPositionKnown()) {
            return null;
        }
        BlockPos here = this.menu.getBoxPos();
        Integer x = parse(this.xField.getValue(), here.getX());
        Integer y = parse(this.yField.getValue(), here.getY());
        Integer z = parse(this.zField.getValue(), here.getZ());
        // A blank or unparseable field makes the whole target null, which disables the button and
        // shows the error hint.
        if (x == null || y == null || z == null) {
            return null;
        }
        // Example: a typed Y of 5000 becomes 2047, while an in-range X passes through unchanged.
        return new BlockPos(
                Mth.clamp(x, -MAX_XZ, MAX_XZ),
                Mth.clamp(y, MIN_Y, MAX_Y),
                Mth.clamp(z, -MAX_XZ, MAX_XZ));
    }

    private void send() {
        BlockPos target = target();
        // Repeats the checks that gate the button, so a click sends nothing for a missing target
        // or an empty box.
        if (target != null && !this.menu.isBoxEmpty()) {
            ClientPlayNetworking.send(new SendBoxPayload(target));
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        super.extractBackground(graphics, mouseX, mouseY, a);
        // Copies an image-sized area from the top-left of a 256×256 texture sheet.
        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                TEXTURE,
                this.leftPos,
                this.topPos,
                0.0F,
                0.0F,
                this.imageWidth,
                this.imageHeight,
                256,
                256);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        BlockPos target = target();
        boolean empty = this.menu.isBoxEmpty();
        // Set before super draws the widgets, so the button shows this frame's state.
        this.sendButton.active = target != null && !empty;

        super.extractRenderState(graphics, mouseX, mouseY, a);

        // Labels above each field.
        graphics.text(this.font, "X", this.leftPos + 8 + 24, this.topPos + 61, INK, false);
        graphics.text(this.font, "Y", this.leftPos + 62 + 24, this.topPos + 61, INK, false);
        graphics.text(this.font, "Z", this.leftPos + 116 + 24, this.topPos + 61, INK, false);

        String info;
        int color = INK;
        if (target == null) {
            // "..." only appears while the position has not yet been synced.
            info = this.menu.isPositionKnown() ? "Enter numbers (~ = relative to the box)" : "...";
            color = ERROR;
        } else if (empty) {
            info = "Put something in the box first";
            color = ERROR;
        } else {
            // Straight-line distance. Example: a target 3 blocks east and 4 blocks south gives
            // distSqr 25 and a distance of 5.
            double distance = Math.sqrt(this.menu.getBoxPos().distSqr(target));
            info = "Travel time: " + ShippingHelper.formatTicks(ShippingHelper.travelTicks(distance));
        }
        graphics.text(this.font, info, this.leftPos + 8, this.topPos + 89, color, false);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (event.key() != InputConstants.KEY_ESCAPE) {
            for (EditBox box : List.of(this.xField, this.yField, this.zField)) {
                // A focused field keeps every key except Escape, even keys it did not handle, so
                // typing cannot trigger screen shortcuts. Escape always reaches super so the
                // screen can still close.
                if (box.isFocused() && (box.keyPressed(event) || box.canConsumeInput())) {
                    return true;
                }
            }
        }
        return super.keyPressed(event);
    }
}
