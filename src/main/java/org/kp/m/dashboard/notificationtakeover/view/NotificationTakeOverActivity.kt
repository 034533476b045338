/*
 * Shows the full-screen notification takeover as a list of sections and turns the view model's
 * one-shot events into navigation. onCreate injects dependencies, inflates the data-binding
 * layout, gets the view model, wires the adapter and then starts observation, which also passes
 * the launch extras to the view model. The companion launcher copies the button text and dashboard
 * flag from the destination key into intent extras that observeViewModel reads back. Back presses
 * are ignored, so the screen leaves only through view model events or the tooltip result handled
 * in onActivityResult.
 */
package org.kp.m.dashboard.notificationtakeover.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.R
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverEvent
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel
import org.kp.m.databinding.NotificationTakeoverBinding
import org.kp.app.AppComponentProvider.Companion.getAppComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.ToolTipType
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenNavigationFlow

class NotificationTakeOverActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator
    private lateinit var notificationTakeOverBinding: NotificationTakeoverBinding
    private lateinit var notificationTakeOverViewModel: NotificationTakeOverViewModel
    private lateinit var notificationTakeOverAdapter: NotificationTakeOverAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory and navigator are set before the
        // view model lookup below needs them.
        getAppComponent(applicationContext).inject(this)
        super.onCreate(savedInstanceState)
        // Passing 0, 0 suppresses the opening transition, in line with the no-animation flag set
        // by the launcher.
        overridePendingTransition(0, 0)
        notificationTakeOverBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_notification_take_over)
        notificationTakeOverViewModel =
            ViewModelProvider(this, viewModelFactory).get(NotificationTakeOverViewModel::class.java)
        // The adapter must exist before observeViewModel, because the view state observer submits
        // lists to it.
        setUpRecyclerView()
        observeViewModel()
    }

    override fun onBackPressed() {
        // Back press is intentionally ignored
    }

    private fun observeViewModel() {
        // Falls back to 0 when the extra is absent; it is compared with the no_thanks string
        // resource to decide whether tooltips are launched.
        val buttonTextId = intent.getIntExtra(NAV_EXTRA_KEY_BUTTON_TEXT, 0)
        val openedFromDashboard =
            intent.getBooleanExtra(NAV_EXTRA_KEY_OPENED_FROM_DASHBOARD, false)
        notificationTakeOverViewModel.initData(buttonTextId, openedFromDashboard)
        // Each state toggles the progress indicator and replaces the adapter's list, which the
        // list adapter diffs against the previous one.
        notificationTakeOverViewModel.viewState.observe(this) {
            updateProgressIndicator(it.isLoading)
            notificationTakeOverAdapter.submitList(it.sectionList)
        }

        notificationTakeOverViewModel.viewEvents.observe(this) {
            // A null here, like any event type not listed, falls to the else branch and does
            // nothing.
            when (val contentIfNotHandled = it.contentIfNotHandled) {
                is NotificationTakeOverEvent.NavigateBack -> {
                    // Unless the button was no thanks, a tooltip is launched with request code
                    // 12345 and the screen stays open until that tooltip returns in
                    // onActivityResult; with no thanks nothing happens and the screen stays.
                    if (buttonTextId != R.string.no_thanks) {
                        navigator.performNavigation(
                            this,
                            NavigationDestination.ToolTipCommand.LaunchToolTip(
                                ToolTipType.ON_TAKE_OVER_TURN_ON_PHARMACY
                            ),
                            12345
                        )
                    }
                    // Ends the branch in Unit so the when still yields a value for exhaustive,
                    // like the other branches.
                    Unit
                }
                is NotificationTakeOverEvent.NavigateToLandingScreen -> {
                    // Here the dismiss tooltip is launched without a request code, and the screen
                    // finishes right away whatever the button text was.
                    if (buttonTextId != R.string.no_thanks) {
                        navigator.performNavigation(
                            this,
                            NavigationDestination.ToolTipCommand.LaunchToolTip(ToolTipType.ON_TAKE_DISMISS)
                        )
                    }
                    finish()
                }
                is NotificationTakeOverEvent.NavigateToLandingScreenWithSnackBar -> {
                    // Opens the landing screen in its snack bar flow, passing on whether the
                    // takeover was dismissed; this branch does not finish the activity.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.LandingScreenRoute(
                            navigationFlow = LandingScreenNavigationFlow.L1_TAKE_OVER_WITH_SNACK_BAR,
                            isL1TakeOverDismissed = contentIfNotHandled.isL1TakeOverDismissed
                        )
                    )
                }
                else -> null
            }.exhaustive
        }
    }

    private fun setUpRecyclerView() {
        val recyclerViewLayout = LinearLayoutManager(this)
        notificationTakeOverAdapter = NotificationTakeOverAdapter(notificationTakeOverViewModel)
        notificationTakeOverBinding.apply {
            // With the lifecycle owner set, LiveData bound in the layout can update the views.
            setViewModel(notificationTakeOverViewModel)
            lifecycleOwner = this@NotificationTakeOverActivity
            recyclerView.adapter = notificationTakeOverAdapter
            recyclerView.layoutManager = recyclerViewLayout
        }
    }

    // Closes the screen when the navigation started with request code 12345 returns
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the tooltip from the NavigateBack branch uses 12345; any result code for it,
        // including a cancel, closes the screen.
        if (requestCode == 12345) {
            finish()
        }
    }

    companion object : NavigationLauncher<NavigationDestination.AccountCommand.LaunchNotificationTakeOver> {

        private const val NAV_EXTRA_KEY_BUTTON_TEXT = "buttonText"
        private const val NAV_EXTRA_KEY_OPENED_FROM_DASHBOARD = "openedFromDashboard"

        /**
         * The requestCode argument is not used; the activity is started plainly, so no result
         * comes back to the caller.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.LaunchNotificationTakeOver,
            requestCode: Int?
        ) {
            val notificationTakeOverIntent =
                Intent(context, NotificationTakeOverActivity::class.java)
                    .apply {
                        putExtra(NAV_EXTRA_KEY_BUTTON_TEXT, key.buttonText)
                        putExtra(NAV_EXTRA_KEY_OPENED_FROM_DASHBOARD, key.launchedFromDashboard)
                        // Assigning flags replaces any set earlier on this intent, leaving only
                        // no-animation.
                        flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    }
            context.startActivity(notificationTakeOverIntent)
        }
    }
}
