/*
 * Holds everything needed to send one HTTP request: target host, port and proxy, method, file,
 * protocol version, header map and body. Everything is set in the constructor and read through
 * getters; only the redirect count changes afterwards, through setRedirects. The static block
 * decodes five public method and version constants once, and it runs initConstants before
 * initStrings because the string slots are addressed through intConstants.
 */
package optifine;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpRequest {
    private Proxy proxy;
    private int port;
    /**
     * Starts at intConstants[0] rather than at a constructor argument and is the only field with a
     * setter.
     */
    private int redirects;
    public static final String METHOD_HEAD;
    private String file;
    /**
     * Stored as the caller passed it, not copied, so later changes to the caller's map show up in
     * getHeaders and in the header lines a sender writes.
     */
    private Map<String, String> headers;
    /**
     * Decoded values for the five public constants, filled by initStrings.
     */
    private static String[] stringConstants;
    private String method;
    /**
     * The array is stored as passed, not copied.
     */
    private byte[] body;
    public static final String METHOD_POST;
    private String http;
    private static int[] intConstants;
    public static final String HTTP_1_0;
    private String host;
    public static final String HTTP_1_1;
    public static final String METHOD_GET;

    public int getPort() {
        return this.port;
    }

    public String getHost() {
        return this.host;
    }

    public int getRedirects() {
        return this.redirects;
    }

    public String getHttp() {
        return this.http;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    /**
     * Lets a caller update the redirect count on a request that already exists.
     */
    public void setRedirects(final int redirects) {
        this.redirects = redirects;
    }

    /**
     * Uses the whole digest of the key text as the key and decrypts in mode intConstants[2]; any
     * failure prints the stack trace and returns null.
     */
    private static String decryptDesRaw(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(HttpRequest.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public byte[] getBody() {
        return this.body;
    }

    public String getMethod() {
        return this.method;
    }

    /**
     * Must run before initStrings and both decoders, which read indexes, the cipher mode and the
     * key length from this array.
     */
    private static void initConstants() {
        HttpRequest.intConstants = new int[7];
        HttpRequest.intConstants[0] = (0x4f ^ 6 ^ (0x32 ^ 0x40)) & (0xf4 ^ 0xb3 ^ (0x68 ^ 0x14) ^ -" ".length());
        HttpRequest.intConstants[1] = " ".length();
        HttpRequest.intConstants[2] = "  ".length();
        HttpRequest.intConstants[3] = "   ".length();
        HttpRequest.intConstants[4] = 7 ^ 0x44 ^ (0x7a ^ 0x3d);
        HttpRequest.intConstants[5] = 0x45 ^ 0x40;
        HttpRequest.intConstants[6] = 0x53 ^ 0x5b;
    }

    private static void initStrings() {
        // Sized by intConstants[5]; each slot filled below feeds one public constant in the static
        // block.
        HttpRequest.stringConstants = new String[HttpRequest.intConstants[5]];
        HttpRequest.stringConstants[HttpRequest.intConstants[0]] = decryptDes("", "");
        HttpRequest.stringConstants[HttpRequest.intConstants[1]] = decryptDesRaw("", "");
        HttpRequest.stringConstants[HttpRequest.intConstants[2]] = decryptDes("", "");
        HttpRequest.stringConstants[HttpRequest.intConstants[3]] = decryptDes("", "");
        HttpRequest.stringConstants[HttpRequest.intConstants[4]] = decryptDes("", "");
    }

    /**
     * Cuts the digest of the key text to intConstants[6] bytes to form the DES key. A failure
     * prints the stack trace and returns null, which then becomes the value of that constant.
     */
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), HttpRequest.intConstants[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(HttpRequest.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String getFile() {
        return this.file;
    }

    /**
     * The field defaults assigned first are replaced by the arguments right after, so a null
     * argument stays null; only redirects keeps its default.
     */
    public HttpRequest(final String host, final int port, final Proxy proxy, final String method, final String file, final String http, final Map<String, String> headers, final byte[] body) {
        this.host = null;
        this.port = HttpRequest.intConstants[0];
        this.proxy = Proxy.NO_PROXY;
        this.method = null;
        this.file = null;
        this.http = null;
        this.headers = new LinkedHashMap<String, String>();
        this.body = null;
        this.redirects = HttpRequest.intConstants[0];
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.method = method;
        this.file = file;
        this.http = http;
        this.headers = headers;
        this.body = body;
    }

    static {
        // The public constants are final and read from stringConstants, so both init methods must
        // finish first; a decoding failure leaves the matching constant null.
        initConstants();
        initStrings();
        METHOD_POST = HttpRequest.stringConstants[HttpRequest.intConstants[0]];
        METHOD_HEAD = HttpRequest.stringConstants[HttpRequest.intConstants[1]];
        HTTP_1_0 = HttpRequest.stringConstants[HttpRequest.intConstants[2]];
        HTTP_1_1 = HttpRequest.stringConstants[HttpRequest.intConstants[3]];
        METHOD_GET = HttpRequest.stringConstants[HttpRequest.intConstants[4]];
    }
}
