/*
 * Keeps a first-in first-out queue of requests for one host and port, and starts a single daemon
 * HttpPipelineSender when the first request is added. For each request the calls go in turn:
 * getNextRequestSend takes it, getOutputStream gives the stream to write it to, and onRequestSent
 * reads its response from the same socket. Because the response is read before the next request is
 * taken, responses pair with requests in queue order. setSocket must come before any stream is
 * used. onRequestSent and onExceptionSend both mark the request closed before telling its listener
 * that it finished or failed.
 */
package optifine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One connection to a host: requests are queued, written in turn by an HttpPipelineSender, and
 * each response is read back in the same order and handed to the request's listener.
 */
public class HttpPipelineConnection {
    private final String host;
    private final int port;
    private final Proxy proxy;
    /**
     * The queue is unbounded and thread-safe, so addRequest never blocks and a taker can wait in
     * take.
     */
    private final BlockingQueue<HttpPipelineRequest> toSend = new LinkedBlockingQueue<>();
    private Socket socket;
    private HttpPipelineSender sender;

    public HttpPipelineConnection(String host, int port, Proxy proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
    }

    /**
     * Synchronized so that two first callers cannot both see a null sender and start two threads.
     * The daemon flag keeps a pending request from holding the JVM open.
     */
    public synchronized void addRequest(HttpPipelineRequest request) {
        toSend.add(request);
        if (sender == null) {
            sender = new HttpPipelineSender(this);
            sender.setDaemon(true);
            sender.start();
        }
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
    }

    public OutputStream getOutputStream() throws IOException {
        // Needs setSocket first; with no socket this throws NullPointerException.
        return socket.getOutputStream();
    }

    public HttpPipelineRequest getNextRequestSend() throws InterruptedException {
        // Blocks until a request is queued, so the caller waits instead of polling.
        return toSend.take();
    }

    /** Reads the response to the request just sent and hands it to its listener. */
    public void onRequestSent(HttpPipelineRequest request) {
        try {
            // The response is read on the calling thread before the next request is taken, which
            // keeps each response paired with its request.
            HttpResponse response = readResponse(socket.getInputStream());
            request.setClosed(true);
            request.getHttpListener().finished(request.getHttpRequest(), response);
        } catch (IOException e) {
            onExceptionSend(request, e);
        }
    }

    public void onExceptionSend(HttpPipelineRequest request, Exception exception) {
        // A null request is allowed and ignored, for a failure that belongs to no request.
        if (request != null) {
            request.setClosed(true);
            request.getHttpListener().failed(request.getHttpRequest(), exception);
        }
    }

    /** A status line, header lines up to a blank line, and a body of Content-Length bytes. */
    static HttpResponse readResponse(InputStream in) throws IOException {
        String statusLine = readLine(in);
        // "HTTP/1.1 200 OK" splits into the version, "200" and the reason; the limit of 3 keeps
        // any spaces inside the reason.
        String[] status = statusLine.split(" ", 3);
        if (status.length < 2) {
            throw new IOException("Invalid status line: " + statusLine);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        // Header lines run to the first empty line. A repeated name keeps its last value, and
        // lines with no colon after the name are dropped.
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        // The lookup matches case exactly; a missing or unparsable Content-Length gives a body of
        // zero bytes.
        int length = Config.parseInt(headers.get("Content-Length"), 0);
        byte[] body = in.readNBytes(length);
        // readNBytes returns fewer bytes only at end of stream, so a cut-off body becomes an error
        // rather than a partial response.
        if (body.length < length) {
            throw new IOException("Response body ended after " + body.length + " of " + length + " bytes");
        }
        // An unparsable status code becomes 0, which HttpPipeline.get rejects as not 200.
        return new HttpResponse(Config.parseInt(status[1], 0), statusLine, headers, body);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reads byte by byte up to "\n" and removes every "\r", so both CRLF and bare LF line
        // endings work; end of stream in mid-line is an error.
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("Connection closed");
            }
            line.write(c);
        }
        return line.toString(StandardCharsets.US_ASCII).replace("\r", "");
    }
}
