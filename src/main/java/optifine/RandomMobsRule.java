/*
 * Holds one set of alternative textures for a mob and picks one of them. isValid must run first:
 * it turns each skin number into a texture location, cuts or pads the weights to match, and builds
 * running weight totals. matches then filters an entity by its spawn biome and, if a height range
 * is set, by its spawn height. getTextureLocation uses the resolved locations and totals to map an
 * entity's random id to a texture, by weighted roll or uniform modulo. Warning texts are decoded
 * once when the class loads.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsRule {
   private ResourceLocation baseResLoc = null;
   /**
    * Skin numbers from the rule; a value of 1 or less stands for the base texture itself.
    */
   private int[] skins = null;
   private ResourceLocation[] resourceLocations = null;
   private int[] weights = null;
   private BiomeGenBase[] biomes = null;
   private RangeListInt heights = null;
   /**
    * Running weight totals filled by isValid; sumAllWeights keeps 1 until then, so a modulo by it
    * never divides by zero.
    */
   public int[] sumWeights = null;
   public int sumAllWeights = 1;
   private static String[] warnMessages;
   private static int[] constants;
   /**
    * Index-to-value table; constants[0] is 1 and constants[1] is 0, which the class uses as true,
    * false and start index.
    */
   private static void initConstants() {
      constants = new int[9];
      constants[0] = 1;
      constants[1] = 0;
      constants[2] = 2;
      constants[3] = 3;
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 6;
      constants[7] = 7;
      constants[8] = 8;
   }
   /**
    * Decodes the seven warning prefixes; the array size comes from constants[7], which is 7.
    */
   private static void initMessages() {
      warnMessages = new String[constants[7]];
      warnMessages[constants[1]] = decodeXor("", "");
      warnMessages[constants[0]] = decryptCipher("", "");
      warnMessages[constants[2]] = decodeXor("", "");
      warnMessages[constants[3]] = decryptDes("", "");
      warnMessages[constants[4]] = decryptCipher("", "");
      warnMessages[constants[5]] = decryptDes("", "");
      warnMessages[constants[6]] = decryptDes("", "");
   }
   public RandomMobsRule(ResourceLocation baseResLoc, int[] skins, int[] weights, BiomeGenBase[] biomes, RangeListInt heights) {
      this.baseResLoc = baseResLoc;
      this.skins = skins;
      this.weights = weights;
      this.biomes = biomes;
      this.heights = heights;
   }
   /**
    * Fills resourceLocations and, when weights exist, sumWeights and sumAllWeights, returning
    * false on the first problem. After a failure resourceLocations may be only partly filled.
    */
   public boolean isValid(String path) {
      // Rebuilt on each call, one slot per skin number.
      this.resourceLocations = new ResourceLocation[this.skins.length];
      ResourceLocation mcpatcherLoc = RandomMobs.getMcpatcherLocation(this.baseResLoc);
      if (isNull(mcpatcherLoc)) {
         Config.warn(String.valueOf(new StringBuilder(warnMessages[constants[1]]).append(this.baseResLoc.getResourcePath())));
         return constants[1] != 0;
      } else {
         int i = constants[1];
         
         while (!greaterOrEqual(i, this.resourceLocations.length)) {
            int skin = this.skins[i];
            // Skins 0 and 1 reuse the base location rather than an indexed variant.
            if (lessOrEqual(skin, constants[0])) {
               this.resourceLocations[i] = this.baseResLoc;
               
            } else {
               ResourceLocation arr = RandomMobs.getLocationIndexed(mcpatcherLoc, skin);
               if (isNull(arr)) {
                  Config.warn(String.valueOf(new StringBuilder(warnMessages[constants[0]]).append(this.baseResLoc.getResourcePath())));
                  return constants[1] != 0;
               }
               
               // An indexed location is accepted only if Config.hasResource finds it.
               if (isZero(Config.hasResource(arr) ? constants[0] : constants[1])) {
                  Config.warn(String.valueOf(new StringBuilder(warnMessages[constants[2]]).append(arr.getResourcePath())));
                  return constants[1] != 0;
               }
               
               this.resourceLocations[i] = arr;
            }

            i++;
         }

         if (isNotNull(this.weights)) {
            int[] locations;
            // Extra weights are dropped: 5 weights for 3 textures keep the first 3.
            if (greaterThan(this.weights.length, this.resourceLocations.length)) {
               Config.warn(String.valueOf(new StringBuilder(warnMessages[constants[3]]).append(path)));
               locations = new int[this.resourceLocations.length];
               System.arraycopy(this.weights, constants[1], locations, constants[1], locations.length);
               this.weights = locations;
            }

            int index;
            int avgWeight;
            // Missing weights are filled with the value MathUtils.getAverage returns for the given
            // ones, so every texture has a weight.
            if (lessThan(this.weights.length, this.resourceLocations.length)) {
               Config.warn(String.valueOf(new StringBuilder(warnMessages[constants[4]]).append(path)));
               locations = new int[this.resourceLocations.length];
               System.arraycopy(this.weights, constants[1], locations, constants[1], this.weights.length);
               avgWeight = MathUtils.getAverage(this.weights);
               
               for(index = this.weights.length; !greaterOrEqual(index, locations.length); ++index) {
                  locations[index] = avgWeight;
               }

               this.weights = locations;
            }

            // Running totals, e.g. weights {2,3,5} give sumWeights {2,5,10} and sumAllWeights 10;
            // any negative weight stops validation.
            this.sumWeights = new int[this.weights.length];
            avgWeight = constants[1];
            
            for(index = constants[1]; !greaterOrEqual(index, this.weights.length); ++index) {
               if (isNegative(this.weights[index])) {
                  Config.warn(String.valueOf(new StringBuilder(warnMessages[constants[5]]).append(this.weights[index])));
                  return constants[1] != 0;
               }

               avgWeight += this.weights[index];
               this.sumWeights[index] = avgWeight;
            }

            this.sumAllWeights = avgWeight;
            // All-zero weights give a total of 0; it is reset to 1 so the modulo in
            // getTextureLocation stays defined.
            if (isNonPositive(this.sumAllWeights)) {
               Config.warn(String.valueOf(new StringBuilder(warnMessages[constants[6]]).append(avgWeight)));
               this.sumAllWeights = constants[0];
            }
         }

         return constants[0] != 0;
      }

   }
   /**
    * A biome mismatch fails at once; the height range is checked only when both the range and the
    * spawn position exist, otherwise the entity matches.
    */
   public boolean matches(EntityLiving el) {
      int ret;
      
      if (isZero(Matches.biome(el.spawnBiome, this.biomes) ? 1 : 0)) {
         ret = constants[1];
      } else if (isNotNull(this.heights) && isNotNull(el.spawnPosition)) {
         int y = el.spawnPosition.getY();
         ret = this.heights.isInRange(y) ? 1 : 0;
      } else {
         ret = constants[0];
      }

      return (ret & 1) != 0;
   }
   /**
    * With weights, rand = randomId % sumAllWeights and the first running total above rand wins.
    * For totals {2,5,10}, id 17 gives rand 7 and index 2. A negative id gives a negative rand, so
    * index 0 is chosen.
    */
   public ResourceLocation getTextureLocation(ResourceLocation loc, int randomId) {
      int index = constants[1];
      if (!isNull(this.weights)) {
         int rand = randomId % this.sumAllWeights;
         
         // first entry whose cumulative weight exceeds the roll
         for(int i = constants[1]; !greaterOrEqual(i, this.sumWeights.length); ++i) {
            if (greaterThan(this.sumWeights[i], rand)) {
               index = i;
               break;
            }
         }
      } else {
         // Without weights the pick is uniform, e.g. id 7 with 3 textures gives index 1.
         index = randomId % this.resourceLocations.length;
      }

      return this.resourceLocations[index];
   }
   /**
    * Hashes the key, keeps the first 8 digest bytes (constants[8]) as the DES key, and decrypts
    * the Base64 input in mode 2 (Cipher.DECRYPT_MODE). Any exception is printed and yields null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest, constants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
   /**
    * Base64-decodes the input, then XORs each character with the key's characters in turn,
    * starting again at the key's start when it runs out.
    */
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = constants[1];
      
      while (lessThan(i, length)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }
   /**
    * Like decryptDes, but the whole digest is the key and the algorithm name is passed through to
    * SecretKeySpec and Cipher.
    */
   private static String decryptCipher(String encoded, String key) {
      try {
         byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(digest, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
   private static boolean isNotNull(Object obj) {
      return obj != null;
   }
   private static boolean greaterThan(int left, int right) {
      return left > right;
   }
   private static boolean isZero(int value) {
      return value == 0;
   }
   private static boolean lessThan(int left, int right) {
      return left < right;
   }
   private static boolean isNonPositive(int value) {
      return value <= 0;
   }
   private static boolean lessOrEqual(int left, int right) {
      return left <= right;
   }
   private static boolean greaterOrEqual(int left, int right) {
      return left >= right;
   }
   private static boolean isNegative(int value) {
      return value < 0;
   }
   private static boolean isNull(Object obj) {
      return obj == null;
   }
   static {
      // Constants must exist first, since initMessages indexes into them.
      initConstants();
      initMessages();
   }
}
