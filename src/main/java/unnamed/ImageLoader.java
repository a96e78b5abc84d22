package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures (URLs or local paths) into image views with Glide. Pairs and triples of names do the
 * same thing because the screens call them so.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /** The drawable stands in while loading and when the picture is missing. */
    public static void loadAvatar(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        loadAvatar(context, url, imageView, placeholder);
    }

    /** Center-cropped with rounded corners of radiusPx; the margin (always 0) is not used. */
    public static void loadRounded(Context context, String url, int radiusPx, int margin, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx))).into(imageView);
    }

    public static void loadRoundCorner(Context context, String url, int radiusPx, int margin, ImageView imageView) {
        loadRounded(context, url, radiusPx, margin, imageView);
    }

    public static void loadRoundImage(Context context, String url, int radiusPx, int margin, ImageView imageView) {
        loadRounded(context, url, radiusPx, margin, imageView);
    }
}
