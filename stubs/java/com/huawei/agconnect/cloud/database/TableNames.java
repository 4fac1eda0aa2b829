// Stand-in for Huawei Cloud DB (not served here): the table name of an object type.
package com.huawei.agconnect.cloud.database;

final class TableNames {
    private TableNames() {
    }

    static String getName(Class<?> objectType) {
        return objectType.getSimpleName();
    }
}
