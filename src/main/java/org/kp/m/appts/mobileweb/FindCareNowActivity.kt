/*
 * Shows the find care now web page in a web view screen and returns the user to appointments when
 * it closes. onCreate reads the deployment descriptor from the intent, injects dependencies from a
 * lazily built AppointmentsComponent, then creates the AppointmentListViewModel and observes its
 * navigation events. The page URL comes from the environment configuration keyed by that
 * descriptor. Extra keep-alive cookies are copied from the app cookie store into the web view
 * cookie manager. The nested FindCareNowDestination launcher starts this activity with the extras
 * it reads.
 */
package org.kp.m.appts.mobileweb

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.commons.R
import org.kp.m.commons.SessionManager
import org.kp.m.commons.activity.KpWebViewActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.CookieServiceImpl
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class FindCareNowActivity : KpWebViewActivity() {

    /**
     * Built on first access, which is the inject call in onCreate. The core and navigation
     * components are looked up from the application context, and the other components come from
     * their factories.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val applicationContext = this.applicationContext
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()

    }

    private lateinit var deploymentDescriptor: String
    lateinit var navigator: Navigator
    lateinit var kpSessionManager: SessionManager
    lateinit var entitlementsManager: EntitlementRepository
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var appointmentViewMode: AppointmentListViewModel


    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which is passed as is to getFindCareNowUrl.
        deploymentDescriptor = intent.getStringExtra("deployment_descriptor") ?: ""
        // Injection runs before anything else so viewModelFactory and navigator are assigned
        // before the ViewModelProvider call and before any navigation event is handled.
        appointmentsComponent.appointmentsSubComponent().inject(this)
        super.onCreate(savedInstanceState)
        appointmentViewMode =
            ViewModelProvider(this, viewModelFactory).get(AppointmentListViewModel::class.java)
        observeAppointmentNavigation()
    }

    override fun getActionBarBackground(): Drawable? = null

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            title = getString(org.kp.m.appts.R.string.appts_find_care_now)
            setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue)
        }
    }


    /**
     * The base cookie sync runs first, and then this screen adds its own cookies on top.
     */
    override fun syncAdditionalKeepAliveCookies() {
        super.syncAdditionalKeepAliveCookies()
        setKeepAliveCookies()
    }


    fun setKeepAliveCookies() {
        val cookieKeeper = CookieServiceImpl.create()
        val keepAliveCookie = cookieKeeper.getCookieByName("PA.kporg")
        // Each cookie is copied only if the cookie store has it. Its value is kept, but path /,
        // secure and HttpOnly are forced for the web view URL. The same pattern repeats for all
        // three names.
        if (keepAliveCookie != null) {
            cookieManager.setCookie(
                getWebViewUrl(), String.format(
                    "%s=%s;path=/;secure;domain=.care.example;HttpOnly",
                    "PA.kporg", keepAliveCookie.value
                )
            )
        }
        val keepAliveCookiePF = cookieKeeper.getCookieByName("PF.PERSISTENT")
        if (keepAliveCookiePF != null) {
            cookieManager.setCookie(
                getWebViewUrl(), String.format(
                    "%s=%s;path=/;secure;domain=.care.example;HttpOnly",
                    "PF.PERSISTENT", keepAliveCookiePF.value
                )
            )
        }
        val keepAliveCookiePFKrg = cookieKeeper.getCookieByName("PF")
        if (keepAliveCookiePFKrg != null) {
            cookieManager.setCookie(
                getWebViewUrl(), String.format(
                    "%s=%s;path=/;secure;domain=.care.example;HttpOnly",
                    "PF", keepAliveCookiePFKrg.value
                )
            )
        }
    }

    override fun getWebViewUrl(): String {
        // Reads deploymentDescriptor, so it must not run before onCreate assigns it, or the
        // lateinit access throws.
        return buildConfiguration.environmentConfiguration.getFindCareNowUrl(deploymentDescriptor)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The web view is destroyed before navigating away. Returning true marks the home
                // action as handled so the base class does not process it too.
                webView.destroy()
                handleAppointmentsNavigation()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun handleAppointmentsNavigation() {
        // When the dashboard extra is absent or false, the view model is asked to launch upcoming
        // appointments; otherwise the activity finishes. In both cases the view model is then told
        // that appointment data changed.
        if (!intent.getBooleanExtra("kp.intent.extra.navigating.from.dashboard", false)) {
            appointmentViewMode.launchUpcomingAppointmentActivity()
        } else {
            finish()
        }
        appointmentViewMode.appointmentsDataChangeNotifier()
    }

    fun observeAppointmentNavigation() {
        appointmentViewMode.getAppointmentNavLiveData().observe(
            this
        ) {
            // Only LaunchAppointmentsList navigates, rebuilt with its isNCal flag, and other
            // destinations are ignored. The activity still finishes for every destination that
            // getContentIfNotHandled returns.
            it.getContentIfNotHandled()?.let { destination ->
                when (destination) {
                    is NavigationDestination.BillingCommand.LaunchAppointmentsList ->
                        navigator.performNavigation(
                            this,
                            NavigationDestination.BillingCommand.LaunchAppointmentsList(destination.isNCal)
                        )
                    else -> Unit
                }.exhaustive
                finish()
            }
        }
    }

    /**
     * Launcher for the FindCareNowActivity that takes a FindCareNow destination.
     */
    object FindCareNowDestination : NavigationLauncher<NavigationDestination.BillingCommand.LaunchFindCareNowScreen> {
        /**
         * Maps the destination key to three extras. The deployment descriptor and the dashboard
         * flag are read by this activity, and the relationship id is passed along too. requestCode
         * is ignored, and the activity is started without expecting a result.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchFindCareNowScreen,
            @Suppress("UNUSED_PARAMETER") requestCode: Int?,
        ) =
            context.startActivity(
                Intent(context, FindCareNowActivity::class.java).apply {
                    putExtra("deployment_descriptor", key.deploymentDescriptor)
                    putExtra("kp.intent.generic.mmr.item.relationship", key.relId)
                    putExtra("kp.intent.extra.navigating.from.dashboard", key.isFromGetCare)
                }
            )
    }

    companion object
}
