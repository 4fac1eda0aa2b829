// Stand-in for the Pocket ad SDK InterstitialADListener (not served here).
package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

public interface InterstitialADListener {
    void onFailed(ADError error);

    void onSuccess();

    void onADLoaded();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
