// Stand-in for the Pocket ad SDK InterstitialAD (not served here): no ad is available, answers onFailed once;
// with showsAd set (by a test) the ad loads, is shown and is closed.
package com.zh.pocket.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zh.pocket.error.ADError;

public class InterstitialAD {

    private InterstitialADListener listener;
    private boolean answered;

    public static boolean showsAd;

    public InterstitialAD(Activity activity, String posId) {
    }

    public void setInterstitialADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (showsAd) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onADLoaded());
        } else {
            fail();
        }
    }

    public void showAD() {
        if (!showsAd) {
            fail();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSuccess();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    private void fail() {
        if (answered) {
            return;
        }
        answered = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailed(new ADError(-1, "no ad available"));
            }
        });
    }
}
