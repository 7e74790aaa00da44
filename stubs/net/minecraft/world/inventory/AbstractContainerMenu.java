// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * containerId is ignored, addDataSlots keeps only the latest data, broadcastChanges copies
 * straight into a linked remote menu rather than sending packets, and moveItemStackTo skips the
 * mayPlace check Minecraft makes.
 */
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public AbstractContainerMenu remote;
    private final MenuType<?> menuType;
    private ContainerData data;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    protected static void checkContainerSize(Container container, int size) {
        if (container.getContainerSize() < size) throw new IllegalArgumentException("Container is too small");
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    protected void addStandardInventorySlots(Inventory inventory, int x, int y) {
        for (int i = 9; i < 36; i++) addSlot(new Slot(inventory, i, x + i % 9 * 18, y + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, x + i * 18, y + 58));
    }

    protected void addDataSlots(ContainerData data) { this.data = data; }
    public Slot getSlot(int index) { return slots.get(index); }
    public abstract ItemStack quickMoveStack(Player player, int slotIndex);
    public abstract boolean stillValid(Player player);
    public void removed(Player player) {}

    public void broadcastChanges() {
        if (remote == null) return;
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (!ItemStack.matches(stack, remote.slots.get(i).getItem())) remote.slots.get(i).set(stack.copy());
        }
        // Data values travel as 16-bit numbers, as in the game's packets.
        for (int i = 0; data != null && i < data.getCount(); i++) remote.data.set(i, (short) data.get(i));
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.getItem();
                int room = slot.getMaxStackSize(stack) - there.getCount();
                if (room <= 0 || (pass == 0 ? there.isEmpty() || !ItemStack.isSameItemSameComponents(stack, there) : !there.isEmpty())) {
                    continue;
                }
                if (there.isEmpty()) {
                    slot.set(stack.split(room));
                } else {
                    int n = Math.min(room, stack.getCount());
                    there.grow(n);
                    stack.shrink(n);
                    slot.setChanged();
                }
                moved = true;
            }
        }
        return moved;
    }
}
