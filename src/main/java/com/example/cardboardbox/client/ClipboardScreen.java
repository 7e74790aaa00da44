/*
 * Shows a checklist GUI for a clipboard item held in one hand. It copies the item's pages into
 * mutable drafts, which are redrawn every frame. Each frame also records the mouse position, which
 * the keyboard handlers later use to find the checkbox under the cursor. Mouse and key handlers
 * move between pages, change which field has focus and toggle row flags, setting the dirty flag
 * whenever content changes. When the screen is removed, edited drafts are rebuilt into pages, sent
 * to the server and applied to the stack in the same hand.
 */
package com.example.cardboardbox.client;

import com.example.cardboardbox.CardboardBoxMod;
import com.example.cardboardbox.ModItems;
import com.example.cardboardbox.clipboard.ClipboardData;
import com.example.cardboardbox.clipboard.ModComponents;
import com.example.cardboardbox.clipboard.SaveClipboardPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;

/**
 * Cardboard clipboard GUI. State lives in a local {@code pages} list while editing;
 * the whole list is sent to the server (and mirrored into our own copy of
 * the held item) when the screen closes. Editing controls are hidden unless
 * the player may edit the clipboard.
 */
public class ClipboardScreen extends Screen {
    private static final Identifier TEX =
            CardboardBoxMod.id("textures/gui/clipboard_gui.png");

    /**
     * Panel size in pixels; init centres a panel of this size, and sprite crops it from a 256 by
     * 256 atlas.
     */
    private static final int W = 146, H = 180;
    /**
     * Every page has exactly this many rows: the constructor drops extra entries, and removed
     * writes this many entries per page.
     */
    private static final int ROWS = 8;
    /**
     * Caps the page count for both the add button and Enter on the last row of the last page.
     */
    private static final int MAX_PAGES = 20;
    /**
     * TEXT_W and TITLE_W are pixel widths that charTyped enforces on row text and title, not
     * character counts.
     */
    private static final int TEXT_X = 32, TEXT_W = 94;
    private static final int TITLE_X = 19, TITLE_W = 108;
    private static final int BOX_X = 18, BOX_SIZE = 9;

    private static final int INK = 0xFF3A2A1A;       // item text
    private static final int DONE_INK = 0xFF8A8A8A;
    private static final int HINT = 0xFFB5AE9C;
    private static final int RED_INK = 0xFFB02020;

    private final InteractionHand hand;
    private final ClipboardData source;
    private final boolean canEdit;

    /**
     * Mutable copy of one page, with arrays indexed by row. Every toggle clears the opposite flag,
     * and if both arrive set from the item, crossed wins when drawing.
     */
    private static class Draft {
        String title = "";
        String[] text = new String[ROWS];
        boolean[] done = new boolean[ROWS];
        boolean[] crossed = new boolean[ROWS];
        Draft() { Arrays.fill(text, ""); }
    }

    /**
     * Never empty: the constructor adds a blank draft, and deleting the last page blanks it
     * instead, so pages.get(page) always succeeds.
     */
    private final List<Draft> pages = new ArrayList<>();
    private int page = 0;
    // -1 = not editing, -2 = title, 0..7 = row number
    private int focus = -1;
    /**
     * Set by text, flag and page changes only; moving focus or navigating leaves it false, and
     * removed sends nothing while it is false.
     */
    private boolean dirty = false;
    /**
     * Captured each frame because key and character events carry no cursor position.
     */
    private int lastMouseX, lastMouseY;

    private int left, top;

    public ClipboardScreen(InteractionHand hand, ItemStack stack) {
        super(Component.translatable("item.cardboardbox.cardboard_clipboard"));
        this.hand = hand;
        // An item without the component opens as one blank page through the empty fallback.
        this.source = stack.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY);
        // Edit permission is decided once, when the screen opens, and does not change while it is
        // shown.
        UUID me = Minecraft.getInstance().player.getUUID();
        this.canEdit = source.canEdit(me);

        for (ClipboardData.Page p : source.pages()) {
            Draft d = new Draft();
            d.title = p.title();
            // Missing entries keep the Draft defaults of empty text and cleared flags.
            for (int r = 0; r < ROWS && r < p.entries().size(); r++) {
                d.text[r] = p.entries().get(r).text();
                d.done[r] = p.entries().get(r).checked();
                d.crossed[r] = p.entries().get(r).crossed();
            }
            pages.add(d);
        }
        if (pages.isEmpty()) pages.add(new Draft());
    }

    @Override
    protected void init() {
        // For a 400 pixel wide window, left = (400 - 146) / 2 = 127.
        left = (width - W) / 2;
        top = (height - H) / 2;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    // ---- Layout ----

    private int lineY(int row) { return top + 52 + row * 13; }

    /**
     * Half-open bounds: a point on the right or bottom edge is outside.
     */
    private boolean inside(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    private boolean overBox(double mx, double my, int row) {
        // For row 0, lineY is top + 52, so the hit area spans top + 42 to top + 53 and is 10
        // pixels wide from left + 18.
        return inside(mx, my, left + BOX_X, lineY(row) - BOX_SIZE - 1, BOX_SIZE + 1, BOX_SIZE + 3);
    }

    private boolean overPrev(double mx, double my) { return inside(mx, my, left + 16, top + 152, 23, 13); }
    private boolean overNext(double mx, double my) { return inside(mx, my, left + 107, top + 152, 23, 13); }
    private boolean overAdd(double mx, double my) { return inside(mx, my, left + 44, top + 153, 11, 11); }
    private boolean overDelete(double mx, double my) { return inside(mx, my, left + 91, top + 153, 11, 11); }

    // ---- Rendering ----

    private void sprite(GuiGraphicsExtractor g, int u, int v, int w, int h, int x, int y) {
        g.blit(RenderPipelines.GUI_TEXTURED, TEX, x, y, u, v, w, h, 256, 256);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        // Stored before drawing so the X key handlers use the latest hovered position.
        lastMouseX = mouseX;
        lastMouseY = mouseY;
        super.extractRenderState(g, mouseX, mouseY, delta);
        sprite(g, 0, 0, W, H, left, top);

        // Status above the paper.
        String status;
        if (source.owner().isEmpty()) {
            status = "Unclaimed - write something to claim it";
        } else {
            status = "Owner: " + source.ownerName()
                    + (canEdit ? "" : " (view only)");
        }
        // Centred on the panel, 11 pixels above its top edge, with shadow.
        g.text(font, status, left + (W - font.width(status)) / 2, top - 11, 0xFFFFFFFF, true);

        Draft d = pages.get(page);
        // Flips every 500 ms, giving a blinking underscore caret.
        boolean caretOn = System.currentTimeMillis() / 500 % 2 == 0;

        // Title.
        String title = d.title + ((focus == -2 && caretOn) ? "_" : "");
        // The placeholder appears only for editors; viewers see an empty title area.
        if (d.title.isEmpty() && focus != -2) {
            if (canEdit) g.text(font, "Title", left + TITLE_X, top + 27, HINT, false);
        } else {
            g.text(font, title, left + TITLE_X, top + 27, INK, false);
        }

        // Rows.
        for (int i = 0; i < ROWS; i++) {
            // Row 0 text sits at top + 43, and each following row is 13 pixels lower.
            int ty = lineY(i) - 9;
            String text = d.text[i];
            // Crossed and done rows never show the caret, even when focused, though typing still
            // edits them.
            if (d.crossed[i]) {
                // Red ink, then a strikethrough.
                g.text(font, text, left + TEXT_X, ty, RED_INK, false);
                int w = font.width(text);
                // One-pixel bar through the middle of the text, extending one pixel past each end.
                g.fill(left + TEXT_X - 1, ty + 4, left + TEXT_X + w + 1, ty + 5, RED_INK);
            } else if (d.done[i]) {
                // Grey ink, then a darker strikethrough bar on top.
                g.text(font, text, left + TEXT_X, ty, DONE_INK, false);
                int w = font.width(text);
                g.fill(left + TEXT_X - 1, ty + 4, left + TEXT_X + w + 1, ty + 5, 0xFF5A4A3A);
            } else {
                String shown = text + ((focus == i && caretOn) ? "_" : "");
                g.text(font, shown, left + TEXT_X, ty, INK, false);
            }

            // Checkbox: hover overlay, then the crossed or checked mark from the atlas.
            if (canEdit && overBox(mouseX, mouseY, i)) {
                sprite(g, 77, 192, BOX_SIZE, BOX_SIZE, left + BOX_X, ty);
            }
            if (d.crossed[i]) {
                sprite(g, 86, 192, BOX_SIZE, BOX_SIZE, left + BOX_X, ty);
            } else if (d.done[i]) {
                sprite(g, 68, 192, BOX_SIZE, BOX_SIZE, left + BOX_X, ty);
            }
        }

        // Nav buttons.
        if (page > 0)
            sprite(g, overPrev(mouseX, mouseY) ? 23 : 0, 205, 23, 13, left + 16, top + 152);
        // Prev and next only appear when a page exists in that direction, matching the click
        // checks.
        if (page < pages.size() - 1)
            sprite(g, overNext(mouseX, mouseY) ? 23 : 0, 192, 23, 13, left + 107, top + 152);

        if (canEdit) {
            // The add button hides at the page cap, while delete always shows for editors.
            if (pages.size() < MAX_PAGES)
                sprite(g, overAdd(mouseX, mouseY) ? 57 : 46, 192, 11, 11, left + 44, top + 153);
            sprite(g, overDelete(mouseX, mouseY) ? 57 : 46, 203, 11, 11, left + 91, top + 153);
        }

        // One-based page label, for example "2/5" on index 1 of five pages.
        String label = (page + 1) + "/" + pages.size();
        g.text(font, label, left + (W - font.width(label)) / 2, top + 154, INK, false);
    }

    // ---- Input ----

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Right-click acts only on a checkbox; anywhere else it falls through to the superclass.
        if (event.button() == 1 && canEdit) {
            // Right-click toggles the red strikethrough on that item.
            Draft d = pages.get(page);
            for (int i = 0; i < ROWS; i++) {
                if (overBox(event.x(), event.y(), i)) {
                    d.crossed[i] = !d.crossed[i];
                    d.done[i] = false;
                    dirty = true;
                    return true;
                }
            }
        }

        if (event.button() == 0) {
            double mx = event.x(), my = event.y();
            Draft d = pages.get(page);

            // Navigation works for viewers too and drops focus so no field on the new page is
            // active.
            if (page > 0 && overPrev(mx, my)) { page--; focus = -1; return true; }
            if (page < pages.size() - 1 && overNext(mx, my)) { page++; focus = -1; return true; }

            if (canEdit) {
                if (pages.size() < MAX_PAGES && overAdd(mx, my)) {
                    // Inserts right after the current page and focuses its title; on index 0 of
                    // three pages the new page becomes index 1.
                    pages.add(page + 1, new Draft());
                    page++;
                    focus = -2;
                    dirty = true;
                    return true;
                }
                if (overDelete(mx, my)) {
                    // Deleting index 2 of three pages leaves two and clamps page to min(2, 1) = 1.
                    if (pages.size() > 1) {
                        pages.remove(page);
                        page = Math.min(page, pages.size() - 1);
                    } else {
                        pages.set(0, new Draft());
                    }
                    focus = -1;
                    dirty = true;
                    return true;
                }

                if (inside(mx, my, left + TITLE_X, top + 25, TITLE_W, 12)) {
                    focus = -2;
                    return true;
                }
                // Each row's checkbox is tested before its text area, so a hit on the box toggles
                // done instead of focusing.
                for (int i = 0; i < ROWS; i++) {
                    if (overBox(mx, my, i)) {
                        d.done[i] = !d.done[i];
                        d.crossed[i] = false;
                        dirty = true;
                        return true;
                    }
                    if (inside(mx, my, left + TEXT_X - 2, lineY(i) - 11, TEXT_W + 4, 13)) {
                        focus = i;
                        return true;
                    }
                }
                // A left click on empty space drops focus and still passes the event to the
                // superclass.
                focus = -1;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // X crosses a row only while the cursor is on a checkbox; otherwise the key continues as
        // normal input.
        if (canEdit && event.key() == GLFW.GLFW_KEY_X && toggleCrossUnderMouse()) {
            return true;
        }
        // The focus guard keeps getText and setText from indexing with -1; unhandled keys, Escape
        // included, reach the superclass.
        if (canEdit && focus != -1) {
            int key = event.key();
            if (key == GLFW.GLFW_KEY_BACKSPACE) {
                String s = getText();
                if (!s.isEmpty()) setText(s.substring(0, s.length() - 1));
                return true;
            }
            if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER) {
                nextRow();
                return true;
            }
            if (key == GLFW.GLFW_KEY_DOWN) {
                nextRow();
                return true;
            }
            if (key == GLFW.GLFW_KEY_UP) {
                // Up from row 0 goes to the title, and Up on the title leaves focus there.
                if (focus == 0) focus = -2;
                else if (focus > 0) focus--;
                return true;
            }
        }
        return super.keyPressed(event);
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        // Swallows the x character that accompanies the X key press so crossing a row does not
        // also type into the focused field.
        if (canEdit && (event.codepoint() == 'x' || event.codepoint() == 'X') && hoveringCheckbox()) {
            return true;
        }
        if (canEdit && focus != -1) {
            int cp = event.codepoint();
            // Drops control characters below space and DEL.
            if (cp >= 32 && cp != 127) {
                // Character.toChars turns supplementary code points into a surrogate pair.
                String candidate = getText() + new String(Character.toChars(cp));
                int max = (focus == -2) ? TITLE_W : TEXT_W;
                // A character that would overflow the width is consumed without being added.
                if (font.width(candidate) <= max) setText(candidate);
                return true;
            }
        }
        return super.charTyped(event);
    }

    /**
     * Uses the last rendered mouse position, as toggleCrossUnderMouse does.
     */
    private boolean hoveringCheckbox() {
        for (int i = 0; i < ROWS; i++) {
            if (overBox(lastMouseX, lastMouseY, i)) return true;
        }
        return false;
    }

    private boolean toggleCrossUnderMouse() {
        Draft d = pages.get(page);
        for (int i = 0; i < ROWS; i++) {
            if (overBox(lastMouseX, lastMouseY, i)) {
                d.crossed[i] = !d.crossed[i];
                d.done[i] = false;
                dirty = true;
                return true;
            }
        }
        return false;
    }

    private String getText() {
        Draft d = pages.get(page);
        // Requires focus to be -2 or a row index; -1 would throw.
        return focus == -2 ? d.title : d.text[focus];
    }

    private void setText(String s) {
        Draft d = pages.get(page);
        if (focus == -2) d.title = s;
        else d.text[focus] = s;
        dirty = true;
    }

    /**
     * Enter and Down step title, then rows, then the next page; at the last row of the last page
     * at the cap, nothing changes.
     */
    private void nextRow() {
        if (focus == -2) {
            focus = 0;
        } else if (focus < ROWS - 1) {
            focus++;
        } else if (page < pages.size() - 1) {
            page++;
            focus = 0;
        } else if (pages.size() < MAX_PAGES) {
            // Typing past the last row on the last page grows the clipboard.
            pages.add(new Draft());
            // The new draft is appended and page was the last index, so page + 1 is the new page.
            page++;
            focus = 0;
            dirty = true;
        }
    }

    @Override
    public void removed() {
        super.removed();
        // Viewers never send, and an unchanged clipboard is not resent.
        if (!canEdit || !dirty) return;
        // Only send if we actually have a connection and a player.
        if (Minecraft.getInstance().getConnection() == null
                || Minecraft.getInstance().player == null) return;

        List<ClipboardData.Page> out = new ArrayList<>();
        for (Draft d : pages) {
            List<ClipboardData.Entry> entries = new ArrayList<>();
            for (int r = 0; r < ROWS; r++) {
                // Blank rows are written too, so each saved page holds exactly ROWS entries.
                entries.add(new ClipboardData.Entry(d.text[r], d.done[r], d.crossed[r]));
            }
            out.add(new ClipboardData.Page(d.title, entries));
        }
        // The boolean carries which hand; withPages is applied to the data read at opening.
        ClientPlayNetworking.send(
                new SaveClipboardPayload(hand == InteractionHand.MAIN_HAND, source.withPages(out)));
        // Mirror the new pages into the locally held item as well.
        Player player = Minecraft.getInstance().player;
        ItemStack stack = player.getItemInHand(hand);
        // Mirrors only if that hand still holds a clipboard, applying the pages to that stack's
        // current data.
        if (stack.is(ModItems.CARDBOARD_CLIPBOARD)) {
            stack.set(ModComponents.CLIPBOARD,
                    stack.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY).withPages(out));
        }
    }
}
