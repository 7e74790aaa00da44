/*
 * Plays the shipping flow through a running game. The tests place the box and fill it through its
 * screen, type destination fields, send, tick until delivery, restart while a shipment is in
 * transit, hit the refusals, and probe ShippingHelper.findSpot. Every test starts a fresh game,
 * either through openBox or through start() directly. The click helpers depend on the screen
 * layout constants, so any change to the screen's size or widget positions must be copied here.
 */
package com.example.cardboardbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.cardboardbox.client.CardboardBoxScreen;
import com.example.cardboardbox.shipping.SendBoxPayload;
import com.example.cardboardbox.shipping.ShippingHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Jobs 3 to 7: the box, its screen, sending, delivery and a restart, and the rules they rest on. */
class ShippingTest extends Game {
    /**
     * These coordinates appear word for word in the expected screen text and chat messages below.
     * Changing BOX means changing those strings too.
     */
    static final BlockPos BOX = new BlockPos(-70000, 64, 123456);
    /**
     * Centres a 176 by 218 screen in a 427 by 240 window. LEFT = (427 - 176) / 2 = 125 and TOP =
     * (240 - 218) / 2 = 11.
     */
    static final int LEFT = (427 - 176) / 2, TOP = (240 - 218) / 2;
    /**
     * X_FIELD = 133 and Y_FIELD = 187, and setField clicks two pixels inside either one. SHIFT is
     * passed as the click modifiers so that a click moves the whole stack.
     */
    static final int X_FIELD = LEFT + 8, Y_FIELD = LEFT + 62, SHIFT = GLFW.GLFW_MOD_SHIFT;

    ServerLevel level;

    /** Places the box on a floor, looking west, and opens it with duct tape in hotbar slot 1. */
    void openBox() {
        start();
        // Yaw 90 looks west, so CardboardBoxBlock.getStateForPlacement should turn the box EAST.
        mc.player.setYRot(90);
        level = mc.player.level();
        // Flag 3 updates neighbours and sends the change to clients. The stone is the floor the
        // box is placed on.
        level.setBlock(BOX.below(), Blocks.STONE.defaultBlockState(), 3);
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.CARDBOARD_BOX));
        mc.player.getInventory().setItem(1, new ItemStack(ModItems.DUCT_TAPE, 5));
        // This first use places the box on the stone's top face, at BOX. The second use clicks the
        // placed box itself, which opens its menu.
        mc.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, BOX.below()));
        mc.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, BOX));
        ticks(1);
    }

    /**
     * Shift-clicks the hotbar slot that holds the five duct tape, moving them into the box.
     */
    void putTapeIn() { click(LEFT + 28, TOP + 196, 0, SHIFT); }

    void setField(int x, String text) {
        click(x + 2, TOP + 72);
        // Ten backspaces clear any prefilled coordinate of up to ten characters, such as -70000 or
        // 123456 (six each), before the new text is typed.
        for (int i = 0; i < 10; i++) key(GLFW.GLFW_KEY_BACKSPACE);
        type(text);
    }

    /**
     * Clicks the Send box button.
     */
    void send() { click(LEFT + 10, TOP + 105); }

    @Test
    void boxFacesPlayerOpensScreenAndKeepsStacksThroughShiftClickAndSave() {
        openBox();
        BlockState state = level.getBlockState(BOX);
        assertEquals(Direction.EAST, state.getValue(CardboardBoxBlock.FACING));
        assertInstanceOf(CardboardBoxScreen.class, mc.screen);
        putTapeIn();
        CardboardBoxBlockEntity box = (CardboardBoxBlockEntity) level.getBlockEntity(BOX);
        // A fresh entity is loaded from the first entity's saved tag, so the assertion checks that
        // the stack survives a save and load.
        CardboardBoxBlockEntity loaded = ModBlockEntities.CARDBOARD_BOX.create(BOX, state);
        loaded.loadWithComponents(new ValueInput(box.saveWithoutMetadata()));
        assertTrue(ItemStack.matches(new ItemStack(ModItems.DUCT_TAPE, 5), loaded.getItem(0)));
        // Shift-clicking the box's first slot moves the tape back to the player. The assertion
        // below expects it in inventory slot 8, not in slot 1 where it started.
        click(LEFT + 10, TOP + 20, 0, SHIFT);
        assertTrue(box.getItem(0).isEmpty());
        assertEquals(5, mc.player.getInventory().getItem(8).getCount());
    }

    @Test
    void screenPrefillsFiltersParsesAndShowsWhatSendingNeeds() {
        openBox();
        // On a fresh screen the three fields are prefilled with the box's own coordinates. Labels
        // follow, and the empty-box hint is the last text.
        assertEquals("-70000|64|123456|Send box|Cardboard Box|X|Y|Z|Put something in the box first", screenText(0, 0));
        putTapeIn();
        ticks(1);
        // The expected times across these tests are 5s at distance 0, 6s at 5 blocks, 11s at 30
        // blocks and 20m 0s for a huge X, which shows the cap.
        assertTrue(screenText(0, 0).endsWith("|Travel time: 5s"));
        // Letters are filtered out, so "~ab-30" shows as "~-30". That value is read relative to
        // the box, giving x = -70030.
        setField(X_FIELD, "~ab-30");
        assertTrue(screenText(0, 0).startsWith("~-30|"));
        assertTrue(screenText(0, 0).endsWith("|Travel time: 11s"));
        setField(X_FIELD, "99999999");
        assertTrue(screenText(0, 0).endsWith("|Travel time: 20m 0s"));
        // A lone "~" in X is accepted, but "5-" in Y does not parse. The hint therefore replaces
        // the travel time, and pressing send produces no chat reply.
        setField(X_FIELD, "~");
        setField(Y_FIELD, "5-");
        assertTrue(screenText(0, 0).endsWith("|Enter numbers (~ = relative to the box)"));
        send();
        assertTrue(mc.player.messages.isEmpty());
    }

    @Test
    void sendRemovesTheBoxAndDeliveryPlacesItAtTheNearestFreeSpot() {
        openBox();
        putTapeIn();
        // The target is x -69995 at the box's height. The stone placed at spot.below() occupies
        // the target itself, so delivery has to move one block up, to y 65.
        setField(X_FIELD, "~5");
        BlockPos spot = BOX.offset(5, 1, 0);
        level.setBlock(spot.below(), Blocks.STONE.defaultBlockState(), 3);
        send();
        // 6s is 120 ticks at 20 ticks per second. That is why the spot is still air after 119
        // ticks and filled after tick 120.
        assertEquals("Box sent to -69995 64 123456 - arrives in 6s.", lastMessage());
        assertNull(mc.screen);
        assertTrue(level.getBlockState(BOX).isAir());
        ticks(119);
        assertTrue(level.getBlockState(spot).isAir());
        ticks(1);
        assertEquals("Your package arrived at -69995 65 123456 (the target was blocked, so it was placed at "
                + "the nearest free spot).", lastMessage());
        assertEquals(Direction.EAST, level.getBlockState(spot).getValue(CardboardBoxBlock.FACING));
        assertEquals(5, ((CardboardBoxBlockEntity) level.getBlockEntity(spot)).getItem(0).getCount());
    }

    @Test
    void shipmentInTransitIsDeliveredAfterARestart() {
        openBox();
        putTapeIn();
        send();
        // start(save) boots a new game from the saved server JSON, so the pending shipment must
        // survive serialization. The 100 ticks are the 5s that distance 0 takes.
        start(mc.getSingleplayerServer().save());
        ticks(100);
        assertEquals("Your package arrived at -70000 64 123456.", lastMessage());
        assertInstanceOf(CardboardBoxBlockEntity.class, mc.player.level().getBlockEntity(BOX));
    }

    @Test
    void sendIsRefusedForAnEmptyBoxAndOutsideTheBorder() {
        openBox();
        // Sends the payload straight to the server so that it reaches the server's empty-box
        // check.
        mc.getConnection().send(new SendBoxPayload(BOX));
        assertEquals("The box is empty - put something in it first.", lastMessage());
        putTapeIn();
        // A border 1000 wide leaves BOX, 70000 blocks out on x, outside it. That is why even the
        // box's own position is refused.
        level.getWorldBorder().setSize(1000);
        send();
        assertEquals("That destination is outside the world border.", lastMessage());
        // A refused send leaves the box where it was.
        assertInstanceOf(CardboardBoxBlockEntity.class, level.getBlockEntity(BOX));
    }

    @Test
    void findSpotSkipsWaterPrefersAFloorAndFallsBackToTheSurface() {
        start();
        level = mc.player.level();
        BlockPos target = new BlockPos(0, 10, 0);
        level.setBlock(target, Blocks.WATER.defaultBlockState(), 3);
        // Water at the target does not count as free. (1, 10, 0) wins because stone lies right
        // under it, at (1, 9, 0).
        level.setBlock(new BlockPos(1, 9, 0), Blocks.STONE.defaultBlockState(), 3);
        assertEquals(new BlockPos(1, 10, 0), ShippingHelper.findSpot(level, target));
        // Fills the cube x -16..16, y -6..26, z -16..16 with stone: i % 33 gives x, i / 33 % 33
        // gives y and i / 1089 gives z, where 1089 = 33 * 33. The fill also covers the water. With
        // all of that solid, the expected result is the surface fallback at y 27, just above the
        // top layer.
        for (int i = 0; i < 33 * 33 * 33; i++) {
            level.setBlock(new BlockPos(i % 33 - 16, i / 33 % 33 - 6, i / 1089 - 16), Blocks.STONE.defaultBlockState(), 3);
        }
        assertEquals(new BlockPos(0, 27, 0), ShippingHelper.findSpot(level, target));
    }
}
