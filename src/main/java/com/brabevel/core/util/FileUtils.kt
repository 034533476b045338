/*
 * Copies a byte stream, either an asset opened by name or a stream the caller supplies, into a
 * same-named file in the app's internal files directory. Both overloads run the same 1 KiB
 * read/write loop and log I/O failures instead of throwing.
 */
package com.brabevel.core.util

import android.content.Context
import android.content.res.AssetManager
import com.brabevel.core.nativecore.wrappers.Plog
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

internal object FileUtils {

    @JvmStatic
    fun copyAssetFile(applicationContext: Context, filename: String) {
        val assets: AssetManager = applicationContext.assets
        // A filename containing slashes needs its parent directories to exist already; otherwise
        // FileOutputStream throws FileNotFoundException, an IOException caught below.
        val path = "${applicationContext.filesDir.absolutePath}/$filename"
        try {
            // use closes both streams even when the copy fails; an existing file at path is
            // truncated and overwritten.
            assets.open(filename).use { inStream ->
                FileOutputStream(path).use { outStream ->
                    Plog.v("Extracting $filename from assets to $path")
                    val buffer = ByteArray(1024)
                    var len = inStream.read(buffer)
                    // read returns -1 at end of stream; writing only len bytes keeps the final
                    // short chunk exact.
                    while (len != -1) {
                        outStream.write(buffer, 0, len)
                        len = inStream.read(buffer)
                    }
                }
            }
        } catch (ioException: IOException) {
            Plog.e("copyAssetFile - \n${ioException.message}")
        }
    }

    @JvmStatic
    fun copyAssetFile(inputStream: InputStream, applicationContext: Context, filename: String) {
        val path = "${applicationContext.filesDir.absolutePath}/$filename"
        try {
            // The caller's stream is closed here, so it cannot be reused afterwards.
            inputStream.use { inStream ->
                FileOutputStream(path).use { outStream ->
                    Plog.v("Extracting $filename from assets to $path")
                    val buffer = ByteArray(1024)
                    var len = inStream.read(buffer)
                    while (len != -1) {
                        outStream.write(buffer, 0, len)
                        len = inStream.read(buffer)
                    }
                }
            }
        } catch (ioException: IOException) {
            Plog.e("copyAssetFile - \n${ioException.message}")
        }
    }
}
