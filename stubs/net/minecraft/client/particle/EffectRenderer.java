// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;

/**
 * Particles around entities: the stand-in spawns them in the entity's world.
 */
public class EffectRenderer {
    public void emitParticleAtEntity(Entity entity, EnumParticleTypes type) {
        entity.worldObj.spawnParticle(type, entity.posX, entity.posY + entity.height / 2, entity.posZ, 0, 0, 0);
    }
}
