// Stand-in for the app's backend (see AuctionServer): its WebSocket. Accepts only
// "Authorization: Bearer <valid token>" and broadcasts auction events to every connected client.
package com.obvarix.stub;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

final class AuctionSocket extends WebSocketServer {
    private final Predicate<String> validToken;
    private final CountDownLatch started = new CountDownLatch(1);

    AuctionSocket(int port, Predicate<String> validToken) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.validToken = validToken;
        setReuseAddr(true);
        setDaemon(true);
        setConnectionLostTimeout(0); // the app sends no pings; idle sockets stay open
    }

    /** Starts and waits until the port is bound (so getPort() gives the real one for port 0). */
    AuctionSocket startAndWait() throws InterruptedException {
        start();
        started.await();
        return this;
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
            throws InvalidDataException {
        String auth = request.getFieldValue("Authorization");
        if (!auth.startsWith("Bearer ") || !validToken.test(auth.substring(7).trim()))
            throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "请先登录");
        return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        System.out.println("[AuctionServer] websocket open " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("[AuctionServer] websocket closed " + code + " " + reason);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // the app sends nothing the server acts on
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[AuctionServer] websocket error " + ex);
        if (conn == null) started.countDown(); // failed to bind: do not hang startAndWait
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
