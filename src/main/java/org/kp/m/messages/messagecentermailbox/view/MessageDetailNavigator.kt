/*
 * Launches the message detail activity for a MessageDetailsScreen key, putting the key's message
 * number and folder into intent extras. The launch goes through startForResultIfPossible with the
 * optional request code.
 */
package org.kp.m.messages.messagecentermailbox.view

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.m.messages.presentation.activity.MessageDetailActivity
import org.kp.app.navigation.NavigationDestination.MessageDestination.MessageDetailsScreen
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object MessageDetailNavigator : NavigationLauncher<MessageDetailsScreen> {
    override fun navigate(context: FragmentActivity, key: MessageDetailsScreen, requestCode: Int?) {
        val intent = Intent(context, MessageDetailActivity::class.java)
        intent.putExtra(
            "kp.intent.generic.messages.details_message_num",
            key.messageNum
        )
        intent.putExtra("kp.intent.generic.messages.message.folder", key.folder)
        // requestCode may be null, and that helper decides how the activity is started.
        context.startForResultIfPossible(intent, requestCode)
    }
}
