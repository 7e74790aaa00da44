package com.example.cardboardbox.clipboard;

import com.example.cardboardbox.ModItems;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * Wires the save packet up to the server.
 */
public class ClipboardNetworking {
    public static void init() {
        // The payload type must be registered before a receiver for it.
        PayloadTypeRegistry.serverboundPlay().register(SaveClipboardPayload.TYPE, SaveClipboardPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(SaveClipboardPayload.TYPE, (payload, context) -> {
            // Already on the server thread here (unlike client payloads), so no enqueueWork needed.
            ServerPlayer player = context.player();
            ItemStack stack = player.getItemInHand(
                payload.mainHand() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
            // The hand comes from the client. If it holds no clipboard, the packet is dropped
            // without a reply.
            if (!stack.is(ModItems.CARDBOARD_CLIPBOARD)) return;

            ClipboardData current = stack.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY);
            // Permission is checked against the stored data, never against the payload's owner or
            // editors.
            if (!current.canEdit(player.getUUID())) return; // not the owner and not invited

            // Only pages are taken from the payload.
            ClipboardData result = current.withPages(payload.data().sanitized().pages());
            // First write on an unclaimed clipboard claims it.
            if (current.owner().isEmpty()) result = result.withOwner(player.getUUID(), player.getName().getString());
            stack.set(ModComponents.CLIPBOARD, result);
        });
    }
}
