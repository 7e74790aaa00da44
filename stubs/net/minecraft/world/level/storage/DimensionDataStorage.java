// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Keeps saved data in one JSON object rather than in files, and save writes only dirty entries.
 */
public class DimensionDataStorage {
    private final JsonObject saved;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();
    public DimensionDataStorage(JsonObject saved) { this.saved = saved; }

    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) cache.computeIfAbsent(type, t -> saved.has(type.id().toString())
                ? type.codec().decode(saved.get(type.id().toString())) : type.constructor().get());
    }

    public JsonObject save() {
        cache.forEach((type, data) -> {
            if (data.isDirty()) {
                saved.add(type.id().toString(), ((SavedDataType<SavedData>) type).codec().encode(data));
                data.setDirty(false);
            }
        });
        return saved.deepCopy();
    }
}
