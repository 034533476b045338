package epic.mychart.android.library.prelogin

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.preference.PreferenceManager

import com.brivitra.patientengagement.authentication.login.activities.LoginActivity
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam

import epic.mychart.android.library.R
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult
import epic.mychart.android.library.customactivities.PreLoginMyChartActivity
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.deeplink.MismatchedOrgAlert
import epic.mychart.android.library.dialogs.DialogHelper
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.DeepLinkHandler
import epic.mychart.android.library.utilities.ViewUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The splash screen. Once the splash delay has passed, a user who is not signed in is taken to
 * the login screen. Deep links the app was opened with are run from here as well.
 */
open class SplashActivity : PreLoginMyChartActivity() {
    /**
     * Set once a deep link ran or failed as unsupported; it keeps the delayed navigateNext() from
     * opening the login screen over it.
     */
    private var deepLinkHandled = false

    // Set after any startActivity() call, so that navigateNext() does not launch another activity.
    private var startedActivity = false
    // Set on the first call of navigateNext(); the login screen is only launched on a later call.
    private val loginLaunched = AtomicBoolean(false)
    // Runs the delayed navigateNext(); its pending callbacks are removed in onDestroy().
    private val splashHandler = Handler(Looper.getMainLooper())

    // Deep link features that are handled right here, before login.
    private val splashDeepLinkFeatures = listOf(
        DeepLinkFeatureIdentifier.ORG_SELECT.featureString,
        DeepLinkFeatureIdentifier.TOKEN_LOGIN.featureString,
    )

    /**
     * The splash screen keeps no state of its own to save or restore.
     */
    override fun shouldHandleResult(data: Any?) = false
    override fun restoreCustomState(savedInstanceState: Bundle) {}
    override fun saveCustomState(savedInstanceState: Bundle?) {}
    override fun onContentAvailable() {}
    override fun onContentUnavailable() {}
    override fun isReloadNeeded() = true
    override fun isDataPresent() = true
    override fun getRetainedState() = null

    override fun onFirstLoad() {
        // No first load needed for the splash screen
    }

    /**
     * Finishes this activity if [Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT] has been set
     * on this activity.
     */
    private fun finishIfFlagged() =
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish()
        } else {
            Unit
        }

    private fun isAuthenticated(): Boolean =
            WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED

    /**
     * Order matters: handleLaunchIntent() may start an activity, which the first navigateNext()
     * then sees through startedActivity. handleDeeplinkIntent() runs after it, but before the
     * delayed call, which reads deepLinkHandled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_splash)
        handleLaunchIntent()
        PreferenceManager.setDefaultValues(this, R.xml.wp_preferences, false)

        // Unless finishing, go on now and once more after the splash delay.
        if (!isFinishing) {
            val splashDelay = resources.getInteger(R.integer.wp_splash_delay_millis).toLong()
            splashHandler.postDelayed({
                navigateNext()
            }, splashDelay)
            // This first call only flips loginLaunched (when signed out and no deep link is
            // handled yet). So login opens on the delayed call, not at once.
            navigateNext()
        }
        handleDeeplinkIntent()
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Every launch from this screen passes through here, including those made by helpers given
     * this activity.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        startedActivity = true
    }

    /**
     * Called right away and again after the splash delay. When no one is signed in and no deep
     * link was handled, a later call launches the login screen (or, for a self-submitted app,
     * its launch intent).
     */
    private fun navigateNext() {
        if (startedActivity) {
            markFinishOnPause()
            return
        }
        // getAndSet is checked last, so the flag only flips while signed out with no deep link
        // handled. It returns false on the first such call and true on later ones.
        if (!isAuthenticated() && !deepLinkHandled && loginLaunched.getAndSet(true)) {
            markFinishOnPause()
            var loginIntent = Intent(this, LoginActivity::class.java)
            // A self-submitted app replaces the login screen with its own launch intent.
            if (MyChartManager.isSelfSubmittedApp() && applicationContext != null) {
                loginIntent = MyChartManager.getLaunchIntent(applicationContext)
            }
            startActivity(loginIntent)
        }
    }

    private fun handleLaunchIntent() {
        val isBroughtToFront = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0
        // A splash brought back to front does not relaunch the signed-in flow.
        if (!isBroughtToFront && isAuthenticated()) {
            ViewUtils.launchForAuthenticatedUser(this)
        }

        // A URI keeps this screen open; brought to front without one, this screen
        // just closes.
        val isDeepLinkPresent = intent.data != null
        if (isBroughtToFront && !isDeepLinkPresent) { // Leaving Splash
            finish()
        }
    }

    private fun handleDeeplinkIntent() {
        val intent = intent ?: return
        val intentUri = intent.data ?: return
        // Only ACTION_VIEW intents with data are run as deep links.
        if (intent.action != Intent.ACTION_VIEW) return

        val splashDeepLink = DeepLink(intentUri.toString())

        // Feature names match without regard to case.
        if (splashDeepLinkFeatures.any {
                it.equals(
                    splashDeepLink.featureString,
                    ignoreCase = true
                )
            }) {
            PreloginDeeplinkManager.handleDeeplink(this, null, splashDeepLink)
            markFinishOnPause()
            finishIfFlagged()
        } else {
            // Adds launch option to not automatically switch orgs upon login.
            splashDeepLink.launchOptions.add(DeepLinkOption.PreventSwitchOrgsOnLoginPage)
            // Suppresses the H2G unsupported alert while the deep link is executed.
            splashDeepLink.launchOptions.add(DeepLinkOption.SuppressH2GUnsupportedAlert)

            // Make sure DeepLinkHandler knows that the deeplink is external.
            splashDeepLink.launchOptions.add(DeepLinkOption.ExternalDeepLink)

            // If the user is not authenticated, indicate that the deeplink is going trigger a
            // switch in person context sequence.
            if (!isAuthenticated()) {
                // SwitchPersonContext is added only when no one is signed in.
                splashDeepLink.launchOptions.add(DeepLinkOption.SwitchPersonContext)
            }

            // Set by the mismatched-org alert; once set, this activity is not finished below.
            var mismatchAlertResultSet = false

            // Without an org id, no mismatched-org alert is attached. The alert's first callback
            // sets the flag read below. Its second finishes this screen if it was brought to
            // front.
            val orgAlertId = splashDeepLink.orgId
            if (orgAlertId != null) {
                splashDeepLink.launchOptions.add(DeepLinkOption.ShowAlertForMismatchedOrg)
                splashDeepLink.params[DeepLinkParam.AlertProvider] = MismatchedOrgAlert(
                    orgAlertId,
                    { mismatchAlertResultSet = true },
                    { finishIfFlagged() })
            }

            val executeResult = DeepLinkHandler.executeDeepLinkModel(this, splashDeepLink)
            // For an unsupported result, the suppress option is taken off so the community error
            // dialog can show. This screen closes when that dialog is dismissed.
            if (executeResult == WPAPIDeepLinkExecuteResult.ExecuteFailedH2GUnsupported) {
                deepLinkHandled = true
                splashDeepLink.launchOptions.remove(DeepLinkOption.SuppressH2GUnsupportedAlert)
                DeepLinkHandler.showCommunityErrorDialog(this, splashDeepLink,
                    object : DialogHelper.AlertDialogDismissListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {}
                        override fun onDismiss(dialog: DialogInterface) {
                            finish()
                        }
                    })
            } else {
                // Only a successful run counts as handled; other results still let the delayed
                // call open login.
                if (executeResult == WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
                    deepLinkHandled = true
                    markFinishOnPause()
                }
                // If the alert's first callback has already run, the screen stays open.
                if (!mismatchAlertResultSet) {
                    finishIfFlagged()
                }
            }
        }
    }
}
