/*
 * Keeps every box in transit in one list, stored as saved data on the overworld, so shipments from
 * all dimensions survive restarts together. Callers queue shipments with add. The server drives
 * tick, which compares each arrival time with overworld game time and removes and delivers the due
 * ones. Delivery places a box at a free spot near the target, fills it, drops any overflow and
 * tells an online sender where it landed.
 */
package com.example.cardboardbox.shipping;

import com.example.cardboardbox.CardboardBoxBlock;
import com.example.cardboardbox.CardboardBoxBlockEntity;
import com.example.cardboardbox.CardboardBoxMod;
import com.example.cardboardbox.ModBlocks;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Server-wide registry of boxes in transit. Saved on the overworld so shipments survive
 * restarts, and ticked to deliver anything whose timer has elapsed.
 */
public class ShipmentManager extends SavedData {

    /**
     * One box in flight. Contents are stored exactly as they were at send time.
     */
    public record Shipment(
            UUID id,
            ResourceKey<Level> dimension,
            BlockPos target,
            Direction facing,
            List<ItemStack> items,
            long arriveAt,
            Optional<UUID> sender
    ) {
        /**
         * Sender is an optional field, so a record saved without it decodes to an empty Optional
         * and is then skipped by sentBy and by the arrival message.
         */
        public static final Codec<Shipment> CODEC = RecordCodecBuilder.create(i -> i.group(
                UUIDUtil.CODEC.fieldOf("id").forGetter(Shipment::id),
                Level.RESOURCE_KEY_CODEC.fieldOf("dimension").forGetter(Shipment::dimension),
                BlockPos.CODEC.fieldOf("target").forGetter(Shipment::target),
                Direction.CODEC.fieldOf("facing").forGetter(Shipment::facing),
                ItemStack.CODEC.listOf().fieldOf("items").forGetter(Shipment::items),
                Codec.LONG.fieldOf("arrive_at").forGetter(Shipment::arriveAt),
                UUIDUtil.CODEC.optionalFieldOf("sender").forGetter(Shipment::sender)
        ).apply(i, Shipment::new));
    }

    /**
     * Insertion order is kept, so shipments that come due on the same tick are delivered in the
     * order they were added.
     */
    private final List<Shipment> shipments;

    public ShipmentManager() {
        this.shipments = new ArrayList<>();
    }

    public ShipmentManager(List<Shipment> shipments) {
        // Copies into a mutable ArrayList so that add and the iterator removal in tick work
        // whatever list the decoder hands over.
        this.shipments = new ArrayList<>(shipments);
    }

    /**
     * The saved form is just the shipment list, and decoding goes through the copying constructor.
     */
    public static final Codec<ShipmentManager> CODEC =
            Shipment.CODEC.listOf().xmap(ShipmentManager::new, m -> m.shipments);

    /**
     * The no-argument constructor supplies an empty manager when nothing has been saved yet.
     */
    public static final SavedDataType<ShipmentManager> TYPE = new SavedDataType<>(
            CardboardBoxMod.id("shipments"), ShipmentManager::new, CODEC, null);

    // ---------- lookup ----------

    public static ShipmentManager get(MinecraftServer server) {
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        // This fallback manager is not held by any data storage, so shipments added to it are not
        // saved.
        if (overworld == null) return new ShipmentManager(); // should never happen
        // Loads or creates the manager in the overworld's data storage, so every caller that goes
        // through here shares the same list.
        return overworld.getDataStorage().computeIfAbsent(TYPE);
    }

    /** Canonical "now" for all shipment math: the overworld's game time. */
    public static long now(MinecraftServer server) {
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        // Arrival times are computed from this same clock when a box is sent, so they stay
        // comparable across dimensions.
        return overworld == null ? 0L : overworld.getGameTime();
    }

    // ---------- mutation ----------

    public void add(Shipment shipment) {
        shipments.add(shipment);
        // Marks the data for saving; without this a newly queued shipment could be lost on
        // restart.
        setDirty();
    }

    public List<Shipment> sentBy(UUID player) {
        // Returns a new list, so callers can change it without touching the stored shipments.
        List<Shipment> out = new ArrayList<>();
        for (Shipment s : shipments) {
            if (s.sender().isPresent() && s.sender().get().equals(player)) {
                out.add(s);
            }
        }
        return out;
    }

    // ---------- ticking ----------

    public void tick(MinecraftServer server) {
        if (shipments.isEmpty()) return;
        long now = now(server);
        boolean changed = false;

        Iterator<Shipment> it = shipments.iterator();
        while (it.hasNext()) {
            Shipment s = it.next();
            // A shipment is due once overworld time reaches arriveAt; with arriveAt 1100 it is
            // first delivered on the tick where now is 1100.
            if (now < s.arriveAt()) continue;

            ServerLevel level = server.getLevel(s.dimension());
            if (level == null) continue; // its dimension isn't loaded - retry next tick

            // Removed through the iterator so the list can shrink mid-loop; it is gone before
            // deliver runs and is not re-queued whatever deliver does.
            it.remove();
            changed = true;
            deliver(server, level, s);
        }
        // Marks dirty at most once per tick, and only when something was delivered.
        if (changed) setDirty();
    }

    private void deliver(MinecraftServer server, ServerLevel level, Shipment s) {
        // The spot can differ from the target: clamped into the level's height range, moved to a
        // nearby free cell, or lifted to the surface.
        BlockPos spot = ShippingHelper.findSpot(level, s.target());

        // Place the box itself, facing the same way it was when sent.
        BlockState state = ModBlocks.CARDBOARD_BOX.defaultBlockState()
                .setValue(CardboardBoxBlock.FACING, s.facing());
        // Overwrites whatever block is at the spot and notifies neighbours and clients.
        level.setBlock(spot, state, Block.UPDATE_ALL);

        // Fill it with the shipped contents.
        List<ItemStack> leftovers = new ArrayList<>(s.items());
        // If the placed block has no cardboard box entity, leftovers keeps every shipped stack and
        // all of them are dropped below.
        if (level.getBlockEntity(spot) instanceof CardboardBoxBlockEntity box) {
            leftovers.clear();
            for (ItemStack stack : s.items()) {
                boolean placed = false;
                // Each stack takes the first empty slot, and stacks are not merged; with three
                // stacks and two slots, the third goes to leftovers.
                for (int i = 0; i < box.getContainerSize(); i++) {
                    if (box.getItem(i).isEmpty()) {
                        // Copies the stack so the box does not share stacks with the shipment
                        // record.
                        box.setItem(i, stack.copy());
                        placed = true;
                        break;
                    }
                }
                if (!placed) leftovers.add(stack); // more contents than slots - scatter them
            }
            box.setChanged();
        }

        // Anything that didn't fit pops out next to the box rather than vanishing.
        for (ItemStack stack : leftovers) {
            Block.popResource(level, spot, stack);
        }

        // A null player means the sound is played to everyone nearby.
        level.playSound(null, spot, SoundType.WOOL.getPlaceSound(), SoundSource.BLOCKS, 1.0f, 1.0f);
        // Twelve particles centred on the block, spread 0.3 on each axis.
        level.sendParticles(ParticleTypes.POOF, spot.getX() + 0.5, spot.getY() + 0.5, spot.getZ() + 0.5,
                12, 0.3, 0.3, 0.3, 0.02);

        if (s.sender().isPresent()) {
            // An offline sender gets no message, and because the shipment is already removed it is
            // never sent later.
            ServerPlayer player = server.getPlayerList().getPlayer(s.sender().get());
            if (player != null) {
                String where = spot.getX() + " " + spot.getY() + " " + spot.getZ();
                // Compares against the raw target, so a Y that was only clamped into range also
                // adds the note.
                String note = spot.equals(s.target()) ? ""
                        : " (the target was blocked, so it was placed at the nearest free spot)";
                player.sendSystemMessage(Component.literal("Your package arrived at " + where + note + "."));
            }
        }
    }
}
