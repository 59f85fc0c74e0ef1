package livewallpaper.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import requests.DownloadRequest;

/** Gives the downloads of a group, as stored or with one of them replaced by a newer copy. */
public final class DownloadInfoFactory {
    public final Repository repository = new Repository();

    /** The group's downloads with the one that has the id of {@code download} replaced by it. */
    public List<DownloadRequest> create(int id, DownloadRequest download) {
        List<DownloadRequest> downloads = repository.findById(id);
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getId() == download.getId()) {
                downloads.set(i, download);
            }
        }
        return downloads;
    }

    /** The stored downloads by group id. */
    public static final class Repository {
        public final Map<Integer, List<DownloadRequest>> groups = new ConcurrentHashMap<>();

        /** A copy of the group's downloads; empty for an unknown group. */
        public List<DownloadRequest> findById(int id) {
            List<DownloadRequest> downloads = groups.get(id);
            return downloads == null ? new ArrayList<>() : new ArrayList<>(downloads);
        }
    }
}
