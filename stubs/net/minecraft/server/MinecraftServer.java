// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

/**
 * Holds only an overworld, so getLevel gives null for every other dimension.
 */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    public MinecraftServer(JsonObject save) { this.overworld = new ServerLevel(this, Level.OVERWORLD, save); }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return overworld.dimension().equals(dimension) ? overworld : null;
    }

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }

    public void tickServer() {
        overworld.tick();
        playerList.getPlayers().forEach(player -> player.tick());
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public JsonObject save() { return overworld.save(); }
}
