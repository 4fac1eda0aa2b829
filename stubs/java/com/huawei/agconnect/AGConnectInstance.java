// Stand-in for Huawei AGConnect core (not served here): the app's AGConnect instance.
package com.huawei.agconnect;

import android.content.Context;

import com.huawei.agconnect.api.AGConnectApi;

public class AGConnectInstance {
    private static volatile AGConnectInstance sInstance;

    private final Context context;

    private AGConnectInstance(Context context) {
        this.context = context;
    }

    /**
     * Call from Application.onCreate. Each call makes a new instance and registers the components
     * named in the manifest again.
     */
    public static synchronized void initialize(Context context) {
        sInstance = new AGConnectInstance(context.getApplicationContext());
        AGConnectApi.getInstance().loadComponents(sInstance.context);
    }

    /** Null until initialize is called. */
    public static AGConnectInstance getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return context;
    }

    public AGConnectOptions getOptions() {
        return AGConnectApi.getInstance().getOptions();
    }
}
