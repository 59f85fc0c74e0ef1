package requests;

/** A download, known by its id. */
public interface DownloadRequest {
    int getId();
}
