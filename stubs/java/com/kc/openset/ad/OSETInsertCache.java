// Stand-in for the OpenSet ad SDK OSETInsertCache (not served here): no ad is available, showAd answers onError.
package com.kc.openset.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.OSETListener;

public class OSETInsertCache {

    private static final OSETInsertCache INSTANCE = new OSETInsertCache();

    private OSETListener listener;

    public static OSETInsertCache getInstance() {
        return INSTANCE;
    }

    public OSETInsertCache setOSETListener(OSETListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAd(Activity activity) {
        OSETListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onError("-1", "no ad available"));
        }
    }
}
