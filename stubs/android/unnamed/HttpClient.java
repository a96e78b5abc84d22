/*
 * Only the codes 0, 2 and 3 get their own HTTP method here, so every other code is sent as a POST
 * with the JSON or form body. That includes -1 and Volley's 4 to 7, which in Volley stand for
 * GET-or-POST, HEAD, OPTIONS, TRACE and PATCH.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for RxVolley (com.kymjs.rxvolley.RxVolley: get, post, Builder ... doTask) and for the entry of
 * CheckVersionLib (AllenVersionChecker.getInstance().requestVersion()), neither of which is served by a
 * registry. Requests go through OkHttp; the StringCallback is called on the main thread.
 * Method codes as in RxVolley: 0 GET (params in the query), 1 POST, 2 PUT (JSON body if set, else the params
 * as a form), 3 DELETE.
 */
public class HttpClient {
    static final OkHttpClient OK_HTTP = new OkHttpClient();
    private static final HttpClient INSTANCE = new HttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** A new update check (see RequestTask). */
    public RequestTask newRequest() {
        return new RequestTask();
    }

    public static void get(String url, RequestParams params, StringCallback callback) {
        new Builder().url(url).method(0).params(params).callback(callback).execute();
    }

    public static void post(String url, RequestParams params, StringCallback callback) {
        new Builder().url(url).method(1).params(params).callback(callback).execute();
    }

    /** GETs url into file, then says on the main thread whether it arrived (the update stand-ins' download). */
    public static void download(Context context, String url, File file) {
        OK_HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response; OutputStream out = new FileOutputStream(file)) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    out.write(r.body().bytes());
                    onMain(() -> Toast.makeText(context, "下载完成：" + file.getPath(), Toast.LENGTH_SHORT).show());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class Builder {
        private String url;
        private int method;
        // Volley's default: one more try after a failure with no answer.
        private int retry = 1;
        private RequestParams params = new RequestParams();
        private StringCallback callback;
        private String charset = "UTF-8";

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder setRetry(int retry) {
            this.retry = retry;
            return this;
        }

        public Builder params(RequestParams params) {
            if (params != null) this.params = params;
            return this;
        }

        /** Callers only pass false: this stand-in shows no loading view. */
        public Builder setShowLoading(boolean showLoading) {
            return this;
        }

        public Builder callback(StringCallback callback) {
            this.callback = callback;
            return this;
        }

        /** The charset the answer is read with. */
        public Builder charset(String charset) {
            this.charset = charset;
            return this;
        }

        public void execute() {
            Request.Builder request = new Request.Builder();
            for (Map.Entry<String, String> h : params.headers.entrySet()) {
                request.addHeader(h.getKey(), h.getValue());
            }
            if (method == 0) {
                HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> p : params.params.entrySet()) {
                    u.addQueryParameter(p.getKey(), p.getValue());
                }
                request.url(u.build()).get();
            } else {
                request.url(url);
                if (method == 3) {
                    request.delete();
                } else {
                    RequestBody body;
                    if (params.json != null) {
                        body = RequestBody.create(JSON, params.json);
                    } else {
                        FormBody.Builder form = new FormBody.Builder();
                        for (Map.Entry<String, String> p : params.params.entrySet()) {
                            form.add(p.getKey(), p.getValue());
                        }
                        body = form.build();
                    }
                    request.method(method == 2 ? "PUT" : "POST", body);
                }
            }
            enqueue(request.build(), retry);
        }

        private void enqueue(Request request, int triesLeft) {
            OK_HTTP.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (triesLeft > 0) {
                        enqueue(request, triesLeft - 1);
                    } else if (callback != null) {
                        onMain(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String body;
                    try {
                        body = new String(response.body().bytes(), Charset.forName(charset));
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    } finally {
                        response.close();
                    }
                    if (callback == null) return;
                    if (response.isSuccessful()) {
                        onMain(() -> callback.onSuccess(body));
                    } else {
                        onMain(() -> callback.onFailure(response.code(), body));
                    }
                }
            });
        }
    }
}
