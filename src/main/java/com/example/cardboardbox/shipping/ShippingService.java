package com.example.cardboardbox.shipping;

import com.example.cardboardbox.CardboardBoxBlock;
import com.example.cardboardbox.CardboardBoxBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** The actual act of shipping a box - pull it out of the world and hand it to the manager. */
public class ShippingService {

    /**
     * Ships the given open box to the requested coordinates: snapshots it, empties it, removes
     * it from the world, and queues the shipment with a timer.
     */
    public static void send(ServerPlayer player, CardboardBoxBlockEntity box, BlockPos target) {
        if (!(box.getLevel() instanceof ServerLevel level)) return;
        MinecraftServer server = level.getServer();
        BlockPos boxPos = box.getBlockPos();
        BlockState state = box.getBlockState();

        // Only the destination is checked, and it is checked against the border of the box's own
        // level, which is also the dimension the shipment is queued for.
        if (!level.getWorldBorder().isWithinBounds(target)) {
            player.sendOverlayMessage(Component.literal("That destination is outside the world border."));
            return;
        }

        // Snapshot the contents, skipping empty slots.
        List<ItemStack> contents = new ArrayList<>();
        for (ItemStack stack : box.getItems()) {
            // The copies are taken here because clearContent below empties the original stacks.
            if (!stack.isEmpty()) contents.add(stack.copy());
        }
        if (contents.isEmpty()) {
            player.sendOverlayMessage(Component.literal("The box is empty - put something in it first."));
            return;
        }

        // Straight-line distance, e.g. 30 blocks gives 100 + 120 = 220 ticks.
        double distance = Math.sqrt(boxPos.distSqr(target));
        int ticks = ShippingHelper.travelTicks(distance);

        // Close the screen, empty the box, and pull it from the world.
        player.closeContainer();
        // The box is emptied before the block is removed; from here on the items exist only as the
        // copies in the shipment.
        box.clearContent();
        level.removeBlock(boxPos, false);

        // The arrival time uses the overworld clock, which is the same clock ShipmentManager.tick
        // compares against.
        ShipmentManager.get(server).add(new ShipmentManager.Shipment(
                UUID.randomUUID(),
                level.dimension(),
                target,
                state.getValue(CardboardBoxBlock.FACING),
                contents,
                ShipmentManager.now(server) + ticks,
                Optional.of(player.getUUID())));

        player.sendOverlayMessage(Component.literal("Box sent to "
                + target.getX() + " " + target.getY() + " " + target.getZ()
                + " - arrives in " + ShippingHelper.formatTicks(ticks) + "."));
    }
}
