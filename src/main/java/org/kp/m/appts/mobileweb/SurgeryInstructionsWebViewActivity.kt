/*
 * Shows surgery instructions in a web view built from the surgical service title, region and
 * location, which the companion launcher stores as Intent extras along with an optional header.
 * onCreate injects dependencies from a lazily built component and gets
 * SurgeryInstructionsViewModel before the base activity starts. The view model then builds either
 * the instructions url or a keep-alive url. After the keep-alive page finishes, cookies are synced
 * and the instructions url is loaded. Home, back and appointment-detail urls ending in null or
 * undefined go through cancelAndFinish, which clears web view data and finishes with RESULT_OK.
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
import org.kp.m.appts.viewmodel.SurgeryInstructionsViewModel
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

class SurgeryInstructionsWebViewActivity : AEMBaseWebViewActivity() {

    /**
     * Writes the title, region, location and header extras under the exact keys read back by
     * updateTitle, getWebViewUrl and handlePageFinishedLoading. A key renamed on one side leaves
     * the other reading an empty string or the default header.
     */
    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchSurgeryInstructionsWebViewActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchSurgeryInstructionsWebViewActivity,
            integer: Int?
        ) {
            val intent = Intent(context, SurgeryInstructionsWebViewActivity::class.java)
            intent.putExtra("title", key.surgicalServiceTitle)
            intent.putExtra("region", key.region)
            intent.putExtra("location", key.location)
            intent.putExtra("surgeryInstructionsWebHeader", key.surgeryInstructionsWebHeader)
            // Started with startActivity, so the result set in cancelAndFinish is not delivered
            // back to the caller through this launcher.
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var buildConfiguration5: BuildConfiguration

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var deviceLog: KaiserDeviceLog

    /**
     * Created on first access, which is the inject call in onCreate. The single core component
     * feeds both the builder and the Qualtrics factory.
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
     * Assigned in onCreate before super.onCreate; it must be set before any hook that builds or
     * forwards a url runs.
     */
    private lateinit var surgeryInstructionsWebViewModel: SurgeryInstructionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies and the view model are ready before super.onCreate, so any hook the base
        // activity calls during its own creation finds them initialized.
        appointmentsComponent.inject(this)
        surgeryInstructionsWebViewModel = ViewModelProvider(this, viewModelFactory).get(SurgeryInstructionsViewModel::class.java)

        super.onCreate(savedInstanceState)
        setAppBarElevation()
        updateTitle()
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }
    fun updateTitle() {

        // Uses the built-in instructions title when the header extra is blank by isKpBlank, and
        // the launcher's header otherwise.
        if ((intent.getStringExtra("surgeryInstructionsWebHeader")).isKpBlank())  {
            supportActionBar?.title = getString(R.string.surgery_instructions_web_header)
        }  else {
            supportActionBar?.title =
                    intent.getStringExtra("surgeryInstructionsWebHeader")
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
     * Each missing extra becomes an empty string before the view model builds the url. While the
     * keep-alive call is in use, the first load is the keep-alive url rather than the instructions
     * page.
     */
    override fun getWebViewUrl(): String {
          return surgeryInstructionsWebViewModel.getSurgeryInstructionsConstructedUrlORKeepAliveUrl(
              isKeepAliveCallDeprecated,
            intent.getStringExtra("title") ?: "",
            intent.getStringExtra("region") ?: "",
            intent.getStringExtra("location") ?: ""
        )
    }

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        /** While the keep-alive call is in use, the keep-alive page loads first; then forward to the instructions url. **/
        if (!isKeepAliveCallDeprecated) {
            // canLoadUrl, given the finished url and the build configuration, picks the page that
            // triggers the forward. If it also accepted the instructions page, every finish would
            // reload it.
            if (surgeryInstructionsWebViewModel.canLoadUrl(url, buildConfiguration)) {
                // Cookies are synced first, so the instructions load starts only after the sync
                // that follows the keep-alive page.
                syncCookies()
                loadUrl(surgeryInstructionsWebViewModel.getSurgeryInstructionsConstructedWebViewUrl(
                    intent.getStringExtra("title") ?: "",
                    intent.getStringExtra("region") ?: "",
                    intent.getStringExtra("location") ?: ""
                ))
            }
        }
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // Matching ignores case, so a url such as .../appointment-details/Undefined matches too.
        // Returning true tells the WebView the url was handled and must not be loaded.
        if (urlString != null &&
            ((urlString.contains("/secure/appointments/appointment-details/null", true)) ||
                    (urlString.contains("/secure/appointments/appointment-details/undefined", true)))
        ){
            /** Appointment details without a valid id: close this screen instead of loading the url. **/
            cancelAndFinish()
            return true
        }
        // Null urls and every other url fall through to the base handling.
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    /**
     * Clears web view data before setting RESULT_OK with an empty Intent and finishing. Home, back
     * and bad appointment urls all exit this way.
     */
    fun cancelAndFinish() {
        val intent = Intent()
        clearWebViewData(webView)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A native route finishes the screen straight away; url and params are not read, and no result
     * or web data cleanup happens here.
     */
    override fun routeToNativeOnUrl(url: String?, params: HashMap<String, String>?) {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_DOWN events are handled here; a null event or any other action goes to the
        // base class.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            val handled = when (keyCode) {
                // Back is consumed and closes the screen through cancelAndFinish; other key codes
                // return whatever the base class reports.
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
