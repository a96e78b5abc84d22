package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog with the given theme that shows the given layout (MainActivity's update dialog:
 * R.style.BaseDialog with R.layout.custom_dialog_two_layout).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme, int layout) {
        super(context, theme);
        setContentView(layout);
    }
}
