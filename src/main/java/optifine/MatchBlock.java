/*
 * Tests whether a block id and metadata pair fits one rule, as built by
 * ConnectedParser.parseMatchBlocks.
 */
package optifine;

import net.minecraft.block.state.BlockStateBase;

/**
 * A block id, and the metadata values it matches; none given matches every value.
 */
public class MatchBlock {
    private final int blockId;
    private final int[] metadatas;

    public MatchBlock(int blockId, int... metadatas) {
        this.blockId = blockId;
        this.metadatas = metadatas;
    }

    public int getBlockId() {
        return blockId;
    }

    public boolean matches(BlockStateBase state) {
        return matches(state.getBlockId(), state.getMetadata());
    }

    public boolean matches(int id, int metadata) {
        if (id != blockId) {
            return false;
        }
        // With id 35 and metadatas {2, 3}, (35, 2) matches and (35, 4) does not. An empty list
        // skips this loop and matches any metadata.
        for (int value : metadatas) {
            if (value == metadata) {
                return true;
            }
        }
        return metadatas.length == 0;
    }
}
