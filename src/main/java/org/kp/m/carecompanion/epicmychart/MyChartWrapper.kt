/*
 * Adapts the static MyChart library calls to the app's access, login, deep-link and screenshot
 * interfaces, and holds no state of its own except a lazily fetched logger. A usual flow points
 * the library at a server URL built from the user's deployment descriptor, then logs in with the
 * session's guId and access token, then picks a current person. Every per-feature access check and
 * deep-link navigation is evaluated against that current person. Library results arrive through
 * listener callbacks, and the caller's lambdas are invoked from inside those callbacks rather than
 * before the methods return.
 */
package org.kp.m.carecompanion.epicmychart

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIDeepLinkManager
import epic.mychart.android.library.api.classes.WPAPIError
import epic.mychart.android.library.api.classes.WPAPIIdleTimer
import epic.mychart.android.library.api.classes.WPAPIMyChartNow
import epic.mychart.android.library.api.classes.WPAPIPersonManager
import epic.mychart.android.library.api.classes.WPAPIServer
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.listeners.IWPGetPushNotificationDetailsListener
import epic.mychart.android.library.api.interfaces.listeners.IWPMyChartNowFeatureListListener
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import org.kp.m.carecompanion.R
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.mobile.core.ScreenShotConfigurable
import org.kp.mdk.log.KaiserLogComponentProvider

/**
 * This object is a wrapper around the Epic MyChart library API.
 */
object MyChartWrapper : ScreenShotConfigurable, MyChartFeatureAccess, MyChartLibraryManager, MyChartDeepLinkHandler {
    /**
     * Tag for the log lines written by the MyChartNow methods below.
     */
    private const val TAG = "CareCompanion:MyChartWrapper"

    /**
     * Resolved only on the first log call, not when the object is first touched.
     */
    private val logger by lazy {
        KaiserLogComponentProvider.getKaiserDeviceLog()
    }

    override fun setInterconnectUrlBasedOnDeploymentId(kpSessionManager: SessionManager, environmentConfiguration: EnvironmentUrls) {
        with(kpSessionManager) {
            // When there is no self proxy or it has no descriptor, orEmpty makes
            // buildInterconnectUrl receive an empty string instead of null.
            WPAPIServer.setInterconnectTestingUrl(
                environmentConfiguration.buildInterconnectUrl(userSession.selfProxy?.deploymentDescriptor.orEmpty())
            )
        }
    }

    override fun loginToMyChartLibrary(context: IWPOnLoginListener, requestCode: Int, kpSessionManager: SessionManager) {
        // The outcome is not returned here; the library reports it to the listener, and
        // requestCode lets the caller tell this login apart.
        WPAPIAuthentication.login(context, kpSessionManager.guId, kpSessionManager.accessToken, requestCode)
    }

    override fun setCurrentPerson(context: Context, proxy: IWPPerson) {
        WPAPIPersonManager.setCurrentPerson(context, proxy)
    }

    override fun setCurrentPerson(context: Context, index: Int) {
        // The index must fall within the library's current person list, or the list lookup throws
        // IndexOutOfBoundsException.
        WPAPIPersonManager.setCurrentPerson(context, WPAPIPersonManager.getPersonList()[index])
    }

    override fun getCurrentPersonName(): String {
        // Returns an empty string both when no person is selected and when the person's name is
        // null.
        return WPAPIPersonManager.getCurrentPerson()?.name ?: ""
    }

    override fun getMyChartProxyList(): MutableList<IWPPerson> {
        return WPAPIPersonManager.getPersonList()
    }

    override fun stopMyChartTimer() {
        WPAPIIdleTimer.stopTimer()
    }

    override fun setScreenShotEnabled(enabled: Boolean, activity: FragmentActivity) {
        // When the library is not initialized, the request is silently dropped and the screenshot
        // setting stays as it was.
        if (isMyChartLibraryInitialized()) {
            WPAPIApplication.setScreenshotEnabled(activity, enabled)
        }
    }

    override fun isMyChartLibraryInitialized(): Boolean {
        return WPAPIApplication.getApplication() != null
    }


    //<editor-fold desc="Manage Access   ">

    override fun isAccessAllowed(): Boolean {
        // Checks only MyChartNow access, unlike the per-person activity checks below.
        return WPAPIMyChartNow.accessResultForMyChartNow() == WPAPIAccessResult.ACCESS_ALLOWED
    }

    override fun educationErrorReason(): WPAPIAccessResult {
        return accessResultFor(WPAPIActivityIdentifier.Education())
    }

    override fun trackMyHealthErrorReason(): WPAPIAccessResult {
        return accessResultFor(WPAPIActivityIdentifier.TrackMyHealth())
    }

    override fun toDoErrorReason(): WPAPIAccessResult {
        return accessResultFor(WPAPIActivityIdentifier.ToDo())
    }

    //Access result of the current person for the given activity,
    //NOT_AUTHENTICATED when there is no current person.
    private fun accessResultFor(identifier: WPAPIActivityIdentifier): WPAPIAccessResult {
        val person: IWPPerson? = WPAPIPersonManager.getCurrentPerson()

        var result: WPAPIAccessResult? = null
        if (person != null) {
            result = WPAPIActivity.accessResultForActivity(identifier, person)
        }
        return result ?: WPAPIAccessResult.NOT_AUTHENTICATED
    }

    override fun hasAccessToEducation(): Boolean {
        // Any result other than ACCESS_ALLOWED, including NOT_AUTHENTICATED when nobody is
        // selected, yields false.
        return educationErrorReason() == WPAPIAccessResult.ACCESS_ALLOWED
    }

    override fun hasAccessToTrackMyHealth(): Boolean {
        return trackMyHealthErrorReason() == WPAPIAccessResult.ACCESS_ALLOWED
    }

    override fun hasAccessToToDo(): Boolean {
        return toDoErrorReason() == WPAPIAccessResult.ACCESS_ALLOWED
    }
    //</editor-fold>


    //<editor-fold desc="MyChartNow Feature>
    override fun loadMyChartNowFeature(
        showErrorDialog: (String) -> Unit,
        addFragment: (Fragment) -> Unit
    ) {
        // The returned feature list is ignored; success only means the MyChartNow fragment can be
        // fetched and shown.
        WPAPIMyChartNow.getMyChartNowFeatureList(object : IWPMyChartNowFeatureListListener {
            override fun onGetMyChartNowFeatures(myChartNowFeatures: MutableList<String>?) {
                val fragmentMyChartNow = WPAPIMyChartNow.getMyChartNowFragment()
                fragmentMyChartNow?.let {
                    // Skipping a fragment that is already attached avoids the FragmentManager
                    // error for adding the same fragment twice.
                    if (!it.isAdded) {
                        addFragment(it)
                    }
                }
            }

            override fun onNotGetMyChartNowFeaturesWithError(wpError: WPAPIError) {
                showErrorDialog(wpError.description.toString())
            }
        })
    }

    override fun getMyChartNowFragment(
        showHospitalStayErrorDialog: () -> Unit,
        supportFragmentManager: FragmentManager
    ) {
        // Access is checked first, so when it is denied the feature list is never requested. The
        // denial is logged and the same error dialog is shown as for a fetch failure.
        if (WPAPIMyChartNow.accessResultForMyChartNow() == WPAPIAccessResult.ACCESS_ALLOWED) {
            WPAPIMyChartNow.getMyChartNowFeatureList(object :
                    IWPMyChartNowFeatureListListener {
                    override fun onGetMyChartNowFeatures(myChartNowFeatures: MutableList<String>?) {
                        logger.d(TAG, myChartNowFeatures.toString())
                        // Unlike loadMyChartNowFeature, this path does no null or isAdded check.
                        // commit schedules the transaction, so the fragment is placed in the
                        // mychart_now container later rather than immediately.
                        supportFragmentManager.beginTransaction()
                            .add(
                                R.id.mychart_now,
                                WPAPIMyChartNow.getMyChartNowFragment()
                            )
                            .commit()
                    }

                    override fun onNotGetMyChartNowFeaturesWithError(wpError: WPAPIError) {
                        logger.e(TAG, wpError.description.toString())
                        showHospitalStayErrorDialog()
                    }
                })
        } else {
            logger.e(TAG, WPAPIMyChartNow.accessResultForMyChartNow().toString())
            showHospitalStayErrorDialog()
        }
    }

    override fun getAccessResult(): String {
        // The enum's string form, for callers that only log or display it.
        return WPAPIMyChartNow.accessResultForMyChartNow().toString()
    }

    override fun getLoginResult(intent: Intent?): WPAPILoginResult {
        return WPAPIAuthentication.getLoginResult(intent)
    }
    //</editor-fold>


    //CareCompanion Notification deep link logic starts here.
    //Matches the deepLink with proxy and navigates user accordingly
    override fun deepLinkNotification(
        context: Context,
        notificationID: String,
        hideAuthenticationLoadingIndicator: () -> Unit,
        setProxyNamesAfterDeepLinking: () -> Unit
    ) {
        // Keys read from the notification details and from the deep link info. Every occurrence of
        // EPIC_MY_CHART_ID in the link URL is replaced with EPIC_HTTP_ID before the URL is used as
        // an activity identifier.
        val Url = "url"
        val EPIC_MY_CHART_ID = "epicmychart"
        val EPIC_HTTP_ID = "epichttp"
        val Wprid = "wprid"
        WPAPIDeepLinkManager.getPushNotificationDetails(notificationID, object : IWPGetPushNotificationDetailsListener {
            override fun onGetPushNotificationDetails(details: Map<String, String>?) {
                // Navigation is attempted only when details exist and their url value is neither
                // null nor blank.
                details?.also {
                    (it[Url]).takeIf { !it.isNullOrBlank() }?.also { url ->
                        WPAPIDeepLinkManager.setDeepLink(url)
                        // The link is stored first, and the work continues only if the library
                        // then reports that it holds a deep link.
                        if (WPAPIDeepLinkManager.hasDeepLink()) {
                            val deepLinkInfo = WPAPIDeepLinkManager.getDeepLinkInfo()
                            val internalUrl = deepLinkInfo[Url]?.replace(EPIC_MY_CHART_ID, EPIC_HTTP_ID)
                            val wpRid = deepLinkInfo[Wprid]

                            // Selects the person whose accountId equals the link's wprid value. If
                            // none matches, find yields null and that null is passed to
                            // setCurrentPerson.
                            val person = WPAPIPersonManager.getPersonList()?.find { person ->
                                (person.accountId == wpRid)
                            }

                            WPAPIPersonManager.setCurrentPerson(context, person)
                            // The current person is read back from the library, so the access
                            // check uses whoever the library holds as current after the call
                            // above.
                            WPAPIPersonManager.getCurrentPerson()?.let { proxy ->
                                internalUrl?.let { deepLinkUrl ->
                                    val accessResult = WPAPIActivity.accessResultForActivity(deepLinkUrl, proxy)
                                    // Any result other than ACCESS_ALLOWED starts nothing, and the
                                    // callbacks that follow still run.
                                    if (accessResult == WPAPIAccessResult.ACCESS_ALLOWED) {
                                        WPAPIActivity.makeIntentForActivity(deepLinkUrl, context).apply {
                                            context.startActivity(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after the navigation attempt whether or not an activity was started, and
                // also when there are no details, no url or no deep link.
                hideAuthenticationLoadingIndicator()
                setProxyNamesAfterDeepLinking()
            }

            // The failure path runs the same two callbacks, so the caller's loading indicator is
            // dismissed whether or not details were retrieved.
            override fun onFailToGetPushNotificationDetails() {
                hideAuthenticationLoadingIndicator()
                setProxyNamesAfterDeepLinking()
            }
        })
    }
}
