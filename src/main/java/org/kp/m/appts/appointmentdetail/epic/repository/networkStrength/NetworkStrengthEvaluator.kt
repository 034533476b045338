/*
 * Runs a network quality check with fixed settings. Each evaluate call builds a new
 * NetworkQualityMonitor from the stored URL, threshold, context, time limit and logger, then
 * starts it; the outcome reaches the caller only through the given listener.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.networkStrength

import android.content.Context
import org.kp.m.commons.connection.NetworkQualityListener
import org.kp.m.commons.connection.NetworkQualityMonitor
import org.kp.mdk.log.KaiserDeviceLog

class NetworkStrengthEvaluator(
    val url: String,
    val thresholdKbs: Long,
    val context: Context,
    val maxTestDurationInSeconds: Int,
    val logger: KaiserDeviceLog
) {
    fun evaluate(callback: NetworkQualityListener) {
        NetworkQualityMonitor(
            url,
            thresholdKbs,
            callback,
            context,
            maxTestDurationInSeconds,
            logger
        ).evaluateNetworkQuality()
    }
}
