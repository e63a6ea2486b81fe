package optifine;

/**
 * Told when a download ends: with the bytes, or with the exception that stopped it.
 */
public interface IFileDownloadListener {
    void fileDownloadFinished(String url, byte[] bytes, Exception exception);
}
