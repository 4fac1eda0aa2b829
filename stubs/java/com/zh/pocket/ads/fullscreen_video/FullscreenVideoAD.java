// Stand-in for the Pocket ad SDK FullscreenVideoAD (not served here): no ad is available, answers onFailed once.
package com.zh.pocket.ads.fullscreen_video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zh.pocket.error.ADError;

public class FullscreenVideoAD {

    private FullscreenVideoADListener listener;
    private boolean answered;

    /**
     * The activity and position id are ignored, so this stub requests no ad for any placement.
     */
    public FullscreenVideoAD(Activity activity, String posId) {
    }

    public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        fail();
    }

    public void showAD(Activity activity) {
        fail();
    }

    public void destroy() {
        listener = null;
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
