/*
 * Cloud DB object for one user's VIP purchase request, with the payer's Alipay account name and
 * the amount paid. userId is indexed so that one user's requests can be queried, and id is the
 * primary key. status moves from its initial 0 to 1 once payment is recorded.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.NotNull;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * 购买vip记录
 */
@Indexes("BuyVipInfo:userId")
@PrimaryKeys({"id"})
public final class BuyVipInfo extends CloudDBZoneObject {
    // A request starts with money 0 and status 0; status 1 marks it as paid.
    public BuyVipInfo() {
        // The class passed here is how CloudDBZoneObject links the instance to the BuyVipInfo
        // object type.
        super(BuyVipInfo.class);
    }

    // This is the primary key: upserting an existing id overwrites that request, so each purchase
    // needs its own id.
    private String id;
    /**
     * 支付宝账号名
     */
    private String aliPayName;
    /**
     * 所属用户
     */
    private String userId;
    /**
     * 用户名
     */
    private String displayName;
    /**
     * 昵称
     */
    private String userName;
    /**
     * 创建时间
     */
    private Date createdAt;
    /**
     * 支付金额
     */
    private Float money = 0f;
    /**
     * 状态，1 为已支付
     */
    @DefaultValue(intValue = 0)
    @NotNull
    private Integer status = 0;

    public void setId(String id) { this.id = id; }

    public String getId() { return id; }

    public void setAliPayName(String aliPayName) { this.aliPayName = aliPayName; }

    public String getAliPayName() { return aliPayName; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getDisplayName() { return displayName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getUserName() { return userName; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    // The setter accepts null, which overrides the 0f default; getMoney then returns null.
    public void setMoney(Float money) { this.money = money; }

    public Float getMoney() { return money; }

    // The field is marked @NotNull for the Cloud DB schema, so callers should pass 0 or 1 rather
    // than null.
    public void setStatus(Integer status) { this.status = status; }

    public Integer getStatus() { return status; }
}
