package unnamed;

public final class ThrowableHandler extends ThrowableCallback {

    public final ErrorHandler handler;

    public ThrowableHandler(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if the argument is not a Throwable; the result is
        // always UnitValue.INSTANCE.
        onError((Throwable) o);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onError(Throwable t) {
        handler.invoke(t);
    }
}
