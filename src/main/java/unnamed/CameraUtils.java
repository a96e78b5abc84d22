package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.WindowManager;

/**
 * Holds the camera the ID-card camera's preview opens (the first one, normally the back camera) and answers
 * questions about it.
 */
public final class CameraUtils {
    private static Camera camera;
    private static final int CAMERA_ID = 0;

    /** Opens the camera, or returns null when it is missing or in use. */
    public static Camera openCamera() {
        try {
            camera = Camera.open(CAMERA_ID);
        } catch (RuntimeException e) {
            camera = null;
        }
        return camera;
    }

    public static Camera getCamera() {
        return camera;
    }

    public static void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public static int getCameraFacing() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(CAMERA_ID, info);
        return info.facing;
    }

    /** Degrees to turn the camera image clockwise to show it upright on the screen (setDisplayOrientation). */
    public static int getCameraOrientation(Context context) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(CAMERA_ID, info);
        int degrees = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public static boolean hasFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
