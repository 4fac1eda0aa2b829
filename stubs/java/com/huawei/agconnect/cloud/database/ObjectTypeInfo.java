// Stand-in for Huawei Cloud DB (not served here): the object types handed to AGConnectCloudDB.createObjectType.
package com.huawei.agconnect.cloud.database;

import java.util.List;

public class ObjectTypeInfo {
    private List<Class<?>> objectTypes;
    private long objectTypeVersion;
    private int formatVersion;

    public List<Class<?>> getObjectTypes() {
        return objectTypes;
    }

    public void setObjectTypes(List<Class<?>> objectTypes) {
        this.objectTypes = objectTypes;
    }

    public long getObjectTypeVersion() {
        return objectTypeVersion;
    }

    public void setObjectTypeVersion(long objectTypeVersion) {
        this.objectTypeVersion = objectTypeVersion;
    }

    public int getFormatVersion() {
        return formatVersion;
    }

    public void setFormatVersion(int formatVersion) {
        this.formatVersion = formatVersion;
    }
}
