package unnamed;

/**
 * Stand-in for CheckVersionLib's HttpRequestMethod (com.allenliu.versionchecklib.core.http), which is served
 * only by JitPack: the method of an update-check request.
 */
public enum HttpMethod {
    GET
}
