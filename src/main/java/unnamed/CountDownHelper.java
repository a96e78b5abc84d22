package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A ticker on the main thread: once started it calls the listener's onTick right away and then once
 * a second until stopped. The screens recompute the time left from the server times, so the tick
 * values are 0.
 */
public class CountDownHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTick(0, 0, 0, 0);
            }
            handler.postDelayed(this, 1000);
        }
    };

    /** The callers always pass 4; it changes nothing. */
    public CountDownHelper(int type) {
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /** Safe to call again: the ticking restarts rather than doubling. */
    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public interface CountDownListener {
        void onTick(int day, int hour, int minute, int second);

        void onFinish();
    }
}
