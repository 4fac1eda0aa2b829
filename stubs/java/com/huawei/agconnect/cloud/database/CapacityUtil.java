// Stand-in for Huawei Cloud DB (not served here): hash set sizing.
package com.huawei.agconnect.cloud.database;

final class CapacityUtil {
    private CapacityUtil() {
    }

    /** An initial capacity that holds the given number of entries without rehashing. */
    static int capacityFor(int expectedSize) {
        return (int) (expectedSize / 0.75f) + 1;
    }
}
