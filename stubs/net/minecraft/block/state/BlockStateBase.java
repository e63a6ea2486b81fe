// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public abstract class BlockStateBase implements IBlockState {

    public int getBlockId() {
        return Block.getIdFromBlock(getBlock());
    }

    public int getMetadata() {
        return getBlock().getMetaFromState(this);
    }
}
