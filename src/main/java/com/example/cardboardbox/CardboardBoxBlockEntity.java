/*
 * Keeps the box's item stacks and a small integer array built from the block's position, and
 * passes both, with the player's inventory, into each CardboardBoxMenu it creates. The stacks live
 * in a list sized by CardboardBoxMenu.SLOTS, saved through ContainerHelper and rebuilt empty
 * before every load. The position values are written once, in the constructor.
 */
package com.example.cardboardbox;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** The box's contents, saved with the block, and the position data that its menu syncs to the client. */
public class CardboardBoxBlockEntity extends BaseContainerBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.withSize(CardboardBoxMenu.SLOTS, ItemStack.EMPTY);

    /** Laid out as {@link CardboardBoxMenu#DATA_COUNT} describes: x, y, z as low and high 16 bits, then 1. */
    private final ContainerData data = new SimpleContainerData(CardboardBoxMenu.DATA_COUNT);

    public CardboardBoxBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CARDBOARD_BOX, pos, state);
        int[] xyz = {pos.getX(), pos.getY(), pos.getZ()};
        for (int i = 0; i < 3; i++) {
            // The low half is kept unsigned, and the high half comes from an arithmetic shift that
            // keeps the sign: x = -5 gives 65531 and -1, x = 70000 gives 4464 and 1, and (high <<
            // 16) | (low & 0xFFFF) gives x back in both cases.
            data.set(2 * i, xyz[i] & 0xFFFF);
            data.set(2 * i + 1, xyz[i] >> 16);
        }
        data.set(6, 1);
    }

    @Override
    public NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    public int getContainerSize() {
        // Taken from the constant rather than items.size(); loadAdditional sizes its new list by
        // this value.
        return CardboardBoxMenu.SLOTS;
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.cardboardbox.cardboard_box");
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new CardboardBoxMenu(containerId, inventory, this, data);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A new empty list is made first, so slots missing from the saved data come out empty
        // instead of keeping earlier stacks.
        this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, this.items);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, this.items);
    }
}
