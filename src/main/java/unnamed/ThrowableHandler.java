package unnamed;

import kotlin.Unit;

public final class ThrowableHandler extends ThrowableCallback {

    public final ErrorHandler handler;

    public ThrowableHandler(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if the argument is not a Throwable; the result is
        // always Unit.INSTANCE.
        onError((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public void onError(Throwable t) {
        handler.invoke(t);
    }
}
