package unnamed;

/**
 * The server's addresses, read once from the system properties vehicleauction.server (the HTTP base, ending in
 * "/prod-api/") and vehicleauction.ws (the WebSocket URL); without them, the addresses the app was built with.
 */
public class UrlConfig {
    public static final String BASE_URL = System.getProperty("vehicleauction.server", "https://www.auction-service.example/prod-api/");
    /** The update check's address: the app-server host unless the setting names a server. */
    public static final String APP_VERSION_URL = System.getProperty("vehicleauction.server", "https://app-server.example/prod-api/") + "appVersion/getLatest";
    public static final String WEB_SOCKET_URL = System.getProperty("vehicleauction.ws", "wss://www.auction-service.example/prod-api/websocket");
}
