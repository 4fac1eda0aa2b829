/*
 * Cloud database record for a notification sent to a user: recipient and sender ids, a target
 * wallpaper id, a message type, a read flag, content, timestamps, the sender's name and avatar,
 * and a wallpaper image path. It is indexed on toUserId, fromUser and isRead. The URL getters
 * build full links from stored paths by prefixing the image host.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * 我的消息通知模型
 *
 */
@Indexes("WMessage:toUserId,fromUser,isRead")
@PrimaryKeys({"id"})
public final class WMessage extends CloudDBZoneObject {
    // messageType starts at 1 and isRead at false in Java, matching their schema defaults, so a
    // new message counts as unread before it is saved.
    public WMessage() {
        super(WMessage.class);
    }

    // Primary key, null until set.
    private String id;
    /**
     * 收到通知的用户
     */
    private String toUserId;
    /**
     * 由谁发起的
     */
    private String fromUser;
    /**
     * 返回跳转所属的id
     */
    private String wallpaperId;
    /**
     * 通知类型
     */
    @DefaultValue(intValue = 1)
    @NotNull
    private Integer messageType = 1;
    /**
     * 是否已读,默认false,未读状态
     */
    @NotNull
    @DefaultValue(booleanValue = false)
    private Boolean isRead = false;
    /**
     * 消息内容
     */
    private String content;
    /**
     * 创建时间
     */
    private Date createdAt;
    /**
     * 更新时间
     */
    private Date updatedAt;
    /**
     * 发送人姓名
     */
    private String fromUserName;
    /**
     * 发送人头像
     */
    private String fromUserAvatar;
    /**
     * 壁纸链接
     */
    private String wallpaperStr;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() { return id; }

    public void setToUserId(String toUserId) { this.toUserId = toUserId; }

    public String getToUserId() { return toUserId; }

    public void setFromUser(String fromUser) { this.fromUser = fromUser; }

    public String getFromUser() { return fromUser; }

    public void setIsRead(Boolean isRead) { this.isRead = isRead; }

    public Boolean getIsRead() { return isRead; }

    // The type is a plain Integer with default 1; this class defines no named values for it.
    public void setMessageType(Integer messageType) { this.messageType = messageType; }

    public Integer getMessageType() { return messageType; }

    public void setWallpaperId(String wallpaperId) { this.wallpaperId = wallpaperId; }

    public String getWallpaperId() { return wallpaperId; }

    public void setContent(String content) { this.content = content; }

    public String getContent() { return content; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public Date getUpdatedAt() { return updatedAt; }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    // Same rule as UserInfo.getUserAvatar: null and values starting with "http" pass through, and
    // anything else gets the image host prepended.
    public String getFromUserAvatar() {
        if (fromUserAvatar == null || fromUserAvatar.startsWith("http")) {
            return fromUserAvatar;
        } else {
            return "https://images.cdn.example" + fromUserAvatar;
        }
    }

    public void setWallpaperStr(String wallpaperStr) {
        this.wallpaperStr = wallpaperStr;
    }

    public String getWallpaperStr() {
        return wallpaperStr;
    }

    // Builds the thumbnail link from getImageUrl by appending a resize query for a filled 270 by
    // 480 image; for a stored "/w/1.jpg" the result is the host, then "/w/1.jpg", then the query.
    public String getThumbnailUrl() {
        return getImageUrl() + "?x-oss-process=image/resize,m_fill,h_480,w_270";
    }

    // Always prepends the image host, without the null or http checks that getFromUserAvatar
    // makes, so wallpaperStr is expected to hold a host-relative path starting with a slash.
    public String getImageUrl() {
        return "https://images.cdn.example" + wallpaperStr;
    }
}
