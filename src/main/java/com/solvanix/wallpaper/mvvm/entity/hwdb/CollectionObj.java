/*
 * Collection extended with a Wallpaper object, held alongside the inherited fields for code that
 * needs both together.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

public class CollectionObj extends Collection{

    private Wallpaper wallpaper;

    public Wallpaper getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

}
