/*
 * Shows a health care reminder page in the shared web-view activity, with its title and URL passed
 * in by Router as intent extras. When the keep-alive call is not deprecated, the session
 * keep-alive URL loads first. Once the view model accepts a finished page, cookies are synced and
 * the reminder URL loads. Any request to route to a native screen closes the activity.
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
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.recordlist.viewmodel.PageLoadViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher

class HealthCareReminderActivity : AEMBaseWebViewActivity() {

    /**
     * Both lateinit fields are set in onCreate before super.onCreate, and default to empty strings
     * when an extra is missing, so reads from the overrides never hit an uninitialized property.
     */
    private lateinit var webViewTitle: String
    private lateinit var webUrl: String

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }
    /**
     * Depends on viewModelFactory, which is filled by mmrComponent.inject(this) in onCreate.
     */
    private val viewModel: PageLoadViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PageLoadViewModel::class.java)
    }

    companion object Router : NavigationLauncher<NavigationDestination.AccountDestination.HealthCareReminder> {
        /**
         * requestCode is ignored and the activity is started without asking for a result.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.AccountDestination.HealthCareReminder, requestCode: Int?) {
            val intent = Intent(context, HealthCareReminderActivity::class.java).apply {
                putExtra("title", key.webViewTitle)
                putExtra("webUrl", key.webUrl)
                putExtra("kp.intent.generic.mmr.item.relationship", key.relID)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mmrComponent.inject(this)
        checkLoginOnCreate = true
        webViewTitle = intent.getStringExtra("title") ?: ""
        webUrl = intent.getStringExtra("webUrl") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun getActionBarBackground(): Drawable {
        return ActionBarTheme.getActionBarBackground()
    }

    override fun getDisplayTheme(): Int {
        return ActionBarTheme.getDisplayTheme()
    }

    override fun getWebViewUrl(): String {
        // Deprecated mode loads the reminder URL at once; otherwise the keep-alive URL goes first
        // and the reminder URL is loaded after it finishes.
        return if (isKeepAliveCallDeprecated()) webUrl else viewModel.getSessionKeepAliveUrl()
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        // The view model decides which finished URL starts the second load. syncCookies runs
        // before loadUrl so the reminder request carries the session cookies.
        if (!isKeepAliveCallDeprecated() && viewModel.shouldHandlePageFinishedLoading(url)) {
            syncCookies()
            loadUrl(webUrl)
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        // The title comes from the intent; with no action bar nothing is set.
        supportActionBar?.run {
            title = webViewTitle
        }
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

    override fun routeToNativeOnUrl(url: String?, parameterMap: HashMap<String, String>?) {
        finish()
    }
}
