package com.example.cardboardbox.clipboard;

import com.example.cardboardbox.CardboardBoxMod;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Data component types that store per-item data.
 */
public class ModComponents {
    /**
     * Persistent saves the data with the item, and networkSynchronized sends it to clients.
     * Registration runs when this class loads.
     */
    public static final DataComponentType<ClipboardData> CLIPBOARD = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE,
        CardboardBoxMod.id("clipboard"),
        DataComponentType.<ClipboardData>builder()
            .persistent(ClipboardData.CODEC)
            .networkSynchronized(ClipboardData.STREAM_CODEC)
            .build()
    );

    /** Touch this from the mod initializer so the class (and the registration above) loads. */
    public static void init() {}
}
