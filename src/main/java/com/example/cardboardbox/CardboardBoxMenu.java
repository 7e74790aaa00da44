/*
 * Builds the shared box menu: the 18 box slots sit in a 9×2 grid above the standard player
 * inventory, and seven data slots carry the box position to the client. The two-argument
 * constructor starts from a blank container and blank data, which server sync then fills. On the
 * server the container may be the box block entity, which getBox exposes. Menu slots 0–17 are the
 * box and 18 onward are the player inventory, and quickMoveStack shifts stacks between those two
 * ranges. startOpen in the constructor is paired with stopOpen in removed.
 */
package com.example.cardboardbox;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** The box GUI: a 9×2 view of the box's inventory over the player inventory. */
public class CardboardBoxMenu extends AbstractContainerMenu {
    public static final int SLOTS = 18;
    public static final int COLUMNS = 9;
    /**
     * Data slots synced to the client.
     *
     * <ul>
     *   <li>0/1: box X (low/high 16 bits)</li>
     *   <li>2/3: box Y</li>
     *   <li>4/5: box Z</li>
     *   <li>6: 1 once the position is known (client prefill), else 0</li>
     * </ul>
     */
    public static final int DATA_COUNT = 7;

    private static final int INVENTORY_START = SLOTS;
    /**
     * Exclusive end index: 18 + 27 main-inventory slots + 9 hotbar slots = 54.
     */
    private static final int INVENTORY_END = INVENTORY_START + 27 + 9;
    private static final int BOX_X = 8, BOX_Y = 18;
    private static final int INVENTORY_X = 8, INVENTORY_Y = 136;

    private final Container container;
    private final ContainerData data;

    public CardboardBoxMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(SLOTS), new SimpleContainerData(DATA_COUNT));
    }

    public CardboardBoxMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
        super(ModMenuTypes.CARDBOARD_BOX, containerId);
        // Rejects a container smaller than SLOTS, so the slot indices used below always exist.
        checkContainerSize(container, SLOTS);
        this.container = container;
        this.data = data;
        container.startOpen(playerInventory.player);

        for (int i = 0; i < SLOTS; i++) {
            // Example: i = 10 gives col 1 and row 1, so the slot sits at (8 + 18, 18 + 18) = (26,
            // 36).
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            this.addSlot(new Slot(container, i, BOX_X + col * 18, BOX_Y + row * 18));
        }
        // Added after the box slots, so the player inventory takes menu indices 18 to 53.
        this.addStandardInventorySlots(playerInventory, INVENTORY_X, INVENTORY_Y);
        // Registering the data slots is what lets the position and the known flag reach the client
        // copy of this menu.
        this.addDataSlots(data);
    }

    /** Only non-null on the server (the client works off the synced data slots). */
    public CardboardBoxBlockEntity getBox() {
        return container instanceof CardboardBoxBlockEntity box ? box : null;
    }

    public boolean isPositionKnown() {
        return data.get(6) == 1;
    }

    public BlockPos getBoxPos() {
        // Each coordinate is split into two halves, and the low half is masked so any sign bits it
        // carries are dropped. Example: X = 70000 arrives as low 4464 and high 1, and (1 << 16) |
        // 4464 gives 70000 again.
        return new BlockPos(
                data.get(1) << 16 | (data.get(0) & 0xFFFF),
                data.get(3) << 16 | (data.get(2) & 0xFFFF),
                data.get(5) << 16 | (data.get(4) & 0xFFFF));
    }

    public boolean isBoxEmpty() {
        // Reads the menu's own slots, so it also works on the client from synced items.
        for (int i = 0; i < SLOTS; i++) {
            if (!this.getSlot(i).getItem().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        Slot slot = this.slots.get(slotIndex);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // A box slot sends its stack to the player inventory, searching backward from the end so
        // the hotbar is tried first. A player slot sends its stack into the box, filling from slot
        // 0.
        if (slotIndex < INVENTORY_START) {
            if (!this.moveItemStackTo(stack, INVENTORY_START, INVENTORY_END, true)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(stack, 0, INVENTORY_START, false)) {
            return ItemStack.EMPTY;
        }
        // moveItemStackTo shrinks the stack in place, so an emptied stack means the whole stack
        // moved and the slot is cleared.
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // Returns the pre-move copy; an EMPTY return from the earlier branches means nothing
        // moved.
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        this.container.stopOpen(player);
    }
}
