package unnamed;

import android.os.Message;

/**
 * Receives each message that WebSocketManager's Handler handles.
 */
public interface MessageCallback {
    void dealMessage(Message msg);
}
