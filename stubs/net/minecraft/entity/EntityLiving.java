// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.entity;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * A mob: where and in which biome it spawned, and the random number that picks its texture.
 */
public class EntityLiving extends EntityLivingBase {
    public int randomMobsId;
    public BiomeGenBase spawnBiome;
    public BlockPos spawnPosition;

    public EntityLiving(World world) {
        super(world);
    }
}
