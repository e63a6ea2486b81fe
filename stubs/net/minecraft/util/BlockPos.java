// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.util;

/**
 * A block's position: the whole coordinates of the block a point lies in.
 */
public class BlockPos extends Vec3i {
    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
