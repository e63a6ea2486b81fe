/*
 * Applies the clear-water setting by giving still and flowing water a new light opacity, then
 * forces a re-render of water columns in loaded chunks around the render view entity.
 * updateWaterOpacity sets the opacity from the game settings, walks the nearby chunks, and in each
 * column marks blocks dirty from its lowest water block up to its precipitation height. Numeric
 * and text constants sit in two static arrays that the static initializer fills once, and the
 * small predicate helpers only wrap comparisons. A debug line reports how many columns were marked
 * and whether the call ran on the Minecraft thread.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockLeavesBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ClearWater
{
    /**
     * Either argument may be null, and each half is skipped on its own, so passing only settings
     * changes opacity without re-rendering anything.
     */
    public static void updateWaterOpacity(GameSettings gameSettings, World world)
    {
        if (isNotNull(gameSettings))
        {
            // Opacity is 3 by default and 1 when clear water is on.
            int opacity = constantInts[0];

            if (isNonZero(gameSettings.ofClearWater ? 1 : 0))
            {
                opacity = constantInts[1];
            }

            // Still and flowing water get the same value, so both shade light alike.
            BlockLeavesBase.setLightOpacity(Blocks.water, opacity);
            BlockLeavesBase.setLightOpacity(Blocks.flowing_water, opacity);
        }

        if (isNotNull(world))
        {
            IChunkProvider chunkProvider = world.getChunkProvider();

            if (isNotNull(chunkProvider))
            {
                Entity viewEntity = Config.getMinecraft().getRenderViewEntity();

                if (isNotNull(viewEntity))
                {
                    // The cast and integer division both truncate toward zero, so posX -20.5
                    // becomes -20 and then chunk -1.
                    int centerChunkX = (int)viewEntity.posX / constantInts[2];
                    int centerChunkZ = (int)viewEntity.posZ / constantInts[2];
                    // The radius is 512 chunks; the loops stop before the max, so X runs from
                    // center-512 to center+511.
                    int minChunkX = centerChunkX - constantInts[3];
                    int maxChunkX = centerChunkX + constantInts[3];
                    int minChunkZ = centerChunkZ - constantInts[3];
                    int maxChunkZ = centerChunkZ + constantInts[3];
                    // Counts marked columns, not chunks, starting from 0.
                    int updatedCount = constantInts[4];

                    // Mark every water column in the loaded chunks around the view entity for re-render
                    for (int chunkX = minChunkX; !isGreaterOrEqual(chunkX, maxChunkX); ++chunkX)
                    {
                        for (int chunkZ = minChunkZ; !isGreaterOrEqual(chunkZ, maxChunkZ); ++chunkZ)
                        {
                            // Only chunks the provider reports as existing are visited, and
                            // EmptyChunk placeholders are skipped as well.
                            if (isNonZero(chunkProvider.chunkExists(chunkX, chunkZ) ? 1 : 0))
                            {
                                Chunk chunk = chunkProvider.provideChunk(chunkX, chunkZ);

                                if (isNotNull(chunk) && isZero(chunk instanceof EmptyChunk ? 1 : 0))
                                {
                                    // Shifting by 4 multiplies by 16, so chunk 3 covers block X 48
                                    // to 63 (maxX is exclusive).
                                    int minX = chunkX << constantInts[5];
                                    int minZ = chunkZ << constantInts[5];
                                    int maxX = minX + constantInts[2];
                                    int maxZ = minZ + constantInts[2];
                                    // Two mutable positions are reused for every column and block,
                                    // so no position is created per step.
                                    BlockPosM columnPos = new BlockPosM(constantInts[4], constantInts[4], constantInts[4]);
                                    BlockPosM blockPos = new BlockPosM(constantInts[4], constantInts[4], constantInts[4]);

                                    for (int x = minX; !isGreaterOrEqual(x, maxX); ++x)
                                    {
                                        for (int z = minZ; !isGreaterOrEqual(z, maxZ); ++z)
                                        {
                                            columnPos.setXyz(x, constantInts[4], z);
                                            // The y of columnPos is ignored here; the returned
                                            // height is the exclusive upper bound of the scan.
                                            BlockPos topPos = world.getPrecipitationHeight(columnPos);

                                            // Scans upward from y=0 and stops at the first water
                                            // block, so a column with no water below its
                                            // precipitation height is left alone.
                                            for (int y = constantInts[4]; !isGreaterOrEqual(y, topPos.getY()); ++y)
                                            {
                                                blockPos.setXyz(x, y, z);
                                                IBlockState blockState = world.getBlockState(blockPos);

                                                if (isSame(blockState.getBlock().getMaterial(), Material.water))
                                                {
                                                    // Marks from the lowest water block up to the top;
                                                    // the break means each column is marked and counted
                                                    // at most once.
                                                    world.markBlocksDirtyVertical(x, z, blockPos.getY(), topPos.getY());
                                                    ++updatedCount;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // No debug line is written when no column was marked.
                    if (isPositive(updatedCount))
                    {
                        // Slot 0 is the default thread label and slot 1 replaces it when running
                        // on the Minecraft thread.
                        String threadName = constantStrings[constantInts[4]];

                        if (isNonZero(Config.isMinecraftThread() ? 1 : 0))
                        {
                            threadName = constantStrings[constantInts[1]];
                        }

                        Config.dbg(new StringBuilder(constantStrings[constantInts[6]]).append(threadName).append(constantStrings[constantInts[0]]).append(updatedCount).append(constantStrings[constantInts[5]]).toString());
                    }
                }
            }
        }
    }

    /**
     * Fixed slots hold the opacities, the 16-block chunk width, the radius, the shift, the array
     * sizes and the indices into constantStrings.
     */
    private static int[] constantInts;
    private static String[] constantStrings;

    /**
     * constantInts must be filled first, because initConstantStrings reads it for the array size
     * and every index.
     */
    static
    {
        initConstantInts();
        initConstantStrings();
    }

    private static void initConstantInts()
    {
        ClearWater.constantInts = new int[9];
        ClearWater.constantInts[0] = 3;
        ClearWater.constantInts[1] = 1;
        ClearWater.constantInts[2] = 16;
        ClearWater.constantInts[3] = 512;
        ClearWater.constantInts[4] = 0;
        ClearWater.constantInts[5] = 4;
        ClearWater.constantInts[6] = 2;
        ClearWater.constantInts[7] = 5;
        ClearWater.constantInts[8] = 8;
    }

    private static boolean isSame(Object o1, Object o2)
    {
        return o1 == o2;
    }

    private static boolean isGreaterOrEqual(int a, int b)
    {
        return a >= b;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isPositive(int value)
    {
        return value > 0;
    }

    private static boolean isNotNull(Object o)
    {
        return o != null;
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }

    private static void initConstantStrings()
    {
        // Five slots, sized by constantInts[7]; a decryptor returns null on any failure, so a slot
        // can end up null and show as "null" in the log text.
        ClearWater.constantStrings = new String[ClearWater.constantInts[7]];
        ClearWater.constantStrings[ClearWater.constantInts[4]] = xorDecode("", "");
        ClearWater.constantStrings[ClearWater.constantInts[1]] = xorDecode("", "");
        ClearWater.constantStrings[ClearWater.constantInts[6]] = decryptAes("", "");
        ClearWater.constantStrings[ClearWater.constantInts[0]] = decryptDes("", "");
        ClearWater.constantStrings[ClearWater.constantInts[5]] = decryptAes("", "");
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each char with the key's chars, cycling
     * through the key by index modulo its length.
     */
    private static String xorDecode(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constantInts[4];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = constantInts[4]; isLessThan(i, length); ++i)
        {
            char c = chars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(result);
    }

    /**
     * Derives the key bytes by hashing the key string, then decrypts the Base64-decoded input; any
     * exception is printed and null is returned instead of being thrown.
     */
    private static String decryptAes(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(constantInts[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key)
    {
        try
        {
            // The digest is cut to its first 8 bytes, the key length DES uses.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constantInts[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantInts[6], keySpec);
            // Decrypts the Base64-decoded input and reads the result as UTF-8, as the AES path
            // does.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
}
