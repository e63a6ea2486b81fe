// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntityChest extends TileEntity {
    public TileEntityChest(BlockPos pos) {
        super(pos);
    }
}
