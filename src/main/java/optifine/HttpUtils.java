/*
 * Performs blocking HTTP GET and POST requests through the Minecraft client's proxy, returning the
 * GET body as raw bytes and the POST response as text. Both methods open an HttpURLConnection per
 * call and always disconnect it in a finally block, whether the request succeeds or throws. Error
 * messages, the request method, header names and values, the charset and the two public URLs are
 * read from a string table built once in the static initializer. That table is decoded with
 * helpers that index into an integer table, so the integer table must be built first.
 */
package optifine;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class HttpUtils {

    public static byte[] get(String urlStr) throws IOException {
        HttpURLConnection connection = null;

        try {
            URL url = new URL(urlStr);
            Proxy proxy = Minecraft.getMinecraft().getProxy();
            connection = (HttpURLConnection) url.openConnection(proxy);
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();

            // Integer division keeps only the status class: 200–299 gives 2 and passes, while 404
            // gives 4 and throws.
            if (connection.getResponseCode() / 100 != 2) {
                // The error body is read to the end and discarded before the exception is thrown.
                if (connection.getErrorStream() != null) {
                    Config.readAll(connection.getErrorStream());
                }

                throw new IOException(stringTable[0] + connection.getResponseCode());
            } else {
                InputStream inputStream = connection.getInputStream();
                int contentLength = connection.getContentLength();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];

                // A negative content length means the server sent none, so the loop reads until
                // end of stream; otherwise it stops after exactly that many bytes.
                while (contentLength < 0 || output.size() < contentLength) {
                    // With a known length, the read is capped at the bytes still missing. For
                    // example, with a length of 10000, the first read asks for 8192 bytes and the
                    // second asks for 1808.
                    int toRead = contentLength < 0 ? buffer.length : Math.min(buffer.length, contentLength - output.size());
                    int readLength = inputStream.read(buffer, 0, toRead);

                    // End of stream is normal only when no length was announced; with a known
                    // length it means the body was cut short.
                    if (readLength < 0) {
                        if (contentLength < 0) {
                            break;
                        }

                        throw new IOException(stringTable[1] + urlStr);
                    }

                    output.write(buffer, 0, readLength);
                }

                return output.toByteArray();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The header map is raw, so each key is cast to String and each value is turned into text by
     * concatenation; a null value is sent as "null". A null body throws when its length is read.
     */
    public static String post(String urlStr, Map headers, byte[] body) throws IOException {
        HttpURLConnection connection = null;

        try {
            // Create the connection to the URL
            URL url = new URL(urlStr);
            Proxy proxy = Minecraft.getMinecraft().getProxy();
            connection = (HttpURLConnection) url.openConnection(proxy);
            connection.setRequestMethod(stringTable[2]);

            if (headers != null) {
                for (Object o : headers.keySet()) {
                    String key = (String) o;
                    Object val = headers.get(key);
                    connection.setRequestProperty(key, "" + val);
                }
            }

            // These three properties are set after the caller's headers, so setRequestProperty
            // replaces any caller header with the same name.
            connection.setRequestProperty(stringTable[3],
                    stringTable[4]);
            connection.setRequestProperty(stringTable[5],
                    String.valueOf(body.length));
            connection.setRequestProperty(stringTable[6],
                    stringTable[7]);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Send the body to the server
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.flush();
            out.close();
            // For an HTTP error status, HttpURLConnection throws an IOException here instead of
            // returning a stream.
            InputStream in = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, stringTable[8]));
            String line;
            StringBuffer response = new StringBuffer();

            while ((line = reader.readLine()) != null) {
                response.append(line);
                // intTable[10] is 13, so a carriage return is appended after every line, including
                // the last one.
                response.append((char) intTable[10]);
            }

            reader.close();
            return response.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Both URLs are taken from the decoded string table in the static initializer.
     */
    public static final String SERVER_URL;
    public static final String POST_URL;
    private static String[] stringTable;
    private static int[] intTable;

    // Base64-decodes s, then XORs each char with the repeating key
    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position starts at zero and wraps modulo the key length, so a short key repeats
        // across the whole input.
        int keyIdx = intTable[1];
        char[] chars = s.toCharArray();
        int length = chars.length;

        for (int i = intTable[1]; lessThan(i, length); ++i) {
            char c = chars[i];
            c = (char) (c ^ keyChars[keyIdx % keyChars.length]);
            sb.append(c);
            ++keyIdx;
        }

        return String.valueOf(sb);
    }

    private static void initIntTable() {
        intTable = new int[14];
        intTable[0] = " ".length();
        intTable[1] = 0;
        intTable[2] = 100;
        intTable[3] = "  ".length();
        intTable[4] = "   ".length();
        intTable[5] = 4 ^ 0;
        intTable[6] = 5;
        intTable[7] = 6;
        intTable[8] = 7;
        intTable[9] = 8;
        intTable[10] = 13;
        // Addition binds tighter than XOR, so this is 131 ^ 138, which is 9.
        intTable[11] = 48 + 59 + 12 + 12 ^ 95 + 39 - 60 + 64;
        intTable[12] = 10;
        intTable[13] = 11;
    }

    private static void initStringTable() {
        // intTable[13] is 11, which gives slots 0 to 10; the intTable indices used below fill each
        // slot once, and slot 9 is filled through intTable[11].
        stringTable = new String[intTable[13]];
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[3]] = decryptWithDigest("", "");
        stringTable[intTable[4]] = decryptDes("", "");
        stringTable[intTable[5]] = decodeXor("", "");
        stringTable[intTable[6]] = decryptDes("", "");
        stringTable[intTable[7]] = decryptDes("", "");
        stringTable[intTable[8]] = decryptDes("", "");
        stringTable[intTable[9]] = decodeXor("", "");
        stringTable[intTable[11]] = decodeXor("", "");
        stringTable[intTable[12]] = decodeXor("", "");
    }

    private static boolean lessThan(int x, int y) {
        return x < y;
    }

    private static String decryptDes(String data, String key) {
        try {
            // The digest is cut to its first 8 bytes (intTable[9]), which is the key size DES
            // takes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intTable[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intTable[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigest(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // The integer table must exist before the string table is built, because the decoders read
        // from it. SERVER_URL therefore gets slot 9 and POST_URL gets slot 10.
        initIntTable();
        initStringTable();
        SERVER_URL = stringTable[intTable[11]];
        POST_URL = stringTable[intTable[12]];
    }
}
