// Stand-in for Huawei Cloud DB (not served here): how a zone is opened.
package com.huawei.agconnect.cloud.database;

public class CloudDBZoneConfig {
    private final String cloudDBZoneName;
    private final CloudDBZoneSyncProperty syncProperty;
    private boolean persistenceEnabled = true;
    private long configPtr;

    /**
     * The access property is ignored and never stored, so this stub has no getAccessProperty,
     * unlike the real Cloud DB config, which keeps it and returns it.
     */
    public CloudDBZoneConfig(String cloudDBZoneName, CloudDBZoneSyncProperty syncProperty,
            CloudDBZoneAccessProperty accessProperty) {
        this.cloudDBZoneName = cloudDBZoneName;
        this.syncProperty = syncProperty;
    }

    public void setPersistenceEnabled(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }

    public boolean getPersistenceEnabled() {
        return persistenceEnabled;
    }

    public CloudDBZoneSyncProperty getSyncProperty() {
        return syncProperty;
    }

    public String getCloudDBZoneName() {
        return cloudDBZoneName;
    }

    /** The handle the native open receives; destroy releases it. */
    long generateCloudDBZoneConfig() {
        configPtr = NaturalStore.newHandle(this);
        return configPtr;
    }

    void destroy() {
        NaturalStore.freeHandle(configPtr);
    }

    public enum CloudDBZoneSyncProperty {
        CLOUDDBZONE_CLOUD_CACHE,
        CLOUDDBZONE_LOCAL_ONLY
    }

    public enum CloudDBZoneAccessProperty {
        CLOUDDBZONE_PUBLIC
    }
}
