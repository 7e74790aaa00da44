/*
 * Registers the cardboard box menu type, so the client can build a CardboardBoxMenu with its blank
 * container and data and let sync fill them.
 */
package com.example.cardboardbox;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ModMenuTypes {
    public static final MenuType<CardboardBoxMenu> CARDBOARD_BOX =
            register("cardboard_box", CardboardBoxMenu::new);

    private static <T extends AbstractContainerMenu> MenuType<T> register(
            String name, MenuType.MenuSupplier<T> constructor) {
        // An empty feature flag set means the menu type is not gated behind any feature flag.
        return Registry.register(
                BuiltInRegistries.MENU,
                CardboardBoxMod.id(name),
                new MenuType<>(constructor, FeatureFlagSet.of()));
    }

    public static void init() {}
}
