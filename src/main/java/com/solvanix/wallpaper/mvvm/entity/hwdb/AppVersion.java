/*
 * Cloud database record describing an app release: a version name and numeric code, a force flag,
 * an update log, per-platform download URLs, a channel, a target size and a platform. It carries
 * only fields and accessors, and every field starts null because none has an initializer or a
 * default annotation.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb;

import com.huawei.agconnect.cloud.database.CloudDBZoneObject;
import com.huawei.agconnect.cloud.database.annotations.Indexes;
import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;

/**
 * Rows are keyed by id, and the composite index on versionCode, channel and platform serves
 * lookups that filter on those fields.
 */
@PrimaryKeys({"id"})
@Indexes("AppVersion:versionCode,channel,platform")
public final class AppVersion extends CloudDBZoneObject {
    // Passes AppVersion.class to CloudDBZoneObject, the same pattern every entity here follows.
    public AppVersion() {
        super(AppVersion.class);
    }

    private String id;

    private String version;

    // Boxed Integer, so a record whose code was never set yields null, and unboxing it for an int
    // comparison throws.
    private Integer versionCode;

    private Boolean isforce;

    private String update_log;

    private String android_url;

    private String ios_url;

    private String channel;

    private Float target_size;

    private String platform;

    public void setId(String id) { this.id = id; }

    public String getId() { return id; }

    public void setVersion(String version) { this.version = version; }

    public String getVersion() { return version; }

    public void setVersionCode(Integer versionCode) { this.versionCode = versionCode; }

    public Integer getVersionCode() { return versionCode; }

    public void setIsforce(Boolean isforce) { this.isforce = isforce; }

    public Boolean getIsforce() { return isforce; }

    public void setUpdate_log(String update_log) { this.update_log = update_log; }

    public String getUpdate_log() { return update_log; }

    public void setAndroid_url(String android_url) { this.android_url = android_url; }

    public String getAndroid_url() { return android_url; }

    public void setIos_url(String ios_url) { this.ios_url = ios_url; }

    public String getIos_url() { return ios_url; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getChannel() { return channel; }

    public void setTarget_size(Float target_size) { this.target_size = target_size; }

    public Float getTarget_size() { return target_size; }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
