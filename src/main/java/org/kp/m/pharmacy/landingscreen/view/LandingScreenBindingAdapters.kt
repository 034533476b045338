/*
 * Sets an accessibility description on a chat banner view through a data binding attribute.
 */
package org.kp.m.pharmacy.landingscreen.view

import android.view.View
import androidx.databinding.BindingAdapter
import org.kp.m.memberchatprovider.R

object LandingScreenBindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["adaLabelForChatBanner"])
    fun adaLabelForChatBanner(view: View, isUnreadMessageAvailable: Boolean) {
        // Builds the header and attention text separated by newlines, then appends the
        // unread-message text when the flag is true or the chat-session text otherwise.
        var contentDescription = view.resources.getString(R.string.chat_header_message) + "\n" +
                view.resources.getString(org.kp.m.pharmacy.R.string.attention) + "\n\n"
        contentDescription += if (isUnreadMessageAvailable) {
            view.resources.getString(R.string.unread_message)
        } else {
            view.resources.getString(R.string.chat_session)
        }
        view.contentDescription = contentDescription
    }
}
