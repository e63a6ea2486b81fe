/*
 * Serves as a shared base that gives subclasses static environment objects and yes/no flags, print
 * and error helpers, default conversions, a lookup of the ClassType annotation, and small string
 * and array utilities. The static initializer fills an int table, then a string table indexed
 * through it, and only then sets the flags and creates the Enviroment objects, so later code can
 * rely on both tables. The print and err methods go through Console, while the NoEvent variants
 * write straight to System.out and System.err.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.annot.ClassType;
import me.coconut.open.annot.ClassTypes;
import me.coconut.open.cs.Console;
import me.coconut.open.exc.RequiredAnnotationNotFound;
import me.coconut.open.exc.SampleException;
import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.system.Enviroment;

public class Obj
{

    private static int[] intConstants;
    private static String[] stringTable;
    /**
     * Shared by all subclasses and created once, after both tables are filled.
     */
    protected static Enviroment.system sys;
    protected static Enviroment.application app;
    protected static boolean yes;
    protected static boolean no;
    protected static Enviroment env;

    static
    {
        initIntTable();
        initStringTable();
        // intConstants[0] is 1, so yes is true.
        yes = intConstants[0] != 0;
        no = intConstants[1] != 0;
        app = new Enviroment.application();
        sys = new Enviroment.system();
        env = new Enviroment();
    }

    public int toInt() {
        return intConstants[1];
    }

    /**
     * Console receives the object itself, and toString gives the runtime class name unless
     * overridden.
     */
    public final void advertise() {
        print(this);
    }

    public long toLong() {
        return 0;
    }

    protected final String className() {
        return getClass().getName();
    }

    public final Class<?> toClass() {
        return getClass();
    }

    public float toFloat() {
        return 0;
    }

    public boolean toBoolean() {
        return intConstants[0] != 0;
    }

    /**
     * Looks up ClassType on getClass(), the runtime class, and returns its type(); when absent,
     * throws RequiredAnnotationNotFound carrying stringTable[3] and this object.
     */
    protected ClassTypes getClassType() throws RequiredAnnotationNotFound {
        if(isNonZero(getClass().isAnnotationPresent(ClassType.class) ? 1 : 0))
        {
            return getClass().getAnnotation(ClassType.class).type();
        }
        else throw new RequiredAnnotationNotFound(stringTable[intConstants[3]], this);
    }

    public double toDouble() {
        return 0;
    }

    @Override
    public String toString() {
        return className();
    }

    protected static void print() {
        Console.writeLine();
    }

    protected static void print(Object obj) {
        Console.writeLine(obj);
    }

    protected static void printNoEvent() {
        System.out.println();
    }

    /**
     * Sleeps length milliseconds; an interrupt is wrapped in a SampleException whose message joins
     * stringTable[1], the application name and stringTable[2], printed through an ErrorReport, and
     * the method then returns normally.
     */
    protected static void stop(long length) {
        try
        {
            Thread.sleep(length);
        }
        catch (InterruptedException e)
        {
            ErrorReport report = new ErrorReport(new SampleException(e, String.valueOf(new StringBuilder(stringTable[intConstants[0]])
                    .append(Enviroment.application.getName()).append(stringTable[intConstants[2]]))), intConstants[0] != 0);
            report.printStackTrace();
        }
    }

    /**
     * String.split reads the table entry as a regular expression and drops trailing empty strings.
     */
    protected static String[] createStringList(String text) { return text.split(stringTable[intConstants[1]]);}

    protected static void err() {
        Console.errLine();
    }

    protected static void err(Object obj) {
        Console.errLine(obj);
    }

    protected static void printNoEvent(Object obj) {
        System.out.println(obj);
    }

    /**
     * Entries 0, 2 and 3 are 1, 2 and 3, built from a one-character string's length; entry 2 is
     * also the cipher mode, Cipher.DECRYPT_MODE, and entry 5 the byte length the DES key is
     * resized to.
     */
    private static void initIntTable() {
        intConstants = new int[6];
        intConstants[0] = " ".length();
        intConstants[1] = (0x6A ^ 0x13 ^ (0x20 ^ 0x75)) & (0x48 ^ 0x5F ^ (0x8C ^ 0xB7) ^ -" ".length());
        intConstants[2] = " ".length() + " ".length();
        intConstants[3] = " ".length() + " ".length() + " ".length();
        intConstants[4] = 0x5A ^ 0x3D ^ (0x3E ^ 0x5D);
        intConstants[5] = 0x22 ^ 0x36 ^ (0xdd ^ 0xc1);
    }

    /**
     * Slots 1, 2 and 3 feed stop and getClassType, and the slot at intConstants[1] is
     * createStringList's separator. The cipher helpers return null on failure, while xorDecode has
     * no catch, so its exceptions leave the static initializer.
     */
    private static void initStringTable() {
        stringTable = new String[intConstants[4]];
        stringTable[intConstants[1]] = xorDecode("", "");
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptDes("", "");
        stringTable[intConstants[3]] = decryptCipher("", "");
    }

    /**
     * Arrays.copyOf keeps first's runtime component type, which lets the unchecked cast to T[]
     * hold; second's elements land after position first.length, and an element that does not fit
     * that component type raises ArrayStoreException.
     */
    protected static <T> T[] concat(T[] first, T[] second) {
        Object[] concat = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, intConstants[1], concat, first.length, second.length);
        return (T[])concat;
    }

    /**
     * Hashes the key's UTF-8 bytes and resizes the digest with Arrays.copyOf to intConstants[5]
     * bytes, padding with zeros if it is short; the input is Base64, the output UTF-8, and any
     * exception is printed and yields null.
     */
    private static String decryptDes(String encryptedText, String secretKey) {
        try
        {
            // Derive the key from a digest of the secret key, cut to the DES key length
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");

            // Create a DES cipher instance
            Cipher cipher = Cipher.getInstance("DES");

            // Initialize the cipher in decryption mode with the key
            cipher.init(intConstants[2], key);

            // Decrypt the encrypted text
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // Convert the decrypted bytes to a string
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows decryptDes, except that the whole digest becomes the key and the algorithm names are
     * passed as literals to SecretKeySpec and Cipher.getInstance.
     */
    private static String decryptCipher(String encryptedText, String secretKey) {
        try {
            // Derive the key from a digest of the secret key
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");

            // Create a cipher instance
            Cipher cipher = Cipher.getInstance("");

            // Initialize the cipher in decryption mode with the key
            cipher.init(intConstants[2], key);

            // Decrypt the encrypted text
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // Convert the decrypted bytes to a string
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes to a UTF-8 string, then XORs each char with a key char whose position
     * advances by one per char and wraps modulo the key length; an empty key makes that modulo
     * throw ArithmeticException.
     */
    private static String xorDecode(String encodedText, String secretKey)
    {
        // Decode the text from Base64
        String decodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedText = new StringBuilder();

        // Get the key characters
        char[] keyChars = secretKey.toCharArray();
        int keyIndex = intConstants[1];

        // Decrypt each character using XOR
        for (char c : decodedText.toCharArray())
        {
            char decryptedChar = (char) (c ^ keyChars[keyIndex % keyChars.length]);
            decryptedText.append(decryptedChar);
            keyIndex++;
        }

        return String.valueOf(decryptedText);
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isLess(int e1, int e2) {
        return e1 < e2;
    }

    protected static String replaceIgnoreCase(String text, String target, String replacement)
    {
        return StringHandler.replaceIgnoreCase(text, target, replacement);
    }

    /**
     * Swaps the argument order for Concatter's two-argument generator; the first call initializes
     * Concatter, whose superclass Obj is by then already initialized.
     */
    protected static String createString(String text, String unit) {
        return Concatter.generateCharacterWithLength(unit, text);
    }

    /**
     * Like printNoEvent, these bypass Console and write directly to the standard error stream.
     */
    protected static void errNoEvent() {
        System.err.println();
    }

    protected static void errNoEvent(Object obj) {
        System.err.println(obj);
    }
}
