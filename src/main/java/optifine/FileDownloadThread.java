/*
 * Downloads one URL on its own thread through the Minecraft client's proxy and reports the result
 * to the listener from that thread.
 */
package optifine;

import java.net.Proxy;

import net.minecraft.client.Minecraft;

public class FileDownloadThread extends Thread {
	private String urlString = null;
	private IFileDownloadListener listener = null;

	public FileDownloadThread(String urlString, IFileDownloadListener listener) {
		this.urlString = urlString;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			Minecraft minecraftInstance = Minecraft.getMinecraft();
			Proxy proxyInstance = minecraftInstance.getProxy();
			byte[] abyte = HttpPipeline.get(this.urlString, proxyInstance);
			// A null exception marks success; on failure the data is null and the caught exception
			// is passed instead.
			this.listener.fileDownloadFinished(this.urlString, abyte, null);
		} catch (Exception e) {
			this.listener.fileDownloadFinished(this.urlString, null, e);
		}

	}

	public String getUrlString() {
		return this.urlString;
	}

	public IFileDownloadListener getListener() {
		return this.listener;
	}
}
