/* Stand-in for Huawei Cloud DB's native library libnaturalbase_cloud_jni (not served here). */

/* Each native method of com.huawei.agconnect.cloud.database.AGConnectCloudDB hands its call to the static Java
 * method of the same name (without "native") in com.huawei.agconnect.cloud.database.NaturalStore. An exception the
 * Java method throws stays pending, so it is thrown from the native method. Plain C, built the same way on Arm and x86:
 *   gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *       -o libnaturalbase_cloud_jni.so naturalbase_cloud_jni.c
 */
#include <jni.h>
#include <stdarg.h>

#define PKG "com/huawei/agconnect/cloud/database/"
#define STR "Ljava/lang/String;"
#define FN(name) JNIEXPORT void JNICALL Java_com_huawei_agconnect_cloud_database_AGConnectCloudDB_##name

/* FindClass from a native method uses the loader of AGConnectCloudDB, so NaturalStore comes from the same loader. */
static void forward(JNIEnv *env, const char *name, const char *signature, ...) {
    jclass store = (*env)->FindClass(env, PKG "NaturalStore");
    if (store == NULL) {
        return;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, store, name, signature);
    if (method != NULL) {
        va_list args;
        va_start(args, signature);
        (*env)->CallStaticVoidMethodV(env, store, method, args);
        va_end(args);
    }
    (*env)->DeleteLocalRef(env, store);
}

/* For the calls that only the cloud side would act on: the Java side is told which one it was. */
static void withoutCloud(JNIEnv *env, const char *nativeMethod) {
    jstring name = (*env)->NewStringUTF(env, nativeMethod);
    if (name != NULL) {
        forward(env, "withoutCloud", "(" STR ")V", name);
        (*env)->DeleteLocalRef(env, name);
    }
}

FN(nativeGetInstance)(JNIEnv *env, jclass clazz, jobject connectService, jstring sdkVersion, jstring databasePath,
        jstring routeRegion, jstring defaultRegion) {
    forward(env, "getInstance", "(L" PKG "CertificateService;" STR STR STR STR ")V", connectService, sdkVersion,
            databasePath, routeRegion, defaultRegion);
}

FN(nativeOpenNaturalStore)(JNIEnv *env, jobject thiz, jboolean isCreate, jlong configPtr, jobject sourceZone,
        jstring rootPath, jboolean isSyncDbEncryptVersion) {
    forward(env, "openNaturalStore", "(ZJL" PKG "CloudDBZone;" STR "Z)V", isCreate, configPtr, sourceZone,
            rootPath, isSyncDbEncryptVersion);
}

FN(nativeCloseNaturalStore)(JNIEnv *env, jobject thiz, jstring zoneId) {
    forward(env, "closeNaturalStore", "(" STR ")V", zoneId);
}

FN(nativeDeleteNaturalStore)(JNIEnv *env, jobject thiz, jstring name, jstring rootPath) {
    forward(env, "deleteNaturalStore", "(" STR STR ")V", name, rootPath);
}

FN(nativeCreateObjectType)(JNIEnv *env, jobject thiz, jlongArray objectTypes, jlong objectTypeVersion) {
    forward(env, "createObjectType", "([JJ)V", objectTypes, objectTypeVersion);
}

FN(nativeGetNaturalStoreConfigs)(JNIEnv *env, jobject thiz, jobject zoneConfigList) {
    forward(env, "getNaturalStoreConfigs", "(Ljava/util/List;)V", zoneConfigList);
}

FN(nativeEnableNetwork)(JNIEnv *env, jobject thiz, jstring cloudZoneName) {
    withoutCloud(env, "nativeEnableNetwork");
}

FN(nativeDisableNetwork)(JNIEnv *env, jobject thiz, jstring cloudZoneName) {
    withoutCloud(env, "nativeDisableNetwork");
}

FN(nativeSetUserKey)(JNIEnv *env, jobject thiz, jstring userKey, jstring userReKey, jboolean isStrongCheck) {
    withoutCloud(env, "nativeSetUserKey");
}

FN(nativeUpdateDataEncryptionKey)(JNIEnv *env, jobject thiz) {
    withoutCloud(env, "nativeUpdateDataEncryptionKey");
}

FN(nativeAddDataEncryptionKeyListener)(JNIEnv *env, jobject thiz, jobject listener) {
    withoutCloud(env, "nativeAddDataEncryptionKeyListener");
}

FN(nativeAddEventListener)(JNIEnv *env, jobject thiz, jobject listener) {
    withoutCloud(env, "nativeAddEventListener");
}
