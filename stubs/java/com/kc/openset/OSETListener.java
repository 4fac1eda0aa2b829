// Stand-in for the OpenSet ad SDK OSETListener (not served here).
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);
}
