/*
 * Process-wide pressure-sensor reader that turns raw events into per-second averages and keeps the
 * most recent few. startListening resets the buffers and registers with the sensor manager.
 * onSensorChanged buffers readings and folds them into an average whenever the wall-clock second
 * changes, and getLatestAverage returns the newest average while it is recent. The averages list
 * is shared between the sensor callback and readers, so both lock on it. stopListening unregisters
 * and drops the manager, which startListening fetches again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.location.f_2;

import java.util.ArrayList;
import java.util.List;

public class PressureSensorMonitor implements SensorEventListener {

    public SensorManager sensorManager;
    public float[] lastValues;
    /**
     * Epoch second of the last boundary seen by onSensorChanged. It is 0 until the first event, so
     * the first event always counts as a new second.
     */
    public int lastSecond = 0;
    /**
     * Readings from the current second; they are averaged and cleared when the second changes.
     */
    public List<Float> pendingValues = new ArrayList<Float>();
    /**
     * Per-second averages, oldest first.
     */
    public List<Float> averages = new ArrayList<Float>();
    public boolean listening = false;
    public boolean hasSensor = false;
    public static Object lock = new Object();
    public static PressureSensorMonitor instance = null;

    public PressureSensorMonitor() {
        try {
            if (sensorManager == null) {
                sensorManager = (SensorManager) f_2.c().getSystemService(Context.SENSOR_SERVICE);
            }
            // hasSensor is decided once, here. If no pressure sensor exists or the lookup throws,
            // startListening does nothing for the life of this instance.
            if (sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null) {
                hasSensor = true;
            }
        } catch (Exception e) {
            hasSensor = false;
        }
    }

    public static PressureSensorMonitor getInstance() {
        PressureSensorMonitor tmp = null;
        synchronized (lock) {
            if (instance == null) {
                instance = new PressureSensorMonitor();
            }
            tmp = instance;
        }
        return tmp;
    }

    public void startListening() {
        if (!hasSensor) {
            return;
        }
        if (listening) {
            return;
        }
        try {
            // Clears state from any earlier session, so old averages are not reported after a
            // restart.
            lastSecond = 0;
            pendingValues.clear();
            averages.clear();
            if (sensorManager == null) {
                sensorManager = (SensorManager) f_2.c().getSystemService(Context.SENSOR_SERVICE);
            }
            if (sensorManager != null) {
                Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor
                        .TYPE_PRESSURE);
                if (pressureSensor != null) {
                    sensorManager.registerListener(this, pressureSensor,
                            SensorManager.SENSOR_DELAY_UI);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even if registration threw or no sensor was returned, so further starts return early
        // until stopListening runs.
        listening = true;
    }

    public void stopListening() {
        if (!listening) {
            return;
        }
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                // Dropping the manager makes the next startListening fetch a fresh one.
                sensorManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listening = false;
    }

    public float getLatestAverage() {
        int interval;
        synchronized (averages) {
            // Staleness check: if no new second has begun within five seconds, 0 is returned
            // instead of an old average. For example, lastSecond 100 and now 106 give an interval
            // of 6, so the result is 0f. Before any event, lastSecond is 0 and the result is 0f.
            interval = Math.abs((int) (System.currentTimeMillis() / 1000) -
                    lastSecond);
            if (interval > 5) {
                return 0f;
            }
            if (averages.size() > 0) {
                try {
                    return averages.get(averages.size() - 1); // last time's average
                } catch (Throwable t) {
                    return 0f;
                }
            } else {
                return 0f;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @SuppressLint("NewApi")
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_PRESSURE) {
            return;
        }
        if (listening) {

            // Cloned so the stored values do not depend on the event object after this callback.
            lastValues = event.values.clone();
            int nowSecond = (int) (System.currentTimeMillis() / 1000);
            // On a new second, the buffered readings are averaged and the current reading is not
            // buffered; otherwise the reading's first value is appended. Example: readings 1000,
            // 1002 and 1004 in second 50, followed by an event in second 51, append the average
            // 1002.
            if (nowSecond != lastSecond) {
                // calculate the average for the last second
                lastSecond = nowSecond;
                int pendingSize = pendingValues.size();
                if (pendingSize > 0) {
                    float current_average = 0;
                    for (float value : pendingValues) {
                        current_average += value;
                    }
                    current_average /= pendingSize;
                    synchronized (averages) {
                        try {
                            averages.add(current_average);
                            // After the fourth add the oldest entry is removed, so at most three
                            // averages are kept.
                            if (averages.size() >= 4) {
                                averages.remove(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any failure the whole history is discarded rather than left
                            // partly updated.
                            averages.clear();
                        }
                    }
                    pendingValues.clear();
                }
            } else {
                pendingValues.add(lastValues[0]);
            }

        }
    }
}
