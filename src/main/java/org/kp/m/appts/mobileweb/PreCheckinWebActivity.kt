/*
 * Shows a pre-check-in web flow for an appointment, using the same keep-alive swap as the other
 * web activity: either it loads the built URL directly, or it loads the view model's keep-alive
 * URL first and replaces it once that page finishes. The built URL comes from
 * PreCheckinUrlBuilder, given the appointment id, the relationship extra, the app version name and
 * the environment configuration. The title follows the view model's viewState. Link handling sends
 * dial, map and browser URLs to other apps, lets web-scheme URLs load, and swallows all others.
 * Page starts over http are reloaded over https. Back and up clear the web data and finish with
 * RESULT_OK.
 */
package org.kp.m.appts.mobileweb

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ParseException
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.agent.Dynatrace
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.appts.business.PreCheckinUrlBuilder
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.questionnaire.viewmodel.QuestionnaireViewModel
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.asString
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class PreCheckinWebActivity : AEMBaseWebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var buildConfiguration: BuildConfiguration
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    private lateinit var apptQuestionnaireViewModel: QuestionnaireViewModel
    /**
     * Set on each buildPreCheckinUrl call as "v" plus the package's versionName, so version "5.2"
     * gives "v5.2".
     */
    private lateinit var appVersionName: String
    private val appointmentsComponent: AppointmentsComponent by lazy {
        val component = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(component)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(component))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, because the view model lookup needs the injected
        // viewModelFactory.
        appointmentsComponent.inject(this)
        apptQuestionnaireViewModel = ViewModelProvider(this, viewModelFactory).get(QuestionnaireViewModel::class.java)
        super.onCreate(savedInstanceState)
        setAppBarElevation()
        // Observed after super.onCreate, with the observer tied to this activity's lifecycle.
        observeViewState()
    }

    override fun getWebViewUrl(): String {
        return if (isKeepAliveCallDeprecated()) {
            buildPreCheckinUrl()
        } else {
            apptQuestionnaireViewModel.getSessionKeepAliveUrl()
        }
    }

    /**
     * Each emitted state resolves its header text against the current resources and sets it as the
     * title.
     */
    private fun observeViewState() =
        apptQuestionnaireViewModel.viewState.observe(this) { viewState ->
            supportActionBar?.title = viewState.preVisitHeader.asString(resources)
        }

    override fun getActionBarBackground(): Drawable? = null

    override fun getDisplayTheme(): Int = R.style.KP_Activity_Theme_Refresh

    private fun buildPreCheckinUrl(): String {
        try {
            // Looks up this app's own package; if that lookup fails, it is only logged as a
            // warning.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            appVersionName = "v" + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            kaiserDeviceLog.w(TAG, e)
        }
        // A missing or blank id becomes "0", the same rule the other web activity uses.
        val apptId = if (intent.getStringExtra("kp.intent.generic.appointments.appointment.id").isKpBlank())
            "0" else intent.getStringExtra("kp.intent.generic.appointments.appointment.id")
        // May be null; it is passed to the builder unchanged.
        val relationship: String? = intent.getStringExtra("kp.intent.generic.mmr.item.relationship")
        return PreCheckinUrlBuilder().getPreCheckinUrl(apptId, relationship,
            appVersionName, buildConfiguration.environmentConfiguration, kaiserDeviceLog)
    }

    override fun initActionBar() {
        // Base setup runs first, so the state and the up-indicator color set after it are applied
        // on top of the base setup.
        super.initActionBar()
        setActionBarState(0)
        restoreActionBarState()
        setHomeAsUpIndicatorColor(org.kp.mobile.core.R.color.blue_mild_kp)
    }

    override fun setWebViewProperties() {
        super.setWebViewProperties()
        // Geolocation is enabled on top of the base settings, and loadWithOverviewMode zooms out
        // the page to fit the screen width.
        with(webView.settings) {
            setGeolocationEnabled(true)
            loadWithOverviewMode = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Clears web data and finishes with RESULT_OK but no result intent, the same as the back
        // key below.
        return if (item.itemId == android.R.id.home) {
            clearWebViewData(webView)
            setResult(Activity.RESULT_OK)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    clearWebViewData(webView)
                    setResult(Activity.RESULT_OK)
                    finish()
                    true
                }
                else -> super.onKeyDown(keyCode, event)
            }.exhaustive
        } else {
            super.onKeyDown(keyCode, event)
        }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // If the URL cannot be parsed, the failure is logged and false is returned, which leaves
        // the URL to the webview.
        val data: Uri
        try {
            data = Uri.parse(urlString)
        } catch (e: ParseException) {
            kaiserDeviceLog.e(TAG, "Error parsing url:$urlString")
            return false
        }

        // The checks run in order, so a URL that matches both the dial test and the browser test
        // opens the dialer. The map check looks only at the host. A result of true means the URL
        // was handled here.
        return when {
            apptQuestionnaireViewModel.isUrlShouldDial(urlString) -> {
                startActivity(Intent(Intent.ACTION_DIAL, data))
                true
            }
            apptQuestionnaireViewModel.isGoogleMapUrl(data.host) -> {
                launchGoogleMaps(data)
                true
            }
            apptQuestionnaireViewModel.isUrlShouldStartBrowserIntent(urlString) -> {
                startActivity(Intent(Intent.ACTION_VIEW, data))
                true
            }
            // Web-scheme URLs return false, so the webview loads them itself.
            apptQuestionnaireViewModel.isUrlWebScheme(urlString) -> false
            // Non-web schemes are consumed without loading
            else -> true
        }.exhaustive
    }

    override fun handlePageStartedLoading(view: WebView?, urlString: String?, favicon: Bitmap?) {
        var url = urlString
        if (url != null && url.startsWith("http://")) {
            url = url.replaceFirst("http://".toRegex(), "https://")
            view?.let {
                Dynatrace.instrumentWebView(it)
                view.loadUrl(url)
            }
        }
        super.handlePageStartedLoading(view, url, favicon)
    }

    override fun handlePageFinishedLoading(view: WebView?, urlString: String?) {
        // With the flag set, the built URL was already the first page, so no swap is done.
        if (isKeepAliveCallDeprecated()) return
        // Cookies are synced before the built URL is loaded.
        if (urlString.shouldLoadPreCheckinUrl()) {
            syncCookies()
            loadUrl(buildPreCheckinUrl())
        }
    }

    /**
     * Null or blank URLs give false. The match is by substring, so a keep-alive URL with extra
     * query text, or any page holding "images/selected_portlet.gif", still counts.
     */
    private fun String?.shouldLoadPreCheckinUrl(): Boolean =
        this != null
            && isNotKpBlank()
            && ((this.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl)
            || this.contains("images/selected_portlet.gif")))

    /**
     * Any URL the base class routes to native just closes the screen, without setting a result.
     */
    override fun routeToNativeOnUrl(urlString: String?, headers: HashMap<String, String>?) {
        finish()
    }

    companion object {
        /**
         * Used as the tag for the warning and error log calls above.
         */
        private const val TAG = "Appointments:PreCheckinWebActivity"
    }
}
