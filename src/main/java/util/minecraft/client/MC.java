package util.minecraft.client;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Timer;

public class MC
{
    private static int[] constants;
    private static String[] strings;

    private static void initStrings() {
        MC.strings = new String[MC.constants[1]];
        MC.strings[MC.constants[0]] = decrypt("", "");
    }

    // Reads the client's private timer field via reflection and changes its speed
    public static void setTimerSpeed(final float n) throws Exception {
        final Field declaredField = Minecraft.class.getDeclaredField(MC.strings[MC.constants[0]]);
        declaredField.setAccessible(MC.constants[1] != 0);
        final Timer timer = (Timer)declaredField.get(Minecraft.getMinecraft());
        timer.timerSpeed = n;
    }

    // Base64-decodes the input and decrypts it with a Blowfish key hashed from the given key string
    private static String decrypt(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(MC.constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        (MC.constants = new int[3])[0] = ((0xe9 ^ 0x89 ^ (0x28 ^ 0xb)) & (0x19 ^ 0x5f ^ (0xbd ^ 0xb8) ^ -" ".length()));
        MC.constants[1] = " ".length();
        MC.constants[2] = "  ".length();
    }

    static {
        initConstants();
        initStrings();
    }
}
