/*
 * Builds an explicit intent for CreateMessageActivity, copies each field of the
 * LaunchCreateMessageScreen key into an extra under a fixed string name, and launches it through
 * startForResultIfPossible. The receiving screen can only find a value under the exact same key
 * string, so renaming a key here breaks that lookup.
 */
package org.kp.m.messages.presentation.activity

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination.MessageDestination.LaunchCreateMessageScreen as CreateMessageScreen
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object CreateMessageNavigator : NavigationLauncher<CreateMessageScreen> {
    override fun navigate(context: FragmentActivity, key: CreateMessageScreen, requestCode: Int?) {
        val intent = Intent(context, CreateMessageActivity::class.java).apply {
            putExtra("kp.intent.generic.messages.type", key.messageType)
            putExtra("IS_FROM_DOCTOR_SELECTION", key.isFromDoctorSelection)
            putExtra("IS_FROM_GET_CARE", key.isFromGetCare)
            putExtra("INTENT_IS_INTERIM_LOGGED_IN", key.isInterimSignInLogin)
            putExtra("INTENT_IS_RETURN_TO_DASHBOARD", key.isReturnToDashboard)
            putExtra("INTENT_USER_SHOULD_BE_LOGGED_IN", key.userShouldBeLoggedIn)
            putExtra("INTENT_USER_FROM_NEW_DESIGN", key.isFromNewDesign)
            putExtra("INTENT_EXTRA_MESSAGE_ID", key.messageId)
            putExtra("INTENT_RELATIONSHIP_ID", key.relationshipId)
            putExtra("INTENT_FROM_DRAFT", key.isFromDraft)
        }
        // The request code is nullable and is passed through unchanged, so this object makes no
        // choice between a plain start and a start for result.
        context.startForResultIfPossible(intent, requestCode)
    }
}
