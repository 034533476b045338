package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.Intent
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdEnv
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler
import org.kp.mdk.kpconsumerauth.ui.UpdateUserIdActivity

/**
 * This controller handles UPDATE_USER_ID flow.
 *
 */
class UpdateUserIdController internal constructor(
    context: Context,
    clientInfo: ClientInfo,
    accessToken: String,
    environment: UpdateUserIdEnv,
    userId: String
) {
    /**
     * The current update user id handler
     */
    var handler: UpdateUserIdHandler? = null

    /**
     * Returns user id
     *
     * @return the user id
     */
    val userId: String

    /**
     * Returns access token
     *
     * @return the [accessToken]
     */
    val accessToken: String

    /**
     * Returns environment configuration
     *
     * @return the [environment]
     */
    val environment: UpdateUserIdEnv

    /**
     * Returns context
     *
     * @return the context
     */
    val context: Context

    /**
     * Returns client info
     *
     * @return the [client info][ClientInfo]
     */
    val clientInfo: ClientInfo

    /**
     * Presents only the portion of the Sign On Flow related to updating user id
     *
     * @handler the [update user id handler][UpdateUserIdHandler]
     */
    fun showUpdateUserID(handler: UpdateUserIdHandler) {
        // Kept on the controller so the handler outlives this call; the intent carries only the
        // user id.
        this.handler = handler
        val intent = Intent(context, UpdateUserIdActivity::class.java)
        intent.putExtra("USER_ID", userId)
        // NEW_TASK is needed when context is not an Activity, such as the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    init {
        this.context = context
        this.clientInfo = clientInfo
        this.accessToken = accessToken
        this.environment = environment
        this.userId = userId
        // Handed to DaggerWrapper only after every field is assigned, so readers there see them
        // filled.
        DaggerWrapper.updateUserIdController = this
    }
}
