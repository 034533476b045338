/*
 * Shows a surgery checklist page in a web view. The companion launcher stores region, checklist
 * url, header and relationship id as Intent extras, and the activity reads the url, region and
 * header back under the same keys. onCreate injects dependencies from a lazily built component and
 * gets WebViewUrlViewModel before the base activity starts. The view model turns the extras into
 * either the checklist url or a keep-alive url, and once the keep-alive page finishes the activity
 * syncs cookies and forwards to the checklist. Home, back and appointment-detail urls without an
 * id all end in cancelAndFinish, which clears web view data and returns RESULT_OK.
 */
package org.kp.m.appts.mobileweb

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.viewmodel.WebViewUrlViewModel
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isKpBlank
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class SurgeryChecklistWebViewActivity : AEMBaseWebViewActivity() {

    /**
     * Launch entry for the checklist destination. The extra keys written here are the ones
     * updateTitle, getWebViewUrl and handlePageFinishedLoading read back, so renaming a key on one
     * side alone silently yields empty strings or the default title.
     */
    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchSurgeryChecklistWebViewActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchSurgeryChecklistWebViewActivity,
            integer: Int?
        ) {
            val intent = Intent(context, SurgeryChecklistWebViewActivity::class.java)
            intent.putExtra("regionName", key.regionName)
            intent.putExtra("checkListWebUrl", key.surgeryChecklistURL)
            intent.putExtra("surgeryCheckListWebHeader", key.surgeryChecklistWebHeader)
            intent.putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
            // The screen is started with startActivity, so no request code is used and the
            // RESULT_OK set by cancelAndFinish does not reach the launching screen through this
            // path.
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var buildConfiguration4: BuildConfiguration

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var deviceLog: KaiserDeviceLog

    /**
     * Built on first access, which is the inject call in onCreate. It wires the core, MyChart,
     * navigation, member chat and Qualtrics components, reusing the same core component for
     * Qualtrics.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(
                DaggerMyChartComponent.factory()
                    .create()
            )
            .navigationComponent(
                NavigationComponentLookup
                    .provideNavigationComponent(applicationContext)
            )
            .memberChatProviderComponent(
                UnreadNotifierComponent.factory().create()
            )
            .qualtricsComponent(
                QualtricsDaggerComponent.factory().create(coreComponent)
            )
            .build()
    }

    /**
     * Assigned in onCreate before super.onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var surgeryCheckListWebViewModel: WebViewUrlViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the view model lookup run before super.onCreate. If the base onCreate
        // calls a hook such as getWebViewUrl, the lateinit factory and view model must already be
        // set.
        appointmentsComponent.inject(this)
        surgeryCheckListWebViewModel = ViewModelProvider(this, viewModelFactory).get(WebViewUrlViewModel::class.java)

        super.onCreate(savedInstanceState)
        setAppBarElevation()
        updateTitle()
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }
    fun updateTitle() {
        // Falls back to the built-in checklist title when the header extra is blank by isKpBlank;
        // otherwise the launcher's header is shown unchanged.
        if ((intent.getStringExtra("surgeryCheckListWebHeader")).isKpBlank()) {
            supportActionBar?.title = getString(R.string.pre_surgery_checklist_web_header)
        } else {
            supportActionBar?.title =
                intent.getStringExtra("surgeryCheckListWebHeader")
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            cancelAndFinish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    override fun getDisplayTheme(): Int {
        return CommonsR.style.KP_Activity_Theme_Refresh
    }

    /**
     * Absent extras become empty strings. The view model chooses between the checklist url and the
     * keep-alive url from isKeepAliveCallDeprecated, and the result is the first page the web view
     * loads.
     */
    override fun getWebViewUrl(): String {
      return  surgeryCheckListWebViewModel.getSurgeryChecklistUrlORKeepAliveUrl(
            isKeepAliveCallDeprecated,
            intent.getStringExtra("checkListWebUrl") ?: "",
            intent.getStringExtra("regionName") ?: ""
        )
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        /** While the keep-alive call is in use, the keep-alive page loads first; then forward to the checklist url. **/
        if (!isKeepAliveCallDeprecated) {
            // canLoadUrl decides, from the finished url and the build configuration, whether this
            // is the page to forward from. The forwarded checklist page also finishes here, so a
            // check that accepted it would start the same load again.
            if (surgeryCheckListWebViewModel.canLoadUrl(url, buildConfiguration4)) {
                // syncCookies runs before loadUrl, so the forward happens only after cookies from
                // the keep-alive page have been synced.
                syncCookies()
                loadUrl(
                    surgeryCheckListWebViewModel.getSurgeryChecklistWebViewUrl(
                        intent.getStringExtra("checkListWebUrl") ?: "",
                        intent.getStringExtra("regionName") ?: ""
                    )
                )
            }
        }
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // The match ignores case, so for example .../appointment-details/NULL and
        // .../appointment-details/undefined?x=1 both match. Returning true keeps the WebView from
        // loading them.
        if (urlString != null && ((urlString.contains("/secure/appointments/appointment-details/null", true)) || (
                    urlString.contains("/secure/appointments/appointment-details/undefined", true)))
        ) {
            /** Appointment details without a valid id: close this screen instead of loading the url. **/
            cancelAndFinish()
            return true
        }
        // All other urls, including a null url, follow the base activity's handling.
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    /**
     * Shared exit for home, back and bad appointment urls: web view data is cleared, then
     * RESULT_OK is set with an empty Intent, then the activity finishes.
     */
    fun cancelAndFinish() {
        val intent = Intent()
        clearWebViewData(webView)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Any native route closes the screen at once, ignoring url and params, without clearing web
     * view data or setting a result.
     */
    override fun routeToNativeOnUrl(url: String?, params: HashMap<String, String>?) {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events are intercepted; key-up and null events go to the base class
        // unchanged.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            val handled = when (keyCode) {
                // Back closes the screen through cancelAndFinish and is reported as consumed;
                // every other key keeps the base behaviour.
                KeyEvent.KEYCODE_BACK -> {
                    cancelAndFinish()
                    true
                }
                else -> {
                    super.onKeyDown(keyCode, event)
                }
            }
            return handled.exhaustive
        }
        return super.onKeyDown(keyCode, event)
    }
}
