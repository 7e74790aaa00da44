/*
 * Registers the cardboard box block entity type as "cardboard_box" in the mod namespace, tied to
 * the cardboard box block. Calling the empty init loads the class so the static registration runs.
 */
package com.example.cardboardbox;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {
    public static final BlockEntityType<CardboardBoxBlockEntity> CARDBOARD_BOX =
            Registry.register(
                    BuiltInRegistries.BLOCK_ENTITY_TYPE,
                    CardboardBoxMod.id("cardboard_box"),
                    FabricBlockEntityTypeBuilder.create(CardboardBoxBlockEntity::new, ModBlocks.CARDBOARD_BOX).build());

    public static void init() {}
}
