/*
 * Converts dp to pixels and reads the display's width and height in pixels from the context's
 * resources.
 */
package unnamed;

import android.content.Context;

/**
 * Screen sizes in pixels for the ID-card camera's crop frame.
 */
public final class ScreenMetrics {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
