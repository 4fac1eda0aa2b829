// Stand-in for XXPermissions OnPermissionCallback (not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when a permission was denied without asking again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
