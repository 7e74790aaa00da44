// Stand-in for Minecraft's client (with its game mode's right clicks) and its singleplayer server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final Level level = new Level(true, Level.OVERWORLD);
    public final ServerPlayer player;
    public Screen screen;
    private final MinecraftServer server;
    private final ClientPacketListener connection;

    public Minecraft(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
        this.connection = new ClientPacketListener(player);
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public MinecraftServer getSingleplayerServer() { return server; }
    public ClientPacketListener getConnection() { return connection; }

    public void setScreenAndShow(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        // Every screen is laid out at a fixed 427 by 240, where the real client uses the window's
        // scaled size.
        if (next != null) next.init(this, 427, 240);
    }

    /** The player's right click with an item: used on the server's side, then on this client's. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.isEmpty()) return InteractionResult.PASS;
        // Both calls get the same ServerPlayer and its stack, so use runs twice on one stack; in
        // the real client the server acts on its own player.
        stack.getItem().use(player.level(), player, hand);
        return stack.getItem().use(level, player, hand);
    }

    /** The player's right click on a block: uses it, or else places the held block against the clicked face. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = player.level().getBlockState(hit.getBlockPos()).useWithoutItem(player.level(), player, hit);
        ItemStack stack = player.getItemInHand(hand);
        if (result == InteractionResult.PASS && stack.getItem() instanceof BlockItem item) {
            return item.place(new BlockPlaceContext(player, hand, stack, hit));
        }
        return result;
    }

    public void tick() {
        if (screen == null || !screen.isPauseScreen()) server.tickServer();
        if (screen != null) screen.tick();
    }
}
