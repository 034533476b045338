package org.kp.m.carecompanion

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import org.kp.m.network.CookieServiceImpl
import org.kp.m.network.KpNetworkConfig2
import org.robolectric.Shadows.shadowOf

/**
 * Test helper for the screens that sign the member in to the chart library (care companion, hospital stay): waiting
 * for the library, the session's access token kept as the sign-in keeps it, and the library's sign-out.
 */
object ChartSignIn {

    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The access token also kept as the session's cookie, as the app's sign-in keeps it (LoginUseCaseImpl sets the
     * network's token and the user session's, the cookie the chart sign-in reads); TheApp's signInTheStandInMember
     * sets only the network's.
     */
    fun keepTheAccessTokenAsTheSignInDoes() {
        CookieServiceImpl.create().addAccessTokenCookie(KpNetworkConfig2.getInstance().accessToken)
    }

    /** Signs the member out of the chart library, as the app's sign-in does first (the library keeps its server while signed in). */
    fun signOut(screen: FragmentActivity) {
        if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED) return
        WPAPIAuthentication.logout(screen)
        until { WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED }
    }
}
