package org.kp.mdk.kpconsumerauth.handler

import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler

/**
 * Handler pool holds change password, update user id handler of current flow
 */
internal object HandlerPool {
    /**
     * Single process-wide slots that start null; readers must handle no handler having been set.
     */
    internal var updateUserIdHandler: UpdateUserIdHandler? = null
    internal var changePasswordHandler: ChangePasswordHandler? = null
}
