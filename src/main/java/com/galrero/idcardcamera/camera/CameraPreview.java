package com.galrero.idcardcamera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import me.garlalia.idcardlib.camera.MotionDetector;
import me.garlalia.idcardlib.camera.ResizeAbleSurfaceView;
import unnamed.CameraUtils;

/**
 * Camera preview of the ID-card camera. It opens the camera (CameraUtils) while its surface exists, shows the
 * largest preview up to 1920 px wide at that preview's aspect ratio, focuses when asked and when MotionDetector
 * reports that the phone has come to rest, and switches the torch.
 */
public class CameraPreview extends ResizeAbleSurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public MotionDetector motionDetector;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        motionDetector = MotionDetector.getInstance(context.getApplicationContext());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = CameraUtils.openCamera();
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            Camera.Size best = params.getPreviewSize();
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                if (size.width <= 1920 && size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
            params.setPreviewSize(best.width, best.height);
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(params);
            camera.setDisplayOrientation(CameraUtils.getCameraOrientation(getContext()));
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // The preview is landscape and the screen portrait: the view keeps the preview's aspect ratio.
            setFixedSize(getWidth(), getWidth() * best.width / best.height);
            focus();
        } catch (Exception e) {
            CameraUtils.releaseCamera();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraUtils.releaseCamera();
        camera = null;
    }

    public void focus() {
        if (camera == null) {
            return;
        }
        try {
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            // not previewing (a photo is being taken): nothing to focus
        }
    }

    /** Turns the torch on or off; true when it is now on. */
    public boolean switchFlashLight() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters params = camera.getParameters();
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode());
        params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
        return on;
    }

    public void onStart() {
        if (motionDetector.accelerometer != null) {
            motionDetector.start();
            motionDetector.setListener(this::focus);
        }
    }

    public void onStop() {
        if (motionDetector.accelerometer != null) {
            motionDetector.stop();
        }
    }
}
