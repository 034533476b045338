/*
 * Shows an appointment questionnaire in a web view, driven by QuestionnaireData taken from the
 * launching intent. The questionnaire URL comes from QuestionnaireViewModel. When keep-alive is in
 * use, the session keep-alive page loads first, and the questionnaire is loaded once that page
 * finishes. The view model's state sets the action-bar title. Web routes back to native either
 * open the appointments list or close the screen with RESULT_OK.
 */
package org.kp.m.appts.questionnaire.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.questionnaire.QuestionnaireData
import org.kp.m.appts.questionnaire.viewmodel.QuestionnaireViewModel
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.textresource.asString

class ApptQuestionnaireActivity : AEMBaseWebViewActivity() {

    private lateinit var data: QuestionnaireData

    /**
     * Builds the appointments Dagger component only on first access. That access is the inject
     * call at the start of onCreate.
     */
    private val componentLazy = lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(
                QualtricsDaggerComponent.factory().create(coreComponent)
            )
            .build()
    }
    val appointmentsComponent: AppointmentsComponent by componentLazy

    private lateinit var apptQuestionnaireViewModel: QuestionnaireViewModel
    /**
     * Read from the build configuration in onCreate. getWebViewUrl and the page-finished check
     * both use it.
     */
    private lateinit var sessionKeepAliveUrl: String
    /**
     * Keeps the questionnaire URL to a single load, so later page-finished events, including the
     * questionnaire's own, don't load it again.
     */
    private var urlLoaded = false
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    private var intentData: QuestionnaireData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else, because viewModelFactory and kaiserDeviceLog are
        // used later in this method and in the callbacks.
        appointmentsComponent.inject(this)
        sessionKeepAliveUrl = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
        if (intent.extras != null) {
            intentData = intent.extras?.let {
                // API 33 and newer use the typed getParcelable overload. Older versions use the
                // untyped call and cast the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        "kp.intent.generic.mmr.item.questionnaire",
                        QuestionnaireData::class.java
                    )
                } else {
                    it.getParcelable("kp.intent.generic.mmr.item.questionnaire") as QuestionnaireData?
                }
            }
            if (intentData != null) {
                data = intentData!!
            } else {
                // finish() only schedules the close, and onCreate keeps running. That is why data
                // stays uninitialized and later code checks ::data.isInitialized.
                finish()
            }
        } else {
            finish()
        }
        // The view model is created and given data before super.onCreate. So if the base class
        // asks for the URL during creation, getWebViewUrl already has what it reads.
        apptQuestionnaireViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[QuestionnaireViewModel::class.java]
        // The view model can outlive the activity, so data is reassigned on every create. Without
        // the questionnaire extra the screen is finishing and has no data to set.
        if (::data.isInitialized) {
            apptQuestionnaireViewModel.setData(data)
        }

        with(apptQuestionnaireViewModel) {
            // Each new view state replaces the action-bar title with its preVisitHeader, resolved
            // against this activity's resources. If there is no action bar, the title is skipped.
            viewState.observe(this@ApptQuestionnaireActivity) { viewState ->
                with(supportActionBar) {
                    this?.title =
                        viewState.preVisitHeader.asString(this@ApptQuestionnaireActivity.resources)
                }
            }
        }

        super.onCreate(savedInstanceState)
        setupAnalytics()
        setAppBarElevation()
    }

    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }

    fun setupAnalytics() {
        setAnalyticsScreenName("Questionnaires", mapOf("page_category_primaryCategory" to "appointments"))
    }

    override fun getFeature(): WebViewFeature {
        return WebViewFeature.QuestionnaireDetail
    }

    override fun initActionBar() {
        super.initActionBar()
        // Replaces the up arrow with a close icon.
        supportActionBar?.setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue)
    }

    override fun getActionBarBackground(): Drawable? {
        // Returning null leaves the action bar without a background drawable from this class.
        return null
    }

    override fun getWebViewUrl(): String? {
        // When keep-alive is in use, its page loads first, and the questionnaire URL follows from
        // handlePageFinishedLoading. A screen finishing for want of its questionnaire loads nothing.
        return if (!::data.isInitialized) {
            null
        } else if (isKeepAliveCallDeprecated()) {
            apptQuestionnaireViewModel.getUrl()
        } else {
            sessionKeepAliveUrl
        }
    }

    override fun handlePageFinishedLoading(view: WebView?, pageLoadedUrl: String?) {
        super.handlePageFinishedLoading(view, pageLoadedUrl)
        // Acts only on the keep-alive path, and only until the questionnaire URL has been loaded
        // once.
        if (!isKeepAliveCallDeprecated() && !urlLoaded) {
            if (apptQuestionnaireViewModel.isKeepAliveUrl(pageLoadedUrl, sessionKeepAliveUrl)) {
                val cookieManager = CookieManager.getInstance()
                // Flushes the cookies from the keep-alive response to storage before the
                // questionnaire page is requested.
                cookieManager.flush()
                // once the keep-alive page has loaded, load the questionnaire url
                val hybridUrl = apptQuestionnaireViewModel.getUrl()
                kaiserDeviceLog.d(
                    "Appointments:ApptQuestionnaireActivity",
                    "displaying url in view: $hybridUrl"
                )
                loadUrl(hybridUrl)
                urlLoaded = true
            }
        }
    }

    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>?) {
        when {
            // The path is matched case-insensitively anywhere in the URL. A match opens the
            // appointments list and leaves this screen open.
            url.lowercase(Locale.getDefault()).contains("/exittomobilenative/appointments") -> {
                openAppointmentsList()
            }

            else -> {
                // Any other route closes the questionnaire and reports RESULT_OK to the caller.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun openAppointmentsList() {
        // Only the "MRN" region passes true as the last argument; every other region passes false.
        val apptListNativeIntent = if (KpSessionManager.getInstance().user.region == "MRN") {
            AppointmentIntents.buildIntentForAppointmentsList(this, true, true)
        } else {
            AppointmentIntents.buildIntentForAppointmentsList(this, true, false)
        }
        startActivity(apptListNativeIntent)
    }
}
