// Stand-in for Huawei Cloud DB (not served here): the objects a query found.
package com.huawei.agconnect.cloud.database;

import java.util.List;

public class CloudDBZoneSnapshot<T> {
    private final CloudDBZoneObjectList<T> snapshotObjects;

    CloudDBZoneSnapshot(List<T> objects) {
        this.snapshotObjects = new CloudDBZoneObjectList<>(objects);
    }

    public CloudDBZoneObjectList<T> getSnapshotObjects() {
        return snapshotObjects;
    }

    public void release() {
        snapshotObjects.release();
    }
}
