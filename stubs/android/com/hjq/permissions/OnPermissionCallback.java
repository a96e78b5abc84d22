// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (the library is not on Maven Central).
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** All: every requested permission is granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);
}
