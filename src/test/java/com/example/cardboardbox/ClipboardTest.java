package com.example.cardboardbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.cardboardbox.client.ClipboardScreen;
import com.example.cardboardbox.clipboard.ClipboardData;
import com.example.cardboardbox.clipboard.ClipboardData.Editor;
import com.example.cardboardbox.clipboard.ClipboardData.Entry;
import com.example.cardboardbox.clipboard.ClipboardData.Page;
import com.example.cardboardbox.clipboard.ModComponents;
import com.example.cardboardbox.clipboard.SaveClipboardPayload;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Jobs 8 to 11: opening, editing and saving the clipboard, its commands, and the rules they rest on. */
class ClipboardTest extends Game {
    static final int LEFT = (427 - 146) / 2, TOP = (240 - 180) / 2;
    static final int ROW_X = LEFT + 40, BOX_X = LEFT + 20, NAV_Y = TOP + 156, DELETE_X = LEFT + 95;
    static final ClipboardData ALEXS = ClipboardData.EMPTY.withOwner(id("Alex"), "Alex");

    ServerPlayer alex;
    ItemStack stack = new ItemStack(ModItems.CARDBOARD_CLIPBOARD);

    static UUID id(String name) { return new ServerPlayer(null, name).getUUID(); }

    static int rowY(int row) { return TOP + 47 + row * 13; }

    /** Starts with Alex online and the player holding a clipboard with {@code data} in {@code hand}. */
    void hold(InteractionHand hand, ClipboardData data) {
        start();
        alex = new ServerPlayer(mc.player.level(), "Alex");
        mc.getSingleplayerServer().getPlayerList().placeNewPlayer(alex);
        stack.set(ModComponents.CLIPBOARD, data);
        mc.player.setItemInHand(hand, stack);
    }

    void open(InteractionHand hand, ClipboardData data) {
        hold(hand, data);
        mc.useItem(hand);
    }

    ClipboardData data() { return stack.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY); }

    void command(ServerPlayer player, String command) {
        mc.getSingleplayerServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    @Test
    void usingTheClipboardInTheOffHandShowsItsPages() {
        open(InteractionHand.OFF_HAND, ClipboardData.EMPTY.withPages(List.of(new Page("Food",
                List.of(new Entry("Milk", false, false))))));
        assertInstanceOf(ClipboardScreen.class, mc.screen);
        assertEquals("Unclaimed - write something to claim it|Food|Milk||||||||1/1", screenText(0, 0));
    }

    @Test
    void editingWritesTitleAndRowsChecksCrossesAddsAndDeletesPages() {
        open(InteractionHand.MAIN_HAND, ClipboardData.EMPTY);
        click(ROW_X, TOP + 27);
        type("Shopping list for the week");
        key(GLFW.GLFW_KEY_ENTER);
        type("Milk");
        key(GLFW.GLFW_KEY_DOWN);
        type("Eggs");
        key(GLFW.GLFW_KEY_BACKSPACE);
        key(GLFW.GLFW_KEY_UP);
        type("s and a loaf of bread");
        click(BOX_X, rowY(0));
        click(BOX_X, rowY(1), 1, 0);
        click(ROW_X, rowY(7));
        screenText(BOX_X, rowY(2));
        key(GLFW.GLFW_KEY_X);
        type("x");
        key(GLFW.GLFW_KEY_ENTER);
        type("Page two");
        click(LEFT + 20, NAV_Y);
        click(LEFT + 48, NAV_Y);
        assertTrue(screenText(0, 0).endsWith("|2/3"));
        click(DELETE_X, NAV_Y);
        click(LEFT + 110, NAV_Y);
        assertTrue(screenText(0, 0).endsWith("|Page two||||||||2/2"));
        click(DELETE_X, NAV_Y);
        key(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(List.of(new Page("Shopping list for ", List.of(new Entry("Milks and a loa", true, false),
                new Entry("Egg", false, true), new Entry("", false, true), new Entry("", false, false),
                new Entry("", false, false), new Entry("", false, false), new Entry("", false, false),
                new Entry("", false, false)))), data().pages());
        mc.useItem(InteractionHand.MAIN_HAND);
        click(DELETE_X, NAV_Y);
        key(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(List.of(Page.blank()), data().pages());
    }

    @Test
    void closingSavesForTheFirstWriterWhoThenOwnsIt() {
        open(InteractionHand.OFF_HAND, ClipboardData.EMPTY);
        click(ROW_X, rowY(0));
        type("Bread");
        key(GLFW.GLFW_KEY_ESCAPE);
        mc.useItem(InteractionHand.OFF_HAND);
        assertTrue(screenText(0, 0).startsWith("Owner: Player|Title|Bread|"));
        assertTrue(data().isOwner(mc.player.getUUID()));
    }

    @Test
    void aPlayerWhoMayNotEditChangesNothingAndTheServerIgnoresThem() {
        open(InteractionHand.MAIN_HAND, ALEXS);
        assertTrue(screenText(0, 0).startsWith("Owner: Alex (view only)||"));
        click(ROW_X, TOP + 27);
        type("Mine");
        click(BOX_X, rowY(0));
        key(GLFW.GLFW_KEY_ESCAPE);
        mc.getConnection().send(new SaveClipboardPayload(true, ALEXS.withPages(List.of(Page.blank()))));
        assertEquals(ALEXS, data());
    }

    @Test
    void anEditorsSaveIsSanitized() {
        ClipboardData shared = ALEXS.withEditor(new Editor(id("Player"), "Player"));
        hold(InteractionHand.MAIN_HAND, shared);
        String text = "\u0007" + "y".repeat(99);
        Page page = new Page(text, Collections.nCopies(12, new Entry(text, true, true)));
        mc.getConnection().send(new SaveClipboardPayload(true, ClipboardData.EMPTY.withPages(Collections.nCopies(25, page))));
        assertEquals(shared.withPages(Collections.nCopies(20, new Page("y".repeat(40),
                Collections.nCopies(8, new Entry("y".repeat(64), false, true))))), data());
        mc.getConnection().send(new SaveClipboardPayload(true, ClipboardData.EMPTY));
        assertEquals(List.of(Page.blank()), data().pages());
    }

    @Test
    void commandsAddListSuggestAndRemoveEditors() throws Exception {
        hold(InteractionHand.MAIN_HAND, ClipboardData.EMPTY);
        command(mc.player, "/clipboard add Alex");
        assertEquals("Alex can now edit your clipboard.", lastMessage());
        assertEquals(List.of("Player let you edit their clipboard."), alex.messages);
        command(mc.player, "/clipboard list");
        assertEquals("Owner: Player | Editors: Alex", lastMessage());
        assertEquals(List.of("Alex"), mc.getSingleplayerServer().getCommands().getDispatcher()
                .getCompletionSuggestions("clipboard remove a", mc.player.createCommandSourceStack()).get());
        command(mc.player, "/clipboard remove alex");
        assertEquals("alex can no longer edit your clipboard.", lastMessage());
        assertFalse(data().canEdit(id("Alex")));
    }

    @Test
    void commandFailures() {
        hold(InteractionHand.OFF_HAND, ClipboardData.EMPTY);
        command(alex, "/clipboard add Player");
        command(alex, "/clipboard remove Player");
        command(alex, "/clipboard list");
        command(mc.player, "/clipboard add Nobody");
        command(mc.player, "/clipboard add Player");
        command(mc.player, "/clipboard remove Sam");
        stack.set(ModComponents.CLIPBOARD, ALEXS.withEditor(new Editor(id("Player"), "Player")));
        command(mc.player, "/clipboard add Alex");
        alex.setItemInHand(InteractionHand.MAIN_HAND, stack);
        command(alex, "/clipboard add Player");
        command(alex, "/clipboard remove Sam");
        ClipboardData full = ALEXS;
        for (int i = 0; i < 32; i++) full = full.withEditor(new Editor(id("E" + i), "E" + i));
        stack.set(ModComponents.CLIPBOARD, full);
        command(alex, "/clipboard add Player");
        assertEquals(List.of("Hold your Cardboard Clipboard first.", "Hold your Cardboard Clipboard first.",
                "Hold a Cardboard Clipboard first.", "Player can already edit it.", "Sam isn't an editor.",
                "Too many editors."), alex.messages);
        assertEquals(List.of("No player was found", "You already own this clipboard.",
                "Only the owner can remove people.", "Only the owner (Alex) can add people."), mc.player.messages);
    }
}
