// Stand-in for Huawei AGConnect core (not served here): activity callbacks a component receives.
package com.huawei.agconnect.api.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface ActivityLifecycle {
    void onCreate(Activity activity);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void attachBaseContext(Context context);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration config);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
