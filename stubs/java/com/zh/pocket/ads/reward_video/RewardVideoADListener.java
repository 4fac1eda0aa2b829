// Stand-in for the Pocket ad SDK RewardVideoADListener (not served here).
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener {
    void onFailed(ADError error);

    void onADShow();

    void onSuccess();

    void onADLoaded();

    void onADExposure();

    void onReward();

    void onADClicked();

    void onVideoCached();

    void onVideoComplete();

    void onADClosed();

    void onSkippedVideo();
}
