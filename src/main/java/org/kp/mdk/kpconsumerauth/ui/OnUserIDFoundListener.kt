/*
 * Callback through which a recovered user ID is reported.
 */
package org.kp.mdk.kpconsumerauth.ui

interface OnUserIDFoundListener {
    fun onUserFound(userId: String)
}
