package unnamed;

/**
 * Guard against repeated taps (the ID-card camera's shutter).
 */
public final class ClickGuard {
    private static long lastClickTime;

    /** True when called again within 800 ms of the last call that was let through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 800) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
