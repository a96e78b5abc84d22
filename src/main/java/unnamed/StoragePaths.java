package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the ID-card camera saves its photos: the app's own pictures folder (internal storage when there is no
 * external one), created when missing.
 */
public final class StoragePaths {

    public static String getImageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getPath();
    }
}
