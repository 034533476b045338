/*
 * Stores ACRA crash reports as plain-text files in the app's private crashlog folder. writeToFile
 * drives the whole process: it prunes old logs with trimOldLogs, creates the folder if needed, and
 * names the file from the current time via createLogFileName. It then writes the version and
 * device details, the crash date reformatted by formatCrashDate, and finally the stack trace. An
 * IOException during this is printed rather than thrown to the caller.
 */
package org.kp.m.devtools.crashlog

import android.content.Context
import org.acra.ReportField
import org.acra.data.CrashReportData
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

abstract class CrashLogWriter {
    companion object CrashLogFiles {
        /**
         * Sorts ascending by last-modified time, so index 0 is the oldest file.
         */
        internal class FileLastModifiedComparator : Comparator<File> {
            override fun compare(o1: File, o2: File) = compareValues(o1.lastModified(), o2.lastModified())
        }

        // Deletes the oldest log once six logs are stored
        fun trimOldLogs(context: Context) {
            val appFlowRootFolder = File(context.filesDir, "crashlog")
            val logFiles = appFlowRootFolder.listFiles()

            // Runs before the new log is written, so six stored files drop to five and the write
            // brings the count back to six. A missing folder gives a null array and skips pruning.
            if (logFiles?.size == 6) {
                if (logFiles.size > 1) {
                    logFiles?.sortWith(
                        FileLastModifiedComparator()
                    )

                }
                try {
                    logFiles[0].delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun createLogFileName(): String {
            // Uses the device's default zone. The month prints as its Month enum name and the
            // other fields are unpadded, so 9:05:07 in March gives crashlog-MARCH-<day>-9-5-7.txt.
            val nowTimeStamp = ZonedDateTime.now(ZoneId.systemDefault())
            val month = nowTimeStamp.month
            val day = nowTimeStamp.dayOfMonth
            val hour = nowTimeStamp.hour
            val minute = nowTimeStamp.minute
            val seconds = nowTimeStamp.second

            return "crashlog-$month-$day-$hour-$minute-$seconds.txt"
        }

        fun formatCrashDate(crashDate: String?): String? {
            var formattedCrashDate: String? = ""
            // A null input skips parsing and returns the empty string.
            crashDate?.let { localCrashDate ->
                val utcCrashDate: Date? = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                    Locale.getDefault()
                ).parse(localCrashDate);
                // Drops the milliseconds and offset, showing the parsed instant in the device's
                // default time zone.
                val displayDateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                formattedCrashDate = utcCrashDate?.let { displayDateFormat.format(it) }
            }
            return formattedCrashDate
        }

        fun writeToFile(context: Context, crashReport: CrashReportData) = try {
            trimOldLogs(context)
            val crashLogFiles = File(context.filesDir, "crashlog")
            if (!crashLogFiles.exists()) {
                crashLogFiles.mkdir()
            }
            val crashLogFileWriter = FileWriter(File(crashLogFiles, createLogFileName()))
            crashLogFileWriter.write("Version Name: ${crashReport.getString(ReportField.APP_VERSION_NAME)}\n")
            crashLogFileWriter.write("Version Code: ${crashReport.getString(ReportField.APP_VERSION_CODE)}\n")
            crashLogFileWriter.write("OS version: ${crashReport.getString(ReportField.ANDROID_VERSION)}\n")
            crashLogFileWriter.write("Device Model: ${crashReport.getString(ReportField.PHONE_MODEL)}\n")
            crashLogFileWriter.write("Date: ${formatCrashDate(crashReport.getString(ReportField.USER_CRASH_DATE))}\n")
            crashLogFileWriter.write("Crash Log: \n")
            crashLogFileWriter.write(crashReport.getString(ReportField.STACK_TRACE))
            crashLogFileWriter.close()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
}
