// Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method signatures; the SDK 35 sandbox
// lacks it, so WallpaperManager could not load there. Only the name is needed.
package android.app.wallpaper

class WallpaperDescription
