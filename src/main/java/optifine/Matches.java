/*
 * Membership tests that check whether one value appears in an array of candidates. Every public
 * method follows the same path: a null array counts as "no restriction" and returns true, while
 * any other array is scanned in order, returning true at the first hit and false once the end is
 * reached. Sprites and biomes are compared by reference identity, while metadata and block ids are
 * compared as ints. Block states and id/metadata pairs are handed to MatchBlock.matches. The
 * static initializer fills the shared booleans array, which every method reads for its index start
 * and its results.
 */
package optifine;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.biome.BiomeGenBase;

public class Matches {
   // booleans[0] holds 1 (true), booleans[1] holds 0 (false)
   private static int[] booleans;

   static {
      // This must run before any public method reads booleans, or indexing the still-null array
      // would throw NullPointerException.
      initConstants();
   }

   /**
    * Uses ==, not equals, so two distinct objects with equal contents do not match.
    */
   private static boolean isSame(Object obj, Object val) {
      return obj == val;
   }

   private static boolean isTrue(int value) {
      return value != 0;
   }

   /**
    * An empty array is not treated like null: the loop never runs and the result is false.
    * Example: ts2 = {a, b} and ts = b misses at i = 0, hits at i = 1, and returns true.
    */
   public static boolean sprite(TextureAtlasSprite ts, TextureAtlasSprite[] ts2) {
      if (isNull(ts2)) {
         return booleans[0] != 0;
      } else {
         int i = booleans[1];
         "".length();
         if(null != null) {
            return ((0x4D ^ 0x51) & ~(0x73 ^ 0x6F)) != 0;
         } else {
            // Loops while i is below the length, so indices 0 through length - 1 are visited.
            for(; !isAtLeast(i, ts2.length); ++i) {
               if(isSame(ts2[i], ts)) {
                  return booleans[0] != 0;
               }
            }

            return booleans[1] != 0;
         }
      }
   }

   /**
    * The scan stops at the first MatchBlock whose matches(state) is true. A null element in the
    * array would throw when its method is called.
    */
   public static boolean block(BlockStateBase state, MatchBlock[] matchBlocks) {
      if (isNull(matchBlocks)) {
         return booleans[0] != 0;
      } else {
         int i = booleans[1];
         "".length();
         if(null != null) {
            return (("   ".length() & ~" ".length()) & ~("   ".length() & ~" ".length())) != 0;
         } else {
            for(; !isAtLeast(i, matchBlocks.length); ++i) {
               MatchBlock matchBlock = matchBlocks[i];
               if(isTrue(matchBlock.matches(state)?1:0)) {
                  return booleans[0] != 0;
               }
            }

            return booleans[1] != 0;
         }
      }
   }

   /**
    * Biomes are matched by identity, so only the same biome instance counts.
    */
   public static boolean biome(BiomeGenBase biome, BiomeGenBase[] biomeArray) {
      if (isNull(biomeArray)) {
         return booleans[0] != 0;
      } else {
         int i = booleans[1];
         "".length();
         if(-(0x32 ^ 0x37) >= 0) {
            return (("   ".length() & ~" ".length()) & ~("   ".length() & ~" ".length())) != 0;
         } else {
            for(; !isAtLeast(i, biomeArray.length); ++i) {
               if(isSame(biomeArray[i], biome)) {
                  return booleans[0] != 0;
               }
            }

            return booleans[1] != 0;
         }
      }
   }

   /**
    * This is the exit test shared by every scan loop: the loop stops once the index reaches the
    * array length.
    */
   private static boolean isAtLeast(int val, int max) {
      return val >= max;
   }

   /**
    * Example: metadatas = {0, 3} returns true for metadata 3 and false for 5.
    */
   public static boolean metadata(int metadata, int[] metadatas) {
      if (isNull(metadatas)) {
         return booleans[0] != 0;
      } else {
         int i = booleans[1];
         "".length();
         if(-" ".length() >= 0) {
            return ((2 ^ 0x2C) & ~(0x13 ^ 0x3D)) != 0;
         } else {
            for(; !isAtLeast(i, metadatas.length); ++i) {
               if(isEqual(metadatas[i], metadata)) {
                  return booleans[0] != 0;
               }
            }

            return booleans[1] != 0;
         }
      }
   }

   private static boolean isEqual(int val, int comp) {
      return val == comp;
   }

   /**
    * Only getBlockId() is compared here, so metadata plays no part, unlike the three-argument
    * block method.
    */
   public static boolean blockId(int blockId, MatchBlock[] matchBlocks) {
      if (isNull(matchBlocks)) {
         return booleans[0] != 0;
      } else {
         int i = booleans[1];
         "".length();
         if(-(0x6 ^ 0x3) >= 0) {
            return ((0xBB ^ 0x9B) & ~(0x82 ^ 0xA2)) != 0;
         } else {
            for(; !isAtLeast(i, matchBlocks.length); ++i) {
               MatchBlock matchBlock = matchBlocks[i];
               if(isEqual(matchBlock.getBlockId(), blockId)) {
                  return booleans[0] != 0;
               }
            }

            return booleans[1] != 0;
         }
      }
   }

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   /**
    * Both the id and the metadata are passed to each MatchBlock, and the first one that accepts
    * the pair ends the scan with true.
    */
   public static boolean block(int blockId, int metadata, MatchBlock[] matchBlocks) {
      if (isNull(matchBlocks)) {
         return booleans[0] != 0;
      } else {
         int i = booleans[1];
         "".length();
         if((0x3 ^ 0x6d) <= 0) {
            return ((0x2C ^ 0xD) & ~(0x3 ^ 0x20)) != 0;
         } else {
            for(; !isAtLeast(i, matchBlocks.length); ++i) {
               MatchBlock matchBlock = matchBlocks[i];
               if(isTrue(matchBlock.matches(blockId, metadata)?1:0)) {
                  return booleans[0] != 0;
               }
            }

            return booleans[1] != 0;
         }
      }
   }

   /**
    * booleans[0] is the length of a one-character string, so it is 1.
    */
   private static void initConstants() {
      booleans = new int[2];
      booleans[0] = " ".length();
      booleans[1] = (70 + 15 - -23 + 47 ^ 39 + 6 - -84 + 4) & (0x79 ^ 0x69 ^ (0x9B ^ 0x95) ^ -" ".length());
   }
}
