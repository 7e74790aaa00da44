// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Builds only the default state, with each property at its first value, not every combination.
 */
public class StateDefinition<O, S> {
    private final S any;
    private StateDefinition(S any) { this.any = any; }
    public S any() { return any; }

    public static class Builder<O, S> {
        private final List<EnumProperty<?>> properties = new ArrayList<>();

        public Builder<O, S> add(EnumProperty<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(Function<Map<EnumProperty<?>, Object>, S> factory) {
            Map<EnumProperty<?>, Object> values = new HashMap<>();
            properties.forEach(p -> values.put(p, p.values().get(0)));
            return new StateDefinition<>(factory.apply(Map.copyOf(values)));
        }
    }
}
