/*
 * Shows a web page for an appointment inside the base webview activity, picking the first page
 * from the isKeepAliveCallDeprecated flag. When the flag is true it loads a URL built from the
 * appointment id and date extras directly. Otherwise it first loads the session keep-alive URL
 * from QuestionnaireViewModel, and once that page finishes it syncs cookies and loads the built
 * URL. Injection and the view model lookup run before super.onCreate, so both are in place before
 * any base-class setup. Back, the toolbar up button and appointment-detail URLs with no id all
 * leave through finishWithResult with RESULT_OK.
 */
package org.kp.m.appts.mobileweb

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import javax.inject.Inject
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
import org.kp.m.domain.isKpBlank
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class MedReconWebActivity : AEMBaseWebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var buildConfiguration: BuildConfiguration
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Built lazily, so it is first created by the inject call in onCreate; one core component is
     * shared by the appointments builder and the Qualtrics factory.
     */
    private val appointmentsComponent: AppointmentsComponent by lazy {
        val provideCoreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
                .coreComponent(provideCoreComponent)
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(provideCoreComponent))
                .build()
    }

    private lateinit var apptQuestionnaireViewModel: QuestionnaireViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the view model lookup, because viewModelFactory is one of the fields
        // this fills.
        appointmentsComponent.inject(this)
        apptQuestionnaireViewModel = ViewModelProvider(this, viewModelFactory).get(QuestionnaireViewModel::class.java)
        super.onCreate(savedInstanceState)
        setAppBarElevation()
        setActionBarTitle()
    }

    /**
     * The keep-alive page comes first unless the flag says keep-alive is deprecated;
     * handlePageFinishedLoading later swaps in the built URL.
     */
    override fun getWebViewUrl(): String {
        return if (isKeepAliveCallDeprecated()) {
            buildMedReconUrl()
        } else {
            apptQuestionnaireViewModel.getSessionKeepAliveUrl()
        }
    }

    private fun buildMedReconUrl(): String {
        // A missing or blank id becomes "0". For example, a blank id with date extra D gives
        // medReconBaseUrl + "0&apptDate=D", since the id is appended straight after the base URL.
        val apptId = if (intent.getStringExtra("kp.intent.generic.appointments.appointment.id").isKpBlank()) "0" else intent.getStringExtra("kp.intent.generic.appointments.appointment.id")
        val apptDate = intent.getStringExtra("kp.intent.generic.appointments.appointment.date")
        return buildConfiguration.environmentConfiguration.medReconBaseUrl + apptId + "&apptDate=" + apptDate
    }

    override fun handlePageFinishedLoading(view: WebView?, urlString: String?) {
        // With the flag set, the built URL was already the first page, so nothing needs swapping.
        if (isKeepAliveCallDeprecated()) return
        // Only a finished keep-alive page triggers the swap; cookies are synced before the new
        // load is started.
        if (apptQuestionnaireViewModel.isKeepAliveUrl(urlString, buildConfiguration.environmentConfiguration.sessionKeepAliveUrl)) {
            syncCookies()
            loadUrl(buildMedReconUrl())
        }
    }

    override fun getActionBarBackground(): Drawable? = null

    override fun getDisplayTheme(): Int = R.style.KP_Activity_Theme_Refresh

    /**
     * Any URL the base class routes to native just closes the screen, without setting a result.
     */
    override fun routeToNativeOnUrl(urlString: String?, headers: HashMap<String, String>?) {
        finish()
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // Both checks ignore case, so ".../Appointment-Details/NULL" also matches; returning true
        // keeps the webview from loading it.
        urlString?.let {
            // Appointment details without a valid id close the web flow
            if (urlString.contains("/secure/appointments/appointment-details/null", true) ||
                    urlString.contains("/secure/appointments/appointment-details/undefined", true)) {
                finishWithResult()
                return true
            }
        }
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    /**
     * Only key-down events for back end the flow here; every other key, and all key-up events, go
     * to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
            if (event?.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        finishWithResult()
                        true
                    }
                    else -> super.onKeyDown(keyCode, event)
                }.exhaustive
            } else {
                super.onKeyDown(keyCode, event)
            }

    /**
     * The webview data is cleared before RESULT_OK is set with an empty intent, so every exit
     * through here reports success to the caller.
     */
    private fun finishWithResult() {
        val returnIntent = Intent()
        clearWebViewData(webView)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The toolbar up button takes the same exit as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            when (item.itemId) {
                android.R.id.home -> {
                    finishWithResult()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    private fun setActionBarTitle() {
        supportActionBar?.title = getString(org.kp.m.appts.R.string.previsit_tasks_webview_title)
    }

    companion object
}
