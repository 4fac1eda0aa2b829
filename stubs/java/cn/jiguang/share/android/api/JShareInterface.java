// Stand-in for JShare JShareInterface (not served here): no platform client, so every share reports it not installed.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

public class JShareInterface {

    /** Error code of a platform whose client is not installed. */
    private static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new Platform(platformName),
                Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED, new Throwable(platformName + " client not installed")));
    }
}
