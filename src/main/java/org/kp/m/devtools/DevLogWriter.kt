package org.kp.m.devtools

import android.content.Context
import java.io.File
import java.io.FileWriter
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.devtools.apilog.all.viewmodel.formatAllLogsEmailBody
import org.kp.m.devtools.apilog.all.viewmodel.formatEmailSubject
import org.kp.m.network.NetworkConnectivity
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

/**
 * Writes plain-text logs to cacheDir/directoryName/fileName, the path DevLogSharer later shares.
 */
object DevLogWriter {
    // max log entries written to a log file
    private const val MAX_NUM_LOG_LINES = 5000

    /**
     * Construct message to be written for the log.
     */
    fun constructMessage(
        deviceLogInfo: DeviceLogEntity,
        kpSessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration
    ): String {
        // Short form: user details on one line, then the device log fields. The file writers below
        // use this form for each device entry.
        val sb = StringBuilder()

        sb.append("User Details: ")
            .append("Username: ").append(kpSessionManager.userGUID)
            .append(" | ")
            .append("Region: ")
            .append(kpSessionManager.user.region)
            .append(" | ")
            .append("Environment: ").append(buildConfiguration.environmentConfiguration.environmentTitle)
            .append("\n\n")
            .append("Log Level: ").append(deviceLogInfo.logLevel)
            .append("\n\n")
            .append("Tag: ").append(deviceLogInfo.tag)
            .append("\n\n")
            .append("Message: ").append(deviceLogInfo.message)
            .append("\n\n")
            .append("Time Stamp: ").append(deviceLogInfo.timeStamp)
            .append("\n")

        return sb.toString()
    }

    /**
     * Construct message to be written for the log.
     */
    fun constructMessage(
        deviceLogInfo: DeviceLogEntity,
        kpSessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration,
        connectivityService: NetworkConnectivity
    ): String {
        // Longer form: also adds device and app details, and puts each label on its own line
        // before its value.
        val sb = StringBuilder()

        sb.append("User Details: ")
            .append("\n")
            .append("Username: ").append(kpSessionManager.userGUID)
            .append(" | ")
            .append("Region: ")
            .append(kpSessionManager.user.region)
            .append(" | ")
            .append("Environment: ").append(buildConfiguration.environmentConfiguration.environmentTitle)
            .append("\n\n")
            .append("Device Type: ")
            .append("\n")
            .append("Brand: ").append(android.os.Build.MANUFACTURER)
            .append(" | ")
            .append("Model: ").append(android.os.Build.MODEL)
            .append(" | ")
            .append("Android OS: ").append(android.os.Build.VERSION.SDK_INT)
            .append(" | ")
            .append("Connectivity: ").append(connectivityService.connectivityTypeName())
            .append("\n\n")
            .append("App Details: ")
            .append("\n")
            .append(buildConfiguration.currentAppName)
            .append(" | ")
            .append(buildConfiguration.buildVersion)
            .append(" | ")
            .append(buildConfiguration.buildCode)
            .append("\n\n")
            .append("Log Level: ")
            .append("\n")
            .append(deviceLogInfo.logLevel)
            .append("\n\n")
            .append("Tag: ")
            .append("\n")
            .append(deviceLogInfo.tag)
            .append("\n\n")
            .append("Message: ")
            .append("\n")
            .append(deviceLogInfo.message)
            .append("\n\n")
            .append("Time Stamp: ")
            .append("\n")
            .append(deviceLogInfo.timeStamp)

        return sb.toString()
    }

    /**
     * Constructs the log header
     */
    fun logHeader(connectivityService: NetworkConnectivity, buildConfiguration: BuildConfiguration): String {
        // Written once at the start of each save, before the entries rather than per entry.
        val sb = StringBuilder()
        sb.apply {
            append("Device Type: ")
                .append("Brand: ").append(android.os.Build.MANUFACTURER)
                .append(" | ")
                .append("Model: ").append(android.os.Build.MODEL)
                .append(" | ")
                .append("Android OS: ").append(android.os.Build.VERSION.SDK_INT)
                .append(" | ")
                .append("Connectivity: ").append(connectivityService.connectivityTypeName())
                .append("\n\n")
                .append("App Details: ")
                .append(buildConfiguration.currentAppName)
                .append(" | ")
                .append(buildConfiguration.buildVersion)
                .append(" | ")
                .append(buildConfiguration.buildCode)
                .append("\n\n")
        }

        return sb.toString()
    }

    /**
     * Persist the interleaved logs in a file
     * @param directoryName Directory in the app cache that holds the log file
     * @param fileName The name of the log file in the cache path
     *
     * @param allLogsList List of ApiLogEntity or DeviceLogEntity items to be persisted
     * @param kpSessionManager Used to fetch the user GUID and region
     * @param buildConfiguration Used to get the current environment used in log writing
     */

    fun persistInterleavedLogs(context: Context, fileName: String, directoryName: String, allLogsList: List<Any>, kpSessionManager: UserSessionManager, buildConfiguration: BuildConfiguration, connectivityService: NetworkConnectivity) {
        // mkdir creates a single level, so directoryName is one folder directly under cacheDir.
        val logDirectory = File(context.cacheDir, directoryName)
        if (!logDirectory.exists()) {
            logDirectory.mkdir()
        }

        val logFile = File(logDirectory, fileName)

        // Append mode: saving twice to the same fileName adds a second header and entry set after
        // the first instead of replacing it.
        val fileWriter = FileWriter(logFile, true)

        // At most 5000 entries are written, taken from the start of the list; 7000 entries write
        // the first 5000. An empty list writes only the header.
        val maxLogs = allLogsList.size.coerceAtMost(MAX_NUM_LOG_LINES)
        fileWriter.append(logHeader(connectivityService, buildConfiguration))

        for (i in 0 until maxLogs) {
            val message: String
            val header: String

            // Anything that is not an ApiLogEntity is cast to DeviceLogEntity, so any other
            // element type throws ClassCastException.
            if (allLogsList[i] is ApiLogEntity) {
                header = (allLogsList[i] as ApiLogEntity).formatEmailSubject()
                message = (allLogsList[i] as ApiLogEntity).formatAllLogsEmailBody(
                                        buildConfiguration,
                    kpSessionManager.userGUID,
                    kpSessionManager.user.region
                )

                // Each entry is written as header, blank line, body, newline.
                fileWriter.append(header).append("\n\n").append(message).append("\n")
            } else {
                val deviceLog: DeviceLogEntity = allLogsList[i] as DeviceLogEntity
                // One-line summary, e.g. "Device Log | <timeStamp> | <logLevel> | <tag>", followed
                // by the full message.
                header = "Device Log | ${deviceLog.timeStamp} | ${deviceLog.logLevel} | ${deviceLog.tag}"
                message = constructMessage(allLogsList[i] as DeviceLogEntity, kpSessionManager, buildConfiguration)

                fileWriter.append(header).append("\n\n").append(message).append("\n")
            }
        }

        fileWriter.flush()
        fileWriter.close()
    }

    /**
     * Saves api logs to a file in the cache directory.
     * @param apiLogInfoList The list of LogEntities, to be formatted and written to file
     * @param kpSessionManager Used to fetch the user GUID and region
     * @param buildConfiguration Used to get the current environment used in log writing
     * @param context Context to use to fetch the cache directory
     * @param connectivityService Used to get the connectivity type for the log header
     * @param fileName The name of the log file in the cache path
     * @param directoryName Directory in the app cache that holds the log file
     */
    fun saveApiLog(
        context: Context,
        apiLogInfoList: List<ApiLogEntity>,
        kpSessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration,
        connectivityService: NetworkConnectivity,
        fileName: String,
        directoryName: String
    ) {
        val logDirectory = File(context.cacheDir, directoryName)
        if (!logDirectory.exists()) {
            logDirectory.mkdir()
        }

        val file = File(logDirectory, fileName)
        val fileWriter = FileWriter(file, true)
        // Same 5000-entry cap as the interleaved file.
        val maxLogs = apiLogInfoList.size.coerceAtMost(MAX_NUM_LOG_LINES)
        fileWriter.append(logHeader(connectivityService, buildConfiguration))

        for (i in 0 until maxLogs) {
            // userGUID and getUser() are read again for each entry, so every entry carries the
            // session state at write time.
            val header = (apiLogInfoList[i]).formatEmailSubject()
            val message = (apiLogInfoList[i]).formatAllLogsEmailBody(
                                buildConfiguration,
                kpSessionManager.userGUID,
                kpSessionManager.user.region
            )

            fileWriter.append(header).append("\n\n").append(message).append("\n")
        }
        fileWriter.flush()
        fileWriter.close()
    }

    /**
     * Save Device Log to a Cache file.
     * @param fileName The name of the log file in the cache path
     * @param directoryName Directory in the app cache that holds the log file
     * @param deviceLogs The list of LogEntities, to be formatted and written to file
     * @param sessionManager Used to fetch the user GUID and region
     * @param buildConfiguration Used to get the current environment used in log writing
     * @param connectivityService Used to get the connectivity type for the log header
     */
    fun saveDeviceLog(
        context: Context,
        fileName: String,
        directoryName: String,
        deviceLogs: List<DeviceLogEntity>,
        sessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration,
        connectivityService: NetworkConnectivity
    ) {
        val logDirectory = File(context.cacheDir, directoryName)
        if (!logDirectory.exists()) {
            logDirectory.mkdir()
        }

        val logFile = File(logDirectory, fileName)

        val fileWriter = FileWriter(logFile, true)

        val maxLogs = deviceLogs.size.coerceAtMost(MAX_NUM_LOG_LINES)
        fileWriter.append(logHeader(connectivityService, buildConfiguration))

        for (i in 0 until maxLogs) {
            val header: String = "Device Log | ${deviceLogs[i].timeStamp} | ${deviceLogs[i].logLevel} | ${deviceLogs[i].tag}"
            val message = constructMessage(deviceLogs[i], sessionManager, buildConfiguration)

            // Unlike persistInterleavedLogs, the body follows the header here with no blank line
            // between them.
            fileWriter.append(header).append(message).append("\n")
        }

        fileWriter.flush()
        fileWriter.close()
    }
}
