package com.example.cardboardbox.clipboard;

import com.example.cardboardbox.CardboardBoxMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Client → server: the clipboard data for the clipboard in the given hand. The server
 * keeps only the pages from it.
 */
public record SaveClipboardPayload(boolean mainHand, ClipboardData data) implements CustomPacketPayload {
    public static final Type<SaveClipboardPayload> TYPE =
        new Type<>(CardboardBoxMod.id("save_clipboard"));

    /**
     * Wire order is the hand flag and then the data. Client and server must use this same codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SaveClipboardPayload> CODEC =
        StreamCodec.composite(
            ByteBufCodecs.BOOL, SaveClipboardPayload::mainHand,
            ClipboardData.STREAM_CODEC, SaveClipboardPayload::data,
            SaveClipboardPayload::new
        );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
