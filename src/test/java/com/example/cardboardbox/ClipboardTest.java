package com.example.cardboardbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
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
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Jobs 8 to 11: opening, editing and saving the clipboard, and its commands, with the rules they rest on. */
class ClipboardTest extends Game {
    static final int LEFT = (427 - 146) / 2, TOP = (240 - 180) / 2;
    static final int TITLE_Y = TOP + 27, ROW_X = LEFT + 40, BOX_X = LEFT + 20, NAV_Y = TOP + 156;

    ServerPlayer alex;

    static int rowY(int row) {
        return TOP + 47 + row * 13;
    }

    ItemStack hold(InteractionHand hand, ClipboardData data) {
        start();
        alex = new ServerPlayer(mc.player.level(), "Alex");
        mc.getSingleplayerServer().getPlayerList().placeNewPlayer(alex);
        ItemStack stack = new ItemStack(ModItems.CARDBOARD_CLIPBOARD);
        stack.set(ModComponents.CLIPBOARD, data);
        mc.player.setItemInHand(hand, stack);
        return stack;
    }

    ItemStack open(InteractionHand hand, ClipboardData data) {
        ItemStack stack = hold(hand, data);
        mc.gameMode.useItem(mc.player, hand);
        return stack;
    }

    ClipboardData data(ItemStack stack) {
        return stack.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY);
    }

    ClipboardData ownedByAlex() {
        return ClipboardData.EMPTY.withOwner(id("Alex"), "Alex");
    }

    static UUID id(String name) {
        return new ServerPlayer(null, name).getUUID();
    }

    @Test
    void usingTheClipboardInTheOffHandShowsItsPages() {
        open(InteractionHand.OFF_HAND, ClipboardData.EMPTY.withPages(List.of(new Page("Groceries",
                List.of(new Entry("Milk", false, false))))));
        assertInstanceOf(ClipboardScreen.class, mc.screen);
        assertEquals("Unclaimed - write something to claim it|Groceries|Milk||||||||1/1", screenText(0, 0));
    }

    @Test
    void editingWritesTitleAndRowsChecksCrossesAndPages() {
        ItemStack stack = open(InteractionHand.MAIN_HAND, ClipboardData.EMPTY);
        click(ROW_X, TITLE_Y);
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
        assertTrue(screenText(0, 0).endsWith("|2/2"));
        click(LEFT + 20, NAV_Y);
        click(LEFT + 48, NAV_Y);
        assertTrue(screenText(0, 0).endsWith("|2/3"));
        click(LEFT + 95, NAV_Y);
        click(LEFT + 110, NAV_Y);
        click(LEFT + 95, NAV_Y);
        assertTrue(screenText(0, 0).endsWith("|1/1"));
        key(GLFW.GLFW_KEY_ESCAPE);
        Page page = data(stack).pages().get(0);
        assertEquals("Shopping list for ", page.title());
        assertEquals(new Entry("Milks and a loa", true, false), page.entries().get(0));
        assertEquals(new Entry("Egg", false, true), page.entries().get(1));
        assertEquals(new Entry("", false, true), page.entries().get(2));
        assertEquals(1, data(stack).pages().size());
    }

    @Test
    void deletingTheOnlyPageClearsIt() {
        ItemStack stack = open(InteractionHand.MAIN_HAND, ClipboardData.EMPTY.withPages(List.of(new Page("Old",
                List.of(new Entry("Thing", true, false))))));
        click(LEFT + 95, NAV_Y);
        key(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(List.of(Page.blank()), data(stack).pages());
    }

    @Test
    void closingSavesForTheFirstWriterWhoThenOwnsIt() {
        ItemStack stack = open(InteractionHand.OFF_HAND, ClipboardData.EMPTY);
        click(ROW_X, rowY(0));
        type("Bread");
        key(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.screen);
        assertTrue(data(stack).isOwner(mc.player.getUUID()));
        assertEquals("Player", data(stack).ownerName());
        assertEquals("Bread", data(stack).pages().get(0).entries().get(0).text());
        mc.gameMode.useItem(mc.player, InteractionHand.OFF_HAND);
        assertTrue(screenText(0, 0).startsWith("Owner: Player|Title|Bread|"));
    }

    @Test
    void aPlayerWhoMayNotEditChangesNothingAndTheServerIgnoresThem() {
        ItemStack stack = open(InteractionHand.MAIN_HAND, ownedByAlex());
        assertTrue(screenText(0, 0).startsWith("Owner: Alex (view only)||"));
        click(ROW_X, TITLE_Y);
        type("Mine");
        click(BOX_X, rowY(0));
        key(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(ownedByAlex(), data(stack));
        mc.getConnection().send(new SaveClipboardPayload(true, ownedByAlex().withPages(List.of(Page.blank()))));
        assertEquals(ownedByAlex(), data(stack));
    }

    @Test
    void anEditorsSaveIsSanitizedAndKeepsTheOwner() {
        ClipboardData shared = ownedByAlex().withEditor(new Editor(id("Player"), "Player"));
        ItemStack stack = hold(InteractionHand.MAIN_HAND, shared);
        mc.getConnection().send(new SaveClipboardPayload(true, ClipboardData.EMPTY.withOwner(mc.player.getUUID(), "Player")
                .withPages(Collections.nCopies(25, new Page("A\u0007B", List.of(new Entry("x", true, true)))))));
        assertEquals(shared.owner(), data(stack).owner());
        assertEquals(20, data(stack).pages().size());
        assertEquals("AB", data(stack).pages().get(19).title());
        assertEquals(new Entry("x", false, true), data(stack).pages().get(0).entries().get(0));
    }

    @Test
    void sanitizedCutsPagesRowsAndTextAndGivesOneBlankPageForNone() {
        String longText = "y".repeat(100);
        ClipboardData clean = ClipboardData.EMPTY.withPages(List.of(new Page(longText,
                Collections.nCopies(12, new Entry(longText, false, false))))).sanitized();
        assertEquals(ClipboardData.MAX_TITLE, clean.pages().get(0).title().length());
        assertEquals(ClipboardData.ROWS, clean.pages().get(0).entries().size());
        assertEquals(ClipboardData.MAX_TEXT, clean.pages().get(0).entries().get(7).text().length());
        assertEquals(List.of(Page.blank()), ClipboardData.EMPTY.sanitized().pages());
    }

    @Test
    void whoMayEdit() {
        UUID owner = UUID.randomUUID(), editor = UUID.randomUUID(), stranger = UUID.randomUUID();
        assertTrue(ClipboardData.EMPTY.canEdit(stranger));
        ClipboardData data = ClipboardData.EMPTY.withOwner(owner, "Owner").withEditor(new Editor(editor, "Sam"));
        assertTrue(data.canEdit(owner));
        assertTrue(data.canEdit(editor));
        assertFalse(data.canEdit(stranger));
        assertFalse(data.withoutEditor("sAM").canEdit(editor));
    }

    @Test
    void commandsAddListSuggestAndRemoveEditors() throws Exception {
        ItemStack stack = hold(InteractionHand.MAIN_HAND, ClipboardData.EMPTY);
        command(mc.player, "/clipboard add Alex");
        assertEquals("Alex can now edit your clipboard.", lastMessage());
        assertEquals(List.of("Player let you edit their clipboard."), alex.messages);
        assertTrue(data(stack).canEdit(id("Alex")));
        command(mc.player, "/clipboard list");
        assertEquals("Owner: Player | Editors: Alex", lastMessage());
        assertEquals(List.of("Alex"), mc.getSingleplayerServer().getCommands().getDispatcher()
                .getCompletionSuggestions("clipboard remove a", mc.player.createCommandSourceStack()).get());
        command(mc.player, "/clipboard remove alex");
        assertEquals("alex can no longer edit your clipboard.", lastMessage());
        assertFalse(data(stack).canEdit(id("Alex")));
    }

    @Test
    void commandFailures() {
        ItemStack stack = hold(InteractionHand.OFF_HAND, ClipboardData.EMPTY);
        command(alex, "/clipboard add Player");
        assertEquals("Hold your Cardboard Clipboard first.", alex.messages.get(0));
        command(alex, "/clipboard remove Player");
        assertEquals("Hold your Cardboard Clipboard first.", alex.messages.get(1));
        command(alex, "/clipboard list");
        assertEquals("Hold a Cardboard Clipboard first.", alex.messages.get(2));
        command(mc.player, "/clipboard add Nobody");
        assertEquals("No player was found", lastMessage());
        command(mc.player, "/clipboard add Player");
        assertEquals("You already own this clipboard.", lastMessage());
        command(mc.player, "/clipboard remove Sam");
        assertEquals("Only the owner can remove people.", lastMessage());
        stack.set(ModComponents.CLIPBOARD, ownedByAlex().withEditor(new Editor(mc.player.getUUID(), "Player")));
        command(mc.player, "/clipboard add Alex");
        assertEquals("Only the owner (Alex) can add people.", lastMessage());
        alex.setItemInHand(InteractionHand.MAIN_HAND, stack);
        command(alex, "/clipboard add Player");
        assertEquals("Player can already edit it.", alex.messages.get(3));
        command(alex, "/clipboard remove Sam");
        assertEquals("Sam isn't an editor.", alex.messages.get(4));
        ClipboardData full = ownedByAlex();
        for (int i = 0; i < 32; i++) full = full.withEditor(new Editor(UUID.randomUUID(), "E" + i));
        stack.set(ModComponents.CLIPBOARD, full);
        command(alex, "/clipboard add Player");
        assertEquals("Too many editors.", alex.messages.get(5));
    }

    void command(ServerPlayer player, String command) {
        mc.getSingleplayerServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }
}
