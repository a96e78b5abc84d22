package com.galrero.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher of the ID-card camera: opens CameraActivity for a result and reads the photo path back from it.
 */
public final class IDCardCamera {
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** type 1 = front, 2 = back of the ID card; the type is also the request code. The flash button is shown. */
    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class)
                .putExtra("take_type", type).putExtra("flag_flash", true), type);
    }

    /** The saved photo's path from CameraActivity's result 17, as a list (empty when there is none). */
    public static List<String> getImagePaths(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data != null && data.getStringExtra("image_path") != null) {
            paths.add(data.getStringExtra("image_path"));
        }
        return paths;
    }
}
