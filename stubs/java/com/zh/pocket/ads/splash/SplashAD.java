// Stand-in for the Pocket ad SDK SplashAD (not served here): no ad is available, show() answers onFailed.
package com.zh.pocket.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zh.pocket.error.ADError;

public class SplashAD {

    private SplashADListener splashADListener;

    public SplashAD(Activity activity, String posId) {
    }

    public SplashADListener getSplashADListener() {
        return splashADListener;
    }

    public void setSplashADListener(SplashADListener listener) {
        splashADListener = listener;
    }

    public void show(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (splashADListener != null) {
                splashADListener.onFailed(new ADError(-1, "no ad available"));
            }
        });
    }
}
