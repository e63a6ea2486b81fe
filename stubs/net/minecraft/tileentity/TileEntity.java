// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntity {
    private final BlockPos pos;

    public TileEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }
}
