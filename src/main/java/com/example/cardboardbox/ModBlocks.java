/*
 * Creates the mod's blocks in static field initializers and registers each one, then registers a
 * BlockItem for it under the same id in the item registry.
 */
package com.example.cardboardbox;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The mod's blocks, each registered with its block item under the same id. */
public class ModBlocks {
    public static final Block CARDBOARD_BOX =
            register("cardboard_box", CardboardBoxBlock::new, BlockBehaviour.Properties.of());

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory,
            BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, CardboardBoxMod.id(name));
        // The key is set on the properties before the factory builds the block, so the block is
        // created already carrying its id.
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, CardboardBoxMod.id(name));
        Registry.register(BuiltInRegistries.ITEM, itemKey, new BlockItem(block, new Item.Properties().setId(itemKey)));
        return block;
    }

    /**
     * Calling this forces the class to load, which runs the static registrations above; the method
     * itself does nothing.
     */
    public static void init() {}
}
