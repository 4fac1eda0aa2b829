/*
 * Describes the Cloud DB object type for daily check-ins: each row records a user, the coins
 * awarded, and creation and update times. It is keyed by id, and the index over userId and
 * createdAt serves lookups of one user's rows within a time range such as a day.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * 每日打卡签到
 */
@Indexes("PunchCard:userId,createdAt")
@PrimaryKeys({"id"})
public final class PunchCard extends CloudDBZoneObject {
    // One row per punch; today's punch of a user is the row with that userId created since
    // midnight.
    public PunchCard() {
        super(PunchCard.class);
    }

    // Row key; this class never assigns it.
    private String id;
    /**
     * 打卡的用户
     */
    private String userId;
    /**
     * 获得的W币，看广告双倍获取时为20
     */
    @DefaultValue(intValue = 10)
    @NotNull
    private Integer amount = 10;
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

    // A new object already holds 10 from its initializer, the same as @DefaultValue, so this call
    // is needed only for a different reward.
    public void setAmount(Integer amount) { this.amount = amount; }

    public Integer getAmount() { return amount; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public Date getUpdatedAt() { return updatedAt; }
}
