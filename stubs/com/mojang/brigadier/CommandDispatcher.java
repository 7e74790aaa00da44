// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);
    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(List.of(input.split(" ")), arguments);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /** Completions for the last word of {@code input}, from the argument that would take it. */
    public CompletableFuture<List<String>> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        List<String> words = List.of(input.split(" ", -1));
        Map<String, Object> arguments = new HashMap<>();
        for (ArgumentBuilder<S> child : walk(words.subList(0, words.size() - 1), arguments).children) {
            if (child.suggestions != null) {
                return child.suggestions.getSuggestions(new CommandContext<>(source, arguments),
                        new SuggestionsBuilder(words.get(words.size() - 1)));
            }
        }
        return CompletableFuture.completedFuture(List.of());
    }

    private ArgumentBuilder<S> walk(List<String> words, Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        for (String word : words) {
            // Picks the first child, in the order added, that is an argument or a literal named
            // like the word; Brigadier prefers a matching literal over arguments, and one argument
            // there may read several words.
            node = node.children.stream().filter(c -> c.type != null || c.name.equals(word)).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command"));
            if (node.type != null) arguments.put(node.name, node.type.parse(word));
        }
        return node;
    }
}
