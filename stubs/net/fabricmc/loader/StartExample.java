// Example of the host's start: Fabric Loader calling the entrypoints, then a singleplayer world.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class StartExample {
    private static final List<String> MODS = new ArrayList<>();

    /** Loads the mods once (main entrypoints, then client ones), then starts a world save with one player. */
    public static Minecraft start(JsonObject save) throws Exception {
        if (MODS.isEmpty()) {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(StartExample.class.getClassLoader().getResources("fabric.mod.json"))) {
                mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
            }
            for (String kind : List.of("main", "client")) {
                for (JsonObject mod : mods) {
                    // Entries are read as plain class names, so an object entry with an adapter
                    // and value, or a Class::member reference, both of which Fabric Loader
                    // accepts, fails here; so does a mod without an entrypoints object.
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    for (JsonElement entry : entrypoints.has(kind) ? entrypoints.getAsJsonArray(kind) : List.<JsonElement>of()) {
                        Object entrypoint = Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
                        if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                        else ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
            mods.forEach(mod -> MODS.add(mod.get("id").getAsString()));
        }
        MinecraftServer server = new MinecraftServer(save);
        ServerPlayer player = new ServerPlayer(server.overworld(), "Player");
        server.getPlayerList().placeNewPlayer(player);
        return new Minecraft(server, player);
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = start(new JsonObject());
        for (int i = 0; i < 20; i++) minecraft.tick();
        System.out.println("Loaded " + MODS + "; " + minecraft.player.getName().getString() + " is in the world at game time "
                + minecraft.getSingleplayerServer().overworld().getGameTime());
    }
}
