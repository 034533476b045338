/*
 * Shows a COVID vaccination record in a web view screen. The companion's navigate puts the
 * relationship id, title and URL into the intent. onCreate injects dependencies, reads the title
 * and URL, builds the view model and records analytics, all before the base onCreate. When the
 * keep-alive call is deprecated, the record URL loads directly. Otherwise the view model's session
 * keep-alive URL loads first, and handlePageFinishedLoading then syncs cookies and loads the
 * record URL. Any route to a native screen just closes the activity.
 */
package org.kp.m.mmr.recordlist.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.recordlist.viewmodel.CovidVaccinationViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent

private const val KEY_RELATIONSHIP_ID = "kp.intent.generic.mmr.item.relationship"
/**
 * These extra keys are written in navigate and read back in onCreate, so both sides must use the
 * same constants.
 */
private const val WEBVIEW_TITLE = "title"
private const val WEBVIEW_URL = "webUrl"

class CovidVaccinationRecordActivity : AEMBaseWebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var webViewTitle: String
    private lateinit var webUrl: String
    private lateinit var covidVaccinationRecordViewModel: CovidVaccinationViewModel
    override fun getActionBarBackground(): Drawable {
        return ActionBarTheme.getActionBarBackground()
    }

    override fun getDisplayTheme() = ActionBarTheme.getDisplayTheme()

    /**
     * Built on first access, which is the inject call at the start of onCreate.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
        .coreComponent(provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * This reads the view model, which onCreate sets before calling the base onCreate.
     */
    override fun getWebViewUrl(): String {
        return if (isKeepAliveCallDeprecated()) {
            webUrl
        } else {
            covidVaccinationRecordViewModel.getSessionKeepAliveUrl()
        }
    }

    /**
     * Records the screen name with the suppress-screen-view property set to true.
     */
    override fun suppressDefaultScreenViewEvent(webViewTitle: String) {
        val properties = HashMap<String, String>()
        properties["kp_app_suppress_screen_view"] = "true"
        setAnalyticsScreenName(webViewTitle, properties)
    }

    override fun recordDeniedDialogClickAnalytics() {
        recordAnalyticsActionEvent("gmw pem mmr oops popup:Ok")
    }

    override fun recordDeniedDialogScreenViewAnalytics() {
        recordAnalyticsScreenName(
            "GMW PEM Hub",
            "GMW PEM Hub:medical record - oops popup"
        )
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        // Once the keep-alive page has loaded, sync cookies and load the record page itself
        if (isKeepAliveCallDeprecated().not() &&
            covidVaccinationRecordViewModel.shouldHandlePageFinishedLoading(url)
        ) {
            syncCookies()
            loadUrl(webUrl)
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.title = webViewTitle
    }

    /**
     * Injection comes first so viewModelFactory is set before the view model is built. The
     * lateinit fields are assigned before super.onCreate, so they are ready if the base onCreate
     * calls overrides that read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mmrComponent.inject(this)
        checkLoginOnCreate = true
        // A missing extra becomes an empty string, so the lateinit fields are always initialized.
        webViewTitle = intent.getStringExtra(WEBVIEW_TITLE).orEmpty()
        webUrl = intent.getStringExtra(WEBVIEW_URL).orEmpty()
        covidVaccinationRecordViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )
                .get(CovidVaccinationViewModel::class.java)
        suppressDefaultScreenViewEvent(webViewTitle)
        covidVaccinationRecordViewModel.recordCovidVaccinationScreenLoad(webViewTitle)
        super.onCreate(savedInstanceState)
    }

    /**
     * The URL and params are ignored, and the screen just closes.
     */
    override fun routeToNativeOnUrl(url: String?, params: HashMap<String, String>?) {
        finish()
    }

    /**
     * Lets the navigation layer open this screen for the CovidVaccinationRecord destination.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountDestination.CovidVaccinationRecord> {

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountDestination.CovidVaccinationRecord,
            requestCode: Int?
        ) {

            val covidVaccinationRecordIntent =
                Intent(context, CovidVaccinationRecordActivity::class.java).apply {
                    putExtra(KEY_RELATIONSHIP_ID, key.relID)
                    putExtra(WEBVIEW_TITLE, key.webViewTitle)
                    putExtra(WEBVIEW_URL, key.webUrl)
                }
            // requestCode is not used; the activity starts without asking for a result.
            context.startActivity(covidVaccinationRecordIntent)
        }
    }
}
