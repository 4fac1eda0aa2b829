// Stand-in for the OpenSet ad SDK OSETFullVideo (not served here): no ad is available, answers onError once;
// with playsAd set (by a test) the ad is shown, plays to the end, grants its reward and is closed.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OSETFullVideo {

    private String userId;
    private OSETVideoListener listener;
    private boolean answered;

    public static boolean playsAd;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        this.listener = listener;
        if (!playsAd) {
            fail();
        }
    }

    public void showAd(Activity activity) {
        if (!playsAd) {
            fail();
            return;
        }
        OSETVideoListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            target.onShow("key");
            target.onVideoStart();
            target.onVideoEnd("key");
            target.onReward("key");
            target.onClose("key");
        });
    }

    private void fail() {
        if (answered || listener == null) {
            return;
        }
        answered = true;
        OSETVideoListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onError("-1", "no ad available for user " + userId));
    }
}
