// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeavesBase extends Block {
    protected BlockLeavesBase(Material material) {
        super(material);
    }

    public static void setLightOpacity(Block block, int opacity) {
        block.lightOpacity = opacity;
    }
}
