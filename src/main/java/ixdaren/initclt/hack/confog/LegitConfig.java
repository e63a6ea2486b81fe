package ixdaren.initclt.hack.confog;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.HI;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@HI(name = "Legit", description = "Load legitimate config", category = Category.CONFIG)
public class LegitConfig extends ConfigH {
    private static int[] values;
    private static String[] description;

    static {
        $createIntArrays();
        $createStringArrays();
    }

    public LegitConfig() {
        super(description["".length()]);
    }

    private static void $createIntArrays() {
        values = new int["   ".length()];
        values["".length()] = (0x8C ^ 0x9D) & (44 + 65 - 19 + 95 ^ 119 + 93 - 20 + 41 ^ -"  ".length());
        values[" ".length()] = " ".length();
        values["  ".length()] = "  ".length();
    }

    private static void $createStringArrays() {
        description = new String[values[" ".length()]];
        description[values["".length()]] = $blowf("", "");
    }

    // Decrypts Base64-encoded Blowfish text with a key taken from the digest of the given key string.
    private static String $blowf(String encrypted, String s) {
        String s2;
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(values["  ".length()], secretKeySpec);
            s2 = new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            s2 = null;
        }
        return s2;
    }
}
