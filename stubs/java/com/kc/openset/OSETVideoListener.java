// Stand-in for the OpenSet ad SDK OSETVideoListener (not served here).
package com.kc.openset;

public interface OSETVideoListener {
    void onLoad();

    void onShow(String key);

    void onError(String code, String message);

    void onVideoStart();

    void onVideoEnd(String key);

    void onClick();

    void onClose(String key);

    void onReward(String key);
}
