/*
 * Estimates network quality by starting a NetworkConnectionTask and, while it runs, sampling the
 * device's total received bytes once a second on the main looper. Each sample's byte and time
 * deltas go to NetworkBandwidthCalculator. Once the run passes maxDurationSeconds, the average is
 * compared with qualityThreshold, the listener receives GOOD or POOR, and the value is stored
 * through BandwidthUtils. The task is handed this object as its PerformanceTracker.
 * evaluateNetworkQuality must run before the sampler, because it initialises the lateinit task.
 */
package org.kp.m.commons.connection

import android.content.Context
import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import org.kp.m.commons.PerformanceTracker
import org.kp.m.commons.http.tasks.NetworkConnectionTask
import org.kp.m.commons.util.BandwidthUtils
import org.kp.mdk.log.KaiserDeviceLog

class NetworkQualityMonitor(
    private val url: String,
    private val qualityThreshold: Long,
    private val callback: NetworkQualityListener,
    private val context: Context,
    private val maxDurationSeconds: Int,
    private val logger: KaiserDeviceLog
) : PerformanceTracker {

    companion object {
        private const val TAG = "Commons:KpNetworkStatusImpl"
    }

    private lateinit var networkConnectionTask: NetworkConnectionTask

    /**
     * lastRxBytes and lastSampleMillis hold the previous sample; a startTimeMillis of 0 means no
     * run is active.
     */
    private var lastRxBytes: Long = 0
    private var startTimeMillis: Long = 0
    private var lastSampleMillis: Long = 0

    private val bandwidthCalculator = NetworkBandwidthCalculator(logger)

    private val handler = Handler(Looper.getMainLooper())
    private val statusListener: PerformanceTracker = this

    private val samplingRunnable = object : Runnable {
        override fun run() {
            val millisCurrent = SystemClock.elapsedRealtime()
            val rxBytes = TrafficStats.getTotalRxBytes()

            captureMeasurement(millisCurrent, rxBytes)
            lastSampleMillis = millisCurrent
            lastRxBytes = rxBytes

            // Integer division: with maxDurationSeconds 10, the limit trips only once at least
            // 11000 ms have elapsed.
            if (((millisCurrent - startTimeMillis) / 1000) > maxDurationSeconds) {
                logger.d(TAG, "Exceeded time limit! millisCurrent  = $millisCurrent")
                notifyCallerWithResult()
                networkConnectionTask.cancelNetworkCheck()
                // Resetting to 0 lets the next evaluateNetworkQuality start a fresh time window.
                startTimeMillis = 0
            } else {
                // sampling needs to run as long as the task is not cancelled; once it is cancelled we reset state.
                if (!networkConnectionTask.isCancelled) {
                    handler.postDelayed(
                        this,
                        1000L
                    )
                } else {
                    // Not re-posting ends the loop; this branch does not call
                    // notifyCallerWithResult.
                    startTimeMillis = 0
                }
            }
        }
    }

    override fun captureMeasurement(millisCurrent: Long, rxBytes: Long) {
        // TrafficStats totals are cumulative since boot, so the difference from the previous
        // sample is the bytes received in this interval.
        val bytesReceived = rxBytes - lastRxBytes
        val elapsedMillis = millisCurrent - lastSampleMillis
        logger.d("Log", "max duration = $maxDurationSeconds")
        bandwidthCalculator.addMeasurement(bytesReceived, elapsedMillis)
    }

    @VisibleForTesting
    fun categorizeNetworkQuality(networkBandwidth: Long):
            NetworkQuality {
        logger.d(TAG, "categorizeNetworkQuality $networkBandwidth")
        return if (networkBandwidth >= qualityThreshold) NetworkQuality.GOOD
        else NetworkQuality.POOR
    }

    fun evaluateNetworkQuality() {
        logger.d(TAG, "evaluateNetworkQuality()")
        networkConnectionTask =
            NetworkConnectionTask(context, url, callback, statusListener, logger)
        networkConnectionTask.executeOnThreadPool()

        lastRxBytes = TrafficStats.getTotalRxBytes()
        lastSampleMillis = SystemClock.elapsedRealtime()
        // A nonzero start time means an earlier run is in progress, so a repeated call keeps the
        // original window instead of restarting it.
        if (startTimeMillis == 0L) {
            startTimeMillis = lastSampleMillis
            logger.d(
                TAG,
                "max duration = $maxDurationSeconds,\n millisAtStart = $lastSampleMillis"
            )
        }
        handler.postDelayed(samplingRunnable, 1000L)
    }

    override fun notifyCallerWithResult() {
        val bandwidth = bandwidthCalculator.getAverage()
        callback.networkQualityStatus(categorizeNetworkQuality(bandwidth))
        BandwidthUtils.setBandwidthInfo(bandwidth.toString())
    }


    override fun stopSamplingNetworkActivity() {
        // A null token removes every pending callback and message on this handler, which stops the
        // sampler.
        handler.removeCallbacksAndMessages(null)
    }
}
