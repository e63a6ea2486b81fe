// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * An entity with health: hurt for ten ticks after each hit, dead at zero health.
 */
public class EntityLivingBase extends Entity {
    private float health = 20.0f;
    public int hurtTime, deathTime;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public boolean isEntityAlive() {
        return !isDead && health > 0;
    }

    public void attackEntityFrom(float damage) {
        health = Math.max(0, health - damage);
        hurtTime = 10;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (health <= 0) {
            deathTime++;
        }
    }
}
