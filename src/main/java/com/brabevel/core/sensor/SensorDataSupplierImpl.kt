/*
 * Keeps the latest reading of each of four motion sensors and sends all four to the native
 * positioning through Multiplatform.call, together with the native handle. Nothing is sent until
 * every one of them has reported at least once. start registers for the sensors the device has and
 * stop unregisters them. feedSensorData can also be called directly with given arrays. From then
 * on, each new event resends all four arrays, so three of them may be older readings.
 */
package com.brabevel.core.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.brabevel.core.util.CppSharedPtr

/**
 * Feeds the native positioning with motion sensor samples (linear acceleration, gravity, gyroscope,
 * rotation vector), from the device sensors or, in debug simulations, from given values.
 */
class SensorDataSupplierImpl(private val nativeHandle: CppSharedPtr, private val context: Context) : SensorEventListener {

    companion object {
        /**
         * Kotlin runs a companion's init block when the class is initialised, so the library is
         * loaded before any native call.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    /**
     * Holds the latest values for each sensor type. They are copied because the platform may reuse
     * an event's values array for later events.
     */
    private val last = HashMap<Int, FloatArray>()

    fun start() {
        // Without a sensor manager nothing is registered and no samples ever flow.
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        // A sensor the device lacks is skipped. If any of the four is missing, onSensorChanged
        // never has all four readings and feeds nothing.
        listOf(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR)
            .mapNotNull { manager.getDefaultSensor(it) }
            .forEach { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    fun stop() {
        (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.unregisterListener(this)
    }

    fun feedSensorData(linearAcceleration: FloatArray, gravity: FloatArray, gyroscope: FloatArray, rotationVector: FloatArray) {
        feedSensorData0(nativeHandle, linearAcceleration, gravity, gyroscope, rotationVector)
    }

    override fun onSensorChanged(event: SensorEvent) {
        last[event.sensor.type] = event.values.copyOf()
        // Each event stores its reading first, then returns here until all four types have a
        // stored value.
        val linear = last[Sensor.TYPE_LINEAR_ACCELERATION] ?: return
        val gravity = last[Sensor.TYPE_GRAVITY] ?: return
        val gyroscope = last[Sensor.TYPE_GYROSCOPE] ?: return
        val rotation = last[Sensor.TYPE_ROTATION_VECTOR] ?: return
        feedSensorData(linear, gravity, gyroscope, rotation)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private fun feedSensorData0(
        nativeHandle: CppSharedPtr,
        linearAcceleration: FloatArray,
        gravity: FloatArray,
        gyroscope: FloatArray,
        rotationVector: FloatArray
    ) {
        com.brabevel.multiplatform.Multiplatform.call("SensorDataSupplierImpl.feedSensorData0", arrayOf<Any?>(nativeHandle, linearAcceleration, gravity, gyroscope, rotationVector))
    }
}
