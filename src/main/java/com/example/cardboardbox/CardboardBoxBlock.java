/*
 * Defines the cardboard box block, which has one horizontal FACING property. Placement turns the
 * box to face back toward the player who places it. Each box gets a CardboardBoxBlockEntity at its
 * position. Using the box with an empty hand opens that entity's menu, and the menu is opened on
 * the server side only.
 */
package com.example.cardboardbox;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/** The cardboard box: faces the player who places it and opens its menu when used. */
public class CardboardBoxBlock extends BaseEntityBlock {
    /**
     * Returned by codec(). simpleCodec rebuilds the block from its Properties alone, so a new
     * constructor argument would also need a different codec.
     */
    public static final MapCodec<CardboardBoxBlock> CODEC = simpleCodec(CardboardBoxBlock::new);
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public CardboardBoxBlock(Properties properties) {
        super(properties);
        // NORTH is only the value a state holds before getStateForPlacement sets FACING.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The box turns opposite to the way the player looks. A player looking west (yaw 90, as in
        // ShippingTest) gives EAST, so the front of the box faces that player.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CardboardBoxBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hit) {
        // The menu is opened only on the server. The instanceof check skips a position whose block
        // entity is missing or is of another type, and in that case nothing opens.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof CardboardBoxBlockEntity box) {
            player.openMenu(box);
        }
        // SUCCESS is returned on both sides and whether or not a menu opened, so the use always
        // counts as handled.
        return InteractionResult.SUCCESS;
    }
}
