package org.kp.mdk.kpmario.library.testusers.picker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts the chosen test user's name on the clipboard, so it can be pasted into the sign-in screen.
 */
object ClipboardHelper {
    fun copySelectedUserToClipBoard(context: Context, userName: String, userSelectedText: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(userSelectedText, userName))
    }
}
