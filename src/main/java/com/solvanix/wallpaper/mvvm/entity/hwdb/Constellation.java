/*
 * Cloud database record for a constellation entry: a sort position, an introduction, an image, a
 * key, a display name and a date text, keyed by id. It is also Serializable, so instances can be
 * placed in an Android Bundle or Intent extra.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.io.Serializable;

@PrimaryKeys({"id"})
public final class Constellation extends CloudDBZoneObject implements Serializable {
    public Constellation() { super(Constellation.class); }

    private String id;

    // Boxed and without a default, so an unset sort reads as null.
    private Integer sort;

    private String introduce;

    private String image;

    private String astrokey;

    private String astroname;

    // Held as a String, not a Date; no parsing or format check is done here.
    private String date;

    public void setId(String id) { this.id = id; }

    public String getId() { return id; }

    public void setSort(Integer sort) { this.sort = sort; }

    public Integer getSort() { return sort; }

    public void setIntroduce(String introduce) { this.introduce = introduce; }

    public String getIntroduce() { return introduce; }

    public void setImage(String image) { this.image = image; }

    public String getImage() { return image; }

    public void setAstrokey(String astrokey) { this.astrokey = astrokey; }

    public String getAstrokey() { return astrokey; }

    public void setAstroname(String astroname) { this.astroname = astroname; }

    public String getAstroname() { return astroname; }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
