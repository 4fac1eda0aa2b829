/*
 * Cloud database record linking a user to a wallpaper they collected, with the wallpaper image, a
 * collection type, a collected flag and timestamps. Indexes on wallpaperId and userId serve
 * lookups from either side. collectionType and isCollection start at 0 and false both in Java and
 * in the schema annotations, so a freshly built object already matches the declared defaults;
 * every other field starts null.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * 用户收藏
 */
@Indexes("Collection:wallpaperId,userId")
@PrimaryKeys({"id"})
public class Collection extends CloudDBZoneObject {
    // Hands Collection.class to the superclass; CollectionObj inherits this constructor, so its
    // instances are typed as Collection too.
    public Collection() {
        super(Collection.class);
    }

    private String id;
    /**
     * 所属壁纸
     */
    private String wallpaperId;
    /**
     * 壁纸图片
     */
    private String wallpaperImage;
    /**
     * 所属用户
     */
    private String userId;
    /**
     * 收藏类型
     */
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer collectionType = 0;
    /**
     * true代表收藏状态,false代表非收藏状态
     */
    @DefaultValue(booleanValue = false)
    @NotNull
    private Boolean isCollection = false;
    /**
     * 创建时间
     */
    private Date createdAt;
    /**
     * 更新时间
     */
    private Date updatedAt;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() { return id; }

    public void setWallpaperId(String wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public String getWallpaperId() {
        return wallpaperId;
    }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public void setCollectionType(Integer collectionType) { this.collectionType = collectionType; }

    public Integer getCollectionType() { return collectionType; }

    // The flag is stored, not derived, so a row can exist with isCollection false; the row's
    // presence alone does not mean the wallpaper is collected.
    public void setIsCollection(Boolean isCollection) { this.isCollection = isCollection; }

    public Boolean getIsCollection() { return isCollection; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public Date getUpdatedAt() { return updatedAt; }

    public void setWallpaperImage(String wallpaperImage) {
        this.wallpaperImage = wallpaperImage;
    }

    public String getWallpaperImage() {
        return wallpaperImage;
    }
}
