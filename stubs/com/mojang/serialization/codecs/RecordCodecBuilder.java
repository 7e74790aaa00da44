// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        @SafeVarargs
        public final Group<O> group(RecordCodecBuilder<O, ?>... fields) {
            return new Group<>(List.of(fields));
        }
    }

    public record Group<O>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * Only groups of two, three, four or seven fields can be applied here, while
         * DataFixerUpper supports one to sixteen.
         */
        public <A, B> Codec<O> apply(Instance<O> i, BiFunction<A, B, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1]));
        }

        public <A, B, C, D> Codec<O> apply(Instance<O> i, Function4<A, B, C, D, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]));
        }

        public <A, B, C> Codec<O> apply(Instance<O> i, Function3<A, B, C, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2]));
        }

        public <A, B, C, D, E, G, H> Codec<O> apply(Instance<O> i, Function7<A, B, C, D, E, G, H, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (G) v[5], (H) v[6]));
        }

        private Codec<O> build(Function<Object[], O> constructor) {
            return Codec.of(value -> {
                JsonObject object = new JsonObject();
                fields.forEach(f -> f.write(value, object));
                return object;
            }, json -> constructor.apply(fields.stream().map(f -> f.field.decode(json.getAsJsonObject())).toArray()));
        }
    }

    private void write(O value, JsonObject object) { field.encode(getter.apply(value), object); }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public interface Function7<A, B, C, D, E, G, H, R> {
        R apply(A a, B b, C c, D d, E e, G g, H h);
    }
}
