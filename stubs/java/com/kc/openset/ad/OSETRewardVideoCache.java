// Stand-in for the OpenSet ad SDK OSETRewardVideoCache (not served here): no ad is available, showAd answers onError.
package com.kc.openset.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.OSETVideoListener;

public class OSETRewardVideoCache {

    private static final OSETRewardVideoCache INSTANCE = new OSETRewardVideoCache();

    private OSETVideoListener listener;

    public static OSETRewardVideoCache getInstance() {
        return INSTANCE;
    }

    public OSETRewardVideoCache setOSETVideoListener(OSETVideoListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAd(Activity activity) {
        OSETVideoListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onError("-1", "no ad available"));
        }
    }
}
