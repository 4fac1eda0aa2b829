// Stand-in for Huawei Cloud DB (not served here): a cursor over a snapshot's objects.
package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

import java.util.List;

public class CloudDBZoneObjectList<T> {
    private List<T> objects;
    private int position;

    CloudDBZoneObjectList(List<T> objects) {
        this.objects = objects;
    }

    public boolean hasNext() {
        return objects != null && position < objects.size();
    }

    public T next() throws AGConnectCloudDBException {
        if (!hasNext()) {
            throw new AGConnectCloudDBException(objects == null ? "The snapshot has been released."
                    : "There is no next object.", NaturalStore.ERROR_ARGUMENT);
        }
        return objects.get(position++);
    }

    void release() {
        objects = null;
    }
}
