// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public static final EnumFacing[] VALUES = values();
    public static final EnumFacing[] $VALUES$$ = values();

    public String getName() {
        return name().toLowerCase();
    }
}
