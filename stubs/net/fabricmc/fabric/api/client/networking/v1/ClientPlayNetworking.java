// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        // If getConnection() gives null, this throws NullPointerException, where Fabric throws
        // IllegalStateException when the client is not in a game.
        Minecraft.getInstance().getConnection().send(payload);
    }
}
