package com.example.cardboardbox.shipping;

import com.example.cardboardbox.CardboardBoxMod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Client -> server: "send my currently-open cardboard box to these coordinates".
 */
public record SendBoxPayload(BlockPos target) implements CustomPacketPayload {

    /**
     * ShippingNetworking registers this type with CODEC for serverbound play, so the client must
     * send under this same id.
     */
    public static final Type<SendBoxPayload> TYPE = new Type<>(CardboardBoxMod.id("send_box"));

    // BlockPos has a vanilla stream codec, so we can compose directly.
    public static final StreamCodec<RegistryFriendlyByteBuf, SendBoxPayload> CODEC =
            StreamCodec.composite(BlockPos.STREAM_CODEC, SendBoxPayload::target, SendBoxPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
