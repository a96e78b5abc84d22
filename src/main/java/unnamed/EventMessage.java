package unnamed;

/**
 * Event posted on the EventBus: the type says what happened (1 login, 2 logout, 3 avatar changed,
 * 4 WebSocket offer price, 6 WebSocket end time extended, 7 ID card uploaded, 8 enterprise info
 * uploaded) and the data carries its content.
 */
public class EventMessage {
    private final int type;
    private final Object data;

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
