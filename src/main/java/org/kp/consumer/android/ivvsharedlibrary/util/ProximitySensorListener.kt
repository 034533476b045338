package org.kp.consumer.android.ivvsharedlibrary.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

// simple class to get proximity sensor state
// pass onSensorStateListener, this will be called when sensor state gets change.
class ProximitySensorListener(val context: Context, onSensorStateListener: Runnable) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    // method gets called when the sensor accuracy changes.
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            Logger2.error{"The values returned by this sensor cannot be trusted"}
        }
    }

    private val tag = ProximitySensorListener::class.java.simpleName

    // keep listener, this will be called when sensor state gets change.
    var listener: Runnable? = onSensorStateListener

    // mark as near whenever there is a change in near far state
    var isNear = false

    var sensor: Sensor? = null

    // method might get called multiple times. isnear prop will have current state
    override fun onSensorChanged(event: SensorEvent) {
        // A reading below the sensor's maximum range counts as near; sensor must be assigned
        // before any event arrives.
        if (event.values[0] < sensor!!.maximumRange) {
            Logger2.info{"Proximity sensor => NEAR state"}
            isNear = true
        } else {
            Logger2.info {"Proximity sensor => FAR state"}
            isNear = false
        }
        // Runs on every event, even when the near state did not change.
        listener?.run()
    }

    // method to get sensor near far state
    fun sensorReportsNearState(): Boolean {
        return isNear
    }

    fun stop(){
        // Nothing to unregister until a sensor has been assigned.
        sensor?:return
        sensorManager.unregisterListener(this, sensor)
    }
}
