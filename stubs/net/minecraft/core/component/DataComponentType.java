// Stand-in for Minecraft's DataComponentType; its builder is the type itself.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
    private Codec<T> codec;
    public static <T> DataComponentType<T> builder() { return new DataComponentType<>(); }

    public DataComponentType<T> persistent(Codec<T> codec) {
        this.codec = codec;
        return this;
    }

    public DataComponentType<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
        // The stream codec is ignored here; Minecraft keeps it for sending the component.
        return this;
    }

    public DataComponentType<T> build() { return this; }
    public Codec<T> codec() { return codec; }
}
