/*
 * Keeps one WallpaperDownload per integer id, held only through weak references, so an entry can
 * be reclaimed once nothing else refers to it. getOrCreate returns the live object or builds a new
 * one seeded from the store's repository lookup. obtainWithDownload and updateDownload push a
 * record built by the store's create from a download request into that object. Every map access
 * happens under the single lock object, and because Java monitors are reentrant,
 * obtainWithDownload can call getOrCreate while already holding it.
 */
package livewallpaper.cache;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import listeners.DownloadListener;

import requests.DownloadRequest;

import tracking.WallpaperDownload;

public final class WeakDownloadCache {
    public final String namespace;
    public final DownloadInfoFactory store;
    public final Object lock = new Object();
    public final LinkedHashMap<Integer, WeakReference<WallpaperDownload>> entries = new LinkedHashMap();

    public WeakDownloadCache(String str, DownloadInfoFactory factory) {
        Intrinsics.checkNotNullParameter(str, "namespace");
        this.namespace = str;
        this.store = factory;
    }

    /**
     * Cleared references are not dropped when they are read, so the map keeps dead keys until this
     * runs. Nothing in this class calls it. Removal goes through the iterator so the map is not
     * changed under an active iteration.
     */
    public final void removeCleared() {
        synchronized (this.lock) {
            Iterator<Map.Entry<Integer, WeakReference<WallpaperDownload>>> it = this.entries.entrySet().iterator();
            while (it.hasNext()) {
                if (it.next().getValue().get() == null) {
                    it.remove();
                }
            }
        }
    }

    /**
     * A missing key and a cleared reference are handled the same way: a fresh object is created,
     * seeded from findById(i) with a null request, and stored, replacing any dead entry for that
     * id.
     */
    public final WallpaperDownload getOrCreate(int i, DownloadListener listener) {
        WallpaperDownload wallpaperDownload;
        synchronized (this.lock) {
            WeakReference<WallpaperDownload> weakReference = this.entries.get(Integer.valueOf(i));
            if (weakReference == null) {
                wallpaperDownload = null;
            } else {
                wallpaperDownload = weakReference.get();
            }
            if (wallpaperDownload == null) {
                wallpaperDownload = new WallpaperDownload(this.namespace);
                wallpaperDownload.update(this.store.repository.findById(i), null, listener);
                this.entries.put(Integer.valueOf(i), new WeakReference<>(wallpaperDownload));
            }
        }
        return wallpaperDownload;
    }

    /**
     * Creation and update happen inside one lock hold, so no other caller can see the object
     * between the two steps. The second update overwrites what findById supplied.
     */
    public final WallpaperDownload obtainWithDownload(int i, DownloadRequest downloadRequest, DownloadListener listener) {
        WallpaperDownload wallpaperDownload;
        Intrinsics.checkNotNullParameter(downloadRequest, "download");
        synchronized (this.lock) {
            wallpaperDownload = getOrCreate(i, listener);
            wallpaperDownload.update(this.store.create(i, downloadRequest), downloadRequest, listener);
        }
        return wallpaperDownload;
    }

    /**
     * Unlike obtainWithDownload, this creates nothing: if no live object exists for the id, the
     * request is dropped here.
     */
    public final void updateDownload(int i, DownloadRequest downloadRequest, DownloadListener listener) {
        Intrinsics.checkNotNullParameter(downloadRequest, "download");
        synchronized (this.lock) {
            WeakReference<WallpaperDownload> weakReference = this.entries.get(Integer.valueOf(i));
            WallpaperDownload wallpaperDownload = weakReference == null ? null : weakReference.get();
            if (wallpaperDownload != null) {
                wallpaperDownload.update(this.store.create(i, downloadRequest), downloadRequest, listener);
            }
        }
    }
}
