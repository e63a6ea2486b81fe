package optifine;

/**
 * Told when an upload ends, with the exception that stopped it if any.
 */
public interface IFileUploadListener {
    void fileUploadFinished(String url, byte[] content, Throwable exception);
}
