// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntityEnderChest extends TileEntity {
    public TileEntityEnderChest(BlockPos pos) {
        super(pos);
    }
}
