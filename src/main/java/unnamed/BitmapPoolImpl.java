/*
 * Pools nothing: get and getDirty always allocate a new bitmap, and put recycles the given bitmap
 * at once, so the caller must not use it afterwards. The trim and clear calls have nothing to
 * release.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPoolImpl implements BitmapPool {
    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }
}
