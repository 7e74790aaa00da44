/*
 * Registers the mod's three items under the mod namespace: two plain items and the clipboard,
 * which stacks to at most one. Calling the empty init loads the class so the static registrations
 * run.
 */
package com.example.cardboardbox;

import com.example.cardboardbox.clipboard.ClipboardItem;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item CARDBOARD_SHEET =
            register("cardboard_sheet", Item::new, new Item.Properties());

    public static final Item DUCT_TAPE =
            register("duct_tape", Item::new, new Item.Properties());

    public static final Item CARDBOARD_CLIPBOARD =
            register("cardboard_clipboard", ClipboardItem::new, new Item.Properties().stacksTo(1));

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, CardboardBoxMod.id(name));
        // The key is set on the properties before the factory runs, so each item is built already
        // carrying its registry id.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }

    public static void init() {}
}
