package org.kp.mdk.kpconsumerauth.util

import android.content.Context

/**
 * Reads a raw resource as UTF-8 text.
 */
object LoadRawHTMLResource {
    fun loadStaticContentFromFileID(context: Context, file: Int): String {
        // bufferedReader decodes as UTF-8, and use closes the stream even if reading throws.
        return  context.resources.openRawResource(file).bufferedReader().use {
            it.readText()
        }
    }
}
