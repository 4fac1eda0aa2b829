// Stand-in for the OpenSet ad SDK OSETFullVideo (not served here): no ad is available, answers onError once.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OSETFullVideo {

    private String userId;
    private OSETVideoListener listener;
    private boolean answered;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        this.listener = listener;
        fail();
    }

    public void showAd(Activity activity) {
        fail();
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
