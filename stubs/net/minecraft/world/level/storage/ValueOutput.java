// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class ValueOutput {
    public final JsonObject json = new JsonObject();
    public <T> void store(String key, Codec<T> codec, T value) { json.add(key, codec.encode(value)); }
}
