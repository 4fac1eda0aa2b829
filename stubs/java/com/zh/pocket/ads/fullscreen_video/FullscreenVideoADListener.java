// Stand-in for the Pocket ad SDK FullscreenVideoADListener (not served here).
package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.error.ADError;

public interface FullscreenVideoADListener {
    void onFailed(ADError error);

    void onADShow();

    void onPreload();

    void onADLoaded();

    void onADExposure();

    void onADClicked();

    void onVideoCached();

    void onSkippedVideo();

    void onVideoComplete();

    void onADClosed();

    void onSuccess();
}
