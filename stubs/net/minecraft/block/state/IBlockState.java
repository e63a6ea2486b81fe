// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block getBlock();
}
