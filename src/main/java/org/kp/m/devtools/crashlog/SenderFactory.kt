/*
 * Supplies ACRA with its report sender: create returns a fresh CrashLogSender on each call, and
 * enabled returns true for any configuration.
 */
package org.kp.m.devtools.crashlog

import android.content.Context
import org.acra.config.CoreConfiguration
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory

class SenderFactory : ReportSenderFactory {
    override fun create(context: Context, config: CoreConfiguration): ReportSender {
        return CrashLogSender()
    }

    override fun enabled(coreConfig: CoreConfiguration): Boolean {
        return true
    }
}
