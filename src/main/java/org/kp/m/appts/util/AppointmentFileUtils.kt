/*
 * Writes bytes to a file in the downloads folder under the app cache and returns a FileProvider
 * content Uri for it. saveByteArrayFileLocally Base64-encodes and decodes the bytes, then hands
 * them to writeFileToCache. writeFileToCache gets a fresh file location from
 * getCachedDirectoryDownloadPath before writing.
 */
package org.kp.m.appts.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Base64
import org.kp.m.commons.provider.ProviderAuthorities
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.mdk.log.KaiserDeviceLog

object AppointmentFileUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun writeFileToCache(
        byteArray: ByteArray,
        fileName: String,
        context: Context,
        log: KaiserDeviceLog
    ): Uri? {
        val fileLocation = getCachedDirectoryDownloadPath(context, fileName)
        var outputStream: FileOutputStream? = null

        try {
            outputStream = FileOutputStream(fileLocation)
            outputStream.write(byteArray)
        } catch (ioe: IOException) {
            log.e("Appointments:MemberServiceFileOperation", ioe.localizedMessage)
            return null
        } catch (ie: IllegalArgumentException) {
            log.e("Appointments:MemberServiceFileOperation", ie.localizedMessage)
        } finally {
            // This block runs on every path. An IOException thrown by flush or close here reaches
            // the caller, as the @Throws declares.
            outputStream?.flush()
            outputStream?.close()
        }

        return FileProvider.getUriForFile(
            context,
            ProviderAuthorities.fileProviderAuthority,
            fileLocation
        )
    }

    @JvmStatic
    fun getCachedDirectoryDownloadPath(context: Context, fileName: String): File {
        // Creates the downloads subfolder of the cache directory on first use. It deletes any
        // earlier file of the same name before returning the path.
        val path = File(context.cacheDir, Environment.DIRECTORY_DOWNLOADS)

        if (!path.exists()) {
            path.mkdirs()
        }
        val fileLocation = File(path, fileName)
        if (fileLocation.exists()) {
            fileLocation.delete()
        }
        return fileLocation
    }

    @JvmStatic
    @SuppressLint("NewApi")
    @Throws(IOException::class)
    fun saveByteArrayFileLocally(
        byteArray: ByteArray,
        fileName: String,
        context: Context,
        kaiserDeviceLog: KaiserDeviceLog
    ): Uri? {
        // java.util.Base64 needs API 26, hence this version check and the NewApi suppression. Its
        // unpadded output still decodes, because android.util.Base64 treats trailing padding as
        // optional, so decodedBytes match the input bytes.
        val data: String = if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
            Base64.getEncoder().withoutPadding().encodeToString(byteArray)
        } else {
            android.util.Base64.encodeToString(
                byteArray,
                android.util.Base64.DEFAULT
            )
        }
        val decodedBytes = android.util.Base64.decode(data, android.util.Base64.DEFAULT)
        return writeFileToCache(decodedBytes, fileName, context, kaiserDeviceLog)
    }
}
