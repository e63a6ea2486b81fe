package ixdaren.initclt.hack.confog;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.HI;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@HI(name = "UniversoCraft", description = "Load universocraft config", category = Category.CONFIG)
public class UniversoCraftConfig extends ConfigH {
    private static int[] values;
    private static String[] description;

    static {
        $createIntArrays();
        $createStringArrays();
    }

    public UniversoCraftConfig() {
        super(description["".length()]);
    }

    private static void $createStringArrays() {
        description = new String[values[" ".length()]];
        description[values["".length()]] = $xor$("", "");
    }

    // Decodes Base64 text and XORs it with the repeating key.
    private static String $xor$(String encoded, final String text) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = text.toCharArray();
        int keyIndex = values["".length()];
        final char[] charArray2 = encoded.toCharArray();
        final int length = charArray2.length;
        int i = values["".length()];
        while ($matchClass(i, length)) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[keyIndex % charArray.length]));
            "".length();
            keyIndex++;
            i += " ".length();
            "".length();
            if ("  ".length() <= " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void $createIntArrays() {
        values = new int["  ".length()];
        values["".length()] = (0x9e ^ 0x86) & ~(0x7e ^ 0x66);
        values[" ".length()] = " ".length();
    }

    private static boolean $matchClass(final int n, final int n2) {
        return n < n2;
    }
}
