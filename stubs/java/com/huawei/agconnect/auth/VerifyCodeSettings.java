// Stand-in for Huawei AGConnect Auth (not served here): how a verification code is sent.
package com.huawei.agconnect.auth;

import java.util.Locale;

/** No SMS is sent on the device (the code is logged), so action, interval and locale change nothing. */
public class VerifyCodeSettings {
    private VerifyCodeSettings() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder action(int action) {
            return this;
        }

        public Builder sendInterval(int seconds) {
            return this;
        }

        public Builder locale(Locale locale) {
            return this;
        }

        public VerifyCodeSettings build() {
            return new VerifyCodeSettings();
        }
    }
}
