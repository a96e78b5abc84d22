/*
 * Launches the app as a user would, under Robolectric. It asks the package manager for the launch
 * intent, builds that activity through setup(), and then lets the first screen settle for about
 * three seconds. After that it draws the decor view into a bitmap, writes it out as a PNG, and
 * walks the view tree to print every visible, non-empty text.
 */
package com.obvarix.vehicleauction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the stand-in server, then the launcher
 * activity that the manifest names, with AppContext as the application, under Robolectric as its host.
 * It saves a screenshot of the first screen to target/start-screen.png and prints the visible text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + System.getProperty("vehicleauction.server"));
        android.content.Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the activity the manifest marks as MAIN/LAUNCHER; it
        // returns null when none is declared, and the getComponent() call below would then throw a
        // NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Thirty rounds each make a waitFor call whose condition is always true and then sleep 100
        // ms, which gives background work on the first screen about three seconds before the
        // screenshot.
        for (int round = 0; round < 30; round++) {
            waitFor("the first screen", () -> true);
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws for a width or
        // height of zero, so this relies on setup() having measured and laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if the target folder does not
        // exist, FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(app.getClass().getSimpleName() + " / " + launcher.getSimpleName() + ", screenshot: "
                + png.getAbsolutePath());
        printText(root);
    }

    /**
     * Depth-first in child order; returning on a view that is not VISIBLE also skips its whole
     * subtree, so nothing under an INVISIBLE or GONE group is printed, while buttons and edit
     * fields print too because they are TextViews.
     */
    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
