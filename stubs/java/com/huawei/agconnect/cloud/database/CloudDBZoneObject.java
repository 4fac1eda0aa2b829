// Stand-in for Huawei Cloud DB (not served here): the base of every object type.
package com.huawei.agconnect.cloud.database;

import java.io.Serializable;

/** The class passed here names the object type (and so the table) an object is stored in. */
public abstract class CloudDBZoneObject implements Serializable {
    private final Class<?> objectType;

    protected CloudDBZoneObject(Class<?> objectType) {
        this.objectType = objectType;
    }

    Class<?> objectType() {
        return objectType;
    }
}
