/*
 * Turns the body of a chat file download into a Bitmap, a String or a ByteArray, chosen by the
 * fileType given at construction. convert tests the image group first, then "txt", and falls back
 * to raw bytes for every other type, so callers must cast the Any? result according to the same
 * fileType. Each reader catches IOException, logs a warning under TAG and returns null instead of
 * throwing.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.converters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import org.kp.m.commons.http.converter.StringConverter
import org.kp.m.memberserviceschat.chat.repository.remote.GenesysFileExtension
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class DownloadResponseConverter(val kaiserDeviceLog: KaiserDeviceLog, val fileType: String) : ResponseConverter {
    override fun convert(networkResponse: NetworkResponse?): Any? {
        return when {
            GenesysFileExtension.isFileFromImageGroup(fileType) -> {
                decodeBitmap(networkResponse)
            }
            // The match ignores case, so "TXT" and "Txt" are also read as text.
            fileType.equals("txt", true) -> {
                readText(networkResponse)
            }
            else -> {
                readBytes(networkResponse)
            }
        }
    }

    fun decodeBitmap(networkResponse: NetworkResponse?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // With no response or no bytes the result stays null; BitmapFactory also returns null
            // for bytes it cannot decode as an image.
            networkResponse?.bytes?.let {
                bitmap = BitmapFactory.decodeByteArray(
                    networkResponse.bytes,
                    0,
                    it.size
                )
            }
        } catch (exception: IOException) {
            kaiserDeviceLog.w(
                Companion.TAG,
                "Exception while decoding the image from data bytes",
                exception
            )
        }
        return bitmap
    }

    fun readBytes(networkResponse: NetworkResponse?): ByteArray? {
        var bytes: ByteArray?=null
        try {
            bytes = networkResponse?.bytes
        } catch (exception: IOException) {
            kaiserDeviceLog.w(
                Companion.TAG,
                "Exception while decoding the byteArray from data bytes",
                exception
            )
        }
        return bytes
    }

    fun readText(networkResponse: NetworkResponse?): String? {
        var textString: String? = null
        try {
             // StringConverter.INSTANCE does the decoding, and only its IOException is caught
             // here.
             textString = StringConverter.INSTANCE.convert(networkResponse)
        } catch (exception: IOException) {
            kaiserDeviceLog.w(
                Companion.TAG,
                "Exception while decoding the textString from data bytes",
                exception
            )
        }
        return textString
    }

    companion object {
        private const val TAG = "MemberServicesChat:DownloadResponseConverter"
    }
}
