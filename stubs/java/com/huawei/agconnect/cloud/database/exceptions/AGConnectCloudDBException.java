// Stand-in for Huawei Cloud DB (not served here): a failed Cloud DB call with its error code.
package com.huawei.agconnect.cloud.database.exceptions;

public class AGConnectCloudDBException extends Exception {
    private final int code;

    public AGConnectCloudDBException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
