// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block air = Block.AIR;
    public static final Block stone = Block.STONE;
    public static final Block redstone_block = Block.REDSTONE_BLOCK;
    public static final Block barrier = Block.BARRIER;
    public static final Block chest = Block.CHEST;
    public static final Block water = Block.WATER;
    public static final Block flowing_water = Block.FLOWING_WATER;
}
