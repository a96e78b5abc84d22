package unnamed;

/**
 * A failed request (its code and message), passed to an Rx emitter's onError.
 */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
