/*
 * Shows the terms and conditions as HTML in a WebView, with a ViewSwitcher that switches to an
 * error view. onCreate injects dependencies, builds the screen, then observes
 * TermsAndConditionsViewModel and asks it to load. Each state it emits goes through
 * handleViewState, which shows or hides the progress dialog and then either renders the body or
 * shows the error view. The Navigator companion starts the screen from intent extras, and those
 * extras later decide how back navigation behaves.
 */
package org.kp.m.commons.view

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.ProgressDialogHandler
import org.kp.m.commons.R
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.di.AppComponent
import org.kp.m.commons.di.DaggerCommonsComponent
import org.kp.m.commons.termsandconditions.viewmodel.TermsAndConditionsViewModel
import org.kp.m.commons.termsandconditions.viewmodel.TermsAndConditionsInfoViewState
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2

class TermsAndConditionsInfoActivity : BaseActivity() {

    private lateinit var viewModel: TermsAndConditionsViewModel
    lateinit var viewSwitcher: ViewSwitcher

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Copies both flags from the destination key into extras under the exact keys that onCreate
     * and isFirstLevel read back, so the names must stay in sync.
     */
    companion object Navigator : NavigationLauncher<NavigationDestination.ScreenAction.TermsAndCondition> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.TermsAndCondition,
            requestCode: Int?
        ) {
            val intent = Intent(context, TermsAndConditionsInfoActivity::class.java)
            intent.putExtra("isAfterLogin", key.isAfterLogin)
            intent.putExtra("kp.intent.generic.action.return_to_dashboard", key.returnToDashboard)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    /**
     * Built lazily from the application's core and navigation components, so the graph is created
     * on first access in onCreate.
     */
    val commonsComponent: AppComponent by lazy {
        DaggerCommonsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application)).build()
    }

    override fun dismissLoadingScreen() {
        ProgressDialogHandler.hideProgressDialog(kaiserDeviceLog)
    }

    override fun displayLoadingScreen() {
        ProgressDialogHandler.showProgressDialog(this);
    }

    fun showErrorScreen() {
        appFlow.recordFlow("Terms&Conditions", "Terms&Conditions", "Error Screen")
        viewSwitcher.showNext()
    }

    /**
     * The HTML is base64-encoded before loadData, so characters such as '#' or '%' in the body are
     * not read as URL syntax; Kotlin's toByteArray uses UTF-8.
     */
    fun loadTermsHtml(body: String) {
        val webView: WebView = findViewById(R.id.static_info_display_web_view)
        val base64: String = Base64.encodeToString(body.toByteArray(), Base64.NO_PADDING)
        webView.loadData(base64, "text/html", "base64")
    }

    /**
     * True only when the caller asked to return to the dashboard and a session is logged in; a
     * missing extra counts as false.
     */
    override fun isFirstLevel(): Boolean {
        return intent.getBooleanExtra("kp.intent.generic.action.return_to_dashboard", false) && KpSessionManager.getInstance().isLoggedIn
    }


    /**
     * Loading and error are handled independently, so a state that is both loading and NoError
     * shows the dialog and still loads the body.
     */
    fun handleViewState(viewState: TermsAndConditionsInfoViewState) {
        if (viewState.isLoading) {
            displayLoadingScreen()
        } else {
            dismissLoadingScreen()
        }

        if (viewState.error == TermsAndConditionsInfoViewState.ViewStateError.NoError) {
            viewState.let {
                loadTermsHtml(it.termsAndConditions.body)
            }
        } else {
            showErrorScreen()
        }
    }

    fun trackScreenAnalytics() {
        setAnalyticsScreenName(
            "Terms and Conditions",
            hashMapOf("page_category_primaryCategory" to "Settings")
        )
    }

    /**
     * On a first-level screen, normal back handling is skipped, and a broadcast limited to this
     * app's package asks the receiver to go to the dashboard.
     */
    override fun onBackPressed() {
        appFlow.recordFlow(
            "Terms&Conditions",
            "Profile&Setting",
            "Navigate to profile&Setting"
        )
        if (!isFirstLevel()) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            val i = Intent()
            i.action = "org.kp.m.receiver.delegate.release"
            i.addCategory("org.kp.m.receiver.main.release")
            i.putExtra("delegate", "DASHBOARD")
            i.setPackage(packageName)
            sendBroadcast(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because appFlow is used a few lines below and a lateinit
        // field read before assignment throws; isAfterLogin defaults to true when the extra is
        // absent.
        commonsComponent.inject(this)
        checkLoginOnCreate = intent.getBooleanExtra("isAfterLogin", true)
        tintEnabled = false
        super.onCreate(savedInstanceState)
        appFlow.recordFlow("Terms&Conditions", "Terms&Conditions", "OnCreate called")
        // Picks KPBlueTheme and the blue gradient header while tintEnabled is still false, as set
        // above.
        setTheme(
            if (tintEnabled) org.kp.mobile.core.R.style.RefreshToolbarTheme
            else R.style.KPBlueTheme
        )
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_terms_and_conditions)
        setActionBarTitle(getString(R.string.tnc_title))
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            if (!tintEnabled) {
                setBackgroundDrawable(ContextCompat.getDrawable(this@TermsAndConditionsInfoActivity, R.drawable.kp_blue_header_gradient))
            }
        }
        viewSwitcher = findViewById(R.id.view_switcher)
        trackScreenAnalytics()

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(TermsAndConditionsViewModel::class.java)

        // Observation is registered before loading starts, so every state the view model emits
        // reaches handleViewState while the activity is at least started.
        viewModel.viewState.observe(this, { viewState -> handleViewState(viewState) })
        viewModel.loadTermsAndConditions()
    }
}
