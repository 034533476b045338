/*
 * Hosts the consent prompts in a web view and renders whatever the view model emits. onCreate
 * reads the prompt pairs, navigation data and mismatched phone numbers from the extras written by
 * the companion's navigate, hands them to the view model and subscribes to its events. Each event
 * either loads a prompt with its title, syncs cookies, logs out, navigates onward or just
 * finishes. Page loads, URL overrides and the Up button are forwarded to the view model, while the
 * back key is consumed and only shows a message.
 */
package org.kp.m.login.globalconsent.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.asString
import org.kp.m.login.di.DaggerLoginComponent
import org.kp.m.login.di.LoginActivityInjector
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentResult
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.session.usecase.PromptType

/**
 * Web view activity that walks through the global consent prompts
 */
class GlobalConsentActivity : AEMBaseWebViewActivity() {

    /**
     * Built on first access, which is the inject call in onCreate, so the graph is created once
     * per activity instance.
     */
    private val loginComponent: LoginActivityInjector by lazy {
        DaggerLoginComponent.builder()
            .coreComponent(provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(application))
            .build()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var globalConsentViewModel: GlobalConsentViewModel

    /**
     * Type of the prompt last loaded, undefined until the first load event; this is what the Up
     * button reports to the view model.
     */
    private var promptType = PromptType.UNDEFINED_PROMPT

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection, view model lookup and event observation all happen before super.onCreate, so
        // overrides such as getWebViewUrl already have a view model if the base class calls them
        // while creating.
        loginComponent.inject(this)
        globalConsentViewModel = ViewModelProvider(this, viewModelFactory).get(GlobalConsentViewModel::class.java)

        // Unchecked cast: the extra holds the prompt type and url pairs
        val contentURLs =
            intent.getSerializableExtra("kp.intent.generic.web.view.load.url") as ArrayList<Pair<String, String>>?
                ?: arrayListOf()
        // A missing or differently typed extra becomes null through the safe cast rather than
        // throwing.
        val notificationsData = intent.getSerializableExtra("navigation.data") as? NotificationsData

        observeViewEvents()
        (intent.getStringArrayListExtra("kp.intent.contact.mismatch.phone.numbers") ?: arrayListOf()).let { contactList ->
            globalConsentViewModel.processNavigationData(
                notificationsData,
                contentURLs,
                contactList
            )
        }
        super.onCreate(savedInstanceState)
    }

    private fun observeViewEvents() {
        globalConsentViewModel.viewEvents.observe(
            this,
            Observer {
                // The block runs only when getContentIfNotHandled returns a result, and exhaustive
                // forces the when to cover every result type.
                it.getContentIfNotHandled()?.let { result ->
                    when (result) {
                        is GlobalConsentResult.GlobalConsentNavigationResult -> {
                            navigateAndFinish(result.navigateToKey)
                        }

                        is GlobalConsentResult.GlobalConsentPromptLoad -> {
                            // Stored before loading so a later Up press reports the prompt now on
                            // screen; the resolved title serves as both action bar title and
                            // analytics screen name.
                            promptType = result.promptType
                            val title = result.title.asString(resources)
                            setActionBarTitle(title)
                            setAnalyticsScreenName(title, "Login")
                            loadUrl(result.promptUrl)
                        }

                        is GlobalConsentResult.KeepAliveSuccessResult -> {
                            // Syncing cookies from the web view
                            syncCookies()
                        }
                        is GlobalConsentResult.ExitResult -> {
                            logoutAndFinish()
                        }
                        is GlobalConsentResult.CompleteResult -> {
                            finish()
                        }
                    }.exhaustive
                }
            }
        )
    }

    override fun handleShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return globalConsentViewModel.overrideUrlLoading(url)
    }

    override fun getWebViewUrl() = globalConsentViewModel.getSessionKeepAliveUrl()

    override fun getDisplayTheme() = R.style.KP_Activity_Theme_Refresh

    override fun handlePageFinishedLoading(view: WebView, url: String) {
        globalConsentViewModel.handleKeepAliveUrlCallback(url)
    }

    override fun initActionBar() {
        super.initActionBar()
        if (supportActionBar != null) {
            // Blank until the first prompt event sets the title.
            setActionBarTitle("")
        }
    }

    override fun getActionBarBackground(): Drawable? = null

    /**
     * RESULT_OK is set after starting the next destination and before finish, so a caller that
     * started this for a result sees success.
     */
    private fun navigateAndFinish(destination: NavigationDestination) {
        navigator.performNavigation(this, destination)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun logoutAndFinish() {
        executeLogout(2)
        // Logout reports RESULT_OK too, the same as a normal navigation.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun routeToNativeOnUrl(url: String?, params: HashMap<String, String>?) {
        // global consent pages do not route to native screens
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is not handled here; the view model gets the current prompt type and answers
                // through the event stream.
                globalConsentViewModel.onHomePressed(promptType)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }.exhaustive
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN is inspected; other actions and keys go to the base class.
        return if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Returning true stops the default back handling, so back cannot close the
                    // prompts; the snackbar explains why.
                    showBackButtonSnackBar()
                    true
                }
                else -> {
                    super.onKeyDown(keyCode, event)
                }
            }.exhaustive
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun showBackButtonSnackBar() {
        SnackbarUtil.getSnackBar(getString(R.string.disable_back_button_msg), findViewById(android.R.id.content)).show()
    }

    companion object GlobalConsentNavigatorFactory : NavigationLauncher<NavigationDestination> {
        fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination.LaunchGlobalConsentPrompt,
            requestCode: Int?
        ) {
            // The extra keys must match those read in onCreate; the lists are copied into
            // ArrayLists to fit the serializable and string list extras.
            val intent = Intent(context, GlobalConsentActivity::class.java).apply {
                putExtra("kp.intent.generic.web.view.load.url", ArrayList(key.globalConsentPrompts))
                putExtra("navigation.data", key.navigationDataExtra as? NotificationsData)
                putExtra("kp.intent.contact.mismatch.phone.numbers", ArrayList(key.contactMismatchPhoneNumbers))
            }

            context.startForResultIfPossible(intent, requestCode)
        }

        override fun navigate(
            activity: FragmentActivity,
            key: NavigationDestination,
            requestCode: Int?
        ) {
            // Only LaunchGlobalConsentPrompt keys are accepted; any other destination fails the
            // cast with ClassCastException.
            navigate(
                activity,
                key as NavigationDestination.LaunchDestination.LaunchGlobalConsentPrompt,
                requestCode
            )
        }
    }
}
