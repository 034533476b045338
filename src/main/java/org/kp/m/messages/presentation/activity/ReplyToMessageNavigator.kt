/*
 * Builds an explicit intent for ReplyToMessageActivity from the LaunchReplyMessageScreen key and
 * launches it through startForResultIfPossible with the caller's optional request code. Each key
 * field becomes one extra under a fixed string name that the receiving screen must read back by
 * the same name.
 */
package org.kp.m.messages.presentation.activity

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination.MessageDestination.LaunchReplyMessageScreen as ReplyMessageScreen
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object ReplyToMessageNavigator : NavigationLauncher<ReplyMessageScreen> {
    override fun navigate(context: FragmentActivity, key: ReplyMessageScreen, requestCode: Int?) {
        val intent = Intent(context, ReplyToMessageActivity::class.java).apply {
            putExtra("kp.intent.generic.messages.type", key.messageType)
            putExtra("IS_FROM_DOCTOR_SELECTION", key.isFromDoctorSelection)
            putExtra("INTENT_IS_INTERIM_LOGGED_IN", key.isInterimSignInLogin)
            putExtra("INTENT_IS_RETURN_TO_DASHBOARD", key.isReturnToDashboard)
            putExtra("INTENT_USER_SHOULD_BE_LOGGED_IN", key.userShouldBeLoggedIn)
            putExtra("INTENT_USER_FROM_NEW_DESIGN", key.isFromNewDesign)
            putExtra("INTENT_RELATIONSHIP_ID", key.relationshipId)
            putExtra("INTENT_EXTRA_MESSAGE_ID", key.messageId)
            // Unlike the create flow, a reply also carries the parent message id, the system id,
            // the attachment flag and the selected proxy. It does not carry the get-care flag.
            putExtra("INTENT_PARENT_MESSAGE_ID", key.parentMessageId)
            putExtra("INTENT_EXTRA_MESSAGE_SYSTEM_ID", key.systemId)
            putExtra("INTENT_EXTRA_MESSAGE_HAS_ATTACHMENT", key.hasAttachment)
            putExtra("INTENT_FROM_DRAFT", key.isFromDraft)
            // The putExtra overload is chosen by the static type of selectedProxy, so changing
            // that type changes how the value is stored in the intent.
            putExtra("INTENT_SELECTED_PROXY", key.selectedProxy)
        }
        context.startForResultIfPossible(intent, requestCode)
    }
}
