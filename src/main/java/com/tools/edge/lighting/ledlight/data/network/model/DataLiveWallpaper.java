package com.tools.edge.lighting.ledlight.data.network.model;

/**
 * One live wallpaper of the list (raw resource live_wallpapers, read with Gson): its thumbnail image and
 * its video, both paths under the wallpaper base URL.
 */
public final class DataLiveWallpaper {
    public String thumbnail;
    public String video;
}
