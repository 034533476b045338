package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import java.io.Serializable
import org.kp.mdk.kpconsumerauth.handler.HandlerPool
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.ui.ChangePasswordActivity

class ChangePassword(
    val context: Context,
    val clientInfo: ClientInfo,
    val accessToken: String?,
    val environment: ChangePasswordEnv
) : Serializable {

    /**
     * Sets provided event handlers into handler pool and navigates to the Change Password Activity Screen
     *
     * @param handler : Change Password event handler
     */
    fun showChangePassword(handler: ChangePasswordHandler) {
        showChangeOrTemporaryPassword(handler)
    }

    /**
     * Sets provided event handlers into handler pool and navigates to the Temporary Password screen
     *
     * @param username : Username passed on to the screen
     * @param handler : Change Password event handler
     */
    fun showTemporaryPassword(username: String?, handler: ChangePasswordHandler) {
        showChangeOrTemporaryPassword(handler, username)
    }

    /**
     * Both public entry points share this method. The username extra is added only when it is
     * non-null, and showChangePassword never passes one.
     */
    internal fun showChangeOrTemporaryPassword(
        handler: ChangePasswordHandler,
        username: String? = null
    ) {
        // The handler is set in the pool before the activity is started, so the handler is already
        // in place when the screen opens.
        HandlerPool.changePasswordHandler = handler
        val intent = Intent(context, ChangePasswordActivity::class.java).apply {
            putExtra("clientInfo", replaceCustomUrlHandlerWithNull(clientInfo))
            putExtra("accessToken", accessToken)
            putExtra("changePasswordEnv", environment)
            username?.let {
                putExtra("username", username)
            }
            // The context may not be an Activity. Starting an activity from a non-Activity context
            // without this flag throws.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }

    /**
     * copy() leaves the caller's ClientInfo unchanged. Only the instance put into the intent has
     * customAutomatedFlowTokenGeneration set to null.
     */
    @VisibleForTesting
    internal fun replaceCustomUrlHandlerWithNull(clientInfo: ClientInfo): ClientInfo =
        clientInfo.copy(
            customURLHandler = null,
        )
}
