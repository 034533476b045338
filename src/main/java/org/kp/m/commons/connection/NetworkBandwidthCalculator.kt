/*
 * Converts byte-count and elapsed-time samples into kilobits per second, keeps every sample, and
 * reports their rounded mean.
 */
package org.kp.m.commons.connection

import org.kp.mdk.log.KaiserDeviceLog

class NetworkBandwidthCalculator(private val logger: KaiserDeviceLog) {
    private val bandwidthSamples = ArrayList<Double>()

    fun addMeasurement(bytesReceived: Long, elapsedMillis: Long) {
        val bits = bytesReceived * 8.0
        val kbs = bits / 1000.0
        val seconds = elapsedMillis / 1000.0
        // Example: 125000 bytes over 500 ms gives 1000 kb over 0.5 s, so 2000 kbps. Zero elapsed
        // millis yields Infinity or NaN instead of throwing.
        val bandwidth = kbs / seconds

        bandwidthSamples.add(bandwidth)
        logger.d(TAG, "Bytes received $bytesReceived")
        logger.d(TAG, "Time elapsed in millis $elapsedMillis")
        logger.d(TAG, "Network bandwidth $bandwidth")
    }

    /**
     * With no samples, average() is NaN and Math.round returns 0.
     */
    fun getAverage(): Long = Math.round(bandwidthSamples.average())

    companion object {
        const val TAG = "Commons:NetworkBandwidthCalculator"
    }
}
