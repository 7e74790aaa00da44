// Stand-in for Minecraft's ServerPlayer, which here is also the client's player.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

/**
 * Messages are kept as plain strings, and openMenu opens the client screen and links its menu
 * directly instead of sending packets; the container id keeps counting up, where Minecraft cycles
 * from 1 to 100.
 */
public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();
    private int containerCounter;
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }
    public void sendSystemMessage(Component message) { messages.add(message.getString()); }
    public void sendOverlayMessage(Component message) { messages.add(message.getString()); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level().getServer(), this);
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        Minecraft minecraft = Minecraft.getInstance();
        MenuScreens.create(containerMenu.getType(), minecraft, containerCounter, provider.getDisplayName());
        if (minecraft.screen instanceof AbstractContainerScreen<?> screen) containerMenu.remote = screen.getMenu();
        containerMenu.broadcastChanges();
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
        if (Minecraft.getInstance().screen instanceof AbstractContainerScreen<?>) Minecraft.getInstance().setScreenAndShow(null);
    }

    public void tick() {
        if (containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
        if (containerMenu != null) containerMenu.broadcastChanges();
    }
}
