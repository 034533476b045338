/*
 * Hosts the data sharing and authorization web page inside the shared AEM web view screen, with a
 * Dagger-injected view model making the decisions. Unless keep-alive calls are deprecated, the web
 * view first opens the view model's session keep-alive URL. Each finished page is then reported to
 * the view model, which emits KeepAliveReached. The activity syncs cookies and asks the view model
 * to load the target URL, which returns as LoadDataSharingUrl. Other emitted actions open the
 * authorization screen or finish the activity, and the view state supplies the action bar title.
 */
package org.kp.m.settings.datasharingandauth.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthAction
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthWebViewModel
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent

class DataSharingAndAuthActivity : AEMBaseWebViewActivity() {


    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var navigator: Navigator
    lateinit var appFlow: AppFlow
    private lateinit var dataSharingAndAuthViewModel: DataSharingAndAuthWebViewModel
    private lateinit var targetUrl: String


    /**
     * Built lazily on first access, which is the inject call at the start of onCreate.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * The view model alone decides whether the WebView should override loading of this URL.
     */
    override fun handleShouldOverrideUrlLoading(view: WebView?, url: String) =
        dataSharingAndAuthViewModel.handleUrlLoading(url)

    override fun handlePageFinishedLoading(view: WebView?, url: String) {
        // When keep-alive is deprecated, getWebViewUrl loads the target URL directly, so no
        // callback is needed.
        if (!isKeepAliveCallDeprecated()) {
            dataSharingAndAuthViewModel.handleKeepAliveUrlCallback(url)
        }
    }


    // Back navigation is disabled on this screen; a message is shown instead.
    override fun onBackPressed() {
        showDisableBackButtonMessage()
    }

    private fun showDisableBackButtonMessage() {
        SnackbarUtil.getSnackBar(getString(R.string.disable_back_button_msg), webView).show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection, the view model, the target URL and the observers are all set up before
        // super.onCreate, so getWebViewUrl and initActionBar find them initialised if the base
        // class calls them during its own onCreate.
        settingsComponent.inject(this)
        dataSharingAndAuthViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DataSharingAndAuthWebViewModel::class.java)
        // The key matches the extra written by the companion launcher; a missing extra becomes an
        // empty string.
        targetUrl = intent?.extras?.getString("kp.intent.generic.web.view.load.url") ?: ""
        observeViewModel()
        super.onCreate(savedInstanceState)
        appFlow.recordFlow("DataSharing&Auth", "DataSharing&Auth", "OnCreate called")
    }

    private fun observeViewModel() {
        dataSharingAndAuthViewModel.viewEvents
            .observe(this, Observer { dataSharingEvent ->
                dataSharingEvent.getContentIfNotHandled()?.let {
                    when (it) {
                        is DataSharingAndAuthAction.KeepAliveReached -> {
                            // Cookies are synced before the target loads, so the session set up by
                            // the keep-alive page carries over.
                            syncCookies()
                            dataSharingAndAuthViewModel.loadTargetUrlInWebView(targetUrl)
                        }
                        is DataSharingAndAuthAction.LoadDataSharingUrl -> {
                            loadUrl(it.url)
                        }
                        is DataSharingAndAuthAction.LaunchDataSharingActivity -> {
                            // The suffix is appended to the emitted URL, so "base/auth" becomes
                            // "base/auth.mobile.html".
                            navigator.performNavigation(
                                this,
                                NavigationDestination.ScreenAction.AuthorizationAction((it.url + ".mobile.html"))
                            )
                        }
                        is DataSharingAndAuthAction.HipaaAuthExit -> {
                            finish()
                        }
                        is DataSharingAndAuthAction.GoToProfileSettings -> {
                            appFlow.recordFlow("DataSharing&Auth", "Profile&Setting", "Navigate to profile&Setting")
                            finish()
                        }
                    }.exhaustive
                }
            })
        dataSharingAndAuthViewModel.viewState.observe(this, Observer { dataSharingViewState ->
            setActionBarTitle(resources.getString(dataSharingViewState.actionbarTitle))
        })
    }

    /**
     * Left empty, so no URL is routed to a native screen from this page.
     */
    override fun routeToNativeOnUrl(url: String?, urlParams: HashMap<String, String>?) {}


    /**
     * This chooses the first page: the target URL when keep-alive is deprecated, otherwise the
     * keep-alive URL.
     */
    override fun getWebViewUrl(): String? {
        return if (isKeepAliveCallDeprecated()) {
            targetUrl
        } else {
            dataSharingAndAuthViewModel.sessionKeepAliveUrl
        }
    }

    override fun setWebViewProperties() {
        super.setWebViewProperties()

        // Enables DOM storage on top of the base class's web view settings.
        webView.settings.domStorageEnabled = true

    }

    /**
     * Launches this activity for an AuthorizationAction, passing its settingsUrl as the extra read
     * in onCreate and forwarding the optional flag.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.AuthorizationAction> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.AuthorizationAction,
            flag: Int?
        ) {
            context.startForResultIfPossible(
                Intent(context, DataSharingAndAuthActivity::class.java).apply {
                    putExtra(
                        "kp.intent.generic.web.view.load.url",
                        key.settingsUrl
                    )
                }, flag
            )
        }
    }

    override fun getActionBarBackground(): Drawable? {
        return null
    }


    override fun initActionBar() {
        super.initActionBar()
        // The title is requested by target URL and arrives through the viewState observer set up
        // in onCreate.
        dataSharingAndAuthViewModel.getActionBarTitle(targetUrl)
    }

    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button closes the screen, whereas the hardware back press only shows
            // a message.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }.exhaustive
    }

}
