/*
 * Estimates network bandwidth by running a gzip GET request through BaseHttpTask while the
 * PerformanceTracker samples network activity. Sampling is stopped both when the check is
 * cancelled and when the task finishes. On failure, the listener is told that quality could not be
 * determined, bandwidth is stored as "0" and error analytics are set. On success, a final sample
 * is taken before the tracker notifies its caller.
 */
package org.kp.m.commons.http.tasks

import android.content.Context
import android.net.TrafficStats
import android.os.SystemClock
import org.kp.m.commons.PerformanceTracker
import org.kp.m.commons.connection.NetworkQualityListener
import org.kp.m.commons.http.requests.GzipGetRequest
import org.kp.m.commons.util.BandwidthUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Async Task for determining approx network bandwidth.
 */
class NetworkConnectionTask(
    context: Context,
    url: String,
    private val callback: NetworkQualityListener,
    private val kpNetworkStatusListener: PerformanceTracker,
    private val logger: KaiserDeviceLog
) : BaseHttpTask<Any>(context, GzipGetRequest(url, logger), logger) {

    /**
     * Cancel the currently executing network check.
     */
    fun cancelNetworkCheck() {
        logger.d(LOG_TAG, "cancelNetworkCheck()")
        // Stop periodic updates
        kpNetworkStatusListener.stopSamplingNetworkActivity()
        // Call on cancel to interrupt doInbackground.
        cancel(true)
    }

    /**
     * @see BaseHttpTask#onPostExecute(Object)
     */
    override fun onPostExecute(result: Any?) {

        // Stop periodic updates
        kpNetworkStatusListener.stopSamplingNetworkActivity()

        if (this.getError() != null) {
            logger.e(LOG_TAG, "Unable to perform pre-network check : " + this.getError())
            callback.unableToDetermineNetworkQuality()

            // Set bandwidth info to 0.
            BandwidthUtils.setBandwidthInfo("0")

            setErrorAnalyticsParameters(LOG_TAG)
        } else {
            // Records the finish time and total received bytes as the last sample, so the result
            // covers the whole download.
            kpNetworkStatusListener.captureMeasurement(SystemClock.elapsedRealtime(), TrafficStats.getTotalRxBytes())
            kpNetworkStatusListener.notifyCallerWithResult()
        }
        super.onPostExecute(result)
    }

    companion object {
        private const val LOG_TAG = "Commons:NetworkConnectionTask"
    }
}
