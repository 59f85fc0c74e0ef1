package tracking;

import java.util.Collections;
import java.util.List;

import listeners.DownloadListener;
import requests.DownloadRequest;

/** The downloads of one group, with the download and the reason of the last update. */
public final class WallpaperDownload {
    public final String namespace;
    public volatile List<? extends DownloadRequest> downloads = Collections.emptyList();
    public volatile DownloadRequest trigger;
    public volatile DownloadListener reason;

    public WallpaperDownload(String namespace) {
        this.namespace = namespace;
    }

    /** trigger is the download that changed, or null when the whole group was (re)loaded. */
    public void update(List<? extends DownloadRequest> downloads, DownloadRequest trigger, DownloadListener reason) {
        this.downloads = downloads;
        this.trigger = trigger;
        this.reason = reason;
    }
}
