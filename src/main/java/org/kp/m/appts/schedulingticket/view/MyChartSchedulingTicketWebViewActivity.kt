/*
 * Shows the MyChart scheduling-tickets web page in an activity built on AEMBaseWebViewActivity.
 * onCreate injects the view model factory and reads the scheduling URL. getWebViewUrl then picks
 * the first page to load. If keep-alive is not deprecated, the keep-alive URL loads first, and
 * handlePageFinishedLoading syncs cookies before switching to the scheduling URL. Any native route
 * closes the activity, and the home button broadcasts an appointment refresh first.
 */
package org.kp.m.appts.schedulingticket.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.schedulingticket.viewmodel.MyChartSchedulingTicketWebViewModel
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class MyChartSchedulingTicketWebViewActivity : AEMBaseWebViewActivity() {

    override fun getDisplayTheme(): Int = org.kp.m.commons.R.style.KP_Activity_Theme_Refresh

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var myChartSchedulingTicketWebViewModel: MyChartSchedulingTicketWebViewModel
    private lateinit var schedulingUrl: String
    /**
     * When keep-alive is deprecated, the scheduling page loads directly. Otherwise the keep-alive
     * page loads first, and the scheduling page follows from handlePageFinishedLoading.
     */
    override fun getWebViewUrl(): String {
        return if (isKeepAliveCallDeprecated()) {
            schedulingUrl
        } else {
            myChartSchedulingTicketWebViewModel.sessionKeepAliveUrl
        }
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    /**
     * The component is built on first access, which happens at the inject call in onCreate. It
     * wires navigation, core, MyChart, chat and Qualtrics dependencies into the appointments
     * graph.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent: CoreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this@MyChartSchedulingTicketWebViewActivity.application))
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    /**
     * Injection and schedulingUrl are set before super.onCreate. This ensures the lateinit fields
     * that getWebViewUrl reads are ready if the base class asks for the URL during its own
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        appointmentsComponent.inject(this)
        myChartSchedulingTicketWebViewModel = ViewModelProvider(this, viewModelFactory)[MyChartSchedulingTicketWebViewModel::class.java]
        schedulingUrl = myChartSchedulingTicketWebViewModel.myChartSchedulingTicketWebViewUrl
        super.onCreate(savedInstanceState)
    }

    override fun initActionBar() {
        super.initActionBar()
        // The non-null assertion throws if the theme provides no action bar.
        supportActionBar!!.setTitle(R.string.title_scheduling_tickets)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The refresh broadcast is sent before the default handling runs, so the dashboard is told
        // to reload whenever the user goes back through the home button.
        if (item.itemId == android.R.id.home) {
            broadcastAppointmentRefreshToDashboard()
        }
        return super.onOptionsItemSelected(item)
    }

    // After the keep-alive page has finished loading, sync the session cookies and open the scheduling page.
    override fun handlePageFinishedLoading(
        view: WebView?,
        url: String?
    ) {
        // canLoadUrl also matches the selected_portlet.gif path, so that resource finishing will
        // also trigger the cookie sync and the scheduling load.
        if (!isKeepAliveCallDeprecated() && myChartSchedulingTicketWebViewModel.canLoadUrl(url, buildConfiguration)) {
            syncCookies()
            loadUrl(schedulingUrl)
        }
    }

    /**
     * The URL and params are ignored, so every native route simply closes this screen.
     */
    override fun routeToNativeOnUrl(url: String?, params: HashMap<String, String>?) {
        finish()
    }

    companion object Navigator : NavigationLauncher<NavigationDestination.BillingCommand.MyChartSchedulingTicketKey> {
        /**
         * The key carries nothing used here. The intent only names this activity, and the request
         * code is passed through.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.BillingCommand.MyChartSchedulingTicketKey, requestCode: Int?) {
            val intent = Intent(context, MyChartSchedulingTicketWebViewActivity::class.java)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
