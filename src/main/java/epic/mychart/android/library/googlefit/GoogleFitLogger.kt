package epic.mychart.android.library.googlefit

import android.content.Context
import android.widget.Toast
import com.brivitra.patientengagement.core.utilities.DateUtil
import com.brivitra.patientengagement.core.utilities.ToastUtils
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.trackmyhealth.FlowsheetDataType
import epic.mychart.android.library.utilities.NotificationUtil
import epic.mychart.android.library.utilities.PrefsStore
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * Writes Google Fit logs to a file in external storage.
 */
object GoogleFitLogger {

    // Log the error that was occured upon reauthentication.
    @JvmStatic
    fun logReauthenticationError(context: Context, e: Exception, orgID: String) {
        // The scheduled sync is cancelled before the user is told, whether or not debug logging is
        // on.
        GoogleFitJobScheduler(context).cancelSync()
        // With debug logs on, the exception text goes to a notification and to the log file.
        // Otherwise the user gets a generic alert with no exception detail and nothing is written
        // to the file.
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            val message = context.getString(R.string.wp_google_fit_reauthentication_debug_message,
                    e.toString())
            NotificationUtil.showTrackMyHealthNotification(context, message, orgID)
            appendToLog(context, message)
        } else {
            val message = context.getString(R.string.wp_google_fit_reauthentication_message)
            NotificationUtil.showTrackMyHealthAlert(context, message, orgID)
        }
    }

    @JvmStatic
    fun logConnectionFailure(context: Context, e: Exception, orgID: String) {
        // This and the other log methods do nothing at all unless the debug-log preference is set.
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            val message = context.getString(R.string.wp_google_fit_connection_failed_debug_message,
                    e.toString())
            NotificationUtil.showTrackMyHealthNotification(context, message, orgID)
            appendToLog(context, message)
        }
    }

    // The initial attempt to sync with Google Fit failed.
    @JvmStatic
    fun logInitialFailure(context: Context, e: Exception, orgID: String) {
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            val message = context.getString(R.string.wp_google_fit_initial_fail_debug_message,
                    e.toString())
            NotificationUtil.showTrackMyHealthNotification(context, message, orgID)
            appendToLog(context, message)
        }
    }

    @JvmStatic
    fun logEpicFileFailure(context: Context, orgID: String) {
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            val message = context.getString(R.string.wp_google_fit_epic_file_failed_debug_message)
            NotificationUtil.showTrackMyHealthNotification(context, message, orgID)
            appendToLog(context, message)
        }
    }

    @JvmStatic
    fun logSyncSuccessNoData(context: Context, orgID: String) {
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            val message = context.getString(R.string.wp_google_fit_sync_success_no_data_debug_message)
            NotificationUtil.showTrackMyHealthNotification(context, message, orgID)
            appendToLog(context, message)
        }
    }

    @JvmStatic
    fun logEpicFileDisconnected(context: Context, orgID: String) {
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            val message = context.getString(R.string.wp_google_fit_epic_file_disconnected_debug_message)
            NotificationUtil.showTrackMyHealthNotification(context, message, orgID)
            appendToLog(context, message)
        }
    }

    /**
     * Creates a formatted message containing the name of the [FlowsheetDataType]
     * and the error message of the [Exception] that occured during synchronization
     * and then logs the results.
     *
     * @param context A [Context] used to read resource IDs and to write to log files.
     * @param row The [FlowsheetDataType] being synced while the error occurred.
     * @param e The [Exception] that occurred during synchronization.
     * @param orgID The Org ID associated with the organization that generated the log call.
     */
    @JvmStatic
    fun logSyncError(context: Context, row: FlowsheetDataType, e: Exception, orgID: String) {
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            val message = context.getString(R.string.wp_google_fit_sync_error_debug_message, row.name, e.toString())
            NotificationUtil.showTrackMyHealthNotification(context, message, orgID)
            appendToLog(context, message)
        }
    }

    @JvmStatic
    fun logAccessTokenWriteFailure(context: Context) {
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            // Only a short toast is shown; nothing is written to the log file.
            ToastUtils.makeText(context, "Failed to write Google Fit Access Token to Storage.", Toast.LENGTH_SHORT)
        }
    }

    @JvmStatic
    fun logSyncSuccessWithData(context: Context, orgID: String) {
        if (PrefsStore.getDefaultBoolean(MyChartManager.sPrefKeyGFitLogs)) {
            val message = context.getString(R.string.wp_google_fit_sync_success_with_data_debug_message)
            NotificationUtil.showTrackMyHealthNotification(context, message, orgID)
            appendToLog(context, message)
        }
    }

    /**
     * Appends [message], prefixed with the current date and time, to the log file.
     *
     * @param context A [Context] used to locate the folder to write the file to.
     * @param message A [String] containing the message to write to the log file.
     */
    @JvmStatic
    fun appendToLog(context: Context, message: String) {
        // Build the log file
        val baseFolder = FileUtil.getDirectory(context, FileUtil.FileType.MYCHART_EXTERNAL_PERMANENT)
        val logFile = File(baseFolder, "GoogleFitLogs.txt")
        // The folder must exist before FileOutputStream opens the file. The result of mkdirs is
        // ignored, so a folder that cannot be created shows up as an exception from the stream,
        // and that exception reaches the caller.
        baseFolder.mkdirs()

        // Get the date
        val calendar = Calendar.getInstance()
        // The timestamp uses the device's default time zone, through the time zone taken from
        // Calendar.getInstance.
        val date = DateUtil.getDateString(calendar.time, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR_HOURS_MINUTES_SECONDS, calendar.timeZone)

        // Append the entry to the log file
        FileOutputStream(logFile, true).bufferedWriter().use {
            with(it) {
                // Each entry is written as "date : message" followed by a line break. A message
                // that contains line breaks spans several lines.
                write("$date : $message")
                newLine()
            }
        }
    }
}
