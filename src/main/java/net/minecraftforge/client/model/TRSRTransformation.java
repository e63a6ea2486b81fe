/*
 * Defines a constructor that takes a Matrix4f but always throws NotImplementedException, with its
 * message taken from a one-entry string table. The static block fills the int table first, then
 * the string table, because the string table's size and slot come from the int table.
 */
package net.minecraftforge.client.model;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.vecmath.Matrix4f;

import org.apache.commons.lang3.NotImplementedException;

public class TRSRTransformation
{
    private static int[] intTable;
    private static String[] stringTable;
    
    /**
     * No instance is ever built, because every call throws. The message is read from slot
     * intTable[0], which the static block fills before any constructor can run.
     */
    public TRSRTransformation(final Matrix4f matrix) {
        throw new NotImplementedException(TRSRTransformation.stringTable[TRSRTransformation.intTable[0]]);
    }
    
    /**
     * Index 0 works out to 0: 0x1B ^ 0x30 and 0x9A ^ 0xB1 are both 0x2B, and x & ~x is 0. Index 1
     * is 1, the length of a one-space string.
     */
    private static void initIntTable() {
        (TRSRTransformation.intTable = new int[2])[0] = (0x1B ^ 0x30) & ~(0x9A ^ 0xB1);
        TRSRTransformation.intTable[1] = " ".length();
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    // Base64-decodes the input, then XORs each character with the repeating key.
    private static String decodeString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = TRSRTransformation.intTable[0];
        final char[] encodedChars = encoded.toCharArray();
        final int length = encodedChars.length;
        int i = TRSRTransformation.intTable[0];
        while (isLessThan(i, length)) {
            final char c = encodedChars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() >= "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static void initStringTable() {
        TRSRTransformation.stringTable = new String[TRSRTransformation.intTable[1]];
        TRSRTransformation.stringTable[TRSRTransformation.intTable[0]] = decodeString("", "");
    }
    
    static {
        initIntTable();
        initStringTable();
    }
}
