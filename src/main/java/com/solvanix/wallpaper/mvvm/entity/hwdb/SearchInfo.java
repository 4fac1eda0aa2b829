package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.DefaultValue;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

import java.util.Date;

/**
 * 搜索关键词
 */
@Indexes("SearchInfo:text,number,createdAt")
@PrimaryKeys({"searchId"})
public final class SearchInfo extends CloudDBZoneObject {
    // One row per distinct search text; number counts how often it was searched again.
    public SearchInfo() {
        super(SearchInfo.class);
    }

    private String searchId;
    /**
     * 搜索内容
     */
    private String text;
    /**
     * 搜索次数
     */
    @DefaultValue(longValue = 0)
    private Long number = 0L;
    /**
     * 创建时间
     */
    private Date createdAt;
    /**
     * 更新时间
     */
    private Date updatedAt;

    public void setSearchId(String searchId) { this.searchId = searchId; }

    public String getSearchId() { return searchId; }

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }

    // Not @NotNull, so a stored row may still give null here.
    public void setNumber(Long number) { this.number = number; }

    public Long getNumber() { return number; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public Date getCreatedAt() { return createdAt; }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public Date getUpdatedAt() { return updatedAt; }
}
