package unnamed;

/**
 * Stand-in for RxVolley's HttpCallback (com.kymjs.rxvolley.client.HttpCallback), which no registry serves.
 * HttpClient calls one of the two methods on the main thread: onSuccess with the body of a 2xx answer, or
 * onFailure with the HTTP status and body of any other answer (-1 and the exception text when no answer came).
 */
public abstract class StringCallback {

    public abstract void onSuccess(String response);

    public abstract void onFailure(int errorNo, String strMsg);
}
