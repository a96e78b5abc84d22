/*
 * Lets the user pick one image from the gallery and delivers it decoded as a Bitmap. open launches
 * the system picker, and the host activity must forward its onActivityResult here so the chosen
 * content URI can be read and decoded. Success goes to onPicked, and a read or decode failure goes
 * to onError. A cancelled pick, or a result with another request code, produces no callback at
 * all.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gallery button of the ID-card camera: picks one image with the system picker and hands it over as a bitmap.
 */
public final class AlbumPicker {
    /**
     * The host must pass this request code through unchanged, and it must not clash with the
     * host's other request codes.
     */
    private static final int REQUEST_PICK = 20;

    public interface Callback {
        void onPicked(Bitmap bitmap);

        void onError(String errorInfo);
    }

    private final Activity activity;
    private final Callback callback;

    public AlbumPicker(Activity activity, int takeType, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void open() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                callback.onPicked(bitmap);
                return;
            }
        } catch (IOException | SecurityException e) {
            // reported below
        }
        callback.onError("图片读取失败");
    }
}
