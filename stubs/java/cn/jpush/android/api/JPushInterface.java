// Stand-in for JPush JPushInterface (not served here): no push service, init only logs.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void init(Context context) {
        Log.i("JPushInterface", "init: no push service in this build");
    }
}
