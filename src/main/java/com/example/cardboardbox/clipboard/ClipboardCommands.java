/*
 * Registers a /clipboard command tree whose add, remove and list branches act on the Cardboard
 * Clipboard the calling player holds, checking the main hand before the off hand. Each handler
 * reads the item's ClipboardData component, checks that the caller owns it, and writes back a new
 * copy with stack.set, because the record's with-methods return copies and change nothing in
 * place. Handlers return 1 on success, and on failure return 0 through fail, which also sends the
 * error message.
 */
package com.example.cardboardbox.clipboard;

import com.example.cardboardbox.ModItems;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * {@code /clipboard add <player>}, {@code /clipboard remove <name>},
 * {@code /clipboard list} for the clipboard held in either hand.
 */
public class ClipboardCommands {
    public static void init() {
        // The whole tree is registered through the callback, so it is added each time commands are
        // registered, not once at class load.
        CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, selection) ->
            dispatcher.register(Commands.literal("clipboard")

                .then(Commands.literal("add")
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(ClipboardCommands::add)))

                .then(Commands.literal("remove")
                    .then(Commands.argument("name", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // getPlayer gives null when the source is not a player, such as the
                            // console; then no names are suggested.
                            ServerPlayer p = ctx.getSource().getPlayer();
                            ItemStack s = p == null ? null : held(p);
                            if (s != null) {
                                ClipboardData d = s.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY);
                                return SharedSuggestionProvider.suggest(
                                    d.editors().stream().map(ClipboardData.Editor::name).toList(), builder);
                            }
                            return SharedSuggestionProvider.suggest(List.of(), builder);
                        })
                        .executes(ClipboardCommands::remove)))

                .then(Commands.literal("list")
                    .executes(ClipboardCommands::list))));
    }

    /**
     * Returns null when neither hand holds a clipboard, and callers check for that before reading
     * data. If both hands hold one, the main-hand stack wins.
     */
    private static ItemStack held(ServerPlayer player) {
        ItemStack main = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (main.is(ModItems.CARDBOARD_CLIPBOARD)) return main;
        ItemStack off = player.getItemInHand(InteractionHand.OFF_HAND);
        return off.is(ModItems.CARDBOARD_CLIPBOARD) ? off : null;
    }

    private static int add(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer me = ctx.getSource().getPlayerOrException();
        ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
        ItemStack stack = held(me);
        if (stack == null) return fail(ctx, "Hold your Cardboard Clipboard first.");

        ClipboardData data = stack.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY);
        // An unclaimed clipboard is claimed by whoever adds the first editor.
        if (data.owner().isEmpty()) data = data.withOwner(me.getUUID(), me.getName().getString());
        if (!data.isOwner(me.getUUID())) {
            return fail(ctx, "Only the owner (" + data.ownerName() + ") can add people.");
        }
        // Without this check the owner could add themselves, since canEdit already returns true
        // for the owner.
        if (target.getUUID().equals(me.getUUID())) return fail(ctx, "You already own this clipboard.");
        if (data.canEdit(target.getUUID())) return fail(ctx, target.getName().getString() + " can already edit it.");
        // The limit is reached at 32: a clipboard with 32 editors rejects a 33rd.
        if (data.editors().size() >= ClipboardData.MAX_EDITORS) return fail(ctx, "Too many editors.");

        String name = target.getName().getString();
        // The editor's name is stored as it is now, and remove later matches against this stored
        // name rather than the player's current one.
        stack.set(ModComponents.CLIPBOARD, data.withEditor(new ClipboardData.Editor(target.getUUID(), name)));
        ctx.getSource().sendSuccess(() -> Component.literal(name + " can now edit your clipboard."), false);
        target.sendSystemMessage(Component.literal(me.getName().getString()
            + " let you edit their clipboard."));
        return 1;
    }

    private static int remove(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer me = ctx.getSource().getPlayerOrException();
        String name = StringArgumentType.getString(ctx, "name");
        ItemStack stack = held(me);
        if (stack == null) return fail(ctx, "Hold your Cardboard Clipboard first.");

        ClipboardData data = stack.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY);
        if (!data.isOwner(me.getUUID())) return fail(ctx, "Only the owner can remove people.");
        // withoutEditor drops every editor whose stored name equals the argument, ignoring case,
        // so "Steve" also removes "steve".
        ClipboardData updated = data.withoutEditor(name);
        // An unchanged size means no stored name matched, so nothing is written.
        if (updated.editors().size() == data.editors().size()) return fail(ctx, name + " isn't an editor.");
        stack.set(ModComponents.CLIPBOARD, updated);
        ctx.getSource().sendSuccess(() -> Component.literal(name + " can no longer edit your clipboard."), false);
        return 1;
    }

    private static int list(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer me = ctx.getSource().getPlayerOrException();
        ItemStack stack = held(me);
        if (stack == null) return fail(ctx, "Hold a Cardboard Clipboard first.");
        ClipboardData d = stack.getOrDefault(ModComponents.CLIPBOARD, ClipboardData.EMPTY);
        // The check uses owner() rather than ownerName, because an unclaimed clipboard has the
        // blank name from EMPTY.
        String owner = d.owner().isPresent() ? d.ownerName() : "nobody yet (first edit claims it)";
        String editors = d.editors().isEmpty() ? "none"
            : String.join(", ", d.editors().stream().map(ClipboardData.Editor::name).toList());
        ctx.getSource().sendSuccess(() -> Component.literal("Owner: " + owner + " | Editors: " + editors), false);
        return 1;
    }

    /**
     * Returns 0 so a command's result shows it failed, against the 1 that successful handlers
     * return.
     */
    private static int fail(CommandContext<CommandSourceStack> ctx, String message) {
        ctx.getSource().sendFailure(Component.literal(message));
        return 0;
    }
}
