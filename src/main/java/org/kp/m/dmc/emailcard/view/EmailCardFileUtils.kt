package org.kp.m.dmc.emailcard.view

import android.content.Context
import java.io.File

/**
 * The card images the email card screen writes for the mail's attachments live under the app's
 * cache directory, in the folder it names (getUriFromBitmap writes them there).
 */
object EmailCardFileUtils {

    /**
     * Deletes the files in cacheDir/folderName; the folder itself stays. A missing folder is left
     * as it is.
     */
    @JvmStatic
    fun deleteAllFilesInDirectory(context: Context, folderName: String) {
        File(context.cacheDir, folderName).listFiles()?.forEach { it.delete() }
    }
}
