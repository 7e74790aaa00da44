// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Reads and writes a Gson JsonObject directly. DataFixerUpper's MapCodec is an abstract class that
 * works through DynamicOps and returns DataResult. Here a decode failure is whatever the decoder
 * function throws or returns.
 */
public interface MapCodec<A> {
    void encode(A value, JsonObject object);
    A decode(JsonObject object);

    static <A> MapCodec<A> of(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            @Override
            public void encode(A value, JsonObject object) { encoder.accept(value, object); }

            @Override
            public A decode(JsonObject object) { return decoder.apply(object); }
        };
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
