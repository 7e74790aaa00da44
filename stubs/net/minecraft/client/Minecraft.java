// Stand-in for Minecraft's client, with a singleplayer server in the same process.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final Level level = new Level(true, Level.OVERWORLD);
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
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
        if (next != null) next.init(this, 427, 240);
    }

    public void tick() {
        if (screen == null || !screen.isPauseScreen()) server.tickServer();
        if (screen != null) screen.tick();
    }
}
