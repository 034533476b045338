/*
 * Hosts a data-bound screen driven by PostcardPreferenceViewModel: onCreate injects dependencies,
 * sets up the toolbar, gets the view model, subscribes to it and asks it to load data. View state
 * toggles the progress indicator and, once loading ends, pushes item states into the binding.
 * One-shot view events either close the screen or show an error dialog. Back and the toolbar home
 * button both ask the view model to save preferences rather than closing directly, so the screen
 * closes only after a success event or after the no-internet dialog is dismissed. The companion
 * object lets the navigation layer open this screen.
 */
package org.kp.m.settings.postcardchannel.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.settings.R
import org.kp.m.settings.databinding.ActivityPostcardChannelBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceEvent
import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel

class PostcardNotificationActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    @Inject
    lateinit var appFlow: AppFlow
    /**
     * Assigned in onCreate before observeViewModel runs; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var postcardNotificationViewModel: PostcardPreferenceViewModel

    lateinit var binding: ActivityPostcardChannelBinding
    lateinit var toolbar: Toolbar

    /**
     * Built on first access, which is the inject call in onCreate, from the application-wide core,
     * navigation and chart components.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create()).build()
    }

    fun observeViewModel() {
        // A null from getContentIfNotHandled skips the event, so only content it still hands out
        // is acted on.
        postcardNotificationViewModel.viewEvents.observe(this, { event ->
            event.getContentIfNotHandled()?.let { viewEvent ->
                when (viewEvent) {
                    is PostcardPreferenceEvent.ShowUpdateSuccess -> {
                        // Success records a flow entry and then finishes the activity; this is the
                        // normal way the screen closes after back is pressed.
                        appFlow.recordFlow(
                            "PostCardPreference",
                            "NotificationChannel",
                            "Back button tapped"
                        )
                        finish()
                    }
                    is PostcardPreferenceEvent.ShowNoInternetError -> {
                        appFlow.recordFlow(
                            "PostCardPreference",
                            "PostCardPreference",
                            "Show error dialog"
                        )
                        // Dismissing this dialog also finishes the activity, so a save attempted
                        // offline still leaves the screen.
                        ErrorDialogHelper(this)
                            .showErrorDialog(
                                getString(org.kp.m.network.R.string.http_no_internet_connection),
                                getString(org.kp.m.commons.R.string.error_please_check_network)
                            ) { finish() }
                    }
                    is PostcardPreferenceEvent.ShowGenericError -> {
                        appFlow.recordFlow(
                            "PostCardPreference",
                            "PostCardPreference",
                            "Show error dialog"
                        )
                        // Unlike the no-internet case, no finish is passed here, so the user stays
                        // on the screen after this dialog.
                        DialogUtils.showErrorDialog(
                            this,
                            true
                        )
                    }
                }.exhaustive
            }
        })
        postcardNotificationViewModel.viewState.observe(this, { state ->
            this.updateProgressIndicator(state.isLoading)
            binding.run {
                lifecycleOwner = this@PostcardNotificationActivity
                // While loading, the binding keeps its previously bound item states; new ones are
                // applied only once loading has finished, and each is set only when non-null.
                if (!state.isLoading) {
                    state.postcardPreferenceItemState?.let {
                        setItemState(it)
                    }
                    state.postcardSwitchItemState?.let {
                        setSwitchItemState(it)
                    }
                }
                setViewModel(postcardNotificationViewModel)
            }
        })
    }

    /**
     * Must run after setContentView, since the toolbar is looked up in the inflated layout.
     */
    fun setUpToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(org.kp.m.commons.R.string.back)
    }

    /**
     * super is not called, so back does not close the activity here; closing waits for the view
     * model's result event.
     */
    override fun onBackPressed() {
        appFlow.recordFlow("PostCardPreference", "NotificationChannel", "Back button tapped")
        // The true argument is passed to the view model's save call; what it controls lives in the
        // view model.
        postcardNotificationViewModel.updatePostcardPreferences(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_postcard_notification
        )
        // Injection must precede the recordFlow call below, because appFlow is lateinit and unset
        // until this runs.
        settingsComponent.inject(this)
        appFlow.recordFlow("PostCardPreference", "PostCardPreference", "OnCreate called")
        setUpToolbar()
        postcardNotificationViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(
                PostcardPreferenceViewModel::class.java
            )
        // Subscribing before the fetch lets the loading state and any results or errors from
        // fetchPostcardNotificationData reach the observers.
        observeViewModel()
        postcardNotificationViewModel.recordScreenAnalytics()
        postcardNotificationViewModel.fetchPostcardNotificationData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home arrow goes through the same save-then-close path as the hardware back
                // button.
                onBackPressed()
                false
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object : NavigationLauncher<NavigationDestination.ScreenAction.ReviewScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.ReviewScreen,
            code: Int?
        ) {
            // Starts this activity from the given context with a plain intent carrying no extras.
            val intent = Intent(context, PostcardNotificationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
