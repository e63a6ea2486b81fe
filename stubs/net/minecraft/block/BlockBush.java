// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBush extends Block {
    protected BlockBush(Material material) {
        super(material);
    }
}
