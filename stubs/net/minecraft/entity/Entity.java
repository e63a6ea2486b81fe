// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public World worldObj;
    public double posX, posY, posZ;
    public double lastTickPosX, lastTickPosY, lastTickPosZ;
    public double motionX, motionY, motionZ;
    public float rotationYaw, rotationPitch;
    public float height = 1.8f;
    public boolean onGround, isDead;
    public int ticksExisted;

    public Entity(World world) {
        worldObj = world;
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public float getDistance(double x, double y, double z) {
        return (float) Math.sqrt(getDistanceSq(x, y, z));
    }

    public double getDistanceSq(double x, double y, double z) {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }

    public String getName() {
        // Gives the class's simple name, where the game gives the custom name tag or the
        // translated entity name.
        return getClass().getSimpleName();
    }

    /**
     * One tick: remembers where the entity was.
     */
    public void onUpdate() {
        ticksExisted++;
        lastTickPosX = posX;
        lastTickPosY = posY;
        lastTickPosZ = posZ;
    }
}
