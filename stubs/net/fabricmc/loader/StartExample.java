// Example of the host's start: plays Fabric Loader and Minecraft starting a singleplayer game with the mod: reads each fabric.mod.json, calls the main then the client entrypoints once, then starts a world with one player.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    public static synchronized Minecraft start(JsonObject save) throws Exception {
        if (MODS.isEmpty()) {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(StartExample.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            for (String kind : List.of("main", "client")) {
                for (JsonObject mod : mods) {
                    if (!mod.getAsJsonObject("entrypoints").has(kind)) continue;
                    for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                        Object entrypoint = Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
                        if (entrypoint instanceof ModInitializer main) main.onInitialize();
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
        System.out.println("Started Minecraft 26.1 (stand-in) with mods " + MODS + "; "
                + minecraft.player.getName().getString() + " joined, game time "
                + minecraft.getSingleplayerServer().overworld().getGameTime());
    }
}
