package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.Rule;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.implementation.player.SB;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Rule",
        description = "Adds a rule to scoreboard spoofer",
        syntax = ".rule <add/remove/list> <original> <replacement>",
        aliases = {"rule", "rules", "scoreboard"})
public final class RuleAdd extends Command {
   @Override
   public void onCommand(String sender, String[] args) throws Exception {
      String subCommand = args[numbers[0]].toLowerCase();
      int action = -1;
      switch(subCommand.hashCode()) {
      case -934610812:
         if(!isZero(subCommand.equals(strings[0]) ? 1 : 0)) {
            action = numbers[1];
         }
         break;
      case 96417:
         if(!isZero(subCommand.equals(strings[1]) ? 1 : 0)) {
            action = numbers[0];
         }
         break;
      case 3322014:
         if(!isZero(subCommand.equals(strings[2]) ? 1 : 0)) {
            action = numbers[2];
         }
      }

      Iterator iterator;
      switch(action) {
      case 0:
         String original = args[numbers[1]];
         String replacement = args[numbers[2]];
         SB.rules.add(new Rule(original, replacement));
         Client.INSTANCE.notificationManager.registerNotification(new StringBuilder(strings[numbers[3]]).append(replacement).append(strings[numbers[4]]).append(original).toString());
         break;
      case 1:
         try {
            int index = Integer.parseInt(args[numbers[1]]);
            Client.INSTANCE.notificationManager.registerNotification(new StringBuilder(strings[numbers[5]]).append((SB.rules.get(index)).replace).toString());
            SB.rules.remove(index);
         } catch (NumberFormatException exception) {
            Client.INSTANCE.notificationManager.registerNotification(strings[numbers[6]]);
         }
         break;
      case 2:
         iterator = SB.rules.iterator();

         while(!isZero(iterator.hasNext() ? 1 : 0)) {
            Rule rule = (Rule)iterator.next();
            Client.addChatMessage(new StringBuilder(strings[numbers[7]]).append(rule.original).append(strings[numbers[8]]).append(rule.replace).toString());
         }
      }

   }

   private static void initStrings() {
      strings = new String[numbers[9]];
      strings[numbers[0]] = decryptCipher("", "");
      strings[numbers[1]] = decryptCipher("", "");
      strings[numbers[2]] = decryptDes("", "");
      strings[numbers[3]] = decryptXor("", "");
      strings[numbers[4]] = decryptXor("", "");
      strings[numbers[5]] = decryptXor("", "");
      strings[numbers[6]] = decryptDes("", "");
      strings[numbers[7]] = decryptXor("", "");
      strings[numbers[8]] = decryptDes("", "");
   }

   // DES key taken from the first 8 bytes of the digest of the key string
   private static String decryptDes(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(numbers[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static boolean isLessThan7(int first, int second) {
      return first < second;
   }

   private static void initNumbers() {
      (numbers = new int[10])[0] = 0;
      numbers[1] = " ".length();
      numbers[2] = "  ".length();
      numbers[3] = "   ".length();
      numbers[4] = 4;
      numbers[5] = 5;
      numbers[6] = 6;
      numbers[7] = 7;
      numbers[8] = 8;
      numbers[9] = 9;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   // Base64-decodes the text, then XORs it with the key characters in turn
   private static String decryptXor(String encrypted, String key) {
      encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = numbers[0];
      char[] chars = encrypted.toCharArray();
      int length = chars.length;
      int i = numbers[0];

      while(isLessThan7(i, length)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   // Key is the full digest of the key string
   private static String decryptCipher(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(numbers[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   static {
      initNumbers();
      initStrings();
   }

   private static String[] strings;
   private static int[] numbers;
}
