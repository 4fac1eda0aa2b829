// Stand-in for Huawei Cloud DB's native store (not served here): the Java side of libnaturalbase_cloud_jni.
package com.huawei.agconnect.cloud.database;

import android.util.Log;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * stubs/native/naturalbase_cloud_jni.c hands each native method of AGConnectCloudDB to the static
 * method here of the same name without "native".
 * A zone is the folder AGConnectCloudDB names for it (database folder / route / zone name); each
 * object type is one JSON file there, "Table.json", holding an array of rows. Files are read for
 * every job and replaced whole on every write, so rows survive restarts.
 */
final class NaturalStore {
    static final int ERROR_ARGUMENT = 1;
    static final int ERROR_OBJECT_TYPE = 2;
    static final int ERROR_ZONE = 3;

    /** Runs the zones' jobs one at a time, in the order called. */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "clouddb-store");
        thread.setDaemon(true);
        return thread;
    });

    private static final String TAG = "NaturalStore";
    /** Stands in for the native pointers of schemas and zone configs. */
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong();
    private static final Map<String, CloudDBZone> OPEN_ZONES = new ConcurrentHashMap<>();
    private static volatile Map<Class<?>, CloudDBZoneObjectSchema> sObjectTypes = new HashMap<>();

    private NaturalStore() {
    }

    static long newHandle(Object object) {
        long handle = NEXT_HANDLE.incrementAndGet();
        HANDLES.put(handle, object);
        return handle;
    }

    static void freeHandle(long handle) {
        HANDLES.remove(handle);
    }

    // Called through JNI, one method per native method of AGConnectCloudDB.

    static void getInstance(CertificateService service, String sdkVersion, String databasePath, String routeRegion,
            String defaultRegion) {
        Log.i(TAG, "Cloud DB " + sdkVersion + " for route " + routeRegion + " keeps its zones under " + databasePath);
    }

    static void openNaturalStore(boolean isCreate, long configPtr, CloudDBZone zone, String rootPath,
            boolean isSyncDbEncryptVersion) throws AGConnectCloudDBException {
        Object config = HANDLES.get(configPtr);
        if (!(config instanceof CloudDBZoneConfig)) {
            throw new AGConnectCloudDBException("Invalid CloudDBZone config.", ERROR_ARGUMENT);
        }
        String name = ((CloudDBZoneConfig) config).getCloudDBZoneName();
        File folder = new File(rootPath);
        if (!folder.isDirectory() && !isCreate) {
            throw new AGConnectCloudDBException("The CloudDBZone " + name + " does not exist.", ERROR_ZONE);
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new AGConnectCloudDBException("Cannot create the CloudDBZone " + name + ".", ERROR_ZONE);
        }
        String zoneId = name + "#" + NEXT_HANDLE.incrementAndGet();
        OPEN_ZONES.put(zoneId, zone);
        zone.onOpened(zoneId, folder);
    }

    static void closeNaturalStore(String zoneId) throws AGConnectCloudDBException {
        if (OPEN_ZONES.remove(zoneId) == null) {
            throw new AGConnectCloudDBException("The CloudDBZone is not open.", ERROR_ZONE);
        }
    }

    static synchronized void deleteNaturalStore(String name, String rootPath) throws AGConnectCloudDBException {
        File folder = new File(rootPath);
        for (CloudDBZone zone : OPEN_ZONES.values()) {
            if (folder.equals(zone.getFolder())) {
                throw new AGConnectCloudDBException("Close the CloudDBZone " + name + " before deleting it.",
                        ERROR_ZONE);
            }
        }
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
    }

    /** The given types replace the ones created before. */
    static void createObjectType(long[] objectTypes, long objectTypeVersion) throws AGConnectCloudDBException {
        Map<Class<?>, CloudDBZoneObjectSchema> created = new HashMap<>();
        for (long schemaPtr : objectTypes) {
            Object schema = HANDLES.remove(schemaPtr);
            if (!(schema instanceof CloudDBZoneObjectSchema)) {
                throw new AGConnectCloudDBException("Invalid object type.", ERROR_OBJECT_TYPE);
            }
            created.put(((CloudDBZoneObjectSchema) schema).type, (CloudDBZoneObjectSchema) schema);
        }
        sObjectTypes = created;
        Log.i(TAG, created.size() + " object types of version " + objectTypeVersion + " created.");
    }

    static void getNaturalStoreConfigs(List<CloudDBZoneConfig> zoneConfigList) {
        for (CloudDBZone zone : OPEN_ZONES.values()) {
            zoneConfigList.add(zone.getConfig());
        }
    }

    /** Network, keys and their listeners belong to the cloud side, which the local store does not have. */
    static void withoutCloud(String nativeMethod) {
        Log.i(TAG, nativeMethod + ": the local store has no cloud side, nothing to do.");
    }

    // The jobs of CloudDBZone, run on EXECUTOR.

    static CloudDBZoneObjectSchema createdType(Class<?> objectType) {
        return sObjectTypes.get(objectType);
    }

    static CloudDBZoneObjectSchema schema(Class<?> objectType) throws AGConnectCloudDBException {
        CloudDBZoneObjectSchema schema = sObjectTypes.get(objectType);
        if (schema == null) {
            throw new AGConnectCloudDBException("The object type " + objectType.getSimpleName()
                    + " has not been created.", ERROR_OBJECT_TYPE);
        }
        return schema;
    }

    @SuppressWarnings("unchecked")
    static synchronized <T extends CloudDBZoneObject> List<T> query(File folder, CloudDBZoneQuery<T> query)
            throws Exception {
        CloudDBZoneObjectSchema schema = schema(query.type);
        JSONArray rows = read(folder, schema);
        List<T> objects = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            objects.add((T) schema.fromRow(rows.getJSONObject(i)));
        }
        return query.evaluate(objects, schema);
    }

    static synchronized Integer upsert(File folder, CloudDBZoneObjectSchema schema, JSONObject row)
            throws Exception {
        schema.checkPrimaryKeys(row);
        JSONArray rows = read(folder, schema);
        int index = rows.length();
        for (int i = 0; i < rows.length(); i++) {
            if (schema.samePrimaryKeys(rows.getJSONObject(i), row)) {
                index = i;
                break;
            }
        }
        rows.put(index, row);
        write(folder, schema, rows);
        return 1;
    }

    private static JSONArray read(File folder, CloudDBZoneObjectSchema schema) throws IOException, JSONException {
        File file = new File(folder, schema.tableName + ".json");
        if (!file.exists()) {
            return new JSONArray();
        }
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return new JSONArray(new String(bytes, StandardCharsets.UTF_8));
    }

    /** Writes a new file and renames it over the old one, so a file is always whole. */
    private static void write(File folder, CloudDBZoneObjectSchema schema, JSONArray rows) throws IOException {
        File file = new File(folder, schema.tableName + ".json");
        File newFile = new File(folder, schema.tableName + ".json.new");
        try (FileOutputStream out = new FileOutputStream(newFile)) {
            out.write(rows.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!newFile.renameTo(file)) {
            throw new IOException("Cannot write " + file + ".");
        }
    }
}
