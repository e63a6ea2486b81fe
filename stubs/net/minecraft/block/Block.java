// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * A kind of block. Each block has one state, and its id is its place in the registry.
 */
public class Block {
    private static final List<Block> REGISTRY = new ArrayList<>();
    public static final Block AIR = new BlockAir();
    public static final Block STONE = new Block(Material.rock);
    public static final Block REDSTONE_BLOCK = new Block(Material.rock);
    public static final Block BARRIER = new Block(Material.rock);
    public static final Block CHEST = new Block(Material.wood);
    public static final Block TALLGRASS = new BlockBush(Material.plants);
    public static final Block WATER = new BlockLiquid(Material.water);
    public static final Block FLOWING_WATER = new BlockLiquid(Material.water);

    protected final Material blockMaterial;
    /** How much light the block takes away, 0 to 255. */
    protected int lightOpacity;
    private final IBlockState defaultState = new BlockStateBase() {
        @Override
        public Block getBlock() {
            return Block.this;
        }
    };

    protected Block(Material material) {
        blockMaterial = material;
        REGISTRY.add(this);
    }

    public IBlockState getDefaultState() {
        return defaultState;
    }

    public static int getStateId(IBlockState state) {
        return getIdFromBlock(state.getBlock());
    }

    public static int getIdFromBlock(Block block) {
        return REGISTRY.indexOf(block);
    }

    public Material getMaterial() {
        return blockMaterial;
    }

    /** The stand-in's blocks have one state each, so their metadata is 0. */
    public int getMetaFromState(IBlockState state) {
        return 0;
    }

    public void dropBlockAsItemWithChance(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
    }

    public boolean isReplaceable(World world, BlockPos pos) {
        return false;
    }

    public boolean canCollideCheck(IBlockState state, boolean hitIfLiquid) {
        return true;
    }

    public int getRenderType() {
        return 3;
    }

    public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, IBlockState state) {
        return new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public boolean isOpaqueCube() {
        return true;
    }
}
