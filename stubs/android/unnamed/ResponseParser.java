package unnamed;

/**
 * Stand-in for CheckVersionLib's RequestVersionListener (com.allenliu.versionchecklib.v2.callback), which is
 * served only by JitPack. parse turns the server's answer into an UpdateInfo, or null when there is no update;
 * onFailure is told when the request brought no answer. Both run on the main thread.
 */
public interface ResponseParser {

    UpdateInfo parse(RequestTask request, String rawResponse);

    void onFailure(String msg);
}
