/*
 * Cloud database record for a comment on a wallpaper: text, a status, a like count, the author's
 * id, name and avatar, and reply links to a target user, a target comment and a top-level comment.
 * Comments are indexed by wId, the wallpaper they belong to. Fields the schema marks NotNull start
 * at an empty string, 0 or 1 in Java to match their @DefaultValue, while the reply name and
 * avatar, the author name and avatar, and the comment ids start null.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * 评论模型
 */
@Indexes("WallpaperComment:wId")
@PrimaryKeys({"id"})
public final class WComment extends CloudDBZoneObject {
    public WComment() {
        super(WComment.class);
    }

    // Primary key, null until set; replies point to other comments through rootCommentId and
    // toConmentId.
    private String id;
    /**
     * 评论内容
     */
    @DefaultValue(stringValue = "")
    @NotNull
    private String content = "";
    /**
     * 创建时间
     */
    private Date createdAt;
    /**
     * 更新时间
     */
    private Date updatedAt;
    /**
     * 状态
     */
    @DefaultValue(intValue = 1)
    @NotNull
    private Integer contentStatus = 1;
    /**
     * 评论的用户
     */
    @NotNull
    @DefaultValue(stringValue = "")
    private String userId = "";
    /**
     * 所属的壁纸
     */
    @NotNull
    @DefaultValue(stringValue = "")
    private String wId = "";
    /**
     * 评论的点赞数量
     */
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer commentLikeCount = 0;
    /**
     * 回复谁，如果回复一级评论则字段为空，
     * 如果回复某在条评论则字段不为空
     */
    @DefaultValue(stringValue = "")
    @NotNull
    private String toCommentUserId = "";
    /**
     * 回复谁的评论
     */
    private String toCommentUserName;
    /**
     * 回复谁的评论
     */
    private String toCommentUserAvatar;

    // Author name and avatar are held on the comment itself; this class never reads them from
    // UserInfo.
    private String userName;

    // Unlike UserInfo.getUserAvatar, the getter returns this value raw, with no image host
    // prepended.
    private String userAvatar;

    /**
     * 一级评论id
     */
    private String rootCommentId;

    // Id of the specific comment being replied to, kept apart from rootCommentId, which names the
    // top-level comment.
    private String toConmentId;

    public String getToConmentId() {
        return toConmentId;
    }

    public void setToConmentId(String toConmentId) {
        this.toConmentId = toConmentId;
    }

    public String getRootCommentId() {
        return rootCommentId;
    }

    public void setRootCommentId(String rootCommentId) {
        this.rootCommentId = rootCommentId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() { return id; }

    public void setContent(String content) { this.content = content; }

    public String getContent() { return content; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public Date getUpdatedAt() { return updatedAt; }

    public void setContentStatus(Integer contentStatus) { this.contentStatus = contentStatus; }

    // contentStatus starts at 1; this class defines no other status values.
    public Integer getContentStatus() { return contentStatus; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    // Accessor pair for wId, the indexed wallpaper id.
    public void setWId(String wId) { this.wId = wId; }

    public String getWId() { return wId; }

    // Stores the count as given; any incrementing is left to the caller.
    public void setCommentLikeCount(Integer commentLikeCount) {
        this.commentLikeCount = commentLikeCount;
    }

    public Integer getCommentLikeCount() {
        return commentLikeCount;
    }

    public void setToCommentUserId(String toCommentUserId) {
        this.toCommentUserId = toCommentUserId;
    }

    public String getToCommentUserId() {
        return toCommentUserId;
    }

    public void setToCommentUserName(String toCommentUserName) {
        this.toCommentUserName = toCommentUserName;
    }

    public String getToCommentUserName() {
        return toCommentUserName;
    }

    public void setToCommentUserAvatar(String toCommentUserAvatar) {
        this.toCommentUserAvatar = toCommentUserAvatar;
    }

    public String getToCommentUserAvatar() {
        return toCommentUserAvatar;
    }
}
