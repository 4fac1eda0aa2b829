// Stand-in for Huawei AGConnect Auth (not served here): the answer to a verification code request.
package com.huawei.agconnect.auth;

public class VerifyCodeResult {
    VerifyCodeResult() {
    }
}
