/*
 * Defines the empty block, which drops nothing and has no collision box; its overrides read their
 * answers from an int table that the static initializer fills before any of them can run.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockAir extends Block
{
    private static int[] constants;
    
    static {
    	initConstants();
    }
    
    /**
     * Fills the three entries the overrides read; constants[2] is the length of a one-character
     * string, so it is one, and constants[0] is minus one.
     */
    private static void initConstants() {
    	(constants = new int[3])[1] = (9 ^ 0x10) & ~(0x32 ^ 0x2b);
    	BlockAir.constants[2] = " ".length();
    	BlockAir.constants[0] = -" ".length();
    }
    
    protected BlockAir() {
        super(Material.air);
    }
    
    /**
     * The empty body means no item is ever dropped.
     */
    @Override
    public void dropBlockAsItemWithChance(final World world, final BlockPos blockPos, final IBlockState blockState, final float n, final int n2) {
    }
    
    @Override
    public boolean isReplaceable(final World world, final BlockPos blockPos) {
        return BlockAir.constants[2] != 0;
    }
    
    @Override
    public boolean canCollideCheck(final IBlockState blockState, final boolean b) {
        // This and isOpaqueCube both read constants[1], so their answers always agree.
        return BlockAir.constants[1] != 0;
    }
    
    @Override
    public int getRenderType() {
        return BlockAir.constants[0];
    }
    
    @Override
    public AxisAlignedBB getCollisionBoundingBox(final World world, final BlockPos blockPos, final IBlockState blockState) {
        // Returning null gives the block no collision shape.
        return null;
    }
    
    @Override
    public boolean isOpaqueCube() {
        return BlockAir.constants[1] != 0;
    }
}
