/*
 * Hosts the account-linking screen: it builds its Dagger graph, gets LinkAccountViewModel from the
 * injected factory and shows the view model's sections through AccountLinkingAdapter. The view
 * model sends one-shot LinkAccountEvent values, which handleViewEvent turns into an API call,
 * navigation, an error dialog or finishing. It also sends LinkedAccountViewState values, which
 * renderState uses to switch between a full-screen blocking mode and the normal layout. Back, the
 * toolbar icon and the cancel link all go through onBackPressed, which does nothing while blocking
 * progress is shown.
 */
package org.kp.m.linkaccount.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.mobile.core.exhaustive
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.linkaccount.R
import org.kp.m.linkaccount.databinding.LinkAccountScreenBinding
import org.kp.m.linkaccount.di.AccountLinkingComponent
import org.kp.m.linkaccount.di.DaggerAccountLinkingComponent
import org.kp.m.linkaccount.viewmodel.LinkAccountEvent
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel
import org.kp.m.linkaccount.viewmodel.LinkedAccountViewState
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

class AccountLinkingScreenActivity :
    BaseActivity(),
    ViewBindingInflater {

    /**
     * Built on first access, which is the inject call in onCreate, from the application-wide core
     * and navigation components.
     */
    val diComponent: AccountLinkingComponent by lazy {
        DaggerAccountLinkingComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * These are lateinit: the binding is set in setupBinding, the view model in onCreate and the
     * adapter in setupRecyclerView, and reading one earlier throws.
     */
    lateinit var activityAccountLinkingBinding: LinkAccountScreenBinding
    lateinit var linkAccountViewModel: LinkAccountViewModel
    lateinit var accountLinkingAdapter: AccountLinkingAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Gives the layout's data binding the view model and makes the activity its lifecycle owner,
     * so the view model must already be assigned when this runs.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attach: Boolean) {
        activityAccountLinkingBinding = LinkAccountScreenBinding.inflate(layoutInflater, rootViewGroup, attach).apply {
            setViewModel(linkAccountViewModel)
            lifecycleOwner = this@AccountLinkingScreenActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so that it applies to the window's views.
        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh)
        super.onCreate(savedInstanceState)
        // Injection fills viewModelFactory, and the next line needs it.
        diComponent.inject(this)
        linkAccountViewModel = ViewModelProvider(this, viewModelFactory)[LinkAccountViewModel::class.java]
        setContentView(R.layout.activity_link_account_screen)
        // The steps below read activityAccountLinkingBinding, so setupBinding must have assigned
        // it by now. observeViewModel runs last so that the adapter exists before the first state
        // is rendered.
        setupToolbar()
        showLinkAccountsUi()
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        activityAccountLinkingBinding.regionRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AccountLinkingScreenActivity)
            accountLinkingAdapter = AccountLinkingAdapter(linkAccountViewModel)
            adapter = accountLinkingAdapter
        }
        // The back icon goes through onBackPressed, so it is ignored while blocking progress is
        // shown.
        toolbar.setNavigationOnClickListener { onBackClick() }
        AccessibilityUtils.modifyRecyclerviewHeaderText(
            this,
            activityAccountLinkingBinding.regionRecyclerView, 0, 0, false
        )
    }

    private fun observeViewModel() {
        linkAccountViewModel.viewEvents.observe(this) {
            // Only an event whose content has not already been taken is handled, so a held event
            // is not acted on again when the observer re-attaches.
            it.getContentIfNotHandled()?.let { event -> handleViewEvent(event) }
        }
        linkAccountViewModel.viewState.observe(this) { newState -> renderState(newState) }
    }

    private fun handleViewEvent(event: LinkAccountEvent) {
        // Dismiss and NoInternet differ only in their dialog text, and both bring back the system
        // bars that blocking mode hid. ShowBlockingError closes the screen with RESULT_OK, and
        // RoleMappingUpdated navigates on without setting a result.
        when (event) {
            is LinkAccountEvent.LinkAccountClick -> linkAccountViewModel.makeAccountLinkingAPICall()
            is LinkAccountEvent.RoleMappingUpdated -> navigateToNextScreen()
            is LinkAccountEvent.Dismiss -> {
                showErrorDialog(
                    Pair(
                        org.kp.m.commons.R.string.general_service_error,
                        getString(org.kp.m.commons.R.string.general_service_error_body)
                    )
                )
                showSystemBars()
            }
            is LinkAccountEvent.ShowBlockingError -> setResultAndFinish()
            is LinkAccountEvent.NoInternet -> {
                showErrorDialog(
                    Pair(
                        org.kp.m.network.R.string.http_no_internet_connection,
                        getString(org.kp.m.commons.R.string.error_please_check_network)
                    )
                )
                showSystemBars()
            }
        }.exhaustive
    }

    /**
     * Reverses hideSystemBars except for the proceed button, which only showLinkAccountsUi makes
     * visible again.
     */
    private fun showSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, toolbar).show(WindowInsetsCompat.Type.systemBars())
        appBarLayout.visibility = View.VISIBLE
    }

    private fun setResultAndFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupToolbar() {
        activityAccountLinkingBinding.toolbarLinkAccount.apply {
            navigationContentDescription = context.getString(org.kp.m.commons.R.string.back)
        }
        activityAccountLinkingBinding.cancelTextView.setOnClickListener {
            onCancelLinkingClick()
        }
    }

    private fun navigateToNextScreen() {
        val destinationEvent = NavigationDestination.FlowDestination.BackSettingsEvent
        navigator.performNavigation(this, destinationEvent)
        finish()
    }

    /**
     * Lets the content draw behind the system bars and hides them, with a swipe showing them
     * briefly. It also hides the app bar and the proceed button for the blocking view.
     */
    private fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, toolbar)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        appBarLayout.visibility = View.GONE
        activityAccountLinkingBinding.submitFooter.proceedButton.visibility = View.GONE
    }

    /**
     * Restores the normal linking layout. It runs in onCreate and again when an error dialog is
     * confirmed, which is the only path here that re-shows the views hideContent hid.
     */
    private fun showLinkAccountsUi() {
        supportActionBar?.hide()
        activityAccountLinkingBinding.apply {
            cancelTextView.visibility = View.VISIBLE
            submitFooter.proceedButton.visibility = View.VISIBLE
            submitFooter.proceedButton.text = getString(R.string.link_my_accounts_button_lbl)
            toolbarLinkAccount.visibility = View.VISIBLE
            setSupportActionBar(toolbarLinkAccount)
        }
    }

    private fun renderState(newState: LinkedAccountViewState) {
        // Blocking progress switches to full-screen mode. Otherwise any busy screen is dismissed
        // and the system bars return, but the cancel link, proceed button and toolbar stay hidden
        // until showLinkAccountsUi runs.
        if (newState.showBlockingProgress) {
            hideContent()
            hideSystemBars()
        } else {
            hideBusyIndicator()
            showSystemBars()
        }
        // The list is submitted for every state, and ListAdapter diffs it against the current list
        // on a background thread.
        accountLinkingAdapter.submitList(newState.sections)
    }

    private fun hideContent() {
        activityAccountLinkingBinding.apply {
            cancelTextView.visibility = View.GONE
            submitFooter.proceedButton.visibility = View.GONE
            toolbarLinkAccount.visibility = View.GONE
        }
    }

    private fun hideBusyIndicator() {
        if (ProgressDialogHandler.isShowing()) {
            ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        }
    }

    /**
     * The first value of the pair is a string resource id and the second is already-resolved text;
     * they are passed to createAlertDialog in that order.
     */
    private fun showErrorDialog(error: Pair<Int, String>) {
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        val alertDialog = DialogUtils.createAlertDialog(
            this, error.first, error.second,
            org.kp.mobile.core.R.string.OK, 0,
            DialogInterface.OnClickListener { dialog1, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog1?.dismiss()
                    showLinkAccountsUi()
                }
            }
        )
        // The dialog cannot be cancelled, so OK is the only way out, and OK both dismisses it and
        // restores the linking layout.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun onBackPressed() {
        // Back is swallowed while blocking progress is shown. Otherwise the caller gets RESULT_OK,
        // the same code that ShowBlockingError returns.
        if (!linkAccountViewModel.isShowingBlockingProgress()) {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onCancelLinkingClick() {
        // The cancel event is recorded even when the back step that follows is ignored during
        // blocking progress.
        linkAccountViewModel.recordLinkAccountCancelEvent()
        onBackClick()
    }

    companion object : NavigationLauncher<NavigationDestination.FlowDestination.DefaultSettingsEvent> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.FlowDestination.DefaultSettingsEvent,
            ageNeeded: Int?
        ) {
            val intent = Intent(context, AccountLinkingScreenActivity::class.java)
            // 301 is the request code the caller matches the linking result against
            context.startForResultIfPossible(intent, 301)
        }
    }
}
