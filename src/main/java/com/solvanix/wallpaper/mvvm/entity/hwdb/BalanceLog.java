/*
 * Cloud DB object for one change to a user's W coin balance. It is written and read through the
 * Cloud DB zone API of the Huawei AppGallery Connect SDK. The userId index lets queries select a
 * single user's log, and id is the primary key.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * W币收支记录
 */
@Indexes("BalanceLog:userId")
@PrimaryKeys({"id"})
public final class BalanceLog extends CloudDBZoneObject {
    // One row per balance change of a user; balance is the user's balance after the change.
    public BalanceLog() {
        // Passes its own class so that CloudDBZoneObject can tie the instance to the BalanceLog
        // object type.
        super(BalanceLog.class);
    }

    // This is the primary key, so an upsert with an id that is already stored replaces that row.
    private String id;
    /**
     * 变动数量
     */
    private Integer amount;
    /**
     * 所属用户
     */
    private String userId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 变动后的余额
     */
    private Integer balance;
    /**
     * 1 收入，2 支出
     */
    private Short balanceType;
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

    // The field is a boxed Integer, so a row read back may hold null here, and unboxing it would
    // throw.
    public void setAmount(Integer amount) { this.amount = amount; }

    public Integer getAmount() { return amount; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public void setRemark(String remark) { this.remark = remark; }

    public String getRemark() { return remark; }

    // Nothing in this class ties balance to amount; the code that writes the log must set both
    // consistently.
    public void setBalance(Integer balance) { this.balance = balance; }

    public Integer getBalance() { return balance; }

    // Short, so callers pass the value as a short, for example (short) 1.
    public void setBalanceType(Short balanceType) { this.balanceType = balanceType; }

    public Short getBalanceType() { return balanceType; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public Date getUpdatedAt() { return updatedAt; }
}
