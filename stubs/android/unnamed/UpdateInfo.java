package unnamed;

/**
 * Stand-in for CheckVersionLib's UIData (com.allenliu.versionchecklib.v2.builder.UIData), which is served only
 * by JitPack: what the update dialog tells about a newer version.
 */
public class UpdateInfo {
    private String title;
    private String url;
    private String message;

    public static UpdateInfo create() {
        return new UpdateInfo();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
