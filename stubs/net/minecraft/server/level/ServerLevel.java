// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Ticking only advances game time, and sendParticles does nothing, unlike Minecraft.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, JsonObject save) {
        super(false, dimension);
        this.server = server;
        this.gameTime = save.has("time") ? save.get("time").getAsLong() : 0;
        this.dataStorage = new DimensionDataStorage(save.has("data") ? save.getAsJsonObject("data") : new JsonObject());
    }

    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public void sendParticles(Identifier particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {}

    public void tick() { gameTime++; }

    public JsonObject save() {
        JsonObject save = new JsonObject();
        save.addProperty("time", gameTime);
        save.add("data", dataStorage.save());
        return save;
    }
}
