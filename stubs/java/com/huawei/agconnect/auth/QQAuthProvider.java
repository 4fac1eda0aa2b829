// Stand-in for Huawei AGConnect Auth (not served here): QQ credentials.
package com.huawei.agconnect.auth;

public final class QQAuthProvider {
    private QQAuthProvider() {
    }

    public static AGConnectAuthCredential credentialWithToken(String token, String openId) {
        return new AGConnectAuthCredential(AGConnectAuth.QQ_PROVIDER, openId, token);
    }
}
