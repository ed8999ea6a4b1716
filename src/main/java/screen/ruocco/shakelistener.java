/*
 * Registers itself for accelerometer readings at game rate as soon as it is built, and turns each
 * reading into a force in units of earth gravity. The callback given to setOnShakeListener is
 * called without a null check, so set it before readings arrive.
 */
package screen.ruocco;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// reports each shake once: readings over 2.5 g, then a second's pause.
public class shakelistener implements SensorEventListener {
	private OnShakeListener mListener;
	private long mNextShake;

	public interface OnShakeListener {
		void onShake();
	}

	public shakelistener(Context context) {
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mListener = listener;
	}

	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		// For example, (30, 0, 0) m/s² divided by 9.80665 gives about 3.06 g.
		double g = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]) / SensorManager.GRAVITY_EARTH;
		// mNextShake starts at zero, so the first strong reading always counts.
		if (g > 2.5 && event.timestamp >= mNextShake) {
			// Timestamps are in nanoseconds, so this adds one second.
			mNextShake = event.timestamp + 1000000000L;
			mListener.onShake();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
