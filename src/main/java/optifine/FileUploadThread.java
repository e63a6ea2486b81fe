/*
 * Posts a byte body with the given headers to one URL on its own thread via HttpUtils.post, then
 * reports to the listener from that thread.
 */
package optifine;

import java.util.Map;

public class FileUploadThread extends Thread {
	private String urlString = null;
	private Map headers = null;
	private byte[] content = null;
	private IFileUploadListener listener = null;

	public FileUploadThread(String urlString, Map headers, byte[] content, IFileUploadListener listener) {
		this.urlString = urlString;
		this.headers = headers;
		this.content = content;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			HttpUtils.post(this.urlString, this.headers, this.content);
			// Both outcomes hand back the original content; a null exception marks success,
			// otherwise the caught Exception is passed.
			this.listener.fileUploadFinished(this.urlString, this.content, null);
		} catch (Exception e) {
			this.listener.fileUploadFinished(this.urlString, this.content, e);
		}

	}

	public String getUrlString() {
		return this.urlString;
	}

	public byte[] getContent() {
		return this.content;
	}

	public IFileUploadListener getListener() {
		return this.listener;
	}
}
