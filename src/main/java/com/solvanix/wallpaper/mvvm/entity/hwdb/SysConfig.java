package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

/**
 * 渠道配置
 */
@Indexes("SysConfig:channel")
@PrimaryKeys({"id"})
public final class SysConfig extends CloudDBZoneObject {
    // One row per channel. versionCode names the app version whose ad switch is adConfig; other
    // versions always show ads.
    public SysConfig() {
        super(SysConfig.class);
    }

    private String id;
    /**
     * 渠道，与 UMENG_CHANNEL 一致
     */
    private String channel;
    /**
     * adConfig 生效的版本号
     */
    private Integer versionCode;
    /**
     * 是否展示广告
     */
    private Boolean adConfig;
    /**
     * 是否展示短剧
     */
    private Boolean duanJuConfig;
    /**
     * 短剧地址
     */
    private String duanJuUrl;

    public void setId(String id) { this.id = id; }

    public String getId() { return id; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getChannel() { return channel; }

    // Boxed with no default, so an unset row gives null.
    public void setVersionCode(Integer versionCode) { this.versionCode = versionCode; }

    public Integer getVersionCode() { return versionCode; }

    public void setAdConfig(Boolean adConfig) { this.adConfig = adConfig; }

    public Boolean getAdConfig() { return adConfig; }

    public void setDuanJuConfig(Boolean duanJuConfig) { this.duanJuConfig = duanJuConfig; }

    public Boolean getDuanJuConfig() { return duanJuConfig; }

    public void setDuanJuUrl(String duanJuUrl) { this.duanJuUrl = duanJuUrl; }

    public String getDuanJuUrl() { return duanJuUrl; }
}
