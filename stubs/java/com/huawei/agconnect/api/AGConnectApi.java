// Stand-in for Huawei AGConnect core (not served here): options and the components registered from the manifest.
package com.huawei.agconnect.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.api.component.ActivityLifecycle;
import com.huawei.agconnect.api.component.Component;
import com.huawei.agconnect.api.component.ComponentRegistrar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AGConnectApi {
    private static final String TAG = "AGConnectApi";
    private static final String SERVICE_DISCOVERY = "com.huawei.agconnect.core.ServiceDiscovery";
    private static final String SERVICE_REGISTRAR = "com.huawei.agconnect.core.ServiceRegistrar";
    private static final AGConnectApi INSTANCE = new AGConnectApi();

    private final AGConnectOptions options = new AGConnectOptions();
    private final List<Component<?>> components = new CopyOnWriteArrayList<>();

    /** Forwards each call to the lifecycle of every registered component that has one. */
    private final ActivityLifecycle lifecycle = (ActivityLifecycle) Proxy.newProxyInstance(
            ActivityLifecycle.class.getClassLoader(), new Class<?>[]{ActivityLifecycle.class},
            (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(components, args);
                }
                for (Component<?> component : components) {
                    if (component.getActivityLifecycle() != null) {
                        try {
                            method.invoke(component.getActivityLifecycle(), args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }
                return null;
            });

    public static AGConnectApi getInstance() {
        return INSTANCE;
    }

    public AGConnectOptions getOptions() {
        return options;
    }

    public ActivityLifecycle activityLifecycle() {
        return lifecycle;
    }

    /**
     * Reads the registrars from the meta-data of the ServiceDiscovery service in the manifest: each
     * entry is named "com.huawei.agconnect.core.ServiceRegistrar:" + registrar class, with the value
     * "com.huawei.agconnect.core.ServiceRegistrar". Called by AGConnectInstance.initialize.
     */
    public void loadComponents(Context context) {
        components.clear();
        Bundle metaData;
        try {
            metaData = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, SERVICE_DISCOVERY), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, SERVICE_DISCOVERY + " is not in the manifest, so no component is registered.");
            return;
        }
        if (metaData == null) {
            return;
        }
        for (String key : metaData.keySet()) {
            if (!key.startsWith(SERVICE_REGISTRAR + ":") || !SERVICE_REGISTRAR.equals(metaData.getString(key))) {
                continue;
            }
            try {
                Object registrar = Class.forName(key.substring(SERVICE_REGISTRAR.length() + 1))
                        .getDeclaredConstructor().newInstance();
                components.addAll(((ComponentRegistrar) registrar).getComponents());
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "Cannot register " + key, e);
            }
        }
    }

    /** The objects made by the creators of the registered components that offer the given API. */
    public <T> List<T> getApis(Class<T> api) {
        List<T> apis = new ArrayList<>();
        for (Component<?> component : components) {
            if (component.getApi() == api) {
                apis.add(api.cast(component.getCreator().create()));
            }
        }
        return apis;
    }
}
