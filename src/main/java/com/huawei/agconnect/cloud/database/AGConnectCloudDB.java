package com.huawei.agconnect.cloud.database;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is responsible for creating object type, opening and deleting CloudDBZone instance.
 */
@SuppressWarnings("rawtypes")
public class AGConnectCloudDB {
    private static final String TAG = "AGConnectCloudDB";

    private static final String LIBRARY_NATURALBASE_CLOUD = "naturalbase_cloud_jni";

    // One instance per route policy.
    private static final Map<AGCRoutePolicy, AGConnectCloudDB> CLOUDDB_MAP = new ConcurrentHashMap<>();

    /**
     * This is the parent directory of the app's database path. It is set by initialize and must be
     * non-empty before getInstance.
     */
    private static String sDatabasePath;
    private static final Object LOCK = new Object();
    private final AGCRoutePolicy routePolicy;
    /**
     * This is set only after createObjectType succeeds, and zones cannot be opened until then. It
     * is volatile because openCloudDBZone2 reads it on a background thread.
     */
    private volatile boolean isCreateObjectTypeSuccess = false;
    /**
     * The constructor overwrites this with the route name, and every CloudDBZone opened here
     * receives it.
     */
    private volatile String mRegionName = "UNKNOWN";

    /**
     * createObjectType rejects any ObjectTypeInfo whose format version differs from this value.
     */
    private static final int CURRENT_FORMAT_VERSION = 2;

    private AGConnectCloudDB(AGCRoutePolicy routePolicy, String defaultRegion) {
        this.routePolicy = routePolicy;
        this.mRegionName = defaultRegion;
    }

    private native static void nativeGetInstance(CertificateService connectService, String sdkVersion,
            String databasePath, String routeRegion, String defaultRegion);

    private native void nativeOpenNaturalStore(boolean isCreate, long configPtr, CloudDBZone sourceZone,
            String rootPath, boolean isSyncDbEncryptVersion) throws AGConnectCloudDBException;

    private native void nativeCloseNaturalStore(String zoneId) throws AGConnectCloudDBException;

    private native void nativeDeleteNaturalStore(String name, String rootPath) throws AGConnectCloudDBException;

    private native void nativeCreateObjectType(long[] objectTypes, long objectTypeVersion)
            throws AGConnectCloudDBException;

    private native void nativeGetNaturalStoreConfigs(List<CloudDBZoneConfig> zoneConfigList)
            throws AGConnectCloudDBException;

    private native void nativeEnableNetwork(String cloudZoneName);

    private native void nativeDisableNetwork(String cloudZoneName);

    private native void nativeSetUserKey(String userKey, String userReKey, boolean isStrongCheck)
            throws AGConnectCloudDBException;

    private native void nativeUpdateDataEncryptionKey() throws AGConnectCloudDBException;

    private native void nativeAddDataEncryptionKeyListener(OnDataEncryptionKeyChangeListener listener);

    private native void nativeAddEventListener(EventListener listener);

    static {
        // On API level 17 and lower the dependent libraries are loaded explicitly first.
        try {
            if (Build.VERSION.SDK_INT <= 17) {
                System.loadLibrary("c_secshared");
                System.loadLibrary("protobuf");
                System.loadLibrary("cryptonb");
                System.loadLibrary("sslnb");
                System.loadLibrary("sqlcipher");
            }
            // A load failure is only logged, so the class still loads. The native methods then
            // fail when they are first called.
            System.loadLibrary(LIBRARY_NATURALBASE_CLOUD);
        } catch (Throwable throwable) {
            Log.e(TAG, "Load jni library failed for: " + throwable.getMessage());
        }
    }

    /**
     * Cloud DB event listener.
     * Use {link AGConnectCloudDB#addEventListener} to start monitoring events.
     */
    public interface EventListener {
        /**
         * Called when an event occurs.
         *
         * @param eventType EventType object carried in the callback.
         */
        void onEvent(EventType eventType);
    }

    /**
     * Event type delivered to {link EventListener}.
     */
    public enum EventType {
        // user key has been changed
        USER_KEY_CHANGED,
    }

    /**
     * DataEncryptionKeyChangeListener listener.
     * Use {link AGConnectCloudDB#addDataEncryptionKeyListener} to start monitoring the data encryption key event.
     */
    public interface OnDataEncryptionKeyChangeListener {
        /**
         * It is called when encryption key is required.
         *
         * @return whether user data encryption key is required
         */
        boolean needFetchDataEncryptionKey();
    }

    /**
     * Initializes the Cloud DB.
     * Call the method before the {link AGConnectCloudDB#getInstance} method is called.
     *
     * @param context Android context.
     */
    public static void initialize(Context context) {
        Preconditions.checkNotNull(context, "Context must not be null.");
        String databasePath = getDatabasePath(context);
        // This keeps only the directory. For example, /data/data/pkg/databases/privatedefault
        // gives /data/data/pkg/databases.
        sDatabasePath = databasePath.substring(0, databasePath.lastIndexOf(File.separator));
    }

    /**
     * Returns the Cloud DB for the default AGConnectInstance and AGConnectAuth.
     *
     * @return link AGConnectCloudDB instance.
     * @deprecated It is recommended to use {link AGConnectCloudDB#getInstance(AGConnectInstance, AGConnectAuth)}
     */
    @Deprecated
    public static AGConnectCloudDB getInstance() {
        return getInstance(AGConnectInstance.getInstance(), AGConnectAuth.getInstance());
    }

    /**
     * get region name path.
     *
     * @param routePolicy route policy.
     * @return region name path.
     */
    private static String getRegionPath(AGCRoutePolicy routePolicy) {
        // Zones of an unknown route sit directly under the base directory. Other routes get a
        // lower-case subdirectory; for example, route name "DE" gives "/de".
        if (AGCRoutePolicy.UNKNOWN.equals(routePolicy)) {
            return "";
        }
        return File.separator + routePolicy.getRouteName().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Returns the Cloud DB for the given AGConnectInstance and AGConnectAuth.
     *
     * @param instance AGConnectInstance instance.
     * @param auth link AGConnectAuth instance.
     * @return link AGConnectCloudDB instance.
     */
    public static AGConnectCloudDB getInstance(AGConnectInstance instance, AGConnectAuth auth) {
        // initialize must have run first, otherwise this throws IllegalStateException.
        checkDatabasePath();
        if (instance == null) {
            throw new IllegalArgumentException("AGConnectInstance should not be null.");
        }
        AGConnectInstance defaultInstance = AGConnectInstance.getInstance();
        // The default instance must have a known route even when another instance is passed. Its
        // route name goes to the native layer as the default region.
        if (defaultInstance == null || defaultInstance.getOptions() == null
                || defaultInstance.getOptions().getRoutePolicy() == AGCRoutePolicy.UNKNOWN) {
            throw new IllegalStateException("Failed to get default region info.");
        }

        // The lookup and the creation share LOCK. Without it, two callers for the same route could
        // both run nativeGetInstance and register different objects.
        synchronized (LOCK) {
            // The cache key is the route policy, not the instance. A second instance with the same
            // route gets the first object, whose auth was bound when it was created.
            AGCRoutePolicy routePolicy = instance.getOptions().getRoutePolicy();
            AGConnectCloudDB zoneCloudDb = CLOUDDB_MAP.get(routePolicy);
            if (zoneCloudDb != null) {
                return zoneCloudDb;
            }
            CertificateService connectService = new CertificateService(instance, auth);
            String sdkVersion = "1.9.0.300";
            // The trailing separator marks a directory. NFKC gives the native layer one form for
            // paths with compatibility or composed characters.
            String normalizePath = Normalizer.normalize(sDatabasePath + File.separator, Normalizer.Form.NFKC);
            nativeGetInstance(connectService, sdkVersion,
                    normalizePath, routePolicy.getRouteName(),
                    defaultInstance.getOptions().getRoutePolicy().getRouteName());
            // The new object's region name is its own route name, not the default one.
            zoneCloudDb = new AGConnectCloudDB(routePolicy, routePolicy.getRouteName());
            CLOUDDB_MAP.put(routePolicy, zoneCloudDb);
            return zoneCloudDb;
        }
    }

    private static void checkDatabasePath() {
        // An empty path also counts as not initialized.
        if (sDatabasePath == null || sDatabasePath.isEmpty()) {
            throw new IllegalStateException("Should call initialize first.");
        }
    }

    private static String getDatabasePath(Context context) {
        String databasePath;
        try {
            // The canonical path is absolute with symbolic links resolved, so the stored base
            // directory has a single form.
            databasePath = context.getDatabasePath("privatedefault").getCanonicalPath();
        } catch (IOException e) {
            Log.e(TAG, "getDatabasePath: get database canonical path failed.");
            throw new IllegalStateException("Failed to get database path.");
        }
        return databasePath;
    }

    /**
     * Open CloudDBZone.
     *
     * @param config CloudDB zone configuration.
     * @param isAllowToCreate Whether creating a new CloudDB zone is allowed.
     * @return CloudDB zone.
     * @throws AGConnectCloudDBException connect exception.
     * @deprecated It is recommended to use openCloudDBZone2.
     */
    @Deprecated
    public CloudDBZone openCloudDBZone(CloudDBZoneConfig config, boolean isAllowToCreate)
            throws AGConnectCloudDBException {
        // The synchronous variant passes false for isSyncDbEncryptVersion, and openCloudDBZone2
        // passes true.
        return innerOpenCloudDBZone(config, isAllowToCreate, false);
    }

    /**
     * Open CloudDBZone.
     *
     * @param config CloudDB zone configuration.
     * @param isAllowToCreate Whether creating a new CloudDB zone is allowed.
     * @return CloudDB zone.
     */
    public Task<CloudDBZone> openCloudDBZone2(final CloudDBZoneConfig config, final boolean isAllowToCreate) {
        return Tasks.callInBackground(new Callable<CloudDBZone>() {
            @Override
            public CloudDBZone call() throws Exception {
                return innerOpenCloudDBZone(config, isAllowToCreate, true);
            }
        });
    }

    private CloudDBZone innerOpenCloudDBZone(CloudDBZoneConfig config, boolean isAllowToCreate,
            boolean isSyncDbEncryptVersion) throws AGConnectCloudDBException {
        Preconditions.checkNotNull(config, "Config must not be null.");
        // A local-only zone without persistence is rejected.
        if (!config.getPersistenceEnabled()
                && config.getSyncProperty() == CloudDBZoneConfig.CloudDBZoneSyncProperty.CLOUDDBZONE_LOCAL_ONLY) {
            throw new IllegalArgumentException("Local only mode must be with persistence enabled.");
        }
        if (!isCreateObjectTypeSuccess) {
            throw new IllegalStateException(
                    "Failed to open the CloudDBZone because the object type has not been created.");
        }

        // build zone and config
        CloudDBZone sourceZone = new CloudDBZone(mRegionName, config);

        Log.d(TAG, "innerOpenCloudDBZone: start open the CloudDBZone.");
        // This is the per-zone directory. For example, zone Books on route DE gives base +
        // "/de/Books", and on an unknown route it gives base + "/Books".
        String normalizePath = Normalizer
                .normalize(sDatabasePath + getRegionPath(routePolicy) + File.separator + config.getCloudDBZoneName(),
                        Normalizer.Form.NFKC);
        // The config is destroyed after the native open whether the open succeeds or throws.
        try {
            nativeOpenNaturalStore(isAllowToCreate, config.generateCloudDBZoneConfig(), sourceZone, normalizePath,
                    isSyncDbEncryptVersion);
        } finally {
            config.destroy();
        }
        return sourceZone;
    }

    /**
     * Close CloudDBZone.
     *
     * @param cloudDBZone CloudDB zone to be closed.
     * @throws AGConnectCloudDBException connect exception.
     */
    public void closeCloudDBZone(CloudDBZone cloudDBZone) throws AGConnectCloudDBException {
        if (cloudDBZone == null) {
            Log.w(TAG, "closeCloudDBZone: the zone to be closed is null.");
            return;
        }
        String zoneId = cloudDBZone.getID();
        // A null or empty ID is logged and ignored, as for a zone that is already closed.
        if (Preconditions.isNullOrEmpty(zoneId)) {
            Log.w(TAG, "closeCloudDBZone: zone may have been closed.");
            return;
        }
        // A zone with registered snapshot subscribers cannot be closed until they are removed.
        if (cloudDBZone.hasSnapshot()) {
            throw new IllegalStateException("There is registered subscriber, please remove it first.");
        }
        // Java-side resources are released only if the native close does not throw.
        nativeCloseNaturalStore(zoneId);
        cloudDBZone.releaseNSResources();
    }

    /**
     * Delete CloudDBZone.
     *
     * @param name CloudDBZone name.
     * @throws AGConnectCloudDBException connect exception.
     */
    public void deleteCloudDBZone(String name) throws AGConnectCloudDBException {
        // Unlike enableNetwork and disableNetwork, an invalid name here is only logged, not
        // thrown.
        if (Preconditions.isNullOrEmpty(name)) {
            Log.w(TAG, "deleteCloudDBZone: invalid zone name.");
            return;
        }
        // The path is built the same way as in innerOpenCloudDBZone, so deletion targets the
        // directory that open used.
        nativeDeleteNaturalStore(name, Normalizer
                .normalize(sDatabasePath + getRegionPath(routePolicy) + File.separator + name, Normalizer.Form.NFKC));
    }

    /**
     * Create object class.
     *
     * @param objectTypeInfo Object class information, including the object class instance and the object class version.
     * @throws AGConnectCloudDBException connect exception.
     */
    public void createObjectType(ObjectTypeInfo objectTypeInfo) throws AGConnectCloudDBException {
        Preconditions.checkNotNull(objectTypeInfo, "The object type info must not be null.");
        List objectTypes = objectTypeInfo.getObjectTypes();
        if (objectTypes == null) {
            throw new IllegalArgumentException("The object type list must not be null.");
        }

        long objectTypeVersion = objectTypeInfo.getObjectTypeVersion();
        // Zero and negative versions are rejected.
        if (objectTypeVersion <= 0) {
            throw new IllegalArgumentException("The version of object type should be greater than 0.");
        }

        int formatVersion = objectTypeInfo.getFormatVersion();
        if (formatVersion != CURRENT_FORMAT_VERSION) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "The format version of input object types is %d, but current supported version is %d.",
                    formatVersion, CURRENT_FORMAT_VERSION));
        }

        int objectTypeNum = objectTypes.size();
        long[] schemaPtrArray = new long[objectTypeNum];
        // Names are compared in lower case, so classes whose table names differ only by case count
        // as duplicates.
        Set<String> schemaNameSet = new HashSet<>(CapacityUtil.capacityFor(objectTypeNum));
        for (int index = 0; index < objectTypeNum; index++) {
            Class objectClass = (Class) objectTypes.get(index);
            if (objectClass == null) {
                throw new IllegalArgumentException("The class of table to be created is null.");
            }
            if (!schemaNameSet.add(TableNames.getName(objectClass).toLowerCase(Locale.ENGLISH))) {
                throw new IllegalArgumentException("There are the same object type name in list.");
            }
            // Each slot holds the schema pointer from CloudDBZoneObjectSchema.build, in list
            // order.
            schemaPtrArray[index] = CloudDBZoneObjectSchema.build(objectClass).getSchemaPtr();
        }
        // If any check or this native call throws, the flag keeps its previous value. A later
        // successful call still sets it.
        nativeCreateObjectType(schemaPtrArray, objectTypeVersion);

        isCreateObjectTypeSuccess = true;
    }

    /**
     * Get all CloudDBZone configuration.
     *
     * @return list of CloudDBZone configuration.
     * @throws AGConnectCloudDBException connect exception.
     */
    public List<CloudDBZoneConfig> getCloudDBZoneConfigs() throws AGConnectCloudDBException {
        List<CloudDBZoneConfig> configList = new ArrayList<>();
        // The native layer fills the list. It comes back empty when nothing is added.
        nativeGetNaturalStoreConfigs(configList);
        return configList;
    }

    /**
     * Enable cloud sync.
     *
     * @param cloudZoneName CloudDBZone name to be enabled cloud sync.
     */
    public void enableNetwork(String cloudZoneName) {
        if (Preconditions.isNullOrEmpty(cloudZoneName)) {
            Log.e(TAG, "enableNetwork: the CloudDBZone name is null or empty.");
            throw new IllegalArgumentException("Input CloudDBZone name is invalid.");
        }
        nativeEnableNetwork(cloudZoneName);
        Log.i(TAG, "enableNetwork: enable network success!");
    }

    /**
     * Disable cloud sync.
     *
     * @param cloudZoneName CloudDBZone name to be disabled cloud sync.
     */
    public void disableNetwork(String cloudZoneName) {
        if (Preconditions.isNullOrEmpty(cloudZoneName)) {
            Log.e(TAG, "disableNetwork: the CloudDBZone name is null or empty!");
            throw new IllegalArgumentException("Input CloudDBZone name is invalid.");
        }
        nativeDisableNetwork(cloudZoneName);
        Log.i(TAG, "disableNetwork: disable network success!");
    }

    /**
     * Set user key.
     *
     * @param userKey User key.
     * @param userReKey User rekey; null is treated as empty.
     * @return task interface.
     * @deprecated It is recommended to use {link @setUserKey(String userKey, String userReKey, boolean isStrongCheck)}
     */
    @Deprecated
    public Task<Boolean> setUserKey(final String userKey, final String userReKey) {
        // This overload always uses isStrongCheck false.
        return setUserKey(userKey, userReKey, false);
    }

    /**
     * Set user key.
     *
     * @param userKey User key.
     * @param userReKey User rekey; null is treated as empty.
     * @return task interface.
     */
    public Task<Boolean> setUserKey(final String userKey, final String userReKey, final boolean isStrongCheck) {
        Preconditions.checkNotNull(userKey, "User key must not be null.");
        // A null rekey is sent as an empty string. The user key is null-checked on the caller's
        // thread, before the background task starts.
        final String tempUserRekey = userReKey == null ? "" : userReKey;
        return Tasks.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // When the native call returns, the task result is always TRUE.
                nativeSetUserKey(userKey, tempUserRekey, isStrongCheck);
                return Boolean.TRUE;
            }
        });
    }

    /**
     * Updates the data encryption key in the background.
     *
     * @return task interface.
     */
    public Task<Boolean> updateDataEncryptionKey() {
        return Tasks.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                nativeUpdateDataEncryptionKey();
                return Boolean.TRUE;
            }
        });
    }

    /**
     * Add data encryption key listener.
     *
     * @param listener OnDataEncryptionKeyChangeListener listener.
     */
    public void addDataEncryptionKeyListener(OnDataEncryptionKeyChangeListener listener) {
        Preconditions.checkNotNull(listener, "DataEncryptionKeyListener must not be null.");
        nativeAddDataEncryptionKeyListener(listener);
    }

    /**
     * Add event listener.
     *
     * @param listener EventListener listener.
     */
    public void addEventListener(EventListener listener) {
        Preconditions.checkNotNull(listener, "EventListener must not be null.");
        nativeAddEventListener(listener);
    }
}
