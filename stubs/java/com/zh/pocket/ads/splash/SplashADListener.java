// Stand-in for the Pocket ad SDK SplashADListener (not served here).
package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

public interface SplashADListener {
    void onADDismissed();

    void onFailed(ADError error);

    void onADExposure();

    void onADTick(long millisUntilFinished);

    void onADClicked();
}
