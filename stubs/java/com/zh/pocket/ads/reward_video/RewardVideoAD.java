// Stand-in for the Pocket ad SDK RewardVideoAD (not served here): no ad is available, answers onFailed once.
package com.zh.pocket.ads.reward_video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zh.pocket.error.ADError;

public class RewardVideoAD {

    private RewardVideoADListener listener;
    private boolean answered;

    /**
     * The activity and position id are ignored, so this stub requests no ad for any placement.
     */
    public RewardVideoAD(Activity activity, String posId) {
    }

    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        fail();
    }

    public void showAD() {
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
