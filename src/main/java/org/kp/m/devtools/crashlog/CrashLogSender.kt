/*
 * Hands each crash report that ACRA delivers to CrashLogWriter, which stores it as a local text
 * file.
 */
package org.kp.m.devtools.crashlog

import android.content.Context
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender

internal class CrashLogSender : ReportSender {

    override fun send(context: Context, errorContent: CrashReportData) {
        CrashLogWriter.writeToFile(context,errorContent)
    }

}
