// Stand-in for Huawei AGConnect Auth (not served here): what a user signs in with.
package com.huawei.agconnect.auth;

/**
 * For the phone provider the account is "countryCode-phone" and the secret the password; for
 * another provider the account is the user's id there (the QQ openid) and the secret its token.
 */
public class AGConnectAuthCredential {
    final int provider;
    final String account;
    final String secret;

    AGConnectAuthCredential(int provider, String account, String secret) {
        this.provider = provider;
        this.account = account;
        this.secret = secret;
    }
}
