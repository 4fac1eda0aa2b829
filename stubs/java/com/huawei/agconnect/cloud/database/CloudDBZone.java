// Stand-in for Huawei Cloud DB (not served here): an open zone whose jobs run on the device's local store.
package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Jobs run one after another on the store's thread, in the order they were called, and their
 * results reach the Task listeners on the main thread.
 */
public class CloudDBZone {
    private final String regionName;
    private final CloudDBZoneConfig config;
    private volatile String id;
    private volatile File folder;

    CloudDBZone(String regionName, CloudDBZoneConfig config) {
        this.regionName = regionName;
        this.config = config;
    }

    /** Called by the native open once the zone's folder is there. */
    void onOpened(String zoneId, File zoneFolder) {
        this.folder = zoneFolder;
        this.id = zoneId;
    }

    String getID() {
        return id;
    }

    CloudDBZoneConfig getConfig() {
        return config;
    }

    File getFolder() {
        return folder;
    }

    /** No snapshot listener can be registered on this zone. */
    boolean hasSnapshot() {
        return false;
    }

    void releaseNSResources() {
        id = null;
        folder = null;
    }

    public <T extends CloudDBZoneObject> Task<CloudDBZoneSnapshot<T>> executeQuery(CloudDBZoneQuery<T> query,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy policy) {
        final CloudDBZoneQuery<T> asCalled = query.copy();
        return run(() -> new CloudDBZoneSnapshot<>(NaturalStore.query(openFolder(), asCalled)));
    }

    /** Inserts the object, or replaces the stored one with the same primary keys; the result is 1. */
    public <T extends CloudDBZoneObject> Task<Integer> executeUpsert(T object) {
        final Class<?> objectType = object.objectType();
        final CloudDBZoneObjectSchema schema = NaturalStore.createdType(objectType);
        // The values as they are now; later changes to the object are not written.
        final JSONObject row = schema == null ? null : schema.toRow(object);
        // Without a schema, NaturalStore.schema fails the job: the type was not created.
        return run(() -> NaturalStore.upsert(openFolder(),
                schema != null ? schema : NaturalStore.schema(objectType), row));
    }

    /** Counts the objects the query finds whose field is not null. */
    public <T extends CloudDBZoneObject> Task<Long> executeCountQuery(CloudDBZoneQuery<T> query, final String field,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy policy) {
        final CloudDBZoneQuery<T> asCalled = query.copy();
        return run(() -> {
            Field counted = NaturalStore.schema(asCalled.type).field(field);
            long count = 0;
            for (T object : NaturalStore.query(openFolder(), asCalled)) {
                if (counted.get(object) != null) {
                    count++;
                }
            }
            return count;
        });
    }

    /**
     * Sums the number field over the objects the query finds, skipping nulls: a Double for Float and
     * Double fields, else a Long.
     */
    public <T extends CloudDBZoneObject> Task<Number> executeSumQuery(CloudDBZoneQuery<T> query, final String field,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy policy) {
        final CloudDBZoneQuery<T> asCalled = query.copy();
        return run(() -> {
            Field summed = NaturalStore.schema(asCalled.type).field(field);
            if (!Number.class.isAssignableFrom(summed.getType())) {
                throw new AGConnectCloudDBException(field + " is not a number field.", NaturalStore.ERROR_ARGUMENT);
            }
            List<T> objects = NaturalStore.query(openFolder(), asCalled);
            long wholeSum = 0;
            double sum = 0;
            for (T object : objects) {
                Number value = (Number) summed.get(object);
                if (value != null) {
                    wholeSum += value.longValue();
                    sum += value.doubleValue();
                }
            }
            if (summed.getType() == Float.class || summed.getType() == Double.class) {
                return sum;
            }
            return wholeSum;
        });
    }

    private File openFolder() throws AGConnectCloudDBException {
        File zoneFolder = folder;
        if (zoneFolder == null) {
            throw new AGConnectCloudDBException("The CloudDBZone " + config.getCloudDBZoneName() + " in region "
                    + regionName + " is closed.", NaturalStore.ERROR_ZONE);
        }
        return zoneFolder;
    }

    private static <R> Task<R> run(final Callable<R> job) {
        final TaskCompletionSource<R> source = new TaskCompletionSource<>();
        NaturalStore.EXECUTOR.execute(() -> {
            try {
                source.setResult(job.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
