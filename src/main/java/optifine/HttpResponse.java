/*
 * Holds a received HTTP response: status code, status line, header map and body. The constructor
 * fixes all four, and the getters expose them.
 */
package optifine;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {
    private int status;
    private String statusLine;
    private Map<String, String> headers;
    private byte[] body;
    private static int[] intConstants;

    static {
        initConstants();
    }

    private static void initConstants() {
        HttpResponse.intConstants = new int[1];
        HttpResponse.intConstants[0] = (0x33 ^ 0x58 ^ (0x23 ^ 0x16)) & (99 + 104 - 163 + 87 ^ (0x7c ^ 0x5d) ^ -" ".length());
    }

    public String getStatusLine() {
        return this.statusLine;
    }

    public byte[] getBody() {
        return this.body;
    }

    /**
     * Looks the name up in the stored map as is, so only an equal key matches; a name that is
     * absent gives null.
     */
    public String getHeader(final String name) {
        return this.headers.get(name);
    }

    /**
     * Takes an untyped Map and stores it as the header map without checking or copying, so a
     * non-String value fails only when getHeader returns it as a String.
     */
    public HttpResponse(final int status, final String statusLine, final Map headers, final byte[] body) {
        this.status = HttpResponse.intConstants[0];
        this.statusLine = null;
        this.headers = new LinkedHashMap<String, String>();
        this.body = null;
        this.status = status;
        this.statusLine = statusLine;
        this.headers = headers;
        this.body = body;
    }

    public int getStatus() {
        return this.status;
    }

    public Map getHeaders() {
        return this.headers;
    }
}
