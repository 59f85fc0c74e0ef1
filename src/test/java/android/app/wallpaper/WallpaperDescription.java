package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its members, so
 * on SDK 35 WallpaperManager fails to load without it. Nothing on SDK 35 uses it.
 */
public final class WallpaperDescription {
}
