// Stand-in for Kongzue DialogV3 InputInfo (not served here): input limits of an InputDialog.
package com.kongzue.dialog.util;

public class InputInfo {

    private int MAX_LENGTH;

    public int getMAX_LENGTH() {
        return MAX_LENGTH;
    }

    public InputInfo setMAX_LENGTH(int maxLength) {
        MAX_LENGTH = maxLength;
        return this;
    }
}
