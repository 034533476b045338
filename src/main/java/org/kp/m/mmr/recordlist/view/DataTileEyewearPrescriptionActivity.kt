/*
 * Shows the eyewear prescription web page inside the shared web-view activity, for the member or
 * for a proxy given by relationship id. Router starts it with a proxy name and a relationship id
 * as intent extras, and onCreate reads them before the base class's onCreate runs. When the
 * keep-alive call is not deprecated, the session keep-alive URL loads first. Once that page
 * finishes, the activity syncs cookies, adds the proxy relationship cookies unless the user is
 * their own proxy, and then loads the prescription URL. The app bar shows a fixed title plus a
 * white row with the view model's name.
 */
package org.kp.m.mmr.recordlist.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.medicalrecords.ActionBarTheme
import org.kp.m.mmr.R
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.recordlist.viewmodel.EyewearPrescriptionsViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.network.RemoteApiError
import org.kp.m.widget.R as WidgetR

class DataTileEyewearPrescriptionActivity : AEMBaseWebViewActivity() {

    /**
     * Empty when the extra is missing; read by checkIsSelfProxy and written into both proxy
     * cookies.
     */
    private var relationshipId: String = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built on first use, which is the inject call in onCreate; this fills viewModelFactory.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }
    /**
     * Reads the lateinit viewModelFactory, so touching it before mmrComponent.inject(this) throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: EyewearPrescriptionsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EyewearPrescriptionsViewModel::class.java)
    }

    companion object Router : NavigationLauncher<NavigationDestination.AccountDestination.LaunchEyewearPrescriptionScreen> {
        /**
         * requestCode is ignored; the screen is always started with startActivity, so it never
         * returns a result.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.AccountDestination.LaunchEyewearPrescriptionScreen, requestCode: Int?) {
            val intent = Intent(context, DataTileEyewearPrescriptionActivity::class.java).apply {
                putExtra("kp.intent.generic.mmr.testSubjectName", key.proxyName)
                putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and both extras are handled before super.onCreate, so the view model and
        // relationshipId are ready for the overrides below whenever the base class calls them.
        mmrComponent.inject(this)
        checkLoginOnCreate = true
        val proxyName = intent.getStringExtra("kp.intent.generic.mmr.testSubjectName") ?: ""
        relationshipId = intent.getStringExtra("kp.intent.generic.mmr.item.relationship") ?: ""
        // A missing proxy name reaches the view model as an empty string, not null.
        viewModel.recordScreenViewEventAndSetProxyName(proxyName)
        super.onCreate(savedInstanceState)
    }

    /**
     * Adds a second row under the action bar that shows viewModel.name in the header style on
     * white. Its content description is the lowercased name in the device locale. Called only from
     * initActionBar, after the base action bar is set up.
     */
    private fun addTitleView() {
        val viewTitle = TextView(this, null)
        viewTitle.setTextAppearance(R.style.MMR_HeaderTitleStyle_H6_white)
        viewTitle.text = viewModel.name
        viewTitle.contentDescription = viewModel.name.lowercase(Locale.getDefault())

        // getDimension returns pixels as a float, and toInt truncates it, so 16.75 becomes 16.
        val bottomPadding: Int = viewTitle.resources.getDimension(CoreR.dimen.m_vertical_spacing).toInt()
        val sidePadding: Int = viewTitle.resources.getDimension(CoreR.dimen.m_horizontal_spacing).toInt()

        viewTitle.setBackgroundColor(getColor(WidgetR.color.white))
        viewTitle.setPadding(sidePadding, bottomPadding, sidePadding, bottomPadding)
        val titleWidgetParams = AppBarLayout.LayoutParams(
            AppBarLayout.LayoutParams.MATCH_PARENT,
            AppBarLayout.LayoutParams.WRAP_CONTENT
        )
        // The row goes last among the app bar children, so it sits below the toolbar.
        appBarLayout.addView(viewTitle, titleWidgetParams)
    }

    /**
     * Sets one relationship id under two cookie names for the given URL, each secure with path
     * "/". Cookies are first allowed, so setCookie takes effect even if the manager was refusing
     * them.
     */
    private fun setProxyCookies(url: String) {
        val cookieManager = cookieManager
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(
            url,
            String.format(
                "%s=%s;path=/;secure;domain=.healthportal.example", "ProxyRelationshipID",
                relationshipId
            )
        )
        cookieManager.setCookie(
            url,
            String.format(
                "%s=%s;path=/;secure;domain=.healthportal.example",
                "WPP_PROXY_RELATIONSHIP_ID", relationshipId
            )
        )
    }

    override fun getActionBarBackground(): Drawable {
        return ActionBarTheme.getActionBarBackground()
    }

    override fun getDisplayTheme(): Int {
        return ActionBarTheme.getDisplayTheme()
    }

    override fun getWebViewUrl(): String {
        // In deprecated mode the prescription URL loads directly. Otherwise the keep-alive URL
        // loads first and the prescription URL follows from handlePageFinishedLoading.
        return if (isKeepAliveCallDeprecated()) viewModel.getUrl() else viewModel.getSessionKeepAliveUrl()
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        // Only a finished page the view model picks starts the second load. Every other finished
        // page just gets the base handling.
        if (!isKeepAliveCallDeprecated() && viewModel.shouldHandlePageFinishedLoading(url)) {
            // This shadows the url parameter; the cookies and the load use the prescription URL,
            // not the page that just finished.
            val url = viewModel.getUrl()

            // Order matters: session cookies sync first, then the proxy cookies are set, and only
            // then does the load start, so the request carries them.
            syncCookies()
            // A self-proxy skips the proxy cookies but still loads the page.
            if (!viewModel.checkIsSelfProxy(relationshipId))
                setProxyCookies(url)
            loadUrl(url)
        }
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // Returning true here and below consumes the navigation, so the WebView stays on the
        // current page while the dialog shows.
        if (!isNetworkAvailable) {
            displayErrorDialog(getString(RemoteApiError.NO_INTERNET.message))
            return true
        }
        // Blocks appointment links while their kill switch is on, showing the kill-switch dialog
        // with no click listener.
        if (viewModel.isAppointmentURLAndKillSwitchDisabled(urlString)) {
            DialogUtils.showErrorDialog(
                this,
                getString(CoreR.string.killswitch_title),
                getString(CoreR.string.killswitch_message),
                getString(WidgetR.string.kill_switch_ok),
                null,
                ContextCompat.getColor(this, CoreR.color.blue_mild_kp)
            )
            return true
        }
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    override fun initActionBar() {
        super.initActionBar()
        // The action bar may be null, in which case the title is skipped, but the name row is
        // still added.
        supportActionBar?.apply {
            title = getString(R.string.mmr_eyewear_prescription_label)
            setDisplayHomeAsUpEnabled(true)
        }
        addTitleView()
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

    /**
     * Any request to route to a native screen closes this activity, whatever the URL or
     * parameters.
     */
    override fun routeToNativeOnUrl(url: String?, parameterMap: HashMap<String, String>?) {
        finish()
    }
}
