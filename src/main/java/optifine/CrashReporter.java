/*
 * Adds OptiFine and graphics details to a crash report and, when the game settings allow it,
 * uploads a text report about the crash on a background thread. A static initializer first builds
 * an index table and then a string table that holds every label, separator and setting name used
 * here; each later method reads from these two tables. onCrashReport is the entry point: it checks
 * the settings and the crash cause, calls extendCrashReport, builds the upload body with
 * makeReport and makeSummary, and starts a FileUploadThread.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;

import wellevia.client.Shaders;

public class CrashReporter {
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // The index table must be filled first, because the string table's size and every one of
        // its slots come from it.
        initIntConstants();
        initStringConstants();
    }

    public static void extendCrashReport(CrashReportCategory crashReportCategory) {
        // The section labels come from string table slots 19 to 29. Only the values read from game
        // settings are skipped when there are no settings; the version, shader pack, OpenGL and
        // processor sections are always added.
        crashReportCategory.addCrashSection(stringConstants[intConstants[19]], Config.getVersion());
        if (isNotNull(Config.getGameSettings())) {
            crashReportCategory.addCrashSection(stringConstants[intConstants[20]], "" + Config.getChunkViewDistance());
            crashReportCategory.addCrashSection(stringConstants[intConstants[21]], "" + Config.getMipmapLevels());
            crashReportCategory.addCrashSection(stringConstants[intConstants[22]], "" + Config.getAnisotropicFilterLevel());
            crashReportCategory.addCrashSection(stringConstants[intConstants[23]], "" + Config.getAntialiasingLevel());
            crashReportCategory.addCrashSection(stringConstants[intConstants[24]], "" + Config.isMultiTexture());
        }

        crashReportCategory.addCrashSection(stringConstants[intConstants[25]], "" + Shaders.getShaderPackName());
        crashReportCategory.addCrashSection(stringConstants[intConstants[26]], "" + Config.openGlVersion);
        crashReportCategory.addCrashSection(stringConstants[intConstants[27]], "" + Config.openGlRenderer);
        crashReportCategory.addCrashSection(stringConstants[intConstants[28]], "" + Config.openGlVendor);
        crashReportCategory.addCrashSection(stringConstants[intConstants[29]], "" + Config.getAvailableProcessors());
    }



    // Index table used to look up entries of the string table
    private static void initIntConstants() {
        intConstants = new int[31];
       // The shift binds tighter than the mask, so this is (1 >> 2) & ... = 0 & ... = 0. Most
       // other slots just hold their own index.
       intConstants[0] = " ".length() >> "  ".length() & (0x4B ^ 0x3C ^ (0xA ^ 0x3D)) << " ".length() - " ".length();
       intConstants[1] = " ".length();
       intConstants[2] = "  ".length();
       intConstants[3] = "   ".length();
       intConstants[4] = 4;
       intConstants[5] = 10;
       intConstants[6] = 5;
       intConstants[7] = 6;
       intConstants[8] = 7;
       intConstants[9] = 8;
       intConstants[10] = 9;
       intConstants[11] = 11;
       intConstants[12] = 12;
       intConstants[13] = 13;
       intConstants[14] = 14;
       intConstants[15] = 15;
       // This is 1 << (2 * 2) = 16, so slot 16 also holds its own index.
       intConstants[16] = " ".length() << "  ".length() * "  ".length();
       intConstants[17] = 17;
       intConstants[18] = 18;
       intConstants[19] = 19;
       intConstants[20] = 20;
       intConstants[21] = 21;
       intConstants[22] = 22;
       intConstants[23] = 23;
       intConstants[24] = 24;
       intConstants[25] = 25;
       intConstants[26] = 26;
       intConstants[27] = 27;
       intConstants[28] = 28;
       intConstants[29] = 29;
       intConstants[30] = 30;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isSameReference(Object o, Object o2) {
        return o == o2;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    // Decodes the encoded string table
    private static void initStringConstants() {
        // Slot 30 holds 30, so the table has slots 0 to 29. Each is filled exactly once below.
        // Slot 10 is set through intConstants[5] = 10, and intConstants[10] = 9 fills slot 9. A
        // decrypt failure leaves a slot null.
        stringConstants = new String[intConstants[30]];
       stringConstants[intConstants[0]] = decodeXorString("", "");
       stringConstants[intConstants[1]] = decodeXorString("", "");
       stringConstants[intConstants[2]] = decodeXorString("", "");
       stringConstants[intConstants[3]] = decryptDes("", "");
       stringConstants[intConstants[4]] = decryptDes("", "");
       stringConstants[intConstants[6]] = decryptAes("", "");
       stringConstants[intConstants[7]] = decryptAes("", "");
       stringConstants[intConstants[8]] = decodeXorString("", "");
       stringConstants[intConstants[9]] = decodeXorString("", "");
       stringConstants[intConstants[10]] = decodeXorString("", "");
       stringConstants[intConstants[5]] = decodeXorString("", "");
       stringConstants[intConstants[11]] = decryptAes("", "");
       stringConstants[intConstants[12]] = decodeXorString("", "");
       stringConstants[intConstants[13]] = decryptDes("", "");
       stringConstants[intConstants[14]] = decryptDes("", "");
       stringConstants[intConstants[15]] = decryptAes("", "");
       stringConstants[intConstants[16]] = decodeXorString("", "");
       stringConstants[intConstants[17]] = decryptDes("", "");
       stringConstants[intConstants[18]] = decodeXorString("", "");
       stringConstants[intConstants[19]] = decryptAes("", "");
       stringConstants[intConstants[20]] = decryptDes("", "");
       stringConstants[intConstants[21]] = decodeXorString("", "");
       stringConstants[intConstants[22]] = decodeXorString("", "");
       stringConstants[intConstants[23]] = decryptDes("", "");
       stringConstants[intConstants[24]] = decryptDes("", "");
       stringConstants[intConstants[25]] = decodeXorString("", "");
       stringConstants[intConstants[26]] = decryptAes("", "");
       stringConstants[intConstants[27]] = decryptDes("", "");
       stringConstants[intConstants[28]] = decodeXorString("", "");
       stringConstants[intConstants[29]] = decryptAes("", "");
    }



    private static String makeReport(CrashReport crashReport) {
        StringBuffer stringBuffer = new StringBuffer();
        // The body is version and summary, each between fixed text, then the full report, then
        // closing text. Any null table entry appears as "null" in the concatenation.
        stringBuffer.append(stringConstants[intConstants[7]] + Config.getVersion() + stringConstants[intConstants[8]]);
        stringBuffer.append(stringConstants[intConstants[9]] + CrashReporter.makeSummary(crashReport) + stringConstants[intConstants[10]]);
        stringBuffer.append(stringConstants[intConstants[5]]);
        stringBuffer.append(crashReport.getCompleteReport());
        stringBuffer.append(stringConstants[intConstants[11]]);
        return stringBuffer.toString();
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key text
    private static String decryptAes(String encrypted, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] digest = MessageDigest.getInstance("").digest(keyBytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Callers get null instead of an exception, so a failed entry only shows up later as a
            // null string.
            return null;
        }
    }

    public static void onCrashReport(CrashReport crashReport, CrashReportCategory crashReportCategory) {
        GameSettings gameSettings;
        Throwable throwable;
        try {
            gameSettings = Config.getGameSettings();
            // Without loaded settings there is no way to check the snooper flag, so nothing is
            // sent.
            if (CrashReporter.isNull(gameSettings)) {
                return;
            }
            // Snooper on gives ((3 >> 1) >> 1) ^ 1 = 0 ^ 1 = 1. Snooper off gives (2 << 2) ^ (2 <<
            // 2) = 8 ^ 8 = 0. So this returns, and nothing is uploaded, exactly when the snooper
            // setting is off.
            if (CrashReporter.isZero(gameSettings.snooperEnabled ? "   ".length() >> " ".length() >> " ".length() ^ " ".length() : "  ".length() << "  ".length() ^ "  ".length() << "  ".length())) {
                return;
            }
            throwable = crashReport.getCrashCause();
            if (CrashReporter.isNull(throwable)) {
                return;
            }
            // This compares class references, so only an exact java.lang.Throwable is skipped; its
            // subclasses still go on.
            if (CrashReporter.isSameReference(throwable.getClass(), Throwable.class)) {
                return;
            }
            // Causes whose class name contains the fixed text in slot 0 are not reported.
            if (CrashReporter.isNonZero(throwable.getClass().getName().contains(stringConstants[intConstants[0]]) ? 1 : 0)) {
                return;
            }
            // The extra sections are added to the given category before any upload work starts.
            CrashReporter.extendCrashReport(crashReportCategory);
            String uploadUrl = stringConstants[intConstants[1]];
            String report = CrashReporter.makeReport(crashReport);
            // The charset name comes from the table. An unknown name throws here, and the catch
            // below only logs it.
            byte[] reportBytes = report.getBytes(stringConstants[intConstants[2]]);
            // The callback ignores its arguments, so nothing here reacts to success or failure of
            // the upload.
            IFileUploadListener listener = new IFileUploadListener(){

                @Override
                public void fileUploadFinished(String url, byte[] data, Throwable exception) {
                }
            };
            HashMap<String, String> hashMap = new HashMap<String, String>();
            // The request carries two fields, the version and the one-line summary, next to the
            // report bytes.
            hashMap.put(stringConstants[intConstants[3]], Config.getVersion());
            hashMap.put(stringConstants[intConstants[4]], CrashReporter.makeSummary(crashReport));
            FileUploadThread fileUploadThread = new FileUploadThread(uploadUrl, hashMap, reportBytes, listener);
            // intConstants[5] is 10, the value of Thread.MAX_PRIORITY.
            fileUploadThread.setPriority(intConstants[5]);
            fileUploadThread.start();
            // Holds the crashing thread for one second after the upload thread starts. An
            // InterruptedException lands in the catch below.
            Thread.sleep(1000L);
            return;
        } catch (Exception exception) {
            // Any failure in the checks, the report building or the upload start is logged through
            // Config.dbg as class name, separator and message. It is never thrown to the crash
            // handler.
            Config.dbg(exception.getClass().getName() + stringConstants[intConstants[6]] + exception.getMessage());
            return;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorString(String obfuscated, String key) {
        obfuscated = new String(Base64.getDecoder().decode(obfuscated.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Key position starts at 0 and wraps with the modulo. For a three-character key,
        // characters 0 to 5 use key positions 0, 1, 2, 0, 1, 2.
        int keyIndex = CrashReporter.intConstants[0];
        for (char c : obfuscated.toCharArray()) {
            // With a zero-length key the modulo divides by zero and throws ArithmeticException.
            // Nothing catches that, and during class initialization it would fail the whole class.
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(result);
    }

    private static String makeSummary(CrashReport crashReport) {
        Throwable throwable = crashReport.getCrashCause();
        if (CrashReporter.isNull(throwable)) {
            // With no cause there is no class, message or stack to describe, so a fixed text from
            // the table is returned.
            return stringConstants[intConstants[12]];
        }
        StackTraceElement[] stackTraceElementArray = throwable.getStackTrace();
        String firstFrame = stringConstants[intConstants[13]];
        // An empty stack trace keeps the fixed default. Otherwise only the top frame is used, with
        // whitespace trimmed.
        if (CrashReporter.isPositive(stackTraceElementArray.length)) {
            firstFrame = stackTraceElementArray[intConstants[0]].toString().trim();
        }
        // Layout is class name, message, crash description and top frame, each joined by fixed
        // table text. A null message appears as "null".
        String summary = throwable.getClass().getName() + stringConstants[intConstants[14]] + throwable.getMessage() + stringConstants[intConstants[15]] + crashReport.getDescription() + stringConstants[intConstants[16]] + stringConstants[intConstants[17]] + firstFrame + stringConstants[intConstants[18]];
        return summary;
    }

    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key text's digest
    private static String decryptDes(String encrypted, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] digest = MessageDigest.getInstance("").digest(keyBytes);
            // intConstants[9] is 8, so the digest is cut to the 8 bytes that a DES key spec takes.
            digest = Arrays.copyOf(digest, intConstants[9]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            // As in decryptAes, a failure prints the stack trace and returns null to the string
            // table.
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }
}
