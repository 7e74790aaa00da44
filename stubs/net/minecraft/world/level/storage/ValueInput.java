// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

public class ValueInput {
    private final JsonObject json;
    public ValueInput(JsonObject json) { this.json = json; }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        return Optional.ofNullable(json.get(key)).map(codec::decode);
    }
}
