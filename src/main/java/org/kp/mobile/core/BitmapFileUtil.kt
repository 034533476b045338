package org.kp.mobile.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.kp.mdk.log.KaiserLogComponentProvider

private const val BITMAP_UTIL = "Core:BitmapUtil"

/**
 * Returns false on IOException and otherwise returns the result of compress. The stream is always
 * closed, and a failure while closing is only logged.
 */
fun Bitmap.compressBitmapToFile(
    filePath: String,
    compressFormat: Bitmap.CompressFormat,
    quality: Int = 100
): Boolean {
    val file = File(filePath)
    var out: FileOutputStream? = null
    return try {
        // Opening the stream truncates any existing file at filePath.
        out = FileOutputStream(file)
        this.compress(compressFormat, quality, out)
    } catch (e: IOException) {
        KaiserLogComponentProvider.getKaiserDeviceLog()
            .e(BITMAP_UTIL, e.localizedMessage, e)
        false
    } finally {
        try {
            if (null != out) {
                out.close()
            }
        } catch (e: IOException) {
            KaiserLogComponentProvider.getKaiserDeviceLog()
                .e(BITMAP_UTIL, e.localizedMessage, e)
        }
    }
}

/**
 *  fileName: used on the local path to name the file
 *
 *  compressFormat: JPEG is used as default to reduce bitmap size.
 *                  if PNG is required (with transparency) the method call should
 *                   provide Bitmap.CompressFormat.PNG
 */
fun Bitmap.getCachedLocalFilePathFromBitmap(
    context: Context,
    fileName: String,
    folderName: String,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): File {
    // Files are kept under the app cache directory, which the system may clear. mkdirs also
    // creates nested parts of folderName.
    val folder = File(context.cacheDir, folderName)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    val localFile = File(folder, fileName)
    // The File is returned whatever the write reports, so it may be missing or partial.
    compressBitmapToFile(
        compressFormat = compressFormat,
        filePath = localFile.path,
        quality = quality
    )
    return localFile
}

/**
 * fileName: used on the local path to name the file
 * authorityName: authority of the FileProvider
 * compressFormat: JPEG is used as default to reduce the size of the file
 *                  if PNG is required (with transparency) the method call should
 *                  call with Bitmap.CompressFormat.PNG as the compressFormat value
 */
fun Bitmap.getUriFromBitmap(
    context: Context,
    fileName: String,
    folderName: String,
    authorityName: String,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): Uri {

    val localFile = getCachedLocalFilePathFromBitmap(
        context = context,
        fileName = fileName,
        folderName = folderName,
        compressFormat = compressFormat,
        quality = quality
    )
    // authorityName must match a declared FileProvider whose paths cover cacheDir/folderName.
    // Otherwise getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        context,
        authorityName,
        localFile
    )
}
