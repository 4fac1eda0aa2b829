// Stand-in for Tencent XG push XGPushManager (not served here): registration makes and keeps a local token.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    /** Creates the token once, stores it, and hands it to the callback on the main thread. */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.prefs(context).edit().putString(XGPushConfig.KEY_TOKEN, token).apply();
        }
        if (callback != null) {
            String result = token;
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result, 0));
        }
    }
}
