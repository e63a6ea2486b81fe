/*
 * Gives one alias id to every block that any of its MatchBlock rules matches.
 */
package wellevia.client;

import optifine.MatchBlock;

/**
 * A block id that shaders see in place of the blocks it matches.
 */
public class BlockAlias {
    private final int blockId;
    private final MatchBlock[] matchBlocks;

    public BlockAlias(int blockId, MatchBlock[] matchBlocks) {
        this.blockId = blockId;
        this.matchBlocks = matchBlocks;
    }

    public int getBlockId() {
        return blockId;
    }

    public boolean matches(int id, int metadata) {
        // Stops at the first matching rule; an empty rule array matches nothing.
        for (MatchBlock matchBlock : matchBlocks) {
            if (matchBlock.matches(id, metadata)) {
                return true;
            }
        }
        return false;
    }

    public int[] getMatchBlockIds() {
        // Lists each id once, in first-seen order: rules 35:2, 35:3 and 1 give {35, 1}.
        return java.util.Arrays.stream(matchBlocks).mapToInt(MatchBlock::getBlockId).distinct().toArray();
    }
}
