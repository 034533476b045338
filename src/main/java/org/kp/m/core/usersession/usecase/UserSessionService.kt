/*
 * Session operations for callers: logout with a reason code, UI session setup, activity
 * timestamping and session checks.
 */
package org.kp.m.core.usersession.usecase

import android.content.Context

interface UserSessionService {
    fun executeLogout(reason: Int, context: Context)
    fun setUiSession(context: Context)
    fun setUserActivityTimeStamp()
    fun checkSessionOfUser(context: Context, isExternalDeepLink: Boolean = false): Boolean
}
