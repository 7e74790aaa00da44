// Stand-in for Fabric Loader's ModInitializer: the mod's {@code main} entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
