/*
 * Runs a dedicated thread that opens the socket for an HttpPipelineConnection and then writes that
 * connection's queued requests to it one after another. run connects first, then loops: it takes
 * the next request from the connection, writes its request line and headers as text onto the
 * connection's output stream, and reports the request as sent. An interrupt ends the loop quietly,
 * while any other failure is passed back to the connection together with the request in flight.
 * The thread name, separators, connect timeout and charset come from static tables that the static
 * block fills once.
 */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineSender extends Thread {
    /**
     * The connection this thread serves; it supplies the target address, proxy, queued requests
     * and output stream, and it receives the socket and the send results.
     */
    private HttpPipelineConnection httpPipelineConnection;
    /**
     * Small integers used as array indexes, the connect timeout, the cipher mode and the key
     * length; initConstants fills it before anything else in the static block reads it.
     */
    private static int[] intConstants;
    /**
     * Charset for every byte written by write, looked up by the name held in decodedStrings[1].
     */
    private static Charset ASCII;
    private static final String CRLF;
    /**
     * Strings decoded once in initStrings; slots are addressed through intConstants, so a slot and
     * its matching intConstants entry must change together.
     */
    private static String[] decodedStrings;

    /**
     * Names the thread with decodedStrings[2] and binds it to one connection; nothing is sent
     * until start() runs run on the new thread.
     */
    public HttpPipelineSender(final HttpPipelineConnection httpPipelineConnection) {
        super(HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[2]]);
        this.httpPipelineConnection = null;
        this.httpPipelineConnection = httpPipelineConnection;
    }

    /**
     * Opens a socket through the connection's proxy and connects to its host and port, giving up
     * after intConstants[3] milliseconds, where zero would mean waiting with no limit. The
     * connected socket is handed to the connection, which run then asks for the output stream.
     */
    private void connect() throws IOException {
        final String host = this.httpPipelineConnection.getHost();
        final int port = this.httpPipelineConnection.getPort();
        final Proxy proxy = this.httpPipelineConnection.getProxy();
        final Socket socket = new Socket(proxy);
        socket.connect(new InetSocketAddress(host, port), HttpPipelineSender.intConstants[3]);
        this.httpPipelineConnection.setSocket(socket);
    }

    @Override
    public void run() {
        // Declared outside the try so the catch can report which request failed; it stays null
        // when connect itself throws.
        HttpPipelineRequest nextRequestSend = null;
        try {
            this.connect();
            if (isZero(0x39 ^ 0x3D ^ (0x55 ^ 0x4C))) {
                return;
            }
            // Checked before each request; Thread.interrupted also clears the flag.
            while (isZero(Thread.interrupted() ? 1 : 0)) {
                // An InterruptedException from the connection's calls in this loop is caught below
                // and ends the thread without any report to the connection.
                nextRequestSend = this.httpPipelineConnection.getNextRequestSend();
                final HttpRequest httpRequest = nextRequestSend.getHttpRequest();
                final OutputStream outputStream = this.httpPipelineConnection.getOutputStream();
                this.writeRequest(httpRequest, outputStream);
                // Reported only after the whole request has been written, so the connection learns
                // of requests in the order they went out.
                this.httpPipelineConnection.onRequestSent(nextRequestSend);
            }
        }
        catch (InterruptedException ex) {
            return;
        }
        catch (Exception ex) {
            // Any other failure, including a connect or write error, goes back to the connection
            // with the request being sent, and this thread stops sending.
            this.httpPipelineConnection.onExceptionSend(nextRequestSend, ex);
            return;
        }
        "".length();
        // Always false
        if ((0x80 ^ 0x85) == 0) {
            return;
        }
    }

    /**
     * Writes the request line (method, separator, file, separator, version, line end), then one
     * line per header in the iteration order of the request's header map, then a final string that
     * closes the header block. All separators and line ends are taken from decodedStrings at the
     * indexes held in intConstants[4] to intConstants[9].
     */
    private void writeRequest(final HttpRequest httpRequest, final OutputStream outputStream) throws IOException {
        this.write(outputStream, new StringBuilder(String.valueOf(String.valueOf(httpRequest.getMethod()))).append(HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[4]]).append(httpRequest.getFile()).append(HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[5]]).append(httpRequest.getHttp()).append(HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[6]]).toString());
        final Iterator<String> iterator = httpRequest.getHeaders().keySet().iterator();
        "".length();
        // Always false
        if ((0x4f ^ 0x4b) <= " ".length()) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final String key = iterator.next();
            // Key and value are joined by one decoded separator and ended with another;
            // StringBuilder appends a null value as the text null.
            this.write(outputStream, new StringBuilder(String.valueOf(key)).append(HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[7]]).append(httpRequest.getHeaders().get(key)).append(HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[8]]).toString());
        }
        this.write(outputStream, HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[9]]);
    }

    /**
     * Encodes with the class charset; String.getBytes(Charset) replaces characters that the
     * charset cannot map instead of throwing.
     */
    private void write(final OutputStream outputStream, final String text) throws IOException {
        outputStream.write(text.getBytes(HttpPipelineSender.ASCII));
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Must run before initStrings and before every decoder, since they all index through this
     * array.
     */
    private static void initConstants() {
        HttpPipelineSender.intConstants = new int[11];
        HttpPipelineSender.intConstants[0] = (45 + 90 - -39 + 81 ^ 155 + 141 - 269 + 155) & (0x2b ^ 0x13 ^ (0xe ^ 0x7f) ^ -" ".length());
        HttpPipelineSender.intConstants[1] = " ".length();
        HttpPipelineSender.intConstants[2] = "  ".length();
        HttpPipelineSender.intConstants[3] = ~0x2051 & 0x33d9;
        HttpPipelineSender.intConstants[4] = "   ".length();
        HttpPipelineSender.intConstants[5] = 51 + 81 - 17 + 42 ^ 28 + 130 - 107 + 102;
        HttpPipelineSender.intConstants[6] = 45 + 69 - 10 + 40 ^ 9 + 106 - 0 + 34;
        HttpPipelineSender.intConstants[7] = 143 + 32 - 61 + 73 ^ 70 + 142 - 91 + 68;
        HttpPipelineSender.intConstants[8] = 0xb6 ^ 0xb1;
        HttpPipelineSender.intConstants[9] = 0x77 ^ 0x7f;
        HttpPipelineSender.intConstants[10] = 0x22 ^ 0x5e ^ (4 ^ 0x71);
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        // The decoded bytes are read as UTF-8 text first, so the XOR works on chars, not on raw
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key position advances with each character and wraps by modulo. With a
        // three-character key, input characters 0 to 4 use key characters 0, 1, 2, 0, 1.
        int keyIndex = HttpPipelineSender.intConstants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = HttpPipelineSender.intConstants[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int limit) {
        return n < limit;
    }

    /**
     * Decodes each string slot once at class load, using one of three decoders; a decoder that
     * fails leaves null in its slot.
     */
    private static void initStrings() {
        HttpPipelineSender.decodedStrings = new String[HttpPipelineSender.intConstants[10]];
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[0]] = xorDecode("", "");
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[1]] = decryptDes("", "");
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[2]] = decryptDesRaw("", "");
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[4]] = xorDecode("", "");
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[5]] = decryptDes("", "");
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[6]] = decryptDesRaw("", "");
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[7]] = xorDecode("", "");
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[8]] = decryptDes("", "");
        HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[9]] = decryptDes("", "");
    }

    /**
     * Uses the whole message digest of the key text as key material and runs the cipher in mode
     * intConstants[2], which is 2, Cipher.DECRYPT_MODE. Any failure prints a stack trace and
     * yields null.
     */
    private static String decryptDesRaw(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(HttpPipelineSender.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDesRaw, but Arrays.copyOf cuts the digest to intConstants[9] bytes to form
     * a DES key, and the cipher is DES.
     */
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), HttpPipelineSender.intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(HttpPipelineSender.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        // Order matters: constants first, then the strings that index through them, and only then
        // the fields copied out of the string table.
        initConstants();
        initStrings();
        CRLF = HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[0]];
        // An unsupported or invalid charset name throws here, which fails class initialization, so
        // no sender can be created.
        HttpPipelineSender.ASCII = Charset.forName(HttpPipelineSender.decodedStrings[HttpPipelineSender.intConstants[1]]);
    }
}
