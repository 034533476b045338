/*
 * Runs an action only once the MyChart user is fully authenticated, first starting a login through
 * a SessionManager when the user is not.
 */
package org.kp.m.epicmychart.session

import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import org.kp.m.epicmychart.MyChartError
import org.kp.mdk.log.KaiserDeviceLog

fun FragmentActivity.checkSessionStatusAndExecute(
    sessionManager: SessionManager,
    deviceLog: KaiserDeviceLog,
    tag: String,
    source: String,
    action: () -> Unit
) {
    // When already authenticated, the action runs at once on the calling thread; otherwise it runs
    // from the login success callback, possibly later.
    if (isUserLoggedIn()) {
        action()
    } else {
        // With SessionManagerImpl, a manager already InProgress or LoggedIn only logs and fires
        // neither callback, so the action does not run.
        sessionManager.createSession(
            this, object : SessionLoginListener {
                override fun onMyChartLoginFailed(error: MyChartError) {
                    deviceLog.e(tag, "MyChart login error: $error")
                    // The rethrow reaches this function's caller only when createSession reports
                    // failure synchronously; a failure delivered later is thrown wherever the
                    // callback is invoked.
                    throw error
                }

                override fun onMyChartLoginSuccessful(deepLink: IWPDeepLink?) {
                    deviceLog.i(tag, "User logged in successfully")
                    action()
                }
            }, source
        )
    }
}

fun isUserLoggedIn(): Boolean {
    // Any status other than FULLY_AUTHENTICATED counts as logged out.
    return WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED
}
