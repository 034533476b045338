/*
 * Shows the appointment reschedule page in a web view. onCreate injects dependencies, reads the
 * extras that RescheduleNavigator put on the intent, and chooses the page URL from the view model
 * before it calls super. When the keep-alive call is not deprecated, the web view first opens the
 * session keep-alive URL. Once a page finishes that the view model accepts, the relationship
 * cookie is set, cookies are synced and the reschedule URL is loaded. Any URL that is routed to
 * native closes the activity.
 */
package org.kp.m.appts.rescheduleappointment.view

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.rescheduleappointment.viewmodel.RescheduleAppointmentViewModel
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.domain.isNotKpBlank
import org.kp.app.navigation.NavigationDestination.BillingCommand.LaunchRescheduleAppointmentWebView
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.network.HttpError
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent

class RescheduleWebViewActivity : AEMBaseWebViewActivity() {
    /**
     * Stays empty when the intent has no relationship extra. In that case no relationship cookie
     * is written.
     */
    private var relationshipId: String = ""
    /**
     * Assigned in onCreate ahead of super.onCreate. Reading it before then throws.
     */
    private lateinit var loadUrl: String
    private lateinit var viewModel: RescheduleAppointmentViewModel
    override fun getActionBarBackground() = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built on first use, which is the inject call at the top of onCreate. It uses the application
     * context, so it does not hold on to the activity.
     */
    private val appointmentsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        val navComponent = NavigationComponentLookup.provideNavigationComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
                .navigationComponent(navComponent)
                .coreComponent(coreComponent)
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
    }

    fun setRelationshipCookie() {
        cookieManager.setAcceptCookie(true)
        // The cookie is scoped to the reschedule URL. For example, relationshipId "R5" sets
        // "WPP_PROXY_RELATIONSHIP_ID=R5".
        cookieManager.setCookie(loadUrl, "WPP_PROXY_RELATIONSHIP_ID=" + relationshipId)
    }

    override fun getDisplayTheme() = CoreR.style.RefreshToolbarTheme

    override fun getWebViewUrl(): String {
        // When the keep-alive call is deprecated, the reschedule page loads directly. Otherwise
        // the keep-alive URL loads first, and handlePageFinishedLoading follows it with loadUrl.
        return if (isKeepAliveCallDeprecated()) loadUrl else viewModel.getSessionKeepAliveUrl()
    }

    // After the keep-alive page has loaded, set cookies and load the actual reschedule page
    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        super.handlePageFinishedLoading(view, url)
        // Runs only in the keep-alive flow, and only for a finished page that the view model
        // accepts, so that the reschedule page is not loaded again on every page finish.
        if (!isKeepAliveCallDeprecated()) {
            if (viewModel.shouldHandlePageFinishedLoading(url)) {
                if (relationshipId.isNotKpBlank()) {
                    setRelationshipCookie()
                }
                syncCookies()
                loadUrl(loadUrl)
            }
        }
    }

    override fun handleShouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        // With no network, navigation is stopped by returning true and an error dialog is shown
        // instead of passing the URL on.
        if (!isNetworkAvailable()) {
            displayErrorDialog(HttpError.getHtpErrorWithNoConnection())
            return true
        }
        return super.handleShouldOverrideUrlLoading(view, urlString)
    }

    override fun routeToNativeOnUrl(urlString: String?, params: HashMap<String, String>?) {
        // The URL and params are ignored. Any native route simply ends this activity.
        finish()
    }

    override fun initActionBar() {
        super.initActionBar()
        // The non-null assertion requires an action bar to exist once super.initActionBar has run.
        val actionBar = supportActionBar!!
        actionBar.title = this.getString(R.string.appts_appointments_reschedule)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
        actionBar.setHomeActionContentDescription(this.getString(CommonsR.string.close))
    }

    companion object RescheduleNavigator : NavigationLauncher<LaunchRescheduleAppointmentWebView> {
        override fun navigate(context: FragmentActivity, key: LaunchRescheduleAppointmentWebView, requestCode: Int?) {
            val intent = Intent(context, RescheduleWebViewActivity::class.java).apply {
                putExtra("target.csnid", key.encryptedCsnId)
                putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
                putExtra(
                    "bookingId",
                    key.bookingId
                )
                putExtra(
                    "visitType",
                    key.visitType
                )
                putExtra(
                    "appointment_date",
                    key.appointmentDate
                )
                putExtra(
                    "appointment_time",
                    key.appointmentTime
                )
                putExtra(
                    "isHealthClass",
                    key.isHealthClass
                )
            }
            // Each booking field travels as an extra under the same key that onCreate reads back.
            // Request code 211 marks the result for the calling activity.
            context.startActivityIfNeeded(intent, 211)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appointmentsComponent.inject(this)
        // Set before super.onCreate so that the flag is already in place when the base class
        // starts up.
        checkLoginOnCreate = true
        viewModel = ViewModelProviders
            .of(this, viewModelFactory).get(RescheduleAppointmentViewModel::class.java)
        // Missing string extras become empty strings, and a missing isHealthClass becomes false.
        val encryptedCsnId = intent.getStringExtra("target.csnid") ?: ""
        relationshipId = intent.getStringExtra("kp.intent.generic.mmr.item.relationship") ?: ""
        val bookingId = intent.getStringExtra("bookingId") ?: ""
        val visitType = intent.getStringExtra("visitType") ?: ""
        val appointmentDate = intent.getStringExtra("appointment_date") ?: ""
        val appointmentTime = intent.getStringExtra("appointment_time") ?: ""
        val isHealthClass = intent.getBooleanExtra("isHealthClass", false)

        // When the view model accepts the four booking fields, the URL depends on isHealthClass.
        // Otherwise it falls back to the encrypted CSN and relationship id. A null URL becomes an
        // empty string.
        if (viewModel.paramsFromIntentIsNotEmpty(bookingId, visitType, appointmentDate, appointmentTime)) {
            loadUrl = if (!isHealthClass) viewModel.getDataTileForMedicalAppointmentUrl(bookingId, visitType, appointmentDate, appointmentTime).orEmpty()
            else viewModel.getDataTileForHealthClassUrl(bookingId, visitType, appointmentDate, appointmentTime).orEmpty()
        } else {
            loadUrl = viewModel.getDataTileUrl(encryptedCsnId, relationshipId).orEmpty()
        }
        // Called last, so that viewModel, relationshipId and loadUrl are all set before the base
        // class runs.
        super.onCreate(savedInstanceState)
    }

    // The back key is consumed here and only shows a toast
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(this, this.getString(CommonsR.string.kp_flagship_intro_welcome_toast_message),
                Toast.LENGTH_SHORT).show()
            // The back key never reaches super.onKeyDown, while every other key is passed through
            // to it.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
