/*
 * Draws the player's rounded health value, with one of two suffix strings, centred just below the
 * middle of the scaled screen over a translucent black rounded box. Two boolean settings choose
 * the suffix and choose between health-based colours and the client theme colour. A static
 * initializer fills a small integer table first, and the setting labels and suffixes are then
 * built from it at class load through three decoding helpers.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;

@HI(category = Category.RENDER, description = "Shows your health under your crosshair", name = "Health")
public class Health extends Hack {
   /**
    * Field initializers run after the static block, so both tables are already filled here; the
    * default is false because intConstants[0] is 0.
    */
   BooleanSetting HPSuffix,
         smartColor = new BooleanSetting(decodedStrings[intConstants[0]], this, intConstants[0] != 0);

   private static String[] decodedStrings;
   private static int[] intConstants;

   static {
      // Must run before initDecodedStrings, which sizes and indexes its array with these integers.
      initIntConstants();
      initDecodedStrings();
   }

   private static boolean isNonZero(int i){
      return i != 0;
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   private static boolean isLessThan(int i, int i1){
      return i < i1;
   }

   public Health(){
      HPSuffix = new BooleanSetting(decodedStrings[intConstants[1]], this, intConstants[0] != 0);
   }

   @Override
   public void onRender2DEvent(Render2DEvent event) {
      final ScaledResolution scaledresolution = new ScaledResolution(mc);

      StringBuilder builder = new StringBuilder(String.valueOf(Math.round(mc.thePlayer.getHealth())));
      // Enabled picks decodedStrings[2] and disabled picks decodedStrings[3].
      String countString = isNonZero(HPSuffix.enabled ? 1 : 0) ? decodedStrings[intConstants[2]] : decodedStrings[intConstants[3]];
      final String count = builder.append(countString).toString();

      // Half the screen width minus half the text width centres the text horizontally; y is the
      // vertical middle plus 4.
      float x = scaledresolution.getScaledWidth() / intConstants[2] - fontRenderer.getWidth(count) / 2.0f;
      float y = scaledresolution.getScaledHeight() / intConstants[2] + intConstants[4];

      // This starting value is always replaced by one of the three branches below.
      int color = intConstants[5];

      // Thresholds are 6 and 14, so 5 gives red, 13 gives yellow and 14 or more gives green; 17.6
      // rounds to 18 and is green.
      if (isLessThan(Math.round(mc.thePlayer.getHealth()), intConstants[6])) {
         color = java.awt.Color.red.getRGB();
      } else if (isLessThan(Math.round(mc.thePlayer.getHealth()), intConstants[7])) {
         color = java.awt.Color.yellow.getRGB();
      } else {
         color = java.awt.Color.green.getRGB();
      }
      // With smartColor off, the theme colour replaces the health colour.
      if (isZero(smartColor.enabled ? 1 : 0)) {
         color = Client.CLIENT_THEME_COLOR;
      }

      // The box is one pixel wider than the text and 4 pixels below y, matching the text offset;
      // its fill is black at alpha 70.
      RenderUtil.roundedRect(x, y + 4.0f, fontRenderer.getWidth(count) + 1.0f, fontRenderer.getHeight(), 4.0,
            new Color(intConstants[0], intConstants[0], intConstants[0], intConstants[8]));
      fontRenderer.drawString(count, x + 1.0f, y + 4.0f, color);
   }

   private static void initIntConstants() {
      intConstants = new int[10];
      intConstants[0] = 0;
      intConstants[1] = 1;
      intConstants[2] = 2;
      intConstants[3] = 3;
      intConstants[4] = 4;
      intConstants[5] = -1;
      intConstants[6] = 6;
      intConstants[7] = 14;
      intConstants[8] = 70;
      intConstants[9] = 8;
   }

   private static void initDecodedStrings() {
      // Four slots, indexed 0 to 3 below.
      decodedStrings = new String[intConstants[4]];
      decodedStrings[intConstants[0]] = xorDecode("", "");
      decodedStrings[intConstants[1]] = decryptWithKeyDigest("", "");
      decodedStrings[intConstants[2]] = decryptDes("", "");
      decodedStrings[intConstants[3]] = decryptWithKeyDigest("", "");
   }

   /**
    * The key is a digest of the UTF-8 key text, and mode 2 is Cipher.DECRYPT_MODE; on any
    * exception it prints the stack trace and returns null.
    */
   private static String decryptWithKeyDigest(String ciphertext, String key) {
      try {
         SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], skeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   private static String decryptDes(String ciphertext, String key) {
      try {
         // The digest is cut to 8 bytes, the key length DES requires.
         SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], skeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   private static String xorDecode(String encoded, String key) {
      // The Base64 text is decoded, and each character is XORed with the key character at the same
      // position taken modulo the key length, so the key repeats.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      for (char c : encoded.toCharArray()) {
         result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         "".length();
         if (((0x21 ^ 0x2f) & ~(0x2f ^ 0x21)) > " ".length()) {
            return null;
         }
      }
      return String.valueOf(result);
   }
}
