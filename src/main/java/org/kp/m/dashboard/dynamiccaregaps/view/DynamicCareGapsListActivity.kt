/*
 * Shows a list of care-gap items under a collapsing toolbar, with DynamicCareGapsListViewModel
 * driving the screen. onCreate injects fields, gets the view model and builds an adapter that
 * picks each row's view holder through DynamicCareGapsListViewType. It then observes viewState to
 * refill the list and title, and observes viewEvents to toggle the DMC menu item or open other
 * screens. Loading starts from intent extras written by the companion launcher. An OK result for
 * request code 5734 or 5733 goes back to the view model.
 */
package org.kp.m.dashboard.dynamiccaregaps.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.R
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.caregaps.view.setToolbarOffsetChangeListener
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel
import org.kp.m.databinding.CollapsingToolbarBinding2
import org.kp.app.AppComponentProvider.Companion.getAppComponent
import org.kp.m.login.pemdashboard.view.NoInternetDialogs
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class DynamicCareGapsListActivity : DynamicCareGapsBaseActivity() {
    lateinit var binding: CollapsingToolbarBinding2
    lateinit var viewModel: DynamicCareGapsListViewModel
    lateinit var dynamicCareGapsListAdapter: ViewHolderListAdapter
    lateinit var dmcMenuItem: MenuItem
    @Inject
    lateinit var accessibilityHelper: AccessLevelProvider

    override fun onCreate(savedBundleInstance: Bundle?) {
        // Injection runs before super.onCreate, so @Inject fields such as accessibilityHelper are
        // set before any later setup reads them.
        getAppComponent(this.applicationContext).inject(this)
        super.onCreate(savedBundleInstance)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_your_next_visit)

        viewModel = ViewModelProvider(this, viewModelFactory).get(DynamicCareGapsListViewModel::class.java)
        // The two lambdas must stay in step. The second turns an item into its enum ordinal, and
        // the first maps that int back with values()[viewType]. For example, an item whose
        // viewType is the enum's third constant yields 2, and values()[2] builds its holder. An
        // item whose viewType is not a DynamicCareGapsListViewType fails the cast.
        dynamicCareGapsListAdapter =
            ViewHolderListAdapter({ parent, viewType ->

                val viewHolderFactory = DynamicCareGapsListViewType.values()[viewType]
                return@ViewHolderListAdapter viewHolderFactory.createViewHolder(parent, LayoutInflater.from(this), viewModel) as BindingViewHolder<ViewTypeItem>
            },
                { itemState -> (itemState.viewType as DynamicCareGapsListViewType).ordinal })
        binding.toolbar.setNavigationContentDescription(getString(R.string.off_prem_care_gap_back_button))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DynamicCareGapsListActivity)
            adapter = dynamicCareGapsListAdapter
        }

        // This reference is kept for the content-description update on HandleDMCVisibility. The
        // visibility change in that handler looks the same id up again.
        dmcMenuItem = binding.toolbar.menu.findItem(R.id.dmc_menu_item)
        binding.appBarLayout.setToolbarOffsetChangeListener(binding.collapsingToolbar, binding.titleText)

        // Each emitted state replaces the whole list through submitList and also resets the
        // toolbar title.
        viewModel.viewState.observe(
            this,
            Observer { dynamicCareGapsListState ->
                dynamicCareGapsListAdapter.submitList(dynamicCareGapsListState.itemStates)
                binding.titleText.text = dynamicCareGapsListState.toolbarTitle
            }
        )

        // The listener returns true for every item, so all menu clicks count as consumed. Only
        // dmc_menu_item is forwarded to the view model.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.dmc_menu_item) {
                viewModel.onDMCClicked()
            }
            true
        }

        viewModel.viewEvents.observe(
            this,
            Observer {
                // The when block runs only when getContentIfNotHandled returns non-null content.
                // Event types without their own branch fall through to handleNavigation.
                it.getContentIfNotHandled()?.let { viewEvent ->
                    when (viewEvent) {
                        is DynamicCareGapsEvent.HandleDMCVisibility -> {
                            binding.toolbar.menu.findItem(R.id.dmc_menu_item).isVisible = viewEvent.dmcModel.isDMCVisible
                            MenuItemCompat.setContentDescription(dmcMenuItem, viewEvent.dmcModel.contentDescription)
                        }
                        is DynamicCareGapsEvent.CloseEvent -> navigateToSurvey()
                        is DynamicCareGapsEvent.LaunchDynamicCareGapsDetailActivity -> {
                            navigateToDetail(viewEvent.detailAttribute)
                        }
                        is DynamicCareGapsEvent.LaunchGenericWebView ->
                            launchGenericWebView(viewEvent.url, viewEvent.title)
                        is DynamicCareGapsEvent.LaunchPharmacyWebview ->
                            launchPharmacyWebview(viewEvent.qrCodeUrl, viewEvent.qrCodeWebViewTitle)
                        is DynamicCareGapsEvent.LaunchQualtricsSurveyScreen -> {
                            // The survey reuses the generic web view, with a fixed title from
                            // resources instead of one carried by the event.
                            val surveyWebViewTitle = getString(R.string.give_feedback_survey_title)
                            launchGenericWebView(viewEvent.surveyUrl, surveyWebViewTitle)
                        }
                        is DynamicCareGapsEvent.DoneEvent -> NoInternetDialogs.createAndShowNoInternetAlert(this)
                        is DynamicCareGapsEvent.DismissEvent -> navigateToPermissionHub()
                        is DynamicCareGapsEvent.RetryEvent -> navigateToHelp()
                        is DynamicCareGapsEvent.LaunchWaitTimeDetailActivity -> navigateToWaitTimes(viewEvent.waitTimeModel)

                        else -> handleNavigation(viewEvent)
                    }
                }.exhaustive
            }
        )

        // Loading happens only when the extras bundle exists. A missing flag reads as false and a
        // missing department id reads as an empty string, so the load still runs with those
        // defaults.
        intent.extras?.getBoolean("isOnPremCareGaps", false)?.let { isOnPremCareGapsApi ->
            intent.extras?.getString("appointment_dept_id", "")?.let {
                viewModel.incrementLastVisitCountAndLoadItems(isOnPremCareGapsApi, it)
            }
        }
    }

    /**
     * Request code 5734 is one of the two codes accepted in onActivityResult, so an OK result from
     * settings reaches handlePermissionHubOnActivityResult.
     */
    private fun navigateToPermissionHub() {
        navigator.performNavigation(
            this,
            NavigationDestination.SimpleDestination.SettingsDestination,
            integer = 5734
        )
    }

    private fun navigateToSurvey() {
        navigator.performNavigation(this, NavigationDestination.HelpDestination.LaunchDmc())
    }

    /**
     * The parcelable is passed unchanged into the detail destination, which is launched with
     * request code 9875.
     */
    private fun navigateToDetail(detailAttribute: Parcelable) {
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.DynamicCareGapsDetailActivity(detailAttribute),
            integer = 9875
        )
    }

    private fun navigateToHelp() {
        navigator.performNavigation(this, NavigationDestination.SimpleDestination.HelpDestination)
    }

    private fun navigateToWaitTimes(waitTimeModel: WaitTimeModel) {
        navigator.performNavigation(this, NavigationDestination.AccountCommand.WaitTimeDetailActivity(waitTimeModel))
    }

    /**
     * Both a matching request code and RESULT_OK are required. A cancelled return from settings
     * leaves the view model untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the permission hub
        if ((requestCode == 5734 || requestCode == 5733) && resultCode == Activity.RESULT_OK) {
            viewModel.handlePermissionHubOnActivityResult()
        }
    }

    override fun onBackPressed() {
        // The transition is set after super.onBackPressed, so the slide-in-left and
        // slide-out-right pair replaces the default finish animation.
        super.onBackPressed()
        overridePendingTransition(R.anim.animation_slide_in_left, R.anim.animation_slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from detail, web view or settings screens,
        // not just the first display.
        viewModel.launchMessageDialog()
    }

    /**
     * The launcher writes the same two extra keys that onCreate reads. Renaming a key on one side
     * alone would leave the screen loading with default values.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountCommand.DynamicCareGapsListActivity> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.AccountCommand.DynamicCareGapsListActivity, requestCode: Int?) {
            val intent = Intent(context, DynamicCareGapsListActivity::class.java)
            intent.putExtra("isOnPremCareGaps", key.isOnPrem)
            intent.putExtra("appointment_dept_id", key.deptId)
            context.startForResultIfPossible(intent, requestCode)
            // Slide-in-right and slide-out-left mirror the animations used on back press, so
            // opening and closing move in opposite directions.
            context.overridePendingTransition(R.anim.animation_slide_in_right, R.anim.animation_slide_out_left)
        }
    }
}
