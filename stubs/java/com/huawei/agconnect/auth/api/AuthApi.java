// Stand-in for Huawei AGConnect Auth (not served here): a third-party sign-in provider, registered as a component.
package com.huawei.agconnect.auth.api;

import android.app.Activity;

import com.huawei.agconnect.AGConnectInstance;

public interface AuthApi {
    int providerId();

    void login(Activity activity, AGConnectInstance instance, AuthLoginListener listener);

    void logout();
}
