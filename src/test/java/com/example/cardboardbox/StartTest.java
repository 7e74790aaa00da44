/*
 * Checks what starting the game registers. Each item, the box block, its block entity type, the
 * menu type and the clipboard data component must be the very objects stored under the mod's ids.
 * The creative tab must list the four items in ITEMS order.
 */
package com.example.cardboardbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.cardboardbox.clipboard.ModComponents;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: the start fills the registries, and the creative tab lists the items in order. */
class StartTest extends Game {
    /**
     * Both tests compare lists with equals, so this list also fixes the expected creative-tab
     * order.
     */
    static final List<Object> ITEMS = List.of(ModItems.CARDBOARD_SHEET, ModItems.DUCT_TAPE, ModItems.CARDBOARD_CLIPBOARD,
            ModBlocks.CARDBOARD_BOX.asItem());

    @Test
    void startRegistersItemsBlockEntityMenuComponentAndTab() {
        start();
        assertEquals(ITEMS, List.of("cardboard_sheet", "duct_tape", "cardboard_clipboard", "cardboard_box").stream()
                .map(name -> BuiltInRegistries.ITEM.getValue(CardboardBoxMod.id(name))).toList());
        // assertSame is used, so a registry that holds a second instance which looks equal would
        // fail.
        assertSame(ModBlocks.CARDBOARD_BOX, BuiltInRegistries.BLOCK.getValue(CardboardBoxMod.id("cardboard_box")));
        assertSame(ModBlockEntities.CARDBOARD_BOX,
                BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(CardboardBoxMod.id("cardboard_box")));
        assertSame(ModMenuTypes.CARDBOARD_BOX, BuiltInRegistries.MENU.getValue(CardboardBoxMod.id("cardboard_box")));
        assertSame(ModComponents.CLIPBOARD, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(CardboardBoxMod.id("clipboard")));
        assertEquals("Cardboard Box", ModItemGroups.MAIN.getDisplayName().getString());
    }

    @Test
    void creativeTabListsSheetTapeClipboardBox() {
        start();
        assertEquals(ITEMS, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CardboardBoxMod.id("main")).getDisplayItems()
                .stream().map(ItemStack::getItem).toList());
    }
}
