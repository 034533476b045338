/*
 * Hosts the self-registration page in the shared AEM web view and turns its outcomes into native
 * navigation. The feature, URL and route decisions all come from a lazily created LoginViewModel,
 * so injection in onCreate has to come before anything reads them. Native routes from the page
 * open contact us, an alert, sign-in navigation or the FAQ, and view-model events either close the
 * screen or launch front door login. Hardware back steps through web history first; once none is
 * left, and on toolbar up, it clears web data and hands navigation to the view model.
 */
package org.kp.m.login.presentation.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.commons.fragment.MessageDialogFragment
import org.kp.m.commons.util.sendBroadcastToOpenContactUsActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.login.LoginIntents
import org.kp.m.login.LoginState
import org.kp.m.login.R
import org.kp.m.login.ciam.viewmodel.FrontDoorEvent
import org.kp.m.login.di.DaggerLoginComponent
import org.kp.m.login.di.LoginActivityInjector
import org.kp.m.login.presentation.viewmodel.LoginViewModel
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR

class KpSelfRegistrationWebViewActivity : AEMBaseWebViewActivity(), MessageDialogFragment.DismissListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    private val loginComponent: LoginActivityInjector by lazy {
        DaggerLoginComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create()).build()
    }

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Created on first use; it needs viewModelFactory, so any access before the inject call in
     * onCreate fails with an uninitialized lateinit.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
    }

    override fun getFeature(): WebViewFeature = viewModel.getWebViewFeatureType()

    override fun getActionBarBackground(): Drawable? = null

    /**
     * Reads tintEnabled, which onCreate clears before the base onCreate runs.
     */
    override fun getDisplayTheme(): Int = if (tintEnabled) CoreR.style.RefreshToolbarTheme else CommonsR.style.KPBlueTheme

    override fun getWebViewUrl(): String {
        return viewModel.getSelfRegistrationWebViewUrl()
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar!!.run {
            setTitle(R.string.sign_in_self_registration_title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set and dependencies injected before super.onCreate so the base setup
        // sees them; appFlow is usable only after injection.
        checkLoginOnCreate = false
        tintEnabled = false
        loginComponent.inject(this)
        appFlow.recordFlow("Registration", "Registration", "On create called")
        super.onCreate(savedInstanceState)
        if (!tintEnabled) {
            supportActionBar?.run {
                setBackgroundDrawable(ContextCompat.getDrawable(this@KpSelfRegistrationWebViewActivity, CommonsR.drawable.kp_blue_header_gradient))
            }
        }
        observeViewEvents()
    }

    fun observeViewEvents() {
        viewModel.viewEvents.observe(this) {
            // getContentIfNotHandled hands each event out once, so a redelivered event does not
            // finish the screen or relaunch login again.
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is FrontDoorEvent.LoadingEvent -> {
                        appFlow.recordFlow("Registration", "Registration", "Finish screen")
                        finish()
                    }
                    is FrontDoorEvent.ErrorEvent -> {
                        appFlow.recordFlow("Registration", "MDKLib", "Launch front door Login")
                        viewModel.launchFrontDoorLogin(this)
                    }
                }.exhaustive
            }
        }
    }

    override fun routeToNativeOnUrl(url: String, params: HashMap<String, String>) {
        when (viewModel.getRouteForNativeOnUrl(url, params)) {
            LoginState.Error -> {
                appFlow.recordFlow("Registration", "ContactInfo", "Launch contact us screen")
                sendBroadcastToOpenContactUsActivity()
            }
            LoginState.Loading -> {
                // Request code 1001 is matched in alertDismissed, which then opens sign-on.
                showSingleActionAlertDialog(R.string.forgot_password_recovered_title, R.string.forgot_password_recovered_message, 1001)
            }
            LoginState.Success2 -> {
                viewModel.getSignInNavigation()
            }
            // Starts the FAQ before finishing, so back from the FAQ does not return here.
            LoginState.Cancelled -> {
                startActivity(LoginIntents.buildIntentForFAQ(this))
                appFlow.recordFlow("Registration", "FAQ", "Launch FAQ screen")
                appFlow.recordFlow("Registration", "Registration", "Finish screen")
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only a back press is intercepted; web history is walked first, one page per press.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView?.canGoBack() == true) {
                webView.goBack()
                return true
            } else {
                handleBackNavigation()
                // Returns false, reporting the key as not consumed, after navigation has been
                // handed off.
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns true for every item, so even unhandled items are reported as consumed; only the up
     * arrow does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                appFlow.recordFlow("Registration", "Registration", "Back button tapped")
                handleBackNavigation()
            }
        }
        return true
    }

    fun handleBackNavigation() {
        // Clears the web view data, then asks the view model for sign-in navigation; both back
        // paths end here.
        super.clearWebViewData()
        viewModel.getSignInNavigation()
    }

    override fun alertDismissed(requestCode: Int) {
        // Only the recovered-password alert's code leads anywhere; other dismissals are ignored.
        if (requestCode == 1001) {
            navigateOnIntent(LoginIntents.buildIntentForSignOn(this))
        }
    }
}
