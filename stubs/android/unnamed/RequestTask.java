package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for CheckVersionLib's DownloadBuilder (com.allenliu.versionchecklib.v2.builder), which is served only
 * by JitPack: one update check. addListener(context) starts it: GET the url, hand the answer to the
 * ResponseParser on the main thread, and if that returns an UpdateInfo show the DialogCreator's dialog; when the
 * dialog is dismissed the dismiss action runs. As in the library, a custom dialog's view
 * versionchecklib_version_dialog_commit downloads UpdateInfo's url (into the external cache, with a toast when
 * done) and versionchecklib_version_dialog_cancel dismisses the dialog.
 */
public class RequestTask {
    private String url;
    private HttpMethod method = HttpMethod.GET;
    private ResponseParser parser;
    private DialogCreator dialogCreator;
    private Runnable onDismissAction;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    RequestTask() {
    }

    public RequestTask url(String url) {
        this.url = url;
        return this;
    }

    public RequestTask method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public RequestTask responseParser(ResponseParser parser) {
        this.parser = parser;
        return this;
    }

    public void setOnDismissAction(Runnable onDismissAction) {
        this.onDismissAction = onDismissAction;
    }

    /** Callers only pass false: this stand-in shows no loading view. */
    public void setShowLoading(boolean showLoading) {
    }

    /** Whether Back closes the update dialog. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Whether a touch outside closes the update dialog. */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setDialogCreator(DialogCreator dialogCreator) {
        this.dialogCreator = dialogCreator;
    }

    /** Starts the check; the dialog is shown over context. */
    public void addListener(Context context) {
        Request request = new Request.Builder().url(url).method(method.name(), null).build();
        HttpClient.OK_HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpClient.onMain(() -> parser.onFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String body = response.body().string();
                    HttpClient.onMain(() -> showIfNewer(context, body));
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void showIfNewer(Context context, String body) {
        UpdateInfo info = parser.parse(this, body);
        if (info == null || dialogCreator == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        Dialog dialog = dialogCreator.create(context, info);
        dialog.setCancelable(cancelable);
        if (cancelable) dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnDismissListener(d -> {
            if (onDismissAction != null) onDismissAction.run();
        });
        View commit = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_commit"));
        if (commit != null) commit.setOnClickListener(v -> download(context, info.getUrl()));
        View cancel = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_cancel"));
        if (cancel != null) cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static int viewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static void download(Context context, String url) {
        HttpClient.download(context, url, new File(context.getExternalCacheDir(), Uri.parse(url).getLastPathSegment()));
    }
}
