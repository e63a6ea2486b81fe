/*
 * Event describing a collision with one block: it holds the block, its integer x, y and z
 * coordinates and its collision box. Every one of these values can be replaced through its setter,
 * and each getter returns whatever the constructor or the last setter call stored.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.block.Block;
import net.minecraft.util.AxisAlignedBB;

public final class BlockCollideEvent
        extends Event {
    /**
     * The getter returns this reference directly, so a listener changes the box by calling
     * setCollisionBoundingBox with another one.
     */
    private AxisAlignedBB collisionBoundingBox;
    private Block block;
    private int x, y, z;

    public void setX(int x) {
        this.x = x;
    }

    public Block getBlock() {
        return block;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public AxisAlignedBB getCollisionBoundingBox() {
        return collisionBoundingBox;
    }

    public int getZ() {
        return z;
    }

    /**
     * Stores all five values as given without checks, so a null box or block is kept as null.
     */
    public BlockCollideEvent(AxisAlignedBB collisionBoundingBox, Block block, int x, int y, int z) {
        this.collisionBoundingBox = collisionBoundingBox;
        this.block = block;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setCollisionBoundingBox(AxisAlignedBB collisionBoundingBox) {
        this.collisionBoundingBox = collisionBoundingBox;
    }
}
