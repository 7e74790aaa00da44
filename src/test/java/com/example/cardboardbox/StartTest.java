package com.example.cardboardbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.cardboardbox.clipboard.ClipboardItem;
import com.example.cardboardbox.clipboard.ModComponents;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: the start fills the registries, and the creative tab lists the items in order. */
class StartTest extends Game {
    @Test
    void startRegistersItemsBlockEntityMenuComponentAndTab() {
        start();
        assertSame(ModItems.CARDBOARD_SHEET, BuiltInRegistries.ITEM.getValue(CardboardBoxMod.id("cardboard_sheet")));
        assertSame(ModItems.DUCT_TAPE, BuiltInRegistries.ITEM.getValue(CardboardBoxMod.id("duct_tape")));
        assertInstanceOf(ClipboardItem.class, BuiltInRegistries.ITEM.getValue(CardboardBoxMod.id("cardboard_clipboard")));
        assertSame(ModBlocks.CARDBOARD_BOX, BuiltInRegistries.BLOCK.getValue(CardboardBoxMod.id("cardboard_box")));
        assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.getValue(CardboardBoxMod.id("cardboard_box")));
        assertSame(ModBlockEntities.CARDBOARD_BOX,
                BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(CardboardBoxMod.id("cardboard_box")));
        assertSame(ModMenuTypes.CARDBOARD_BOX, BuiltInRegistries.MENU.getValue(CardboardBoxMod.id("cardboard_box")));
        assertSame(ModComponents.CLIPBOARD, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(CardboardBoxMod.id("clipboard")));
        assertEquals("Cardboard Box", ModItemGroups.MAIN.getDisplayName().getString());
    }

    @Test
    void creativeTabListsSheetTapeClipboardBox() {
        start();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CardboardBoxMod.id("main"));
        assertEquals(List.of(ModItems.CARDBOARD_SHEET, ModItems.DUCT_TAPE, ModItems.CARDBOARD_CLIPBOARD,
                ModBlocks.CARDBOARD_BOX.asItem()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }
}
