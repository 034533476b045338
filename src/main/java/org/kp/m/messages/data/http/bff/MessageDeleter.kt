/*
 * Removes a locally stored message row by its message_id through the messages content provider.
 */
package org.kp.m.messages.data.http.bff

import android.content.Context
import java.lang.ref.WeakReference
import org.kp.m.commons.provider.MessagesContract

class MessageDeleter(private val contextRef: WeakReference<Context>) {
    fun deleteMessageById(messageId: String) {
        val selectionArgs = arrayOf(messageId)
        // Does nothing once the context has been garbage-collected, because the weak reference
        // then returns null.
        contextRef.get()?.run {
            contentResolver?.delete(MessagesContract.MessageColumns.contentUri, "message_id=?", selectionArgs)
        }
    }
}
