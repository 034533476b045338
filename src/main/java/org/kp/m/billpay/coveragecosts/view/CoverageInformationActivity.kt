/*
 * Shows the coverage-information screen as a list of options plus an optional dual-choice message
 * box. onCreate wires the view model, list and observers: each view-state update refreshes the
 * list and either shows or hides the dual-choice box. One-shot navigation events from the view
 * model are mapped to navigator destinations or a kill-switch dialog. Dual-choice open, close and
 * link taps are turned into click events, and the box is collapsed when the screen pauses. The
 * companion opens the screen from a navigation destination.
 */
package org.kp.m.billpay.coveragecosts.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.billpay.R
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoAction
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel
import org.kp.m.billpay.databinding.CoverageInformationBinding
import org.kp.m.billpay.presentation.activity.BillPayBaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.m.sharedfeatures.dualchoice.view.collapseDetails
import org.kp.m.sharedfeatures.dualchoice.view.initDualChoiceView

class CoverageInformationActivity : BillPayBaseActivity(), ViewBindingInflater,
    DualChoiceListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var accessLevelProvider: AccessLevelProvider

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    /**
     * Set in onCreate; every observer and click handler below reads it, so nothing may touch it
     * earlier.
     */
    private lateinit var coverageInformationViewModel: CoverageInfoViewModel
    private lateinit var binding: CoverageInformationBinding
    /**
     * Created with the view model so item taps can be reported straight to it.
     */
    private lateinit var coverageInfoAdapter: CoverageInfoAdapter

    public override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate so that the factory and navigator are ready for
        // anything the base class does during creation.
        billPayComponent.inject(this)
        super.onCreate(bundle)
        setContentView(R.layout.activity_coverage_information)
        coverageInformationViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CoverageInfoViewModel::class.java)
        // Replaces the default screen-view event with this screen's own analytics name.
        suppressDefaultScreenViewEvent(CNC_COVERAGE_INFO_SCREEN)
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.title = getString(R.string.mobile_coverage_information_title)
        setUpCoverageList()
        observeNavigationEvents()
    }

    /**
     * Collapsing on pause keeps the box from staying expanded when the user comes back.
     */
    override fun onPause() {
        super.onPause()
        collapseDualChoiceView()
    }

    /**
     * The view model decides whether collapsing is allowed; binding must already exist when this
     * runs.
     */
    fun collapseDualChoiceView() {
        if (coverageInformationViewModel.canCollapseDualChoiceMessageBox()) {
            binding.layoutDualChoice.collapseDetails()
        }
    }

    /**
     * getContentIfNotHandled returns each event once, so a redelivered event after a configuration
     * change arrives as null and is ignored.
     */
    private fun observeNavigationEvents() {
        coverageInformationViewModel.navigationEvent.observe(this) { singleEvent ->
            when (val route = singleEvent.getContentIfNotHandled()) {
                is CoverageInfoAction.MemberIdCard -> navigateToHome()
                is CoverageInfoAction.LaunchBenefits -> openWebPage(route.title, route.targetUrl)
                is CoverageInfoAction.LaunchClaims -> openInfoPage(route.title, route.targetUrl)
                is CoverageInfoAction.FeatureKilled -> createAndShowKillswitchDialog()
                null -> Unit
                else -> throw IllegalArgumentException("BillPay:CoverageInformationActivity: Undefined Coverage Info option")
            }.exhaustive
        }
    }

    /**
     * Keeps the inflated binding for the list and dual-choice views used below.
     */
    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        this.binding =
            CoverageInformationBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * Collapses before hiding so the box is not left expanded while it is gone.
     */
    private fun hideCoverageViews() {
        collapseDualChoiceView()
        binding.layoutDualChoice.visibility = View.GONE
        binding.dividerDualChoice.visibility = View.GONE
    }

    /**
     * Passes whether this is the first visit in the session, then records the box as shown, so the
     * next call in the same session sees a later visit.
     */
    private fun showDualChoiceView(dualChoiceMessageModel: DualChoiceMessageModel) {
        binding.layoutDualChoice.initDualChoiceView(
            dualChoiceMessageModel,
            coverageInformationViewModel.isVisitingCoverageInfoFirstTimeInCurrentSession(),
            this,
            buildConfiguration = buildConfiguration,
            userSessionManager = sessionManager
        )
        binding.dividerDualChoice.visibility = View.VISIBLE
        coverageInformationViewModel.setDualChoiceDisplayedInCurrentSession()
    }

    /**
     * Benefits and claims both go to the same LaunchBenefitsClaims destination, differing only in
     * the title and URL they pass.
     */
    private fun openWebPage(title: String, targetUrl: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.AppointmentDestination.LaunchBenefitsClaims(
                title,
                targetUrl
            )
        )
    }

    private fun openInfoPage(title: String, targetUrl: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.AppointmentDestination.LaunchBenefitsClaims(
                title,
                targetUrl
            )
        )
    }

    /**
     * Despite the name, this opens the LaunchDmc destination for the member ID card action.
     */
    private fun navigateToHome() {
        navigator.performNavigation(
            this,
            NavigationDestination.HelpDestination.LaunchDmc()
        )
    }

    /**
     * Observers are attached before the view model's onCreate so the first state it emits reaches
     * the adapter.
     */
    private fun setUpCoverageList() {
        coverageInfoAdapter = CoverageInfoAdapter(coverageInformationViewModel)
        binding.coverageInfoRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.coverageInfoRecyclerView.adapter = coverageInfoAdapter
        coverageInformationViewModel.viewState.observe(this) { state ->
            coverageInfoAdapter.submitList(state.coverageInfoOptions)
            // A null dual-choice model hides the box and its divider; otherwise showDualChoiceView
            // shows them.
            state.dualChoiceMessageModel?.run { showDualChoiceView(this) } ?: hideCoverageViews()
        }
        coverageInformationViewModel.onCreate()
    }

    /**
     * For example, opening the box records "coverage costs:coverage information:dual choice:open".
     */
    override fun onAnimationStateChanged(isOpen: Boolean) {
        val linkText = "$CNC_DUAL_CHOICE:${if (isOpen) "open" else "close"}"
        coverageInformationViewModel.recordClickEvent(linkText)
    }

    override fun onTargetOpened() {
        coverageInformationViewModel.recordClickEvent("$CNC_DUAL_CHOICE:link")
    }

    companion object :
        NavigationLauncher<NavigationDestination> {

        private const val CNC_COVERAGE_INFO_SCREEN = "coverage costs:coverage information"
        private const val CNC_DUAL_CHOICE = "coverage costs:coverage information:dual choice"

        override fun navigate(
            activity: FragmentActivity,
            destination: NavigationDestination,
            requestCode: Int?
        ) {
            // The cast throws ClassCastException for any destination other than LaunchBaseEmpty.
            navigate(activity, destination as NavigationDestination.AppointmentDestination.LaunchBaseEmpty, requestCode)
        }

        fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AppointmentDestination.LaunchBaseEmpty,
            requestCode: Int?
        ) {
            // Starts the activity with a plain intent that carries no extras and does not wait for
            // a result.
            context.startActivity(Intent(context, CoverageInformationActivity::class.java))
        }
    }
}
