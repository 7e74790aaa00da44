/*
 * Client setup: it points the clipboard item's open-screen hook at a ClipboardScreen for the given
 * stack and hand, and binds the box menu type to CardboardBoxScreen.
 */
package com.example.cardboardbox.client;

import com.example.cardboardbox.ModMenuTypes;
import com.example.cardboardbox.clipboard.ClipboardItem;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;

public class CardboardBoxClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClipboardItem.openScreen = (stack, hand) -> Minecraft.getInstance().setScreenAndShow(new ClipboardScreen(hand, stack));
        MenuScreens.register(ModMenuTypes.CARDBOARD_BOX, CardboardBoxScreen::new);
    }
}
