// Stand-in for the OpenSet ad SDK OSETSplash (not served here): no ad is available, show() answers onError.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class OSETSplash {

    private static final OSETSplash INSTANCE = new OSETSplash();

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, ViewGroup container, String posId, OSETListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("-1", "no ad available"));
    }
}
