package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.io.Serializable;

/**
 * 壁纸分类
 */
@Indexes("Category:parentId,weight")
@PrimaryKeys({"objectId"})
public final class Category extends CloudDBZoneObject implements Serializable {
    // Keyed by objectId, which every screen uses as the category id. Serializable, so a category
    // can travel as an Intent or Bundle extra.
    public Category() {
        super(Category.class);
    }

    private String objectId;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 父分类，"-1" 为一级分类
     */
    @DefaultValue(stringValue = "-1")
    @NotNull
    private String parentId = "-1";
    /**
     * 分类类型，1 为网络分类（壁纸来自 hostUrl 的接口）
     */
    private Short type;
    /**
     * 排序权重
     */
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer weight = 0;
    /**
     * 网络分类的接口地址
     */
    private String hostUrl;
    /**
     * 分类图片
     */
    private String image;

    public void setObjectId(String objectId) { this.objectId = objectId; }

    public String getObjectId() { return objectId; }

    public void setName(String name) { this.name = name; }

    public String getName() { return name; }

    public void setParentId(String parentId) { this.parentId = parentId; }

    public String getParentId() { return parentId; }

    // Null for rows that never set it; callers treat null like any type other than 1.
    public void setType(Short type) { this.type = type; }

    public Short getType() { return type; }

    public void setWeight(Integer weight) { this.weight = weight; }

    public Integer getWeight() { return weight; }

    public void setHostUrl(String hostUrl) { this.hostUrl = hostUrl; }

    public String getHostUrl() { return hostUrl; }

    public void setImage(String image) { this.image = image; }

    public String getImage() { return image; }

    // Same rule as UserInfo.getUserAvatar: values starting with "http" pass through, and anything
    // else gets the image host prepended.
    public String getCategoryImageUrl() {
        if (image != null && image.startsWith("http")) {
            return image;
        } else {
            return "https://images.cdn.example" + image;
        }
    }
}
