// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.util;

/**
 * Chat colours; each is written into the text as the section sign and its code.
 */
public enum EnumChatFormatting {
    GREEN('a'), GRAY('7'), WHITE('f');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
