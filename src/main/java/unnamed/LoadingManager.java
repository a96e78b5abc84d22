/*
 * Keeps one shared loading dialog. startLoading first closes any dialog already open, then builds
 * a new one from a spinner and optional text. dismissCustomLoading closes it and drops the
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one loading dialog at a time over an activity, with an optional message.
 */
public class LoadingManager {
    private static final LoadingManager INSTANCE = new LoadingManager();
    private Dialog dialog;

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public void startLoading(Activity activity, String message) {
        // Runs before the activity check, so a call with a null or finishing activity still closes
        // the previous dialog.
        dismissCustomLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = new TextView(activity);
            tvMessage.setText(message);
            content.addView(tvMessage);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(content);
        // Back presses and outside taps cannot close the dialog, so every startLoading needs a
        // matching dismissCustomLoading.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissCustomLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so a later call never dismisses a stale
        // dialog.
        dialog = null;
    }
}
