/*
 * Holds three separate context helpers: a lookup of a file by title in the Downloads MediaStore
 * collection, a read of the system font scale setting, and a check of whether either of two
 * navigation app packages can handle an intent. They share no state, and each call reads only
 * through the given Context.
 */
package org.kp.mobile.core

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.Settings
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.m.core.intents.IntentSupport

private const val CORE_CONTEXT_UTILS = "Core:ContextUtils"

object MediaStoreUtil {

    /**
     * NOTE:
     * This method checks if a file already exists
     * in the user's Downloads public directory.
     *
     * It only works on Android 10+.
     */
    @JvmStatic
    @SuppressLint("NewApi")
    fun doesFileAlreadyExistInMediaStore(
        context: Context,
        fileName: String
    ): Uri? {
        val projection = arrayOf(BaseColumns._ID, MediaStore.MediaColumns.TITLE)
        var mediaUri: Uri? = null
        // The title is matched without its extension, cut at the first dot, so "report.v2.pdf" is
        // looked up as "report".
        val fileNameOnly: String =
            if (fileName.contains(".")) {
                fileName.substring(
                    0, fileName
                        .indexOf(".")
                )
            } else {
                fileName
            }
        // The Downloads collection and VOLUME_EXTERNAL_PRIMARY exist only from API 29, hence the
        // NewApi suppression.
        val downloadUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val selection = MediaStore.MediaColumns.TITLE + " = ?"
        val selectionArgs = arrayOf(fileNameOnly)
        val resolver = context.contentResolver
        val cursor = resolver.query(downloadUri, projection, selection, selectionArgs, null)
        if (cursor != null) {
            // When several rows match, only the first row's _ID builds the returned content URI.
            if (cursor.count >= 1 && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(BaseColumns._ID)
                val contentUri =
                    ContentUris.withAppendedId(downloadUri, cursor.getLong(columnIndex))
                mediaUri = contentUri
            }
            cursor.close()
        }
        // Null when the query gives no cursor or no matching row.
        return mediaUri
    }

    @JvmStatic
    fun getFontScaleOrDefault(context: Context): Float {
        return try {
            Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE)
        } catch (ex: Settings.SettingNotFoundException) {
            KaiserLogComponentProvider.getKaiserDeviceLog()
                .e(CORE_CONTEXT_UTILS, ex.message)
            -1.0f
        }
    }

    fun isMapOrWazeInstalledAndEnabled(context: Context): Boolean {
        return with(context) {
            val mapsIntent = Intent()
            mapsIntent.setPackage("com.google.android.apps.maps")
            val wazeIntent = Intent()
            wazeIntent.setPackage("com.waze")
            return IntentSupport.isIntentSupported(this, mapsIntent) ||
                IntentSupport.isIntentSupported(this, wazeIntent)
        }
    }
}
