// Stand-in for Huawei Cloud DB (not served here): argument checks.
package com.huawei.agconnect.cloud.database;

final class Preconditions {
    private Preconditions() {
    }

    static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
