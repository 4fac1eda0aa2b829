/*
 * Cloud DB object holding one piece of user feedback. It is keyed by objectId and stores the text,
 * the sender and two timestamps. It has no index, so lookups go by objectId.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * 意见反馈
 */
@PrimaryKeys({"objectId"})
public final class FeedBack extends CloudDBZoneObject {
    public FeedBack() {
        // Registers the instance with CloudDBZoneObject as the FeedBack object type.
        super(FeedBack.class);
    }

    private String objectId;
    /**
     * 反馈内容
     */
    private String feedbackContent;
    /**
     * 反馈的用户，未登录时为空
     */
    private String userId;
    /**
     * 创建时间
     */
    private Date createdAt;
    /**
     * 更新时间，保存的是格式化后的文本
     */
    private String updatedAt;

    public void setObjectId(String objectId) { this.objectId = objectId; }

    public String getObjectId() { return objectId; }

    public void setFeedbackContent(String feedbackContent) { this.feedbackContent = feedbackContent; }

    public String getFeedbackContent() { return feedbackContent; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    // Unlike createdAt, which is a Date, updatedAt is a String, so the two cannot be compared or
    // sorted together without parsing the text.
    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    public String getUpdatedAt() { return updatedAt; }
}
