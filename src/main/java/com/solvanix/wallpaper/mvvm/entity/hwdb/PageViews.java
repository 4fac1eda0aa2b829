/*
 * Describes the Cloud DB object type for home page visits. Each row links a visited user (userId)
 * to a visitor (fromUser), and also stores the visitor's name and avatar plus creation and update
 * times. @PrimaryKeys makes id the key, and @Indexes declares an index over userId and fromUser.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * 主页访客记录
 */
@Indexes("PageViews:userId,fromUser")
@PrimaryKeys({"id"})
public final class PageViews extends CloudDBZoneObject {
    // One row per visit: fromUser looked at the home page of userId.
    public PageViews() {
        // The superclass is handed this class object, which ties each instance to the PageViews
        // object type.
        super(PageViews.class);
    }

    // Key of the row; nothing in this class fills it, so whoever writes a row sets it first.
    private String id;
    /**
     * 被访问的用户
     */
    private String userId;
    /**
     * 访客
     */
    private String fromUser;
    /**
     * 访客名称
     */
    private String fromUserName;
    /**
     * 访客头像
     */
    private String fromUserAvatar;
    /**
     * 创建时间
     */
    private Date createdAt;
    /**
     * 更新时间
     */
    private Date updatedAt;

    public void setId(String id) { this.id = id; }

    public String getId() { return id; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public void setFromUser(String fromUser) { this.fromUser = fromUser; }

    public String getFromUser() { return fromUser; }

    public void setFromUserName(String fromUserName) { this.fromUserName = fromUserName; }

    public String getFromUserName() { return fromUserName; }

    public void setFromUserAvatar(String fromUserAvatar) { this.fromUserAvatar = fromUserAvatar; }

    public String getFromUserAvatar() { return fromUserAvatar; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public Date getUpdatedAt() { return updatedAt; }
}
