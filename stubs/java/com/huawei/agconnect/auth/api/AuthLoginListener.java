// Stand-in for Huawei AGConnect Auth (not served here): the outcome of a provider's login.
package com.huawei.agconnect.auth.api;

import com.huawei.agconnect.auth.AGCAuthException;
import com.huawei.agconnect.auth.AGConnectAuthCredential;

public interface AuthLoginListener {
    void loginSuccess(AGConnectAuthCredential credential);

    void loginFailure(AGCAuthException exception);
}
