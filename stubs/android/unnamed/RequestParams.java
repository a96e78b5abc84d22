package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for RxVolley's HttpParams (com.kymjs.rxvolley.client.HttpParams: put, putHeaders, putJsonParams),
 * which no registry serves. Holds the query or form params, the headers and an optional JSON body of one request.
 */
public class RequestParams {
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    String json;

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setJson(String json) {
        this.json = json;
    }
}
