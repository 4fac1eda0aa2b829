// Stand-in for Huawei AGConnect Auth (not served here): a phone account to be registered.
package com.huawei.agconnect.auth;

public class PhoneUser {
    final String countryCode;
    final String phoneNumber;
    final String verifyCode;
    final String password;

    private PhoneUser(Builder builder) {
        this.countryCode = builder.countryCode;
        this.phoneNumber = builder.phoneNumber;
        this.verifyCode = builder.verifyCode;
        this.password = builder.password;
    }

    public static class Builder {
        private String countryCode;
        private String phoneNumber;
        private String verifyCode;
        private String password;

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public PhoneUser build() {
            return new PhoneUser(this);
        }
    }
}
