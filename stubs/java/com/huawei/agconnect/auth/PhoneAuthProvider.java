// Stand-in for Huawei AGConnect Auth (not served here): phone number and password credentials.
package com.huawei.agconnect.auth;

public final class PhoneAuthProvider {
    private PhoneAuthProvider() {
    }

    public static AGConnectAuthCredential credentialWithPassword(String countryCode, String phoneNumber,
            String password) {
        return new AGConnectAuthCredential(AGConnectAuth.PHONE_PROVIDER,
                AGConnectAuth.phoneAccount(countryCode, phoneNumber), password);
    }
}
