package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's crop step without a crop screen: with square (the avatar) it keeps the centred square
 * of the image, otherwise the whole image. It writes the JPEG to the destination PictureSelector gives and
 * answers the picker the way a crop activity would (the output Uri becomes the media's cut path).
 */
public class ImageCropEngine implements CropFileEngine {
    private final boolean square;

    public ImageCropEngine(boolean square) {
        this.square = square;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource,
            int requestCode) {
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        try {
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(srcUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("not an image: " + srcUri);
            }
            if (square) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                        (bitmap.getHeight() - side) / 2, side, side);
            }
            try (OutputStream out = resolver.openOutputStream(destinationUri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            fragment.onActivityResult(requestCode, Activity.RESULT_OK,
                    new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri));
        } catch (IOException e) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
    }
}
