package org.kp.m.devtools

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import org.kp.m.domain.AppConstants

/**
 * All URIs go through the FileProvider authority basePackage + ".devtools.logprovider".
 * FileProvider throws IllegalArgumentException for a file outside the paths that provider exposes.
 */
object DevLogSharer {

    /**
     * @param context Context to send to [FileProvider.getUriForFile] in order to create a
     * file.
     * @param directoryName Directory in the app cache that holds the log file
     * @param subject The subject parameter imported into the SEND_MULTIPLE intent
     * @param message The name of the log file in the cache directory
     */
    fun shareInterleavedLogAndAppFlows(
        context: Context,
        directoryName: String,
        subject: String,
        message: String
    ) {
        val emailIntent = Intent()
        val filesToSendList = arrayListOf<Uri>()

        // The log file is always the first stream, followed by every file in filesDir/kpappflow.
        val file = File(context.cacheDir, directoryName + File.separator + message)
        filesToSendList.add(FileProvider.getUriForFile(context, "${AppConstants.basePackage}.devtools.logprovider", file))

        val appFlowFiles = File(context.filesDir, "kpappflow").listFiles()

        appFlowFiles?.forEach {
            val newFile = File(context.filesDir, "kpappflow" + File.separator + it.name)
            filesToSendList.add(FileProvider.getUriForFile(context, "${AppConstants.basePackage}.devtools.logprovider", newFile))
        }

        emailIntent.action = Intent.ACTION_SEND_MULTIPLE
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // The read grant lets the receiving app open the content URIs without holding its own
        // storage permission.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.type = "text/plain"
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filesToSendList)
        // A null chooser title still lets the user pick the target app each time.
        context.startActivity(Intent.createChooser(emailIntent, null))
    }

    /**
     * @param context Context to send to [FileProvider.getUriForFile] in order to create a
     * file.
     * @param directoryName Directory in the app cache that holds the log file
     * @param subject The subject parameter imported into the intent
     * @param message The name of the log file in the cache directory
     */
    fun shareLog(
        context: Context,
        directoryName: String,
        subject: String,
        message: String
    ) {
        val emailIntent = Intent()
        emailIntent.action = Intent.ACTION_SEND
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // Same layout DevLogWriter writes to, cacheDir/directoryName/message, so both must be
        // given the same names.
        val file = File(context.cacheDir, directoryName + File.separator + message)
        val uri = FileProvider.getUriForFile(context, "${AppConstants.basePackage}.devtools.logprovider", file)
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(emailIntent, null))
    }
}
