// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (the library is not on Maven Central), with the
// members CameraActivity calls. Granted permissions go straight to the callback; otherwise it asks the platform
// (ActivityCompat.requestPermissions) with request code 18, whose answer comes back to the activity's own
// onRequestPermissionsResult (CameraActivity sets itself up there, or finishes on a denial). Permissions the running
// Android version does not have yet (READ_MEDIA_* before 13/14) are not asked, as the library does.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    public static final int REQUEST_CODE = 18;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        int since = "android.permission.READ_MEDIA_IMAGES".equals(permission) ? 33
                : "android.permission.READ_MEDIA_VISUAL_USER_SELECTED".equals(permission) ? 34 : 0;
        if (Build.VERSION.SDK_INT >= since) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
