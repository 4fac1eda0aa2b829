// Stand-in for HMS HiAnalyticsInstance (not served here): logs the profile values and events.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

public class HiAnalyticsInstance {

    private static final String TAG = "HiAnalytics";

    HiAnalyticsInstance() {
    }

    public void setUserProfile(String name, String value) {
        Log.i(TAG, "userProfile " + name + "=" + value);
    }

    public void onEvent(String eventId, Bundle params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }
}
