/*
 * Cloud database record for a user profile: balance, nickname, counts of published and collected
 * wallpapers, signature, avatar, username, contact fields, timestamps, app version text, push
 * registration id, channel and registration type. Most counters and text fields get a Java
 * initializer equal to their @DefaultValue, so a locally built object matches the schema defaults
 * before it is saved. getUserAvatar is the only method with logic, turning a stored avatar path
 * into a full URL.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息模型
 */
@Indexes("User:id,username,email,mobilePhoneNumber")
@PrimaryKeys({"id"})
public final class UserInfo extends CloudDBZoneObject implements Serializable {

    // Passes UserInfo.class to the superclass, like the other entities.
    public UserInfo() {
        super(UserInfo.class);
    }

    // Primary key; it has no initializer, so it is null until set.
    private String id;
    /**
     * 余额
     */
    @DefaultValue(intValue = 0)
    private Integer balance = 0;
    /**
     * 昵称
     */
    @DefaultValue(stringValue = "未知")
    private String nickName = "未知";
    /**
     * 发布的壁纸数量
     */
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer publishNum = 0;
    /**
     * 收藏的数量
     */
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer collectionNum = 0;
    /**
     * 签名
     */
    @DefaultValue(stringValue = "什么都没有说")
    @NotNull
    private String introduce = "什么都没有说";
    /**
     * 头像
     */
    private String avatar;
    /**
     * 用户名
     */
    @DefaultValue(stringValue = "未知")
    @NotNull
    private String username = "未知";
    /**
     * 邮箱
     */
    private String email;

    // Has no default and no NotNull, unlike username; email and mobilePhoneNumber stay null unless
    // set, though both appear in the index.
    private String mobilePhoneNumber;
    /**
     * 创建时间
     */
    private Date createdAt;
    /**
     * 更新时间
     */
    private Date updatedAt;
    /**
     * 最新版本号
     */
    private String appVersioon;
    /**
     * 用户的设备注册的推送token
     */
    private String regId;
    /**
     * 来源
     */
    @NotNull
    @DefaultValue(stringValue = "official")
    private String channel = "official";

    /**
     * 注册类型
     */
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer regType = 0;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() { return id; }

    public void setBalance(Integer balance) { this.balance = balance; }

    public Integer getBalance() { return balance; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getNickName() { return nickName; }

    // No check is made here; the value, null included, is stored as given.
    public void setPublishNum(Integer publishNum) { this.publishNum = publishNum; }

    public Integer getPublishNum() { return publishNum; }

    public void setCollectionNum(Integer collectionNum) { this.collectionNum = collectionNum; }

    public Integer getCollectionNum() { return collectionNum; }

    public void setIntroduce(String introduce) { this.introduce = introduce; }

    public String getIntroduce() { return introduce; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getAvatar() { return avatar; }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setEmail(String email) { this.email = email; }

    public String getEmail() { return email; }

    public void setMobilePhoneNumber(String mobilePhoneNumber) { this.mobilePhoneNumber = mobilePhoneNumber; }

    public String getMobilePhoneNumber() { return mobilePhoneNumber; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public Date getUpdatedAt() { return updatedAt; }

    public void setAppVersioon(String appVersioon) { this.appVersioon = appVersioon; }

    public String getAppVersioon() { return appVersioon; }

    public void setRegId(String regId) { this.regId = regId; }

    public String getRegId() { return regId; }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setRegType(Integer regType) {
        this.regType = regType;
    }

    public Integer getRegType() {
        return regType;
    }

    // Null and any value beginning with http, so both http and https links, come back unchanged;
    // anything else is treated as a path on the image host and gets that host prepended. For
    // example, a stored "/u/7.png" becomes the host followed by "/u/7.png", while a full https
    // link is returned as is.
    public String getUserAvatar() {
        if (avatar == null || avatar.startsWith("http")) {
            return avatar;
        } else {
            // No separator is inserted, so the stored path must begin with a slash for the result
            // to be a well-formed URL.
            return "https://images.cdn.example" + avatar;
        }
    }
}
