/*
 * Keeps one shared OkHttp WebSocket open while at least one Callback is registered. register posts
 * a connect, and removing the last callback posts a close 100 ms later. Connect, close, the
 * flushing of outgoing text and every callback notice run as messages on one Handler; the OkHttp
 * listener updates flags on its own threads and posts everything else to that Handler. Failed
 * connections are retried up to three times, 3000 ms apart, before callbacks hear
 * onConnectFailure. Outgoing strings wait in a synchronized list and are sent only while the
 * socket is open, and incoming frames are parsed into a WSReturnData that goes to every live
 * callback.
 */
package com.obvarix.vehicleauction.utils.net.socket;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obvarix.vehicleauction.utils.net.OnThreadCallBack;
import com.obvarix.vehicleauction.utils.net.ThreadManageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.MessageCallback;
import unnamed.UrlConfig;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Implements MessageCallback so that the Handler can hand each Message back to dealMessage.
 */
public class WebSocketManager implements MessageCallback {

    /**
     * All methods are called on the Handler's thread. onConnectSuccess follows an open with no
     * failure before it, onReconnectSuccess an open that followed at least one failure, and
     * onConnectFailure the failure that ends retrying.
     */
    public interface Callback{
        void onWebSocketResponse(WSReturnData wsReturnData);
        void onConnectFailure();
        void onConnectSuccess();
        void onReconnectSuccess();
    }


    /**
     * Set only in onOpen and set to null in close(); sending needs it to be non-null.
     */
    private WebSocket socket;

    /**
     * isConnect is true from onOpen until onFailure or close(); isConnectIng from connect() until
     * onOpen or onFailure; isClose from close() until the next connect(); isReConnectIng marks a
     * retry sequence in progress.
     */
    private boolean isClose,isConnect,isConnectIng,isReConnectIng;

    /**
     * Counts failures since the last successful open; a value above zero at onOpen selects the
     * reconnect notice instead of the first-connect one.
     */
    private int reConnectCount;

    /**
     * msg.what
     */
    private static final int WHAT_CONNECT = 0X0001,
            WHAT_CLOSE = 0x0002, WHAT_SEND_SOCKET_MSG = 0X0003,WHAT_DEAL_SOCKET_MSG = 0x0004,
            WHAT_SEND_SOCKET_MSG_HEARTBEAT = 0X0005,
            //连接失败处理消息
            WHAT_CONNECT_ERROR = 0X0006,
            //重连成功处理消息
            WHAT_RECONNECT_SUCCESS = 0x0007,
            //连接成功处理消息
            WHAT_CONNECT_SUCCESS = 0x0008;

    /**
     * Held weakly, so a listener that is garbage collected without unregistering is not kept
     * reachable; cleared entries are skipped when notifying and are dropped in unregister.
     */
    private List<WeakReference<Callback>> callbacks = new ArrayList<>();

    private WebSocketHandler handler ;

    /**
     * Outgoing text waiting for an open socket. It is added to and drained on io threads and
     * cleared on the Handler's thread, which is why it is wrapped as a synchronized list.
     */
    private final List<String> socketMessages = Collections.synchronizedList(new ArrayList<String>());

    /**
     * 55 * 1000 = 55000 ms between heartbeat ticks; the first tick is scheduled from onOpen.
     */
    public static final int TIME_HEARTBEAT = 55 * 1000;


    /**
     * The first call loads the holder class and so runs the constructor. Its Handler binds to the
     * Looper of that caller, so the first call must come from a thread that has a Looper.
     */
    public static WebSocketManager getInstance(){
        return WebSocketManagerHolder.instance;
    }

    public static class WebSocketManagerHolder{
        private static  WebSocketManager instance = new WebSocketManager();

        private WebSocketManagerHolder(){}
    }

    private WebSocketManager(){
        // The Handler keeps a strong reference to this manager and forwards every message to
        // dealMessage.
        handler = new WebSocketHandler(this);
    }


    /**
     * Starts one connection attempt from the Handler's thread; its outcome arrives later on an
     * OkHttp thread through the listener built by getWebSocketListener.
     */
    private void connect(){
        // Cleared so that onOpen for this attempt, or for one still in flight, is not ignored as
        // arriving after close.
        isClose = false;
        // Does nothing while connected or connecting, so repeated WHAT_CONNECT messages are harmless.
        if(isConnect || isConnectIng) return;
        // Set before the asynchronous call, so a WHAT_CONNECT handled before onOpen or onFailure
        // hits the early return above.
        isConnectIng = true;
        // Builds a new client for each attempt, with a 10-second connect timeout because TIME_OUT
        // is read in seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(TIME_OUT,TimeUnit.SECONDS).build();
        okHttpClient.newWebSocket(getConnectRequest(),getWebSocketListener());

        // Shutting the executor down refuses later work on this client, while the connection task
        // already submitted keeps running.
        okHttpClient.dispatcher().executorService().shutdown();
        LogUtils.i("WebSocketManager","connect");
    }

    /**
     * Called from onFailure unless the manager is closed. Failures 1 to 3 each schedule
     * WHAT_CONNECT 3 * 1000 = 3000 ms later; the delay does not grow with the count. The fourth
     * failure (4 > 3) resets the count and posts WHAT_CONNECT_ERROR, so callbacks hear
     * onConnectFailure after four failed attempts in a row.
     */
    private void failureReConnect(){
        reConnectCount++;
        if(!isReConnectIng)isReConnectIng = true;
        if(reConnectCount > WS_CONNECT_RECONNECT_COUNT){
            isReConnectIng = false;
            reConnectCount = 0;
            sendMessage(WHAT_CONNECT_ERROR,null,0,true);
        }else{
            //间隔几秒重连
            sendMessage(WHAT_CONNECT,null,WS_CONNECT_RECONNECT_COUNT * 1000,true);
        }

    }

    /**
     * Runs on the Handler's thread for WHAT_CLOSE. Removing every pending message also cancels a
     * scheduled retry, the heartbeat and any queued callback notices. Because the queue is
     * cleared, text sent before the close is never delivered. isConnectIng is left unchanged; an
     * attempt still in flight clears it when its onOpen or onFailure arrives.
     */
    private void close(){
        isConnect = false;
        isClose = true;
        socketMessages.clear();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (socket != null) {
            // 1000 is the WebSocket protocol's status code for a normal closure.
            socket.close(1000, "正常关闭");
            socket = null;
        }
        LogUtils.i("WebSocketManager","close");
    }


    /**
     * Its methods run on OkHttp's threads, so apart from updating fields they post their work to
     * the Handler instead of calling callbacks directly.
     */
    private WebSocketListener getWebSocketListener(){
        return new WebSocketListener() {

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                // The log line uses the HTTP response message and falls back to the throwable's
                // message when there is no response.
                String message = response == null ? null : response.message();
                LogUtils.i("WebSocketManager","onFailure_msg:" + (message == null ? (t == null ? null : t.getMessage()) : message));
                //移除心跳
                removeMessage(WHAT_SEND_SOCKET_MSG_HEARTBEAT);
                // Clearing both flags lets the retried connect() get past its early-return check.
                isConnect = false;
                isConnectIng = false;
                //断线重连，已关闭（没有监听者）时不再重连
                if(!isClose) failureReConnect();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                LogUtils.i("WebSocketManager", "onMessage_msg:" + text);
                // isRemoveMsg is false so every received frame gets its own message; with true, a
                // burst of frames would collapse to the last one.
                sendMessage(WHAT_DEAL_SOCKET_MSG, text,0,false);
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // Opened after close(): nobody listens, so this socket is closed at once.
                if(isClose){
                    isConnectIng = false;
                    webSocket.close(1000, "正常关闭");
                    return;
                }
                LogUtils.i("WebSocketManager","onOpen");
                // Stored before the flush is posted, because sending needs both a non-null socket
                // and isConnect.
                socket = webSocket;
                isConnect = true;
                isConnectIng = false;
                isReConnectIng = false;
                //发送缓存数据
                sendMessage(WHAT_SEND_SOCKET_MSG,null,0,true);

                // The count is reset here so that the next drop starts a fresh sequence of
                // retries.
                if(reConnectCount > 0){
                    sendMessage(WHAT_RECONNECT_SUCCESS,null,0,true);
                    reConnectCount = 0;
                }else{
                    sendMessage(WHAT_CONNECT_SUCCESS,null,0,true);
                }

                //发送心跳
                sendMessage(WHAT_SEND_SOCKET_MSG_HEARTBEAT,null,TIME_HEARTBEAT,true);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                LogUtils.i("WebSocketManager","onClosed ## Reason=>" + reason);
                isReConnectIng = false;
                reConnectCount = 0;
            }

        };
    }

    /**
     * Reads the flag directly; it is true only between onOpen and the next failure or close().
     */
    public boolean isConnect(){
        return isConnect;
    }


    /**
     * Compares by identity (==), not equals, and ignores entries whose callback has been
     * collected.
     */
    public boolean isRegister(Callback callback){
        if(callback == null) return false;
        for(WeakReference<Callback> cal : callbacks){
            if(cal == null) continue;
            if(cal.get() == null) continue;
            Callback c = cal.get();
            if(callback == c) return true;
        }
        return false;
    }

    /**
     * 注册回调
     * @param callback
     */
    public void register(Callback callback){
        if(callback == null) return;
        // The identity check keeps the same object from being added twice, and a second register
        // call returns before touching the Handler.
        for(WeakReference<Callback> cal : callbacks){
            if(cal == null) continue;
            if(cal.get() == null) continue;
            Callback c = cal.get();
            if(c == callback) return;
        }
        // Cancelling WHAT_CLOSE and posting WHAT_CONNECT after the add means that registering
        // within 100 ms of the last unregister keeps the existing connection open.
        callbacks.add(new WeakReference<>(callback));
        //移除WHAT_CLOSE
        removeMessage(WHAT_CLOSE);
        //连接
        sendMessage(WHAT_CONNECT,null,0,true);
        LogUtils.i("WebSocketManager","register");
    }

    /**
     * 反注册
     * @param callback
     */
    public void unregister(Callback callback){
        if(callback == null) return;
        if(callbacks.isEmpty()) return;
        // Walks the whole list and also prunes null and collected entries, so each unregister call
        // cleans up stale references too.
        Iterator<WeakReference<Callback>> iterator = callbacks.iterator();
        while (iterator.hasNext()){
            WeakReference<Callback> cal = iterator.next();
            if(cal == null){
                iterator.remove();
                continue;
            }
            Callback c = cal.get();
            if(c == null){
                iterator.remove();
                continue;
            }
            if(c == callback){
                iterator.remove();
            }
        }
        // The close is delayed by 100 ms so that a register call arriving in that window can
        // cancel it by removing WHAT_CLOSE.
        if(callbacks.isEmpty()){
            //移除连接
            removeMessage(WHAT_CONNECT);
            //延迟关闭连接
            sendMessage(WHAT_CLOSE,null,100,true);
        }
        LogUtils.i("WebSocketManager","unregister");
    }

    /**
     * Serializes the parameter object to JSON with Gson and queues the resulting text.
     */
    public void sendSocketMsg(BaseWSParam wsParam){
        if(wsParam == null) return;
        sendSocketMsg(GsonUtils.toJson(wsParam));

    }

    /**
     * The add runs on an io thread through ThreadManageUtil and is followed by a posted flush.
     * Text queued while disconnected waits for the flush that onOpen posts.
     */
    public void sendSocketMsg(final String msg){
        if(msg == null) return;
        ThreadManageUtil.start(new OnThreadCallBack<Boolean>() {

            @Override
            public Boolean onWorkRunning() throws Exception {
                socketMessages.add(msg);
                sendMessage(WHAT_SEND_SOCKET_MSG,null,0,true);
                return true;
            }

        });
    }

    /**
     * Drains the queue on an io thread and sends each string on the main thread. If
     * hasNotSendSocketMsg reports something blocking the send, nothing is removed, and the text
     * stays queued for a later flush.
     */
    private void sendSocketMsg(){
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                String msg = (String)o;
                // Each string has already left the queue by the time it arrives here, so with no
                // socket it is dropped rather than kept.
                if(socket == null) return;
                socket.send(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        Observable.create(new ObservableOnSubscribe<Object>(){
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                if(hasNotSendSocketMsg()){
                    emitter.onComplete();
                    return;
                }
                // Iterating a Collections.synchronizedList requires locking the list itself; the
                // lock also keeps adds from other threads waiting until the drain ends.
                synchronized (socketMessages){
                    for(Iterator<String> it = socketMessages.iterator(); it.hasNext();){
                        emitter.onNext(it.next());
                        it.remove();
                    }
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发送心跳
     */
    private void sendHeartbeat(){
    }

    /**
     * True when sending has to wait: not connected, still connecting, closed, no socket, or
     * nothing queued.
     */
    private boolean hasNotSendSocketMsg(){
        return !isConnect || isConnectIng ||isClose || socket == null || socketMessages.isEmpty();
    }



    /**
     * 移除消息
     * @param what
     */
    private void removeMessage(int what){
        if(handler == null) return;
        handler.removeMessages(what);
    }

    /**
     * Runs on the Handler's thread for each received frame. Non-string payloads are ignored, and
     * so is every frame when no callbacks are registered. messageId and content are read as
     * strings from the top-level JSON object, and one WSReturnData instance is shared by every
     * callback.
     */
    private void dealSocketMsg(Message msg){
        Object o = msg.obj;
        if(o != null && o instanceof String){
            String socketMsg = (String)o;
            if(callbacks.isEmpty()) return;
            WSReturnData wsReturnData = new WSReturnData();
            wsReturnData.setMessageId(JsonUtils.getString(socketMsg,"messageId"));
            wsReturnData.setContent(JsonUtils.getString(socketMsg,"content"));
            Iterator<WeakReference<Callback>> iterator = callbacks.iterator();
            while (iterator.hasNext()){
                WeakReference<Callback> cal = iterator.next();
                if(cal == null) continue;
                Callback c = cal.get();
                if(c == null) continue;
                c.onWebSocketResponse(wsReturnData);
            }
        }
    }

    /**
     * Built anew for each attempt, so the Authorization header carries "Bearer " followed by
     * whatever is stored under "token" in the default SPUtils store at that moment.
     */
    private Request getConnectRequest(){

        Request.Builder build = new Request.Builder();
        String url = UrlConfig.WEB_SOCKET_URL;
        LogUtils.i("WebSocketManager","Url->"+url);
        build.url(url);
        build.addHeader("Authorization", BEARER + SPUtils.getInstance().getString("token"));
        return build.build();
    }

    /**
     * Posted once retries are used up; notifies each live callback on the Handler's thread.
     */
    private void dealConnectErrorMsg(){
        if(callbacks.isEmpty()) return;
        Iterator<WeakReference<Callback>> iterator = callbacks.iterator();
        while (iterator.hasNext()){
            WeakReference<Callback> cal = iterator.next();
            if(cal == null) continue;
            Callback c = cal.get();
            if(c == null) continue;
            c.onConnectFailure();
        }
    }

    /**
     * Posted from onOpen when that open followed one or more failures.
     */
    private void dealReconnectSuccessMsg(){
        if(callbacks.isEmpty()) return;
        Iterator<WeakReference<Callback>> iterator = callbacks.iterator();
        while (iterator.hasNext()){
            WeakReference<Callback> cal = iterator.next();
            if(cal == null) continue;
            Callback c = cal.get();
            if(c == null) continue;
            c.onReconnectSuccess();
        }
    }

    /**
     * Posted from onOpen when no failure came before that open.
     */
    private void dealConnectSuccessMsg(){
        if(callbacks.isEmpty()) return;
        Iterator<WeakReference<Callback>> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            WeakReference<Callback> cal = iterator.next();
            if (cal == null) continue;
            Callback c = cal.get();
            if (c == null) continue;
            c.onConnectSuccess();
        }
    }

    @Override
    public void dealMessage(Message msg) {
        switch (msg.what){
            //连接
            case WHAT_CONNECT:
                connect();
                break;
            //关闭
            case WHAT_CLOSE:
                close();
                break;
            //发送缓存数据
            case WHAT_SEND_SOCKET_MSG:
                sendSocketMsg();
                break;
            //处理socket消息
            case WHAT_DEAL_SOCKET_MSG:
                dealSocketMsg(msg);
                break;
            //发送心跳
            case WHAT_SEND_SOCKET_MSG_HEARTBEAT:
                sendHeartbeat();
                // Re-posts itself every 55000 ms; onFailure and close() stop the cycle by removing
                // it.
                sendMessage(WHAT_SEND_SOCKET_MSG_HEARTBEAT,null, TIME_HEARTBEAT,true);
                break;
            //连接失败处理消息
            case WHAT_CONNECT_ERROR:
                dealConnectErrorMsg();
                break;
            //重连成功处理消息
            case WHAT_RECONNECT_SUCCESS:
                LogUtils.i("WebSocketManager--->>重连成功");
                dealReconnectSuccessMsg();
                break;
            //连接成功处理消息
            case WHAT_CONNECT_SUCCESS:
                dealConnectSuccessMsg();
                break;
        }
    }

    /**
     * 发消息  使用主要是删除相同消息
     * @param what
     * @param msg
     */
    private void sendMessage(int what, Object msg, long delayMillis, boolean isRemoveMsg){
        // With isRemoveMsg true, pending messages with the same what are dropped first, so for a
        // what that is always posted this way at most one stays queued; two quick register calls,
        // for example, lead to a single connect(). The delay is in milliseconds, and a delay of 0
        // still goes through the queue.
        if(handler == null) return;
        if(isRemoveMsg)handler.removeMessages(what);
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = msg;
        handler.sendMessageDelayed(message,delayMillis);
    }


    /**
     * Binds to the Looper of the thread that constructs it and passes each Message to the given
     * MessageCallback.
     */
    public static class WebSocketHandler extends Handler{
        private MessageCallback reference;

        public WebSocketHandler(MessageCallback reference) {
            this.reference = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(reference != null)
                reference.dealMessage(msg);
        }
    }


    /**
     * Prefix of the Authorization header value, followed by the stored token.
     */
    private static final String BEARER = "Bearer ";



    /**
     * Serves both as the retry limit (failures allowed before onConnectFailure) and as the delay
     * factor: 3 * 1000 = 3000 ms between retries.
     */
    private static final int WS_CONNECT_RECONNECT_COUNT = 3;

    /**
     * Connect timeout, read as seconds by connect().
     */
    private static final int TIME_OUT = 10;

}
