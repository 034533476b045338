/*
 * Writes a byte array to a file under the app cache directory and returns that file, or null when
 * writing fails. saveByteArrayFileLocally passes the bytes through Base64 before writing them.
 * prepareCacheFile creates the folder and deletes any earlier file with the same name.
 * writeBytesToFile does the write and logs any error.
 */
package org.kp.m.messages.utils

import android.content.Context
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions

fun saveByteArrayFileLocally(
    byteArray: ByteArray,
    fileName: String,
    context: Context,
    folderName: String,
    kaiserDeviceLog: KaiserDeviceLog
): File? {
    // From Oreo on, the bytes are encoded with java.util.Base64 without padding, and on older
    // versions with android Base64. The android decoder treats padding as optional, so the decoded
    // bytes match the input.
    val base64String =
        if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8))
            java.util.Base64.getEncoder().withoutPadding().encodeToString(byteArray) else
            Base64.encodeToString(byteArray, Base64.DEFAULT)
    return writeBytesToFile(
        Base64.decode(base64String,Base64.DEFAULT),
        prepareCacheFile(context, fileName, folderName),
        kaiserDeviceLog
    )
}

fun prepareCacheFile(context: Context, fileName: String, folderName: String): File {
    val parentFolder = File(context.cacheDir, folderName)
    // The mkdirs result is not checked; if the folder cannot be created, opening the stream throws
    // an IOException and the save returns null.
    if (!parentFolder.exists()) {
        parentFolder.mkdirs()
    }
    val cacheFile = File(parentFolder, fileName)
    if (cacheFile.exists()) {
        cacheFile.delete()
    }
    return cacheFile
}

fun writeBytesToFile(bytes: ByteArray, cacheFile: File, kaiserDeviceLog: KaiserDeviceLog): File? {
    var fos: FileOutputStream? = null
    return try {
        fos = FileOutputStream(cacheFile)
        fos.write(bytes)
        cacheFile
    } catch (io: IOException) {
        kaiserDeviceLog.e("Messages:SaveByteArrayFileLocally", io.localizedMessage)
        null
    } catch (ex: IllegalArgumentException) {
        kaiserDeviceLog.e("Messages:SaveByteArrayFileLocally", ex.localizedMessage)
        null
    } finally {
        // Flush and close run whether or not the write succeeded; an exception thrown by either
        // one reaches the caller.
        fos?.flush()
        fos?.close()
    }
}
