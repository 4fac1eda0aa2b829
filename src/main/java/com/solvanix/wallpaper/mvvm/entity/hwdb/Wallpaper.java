package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares two Cloud DB indexes: WallpaperAt over id and createdAt, and Wallpaper over userId,
 * categoryId, flag, flagTime and auditStatus. Renaming any of these fields means updating these
 * strings too.
 */
@Indexes({"WallpaperAt:id,createdAt", "Wallpaper:userId,categoryId,flag,flagTime,auditStatus"})
@PrimaryKeys({"id"})
public final class Wallpaper extends CloudDBZoneObject implements Serializable {
    // Key named in @PrimaryKeys; it has no default or initializer, so a new instance holds null
    // here until setId is called.
    private String id;

    // Each defaulted field pairs @DefaultValue with a matching Java initializer, so a newly built
    // object and a record stored without the field agree on the value, here "0".
    @DefaultValue(stringValue = "0")
    @NotNull
    private String userId = "0";

    @DefaultValue(stringValue = "-1")
    @NotNull
    private String categoryId = "-1";

    @DefaultValue(intValue = 0)
    @NotNull
    private Integer downloadCount = 0;

    @DefaultValue(intValue = 0)
    @NotNull
    private Integer wallpaperCount = 0;

    // 审核状态
    private String auditStatus;
    private Date flagTime;
    private String flag;
    // 壁纸名称
    private String name;
    // 版权类别，-1 表示云图
    private Integer copyrightType;
    // 收藏人气
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer collectionNum = 0;
    // 壁纸宽度
    private Integer width;
    // 壁纸高度
    private Integer height;
    // 壁纸大小
    @DefaultValue(longValue = 0)
    private Long size = 0L;
    // 壁纸描述
    private String introduction;

    // 壁纸类型
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer wallpaperType = 0;

    // 缩略图地址
    private String thumbnailStr;

    // 原图地址
    private String imageStr;

    private Date createdAt;
    private Date updatedAt;

    // Passes its own class to CloudDBZoneObject so the Cloud DB SDK can map the instance to this
    // object type.
    public Wallpaper() {
        super(Wallpaper.class);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setDownloadCount(Integer downloadCount) {
        this.downloadCount = downloadCount;
    }

    public Integer getDownloadCount() {
        return this.downloadCount;
    }

    public void setWallpaperCount(Integer wallpaperCount) {
        this.wallpaperCount = wallpaperCount;
    }

    public Integer getWallpaperCount() {
        return this.wallpaperCount;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public void setFlagTime(Date flagTime) {
        this.flagTime = flagTime;
    }

    public Date getFlagTime() {
        return this.flagTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setCopyrightType(Integer copyrightType) {
        this.copyrightType = copyrightType;
    }

    public Integer getCopyrightType() {
        return this.copyrightType;
    }

    public void setCollectionNum(Integer collectionNum) {
        this.collectionNum = collectionNum;
    }

    public Integer getCollectionNum() {
        return this.collectionNum;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getHeight() {
        return this.height;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Long getSize() {
        return this.size;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setThumbnailStr(String thumbnailStr) {
        this.thumbnailStr = thumbnailStr;
    }

    public String getThumbnailStr() {
        return this.thumbnailStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public String getImageStr() {
        return this.imageStr;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public void setWallpaperType(Integer wallpaperType) {
        this.wallpaperType = wallpaperType;
    }

    public Integer getWallpaperType() {
        return wallpaperType;
    }

    public String getThumbnailUrl() {
        // 云图有前缀为""；oss图为加上缩略图处理的后缀
        String imageUrl = "";
        if (copyrightType != null && copyrightType != -1) {
            imageUrl = getImageUrl() + "?x-oss-process=image/resize,m_fill,h_480,w_270";
        } else {
            imageUrl += thumbnailStr;
        }
        return imageUrl;
    }

    // Same choice as getThumbnailUrl, but with height 270 and width 480 for a landscape tablet
    // thumbnail.
    public String getTabletThumbnailUrl() {
        // 云图有前缀为""；oss图为加上缩略图处理的后缀
        String imageUrl = "";
        if (copyrightType != null && copyrightType != -1) {
            imageUrl = getImageUrl() + "?x-oss-process=image/resize,m_fill,h_270,w_480";
        } else {
            imageUrl += thumbnailStr;
        }
        return imageUrl;
    }

    public String getImageUrl() {
        // 云图有前缀为""；oss图为域名+imageStr
        String imageUrl = "";
        if (copyrightType != null && copyrightType != -1) {
            imageUrl = "https://media-store.example" + imageStr;
        } else {
            imageUrl += imageStr;
        }
        return imageUrl;
    }

    // Adds wallpaperCount, downloadCount and collectionNum; for example, 3, 5 and 2 give 10.
    // Unboxing throws NullPointerException if a setter stored null in any of them, and int
    // addition wraps on overflow.
    public int getWallpaperUserNum() {
        return wallpaperCount + downloadCount + collectionNum;
    }
}
