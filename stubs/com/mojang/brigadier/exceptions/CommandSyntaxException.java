// Stand-in for Brigadier's CommandSyntaxException: a command that could not be parsed or run; its message goes to the one who typed it.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
