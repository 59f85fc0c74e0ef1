package listeners;

/** Why a download group was updated. */
public enum DownloadListener {
    DOWNLOAD_ADDED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED
}
