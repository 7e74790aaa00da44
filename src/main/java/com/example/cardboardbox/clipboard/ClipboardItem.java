package com.example.cardboardbox.clipboard;

import java.util.function.BiConsumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The cardboard clipboard: using it opens its checklist screen on the client. */
public class ClipboardItem extends Item {
    /** Opens the clipboard screen for a held stack; set by the client entrypoint. */
    public static BiConsumer<ItemStack, InteractionHand> openScreen = (stack, hand) -> {};

    public ClipboardItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide()) {
            openScreen.accept(player.getItemInHand(hand), hand);
        }
        return InteractionResult.SUCCESS;
    }
}
