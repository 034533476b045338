package org.kp.m.commons.util

import android.content.Context
import android.os.Build
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Keeps the last measured network bandwidth and writes the network report a member can e-mail
 * when a video visit suffers from a poor connection.
 */
object BandwidthUtils {

    private const val TAG = "Commons:BandwidthUtils"

    @Volatile
    private var bandwidthInfo: String = "0"

    /** Stores the last measured bandwidth, in kbps as text ("0" when it could not be measured). */
    @JvmStatic
    fun setBandwidthInfo(bandwidth: String) {
        bandwidthInfo = bandwidth
    }

    /**
     * The report: device, OS and app version and the last bandwidth. With [includeDeviceLog] the
     * report is also written to the device log.
     */
    @JvmStatic
    fun generateLogs(includeDeviceLog: Boolean, context: Context, logger: KaiserDeviceLog): String {
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        val report = StringBuilder()
            .append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
            .append("Android: ").append(Build.VERSION.RELEASE).append('\n')
            .append("App version: ").append(appVersion).append('\n')
            .append("Bandwidth (kbps): ").append(bandwidthInfo).append('\n')
            .toString()
        if (includeDeviceLog) {
            logger.d(TAG, report)
        }
        return report
    }
}
