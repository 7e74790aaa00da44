/*
 * Registers the mod's creative tab in the top row at column 0, titled by a translation key and
 * showing the cardboard box as its icon. Calling the empty init loads the class so the
 * registration in the static field runs.
 */
package com.example.cardboardbox;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModItemGroups {
    public static final ResourceKey<CreativeModeTab> MAIN_KEY =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, CardboardBoxMod.id("main"));

    /**
     * The icon is a supplier, so its stack is built only when the tab first asks for it.
     */
    public static final CreativeModeTab MAIN = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            MAIN_KEY,
            CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                    .title(Component.translatable("itemGroup.cardboardbox.main"))
                    .icon(() -> new ItemStack(ModBlocks.CARDBOARD_BOX))
                    .displayItems((parameters, output) -> {
                        // The entries appear in the tab in this order; the box block is added as
                        // an item-like directly.
                        output.accept(ModItems.CARDBOARD_SHEET);
                        output.accept(ModItems.DUCT_TAPE);
                        output.accept(ModItems.CARDBOARD_CLIPBOARD);
                        output.accept(ModBlocks.CARDBOARD_BOX);
                    })
                    .build());

    public static void init() {}
}
