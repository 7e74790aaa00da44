/*
 * Sets up the mod at startup: it registers components, blocks, block entities, menus, items, the
 * creative tab, networking and commands, then runs the shipment manager at the end of every server
 * tick. Calling the empty init methods of the registry classes loads those classes so their static
 * registrations run.
 */
package com.example.cardboardbox;

import com.example.cardboardbox.clipboard.ClipboardCommands;
import com.example.cardboardbox.clipboard.ClipboardNetworking;
import com.example.cardboardbox.clipboard.ModComponents;
import com.example.cardboardbox.shipping.ShipmentManager;
import com.example.cardboardbox.shipping.ShippingNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.resources.Identifier;

public class CardboardBoxMod implements ModInitializer {
    public static final String MOD_ID = "cardboardbox";

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModComponents.init();
        ModBlocks.init();
        ModBlockEntities.init();
        ModMenuTypes.init();
        ModItems.init();
        ModItemGroups.init();
        ClipboardNetworking.init();
        ClipboardCommands.init();
        ShippingNetworking.init();

        // The manager is looked up through the server on each tick rather than kept in a field.
        ServerTickEvents.END_SERVER_TICK.register(server -> ShipmentManager.get(server).tick(server));
    }
}
