/*
 * Watches the accelerometer and calls a listener once the device has moved and then stayed still
 * for more than 500 ms. start resets the tracking and registers for sensor events. onSensorChanged
 * compares each sample with the one before and moves between uninitialised, still and moving
 * states. stop clears the listener and unregisters, so setListener must be called again before a
 * new start. While paused is set, every event just resets the state and nothing is reported.
 */
package me.garlalia.idcardlib.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

/**
 * 运动监测工具
 */
public class MotionDetector implements SensorEventListener {

    /**
     * Created lazily by getInstance; later calls return this same object whatever context they
     * pass.
     */
    public static MotionDetector instance;

    public SensorManager sensorManager; //传感器管理器

    public Sensor accelerometer; //加速度传感器

    public int mode = 1;
    public long lastMotionTime = 0; //上次运动时间：用于运动暂停后，等一段时间，再回调事件。
    public boolean paused = false; //暂停标记。暂停期间重置状态，并不回调事件
    public OnMotionListener listener; //事件监听器
    public boolean pending = false; //暂停判断标记。
    public boolean registered = false; //是否注册传感器

    //事件监听器
    public static interface OnMotionListener {
        void onMotion();
    }

    public static MotionDetector getInstance(Context context) {
        if (instance == null) {
            instance = new MotionDetector(context);
        }
        return instance;
    }

    public MotionDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void start() {
        reset();
        registered = true;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        listener = null;
        sensorManager.unregisterListener(this, accelerometer);
        registered = false;
    }

    /**
     * Returning to state 0 makes the next sample only a baseline, so motion is never measured
     * against an old reading.
     */
    public final void reset() {
        state = 0;
        pending = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;

    }

    public void setListener(OnMotionListener listener) {
        this.listener = listener;
    }

    public Calendar calendar;
    public int lastX, lastY, lastZ;
    public int state = 0; //传感器状态：0-未初始化状态（本次无数据）1-静止状态2-运动状态

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor sensor = sensorEvent.sensor;
        if (sensor == null) {
            return;
        }

        // Resetting on every paused event means that after unpausing, the first sample only sets a
        // new baseline.
        if (paused) {
            reset();
            return;
        }

        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) { //监听加速传感器
            // Readings are truncated to int, so the per-axis changes computed below are always
            // whole numbers.
            int x = (int) sensorEvent.values[0];
            int y = (int) sensorEvent.values[1];
            int z = (int) sensorEvent.values[2];
            calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();

            if (state == 0) {   //初始化状态
                state = 1;
                lastMotionTime = now;
            } else {  //已经移动过了
                int lastMovementX = Math.abs(lastX - x);    //移动的距离
                int lastMovementY = Math.abs(lastY - y);
                int lastMovementZ = Math.abs(lastZ - z);

                double lastMovement = Math.sqrt(lastMovementX * lastMovementX + lastMovementY * lastMovementY + lastMovementZ * lastMovementZ);//移动的矢量
                // With whole-number deltas, one axis changing by 1 gives 1.0 and counts as still,
                // while two axes each changing by 1 give about 1.414 and count as motion.
                double threshold = 1.4;
                if (lastMovement > threshold) { // 对比矢量，强制量化出 是否移动
                    state = 2;
                } else {  // 静止状态
                    // On the first still sample after motion the clock restarts and pending is
                    // set, so the 500 ms test fails on this sample and can only pass on a later
                    // still one.
                    if (state == 2) {  // 上次状态是，移动状态
                        lastMotionTime = now;
                        pending = true;
                    }

                    if (pending && now - lastMotionTime > 500 && !paused) {//间隔500毫秒
                        // Clearing pending before the callback makes each still spell after motion
                        // fire at most once.
                        pending = false;
                        if (this.listener != null) {
                            this.listener.onMotion();
                        }
                    }
                    state = 1;//静止状态
                }
            }
            // The current reading becomes the baseline for the next event, whichever branch ran.
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
