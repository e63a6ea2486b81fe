/*
 * Performs one blocking GET. It wraps an HttpRequest in a pipeline request whose listener
 * completes a CompletableFuture, queues it on a new HttpPipelineConnection, and waits on that
 * future. Each call opens its own connection and asks the server to close it afterwards.
 */
package optifine;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * HTTP requests sent through a pipelined connection.
 */
public class HttpPipeline {

    /** The body of the page at the address; a status other than 200 is an IOException. */
    public static byte[] get(String address, Proxy proxy) throws IOException {
        URL url = new URL(address);
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Host", url.getHost());
        headers.put("Connection", "close");
        // A URL with no explicit port reports -1, so the scheme's default is used: 80 for http,
        // 443 for https.
        int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
        String file = url.getFile().isEmpty() ? "/" : url.getFile();
        HttpRequest request = new HttpRequest(url.getHost(), port, proxy, HttpRequest.METHOD_GET, file, HttpRequest.HTTP_1_1, headers, null);
        CompletableFuture<HttpResponse> result = new CompletableFuture<>();
        // The listener only completes the future, which carries the result or failure back to the
        // waiting caller.
        new HttpPipelineConnection(url.getHost(), port, proxy).addRequest(new HttpPipelineRequest(request, new HttpListener() {
            @Override
            public void finished(HttpRequest httpRequest, HttpResponse response) {
                result.complete(response);
            }

            @Override
            public void failed(HttpRequest httpRequest, Exception exception) {
                result.completeExceptionally(exception);
            }
        }));
        try {
            // Blocks until finished or failed is called; a failure arrives here as an
            // ExecutionException.
            HttpResponse response = result.get();
            if (response.getStatus() != 200) {
                throw new IOException("HTTP response: " + response.getStatus());
            }
            return response.getBody();
        } catch (InterruptedException | ExecutionException e) {
            // An interruption is also turned into an IOException, so callers handle only one
            // exception type.
            throw new IOException(e);
        }
    }
}
