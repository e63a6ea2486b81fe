/*
 * Holds an HTTP request together with the listener to notify about it, plus a mutable closed flag
 * that starts false and changes only through setClosed.
 */
package optifine;

public class HttpPipelineRequest {
	private boolean closed;
	private static int[] constants;
	private HttpListener httpListener;
	private HttpRequest httpRequest;
	static {
		// Fills constants before any constructor reads constants[0].
		initConstants();
	}

	public HttpPipelineRequest(HttpRequest request, HttpListener listener) {
		httpListener = null;
		httpRequest = null;
		closed = constants[0] != 0;
		httpRequest = request;
		httpListener = listener;
	}

	/**
	 * There is no check here, so callers may set the flag back to false after closing.
	 */
	public void setClosed(boolean value) {
		closed = value;
	}

	public boolean isClosed() {
		return closed;
	}

	public HttpRequest getHttpRequest() {
		return httpRequest;
	}

	public HttpListener getHttpListener() {
		return httpListener;
	}

	// Initial state flags; a request starts out open
	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}
}
