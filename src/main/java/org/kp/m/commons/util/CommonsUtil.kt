package org.kp.m.commons.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.IOException

/**
 * Reads the app's bundled raw text files (HTML templates and the like).
 */
open class CommonsUtil {

    /** The file's text, or an empty text when it can't be read. */
    fun loadContentFromFileID(context: Context, @RawRes fileId: Int): String =
        loadStaticContentFromFileID(context, fileId) ?: ""

    companion object {
        /** The file's text as UTF-8, or null when the resource is missing or can't be read. */
        @JvmStatic
        fun loadStaticContentFromFileID(context: Context, @RawRes fileId: Int): String? =
            try {
                context.resources.openRawResource(fileId).bufferedReader().use { it.readText() }
            } catch (e: Resources.NotFoundException) {
                null
            } catch (e: IOException) {
                null
            }
    }
}
