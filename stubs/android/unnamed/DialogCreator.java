package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for CheckVersionLib's CustomVersionDialogListener (com.allenliu.versionchecklib.v2.callback), which is
 * served only by JitPack: builds the dialog that RequestTask shows for a newer version.
 */
public interface DialogCreator {

    Dialog create(Context context, UpdateInfo updateInfo);
}
