// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The blocks, entities, time and weather of a world. Blocks not set are air.
 */
public class World implements IBlockAccess {
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    /** The chunks holding a block that was set, as x and z in one number. */
    private final java.util.Set<Long> chunks = new java.util.HashSet<>();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    /** The particles spawned so far, by type. */
    public final List<EnumParticleTypes> particles = new ArrayList<>();
    private long worldTime;
    private float rainStrength, thunderStrength;

    @Override
    public IBlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.air.getDefaultState());
    }

    public void setBlockState(BlockPos pos, IBlockState state) {
        blocks.put(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), state);
        chunks.add(chunkKey(pos.getX() >> 4, pos.getZ() >> 4));
    }

    /** The loaded chunks: those holding a block that was set. */
    public IChunkProvider getChunkProvider() {
        return new IChunkProvider() {
            @Override
            public boolean chunkExists(int x, int z) {
                return chunks.contains(chunkKey(x, z));
            }

            @Override
            public Chunk provideChunk(int x, int z) {
                return chunkExists(x, z) ? new Chunk(x, z) : new EmptyChunk(x, z);
            }
        };
    }

    private static long chunkKey(int x, int z) {
        return (long) x << 32 | (z & 0xffffffffL);
    }

    /** The first place above the highest block of the column that rain falls through. */
    public BlockPos getPrecipitationHeight(BlockPos pos) {
        int top = blocks.keySet().stream().filter(block -> block.getX() == pos.getX() && block.getZ() == pos.getZ())
                .mapToInt(BlockPos::getY).max().orElse(-1);
        return new BlockPos(pos.getX(), top + 1, pos.getZ());
    }

    /** Marks blocks of a column to be drawn again; nothing is drawn here. */
    public void markBlocksDirtyVertical(int x, int z, int fromY, int toY) {
    }

    public void setTileEntity(TileEntity tileEntity) {
        loadedTileEntityList.add(tileEntity);
    }

    public void spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            playerEntities.add((EntityPlayer) entity);
        }
    }

    public void removeEntity(Entity entity) {
        entity.isDead = true;
        loadedEntityList.remove(entity);
        playerEntities.remove(entity);
    }

    public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed,
                              double zSpeed, int... parameters) {
        particles.add(type);
    }

    public long getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        worldTime = time;
    }

    public float getRainStrength(float partialTicks) {
        return rainStrength;
    }

    public void setRainStrength(float strength) {
        rainStrength = strength;
    }

    public float getThunderStrength(float partialTicks) {
        return thunderStrength;
    }

    public void setThunderStrength(float strength) {
        thunderStrength = strength;
    }

    /**
     * One tick: the clock moves on, the rain and thunder of the world's storm grow back, and
     * every entity updates.
     */
    public void tick() {
        worldTime++;
        rainStrength = Math.min(1, rainStrength + 0.01f);
        thunderStrength = Math.min(1, thunderStrength + 0.01f);
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            entity.onUpdate();
        }
    }

    public boolean isAir(BlockPos pos) {
        return getBlockState(pos).getBlock() == Block.AIR;
    }
}
