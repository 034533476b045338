/*
 * Shows a list of recommended links for a chosen message category and turns taps on those links
 * into navigation. A caller uses the companion launcher, which packs the category, subcategory and
 * recipient into intent extras and opens the screen sliding up. onCreate injects dependencies,
 * builds the binding and view model, wires the list, then asks the view model to fetch links from
 * those extras. View state from the view model feeds the adapter's list, and one-shot view events
 * become navigator destinations, a broadcast or a back press. Each exit through onBackPressed
 * plays the slide-out-up transition that reverses the launch.
 */
package org.kp.m.messages.recommendations.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.StatusBarStyler
import org.kp.app.messages.R
import org.kp.m.messages.databinding.RecommendationsBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.recommendations.viewmodel.RecommendationViewEvent
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class RecommendationsActivity : AppBaseActivity() {
    /**
     * Created in onCreate from viewModelFactory, so nothing may read it before injection has run.
     */
    private lateinit var recommendationsViewModel: RecommendationsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    /**
     * Built on first access, which is the inject call in onCreate; the same coreComponent instance
     * goes to both the builder and the Qualtrics component.
     */
    val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build()
    }

    private lateinit var recommendationsAdapter: RecommendationsAdapter
    private lateinit var binding: RecommendationsBinding
    private lateinit var animationSetOut: AnimatorSet
    private lateinit var animationSetIn: AnimatorSet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the ViewModelProvider call, since viewModelFactory is a lateinit filled
        // by this injection.
        messagesComponent.inject(this)
        StatusBarStyler.setBackgroundColor(window, R.color.transparent_color)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommendations)
        supportActionBar?.hide()
        // Scoped to this activity, so the same view model instance survives configuration changes.
        recommendationsViewModel = ViewModelProvider(this, viewModelFactory).get(RecommendationsViewModel::class.java)
        // Runs before the fetch so the adapter field exists and both observers are registered when
        // state or events arrive.
        initializeUI()

        intent.let {
            // Missing extras read as -1 for both indices and null for the recipient; these keys
            // must match the ones written by the companion navigate.
            val selectedCategoryIndex = it.getIntExtra("selectedCategoryIndex", -1)
            val selectedSubCategoryIndex = it.getIntExtra("selectedSubCategoryIndex", -1)
            val selectedRecipient = it.getStringExtra("selectedRecipient")
            recommendationsViewModel.fetchRecommendationsLinksList(selectedCategoryIndex, selectedSubCategoryIndex, selectedRecipient)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super, so the screen underneath gets no animation and this one slides up
        // out of view, the reverse of the launch transition.
        overridePendingTransition(R.animator.animation_no_transition, R.animator.animation_slide_out_up)
    }

    fun initializeUI() {
        animationSetIn = AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up) as AnimatorSet
        animationSetOut = AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down) as AnimatorSet
        // The fade-out set waits 2000 ms after it is started before it runs.
        animationSetOut.startDelay = 2000L
        with(binding) {
            lifecycleOwner = this@RecommendationsActivity
            setViewModel(this@RecommendationsActivity.recommendationsViewModel)
            // The also block stores the adapter in the field, because observeViewState submits
            // lists to the field and not to this local.
            val recommendationsAdapter = RecommendationsAdapter(this@RecommendationsActivity.recommendationsViewModel)
                .also {
                    this@RecommendationsActivity.recommendationsAdapter = it
                }
            linksRecyclerView.layoutManager = LinearLayoutManager(this@RecommendationsActivity)
            linksRecyclerView.adapter = recommendationsAdapter
        }
        observeViewState()
        observeViewEvents()
    }

    private fun observeViewState() {
        recommendationsViewModel.viewState.observe(this) {
            // Only filteredQuickLinksList reaches the list, and the adapter's async differ works
            // out the row changes.
            recommendationsAdapter.submitList(it.filteredQuickLinksList)
        }
    }

    private fun observeViewEvents() {
        recommendationsViewModel.viewEvents.observe(this) {
            // An event whose contentIfNotHandled is null is skipped entirely.
            it.contentIfNotHandled?.apply {
                when (this) {
                    is RecommendationViewEvent.CloseClicked,
                    RecommendationViewEvent.SkipAndContinueClicked ->
                        this@RecommendationsActivity.onBackPressed()
                    is RecommendationViewEvent.OnAppointmentsClicked -> navigator.performNavigation(
                        this@RecommendationsActivity,
                        NavigationDestination.BillingCommand.LaunchAppointmentsList(isNCalUser)
                    )
                    is RecommendationViewEvent.OnEvisitClicked -> navigator.performNavigation(
                        this@RecommendationsActivity,
                        NavigationDestination.BillingCommand.LaunchChooseProxyScreen(
                            appointmentType, isFromGetCare
                        )
                    )
                    is RecommendationViewEvent.MmrClicked -> navigator.performNavigation(
                        this@RecommendationsActivity,
                        NavigationDestination.ScreenDestination.MedicalRecordProxyListActivity()
                    )
                    is RecommendationViewEvent.OnPharmacyClicked -> navigator.performNavigation(
                        this@RecommendationsActivity,
                        NavigationDestination.LaunchDestination2.LandingScreenRoute(false, 0, null, null)
                    )
                    is RecommendationViewEvent.OnCovid19FaqsClicked -> navigator.performNavigation(
                        this@RecommendationsActivity,
                        NavigationDestination.AccountCommand.LaunchGenericWebview(covidFaqUrl, webViewTitle)
                    )
                    is RecommendationViewEvent.GcnClicked -> sendGcnFunnelBroadcast(this@RecommendationsActivity)
                }.exhaustive
            }
        }
    }

    // Hands the GCN funnel off to the app's delegate receiver
    private fun sendGcnFunnelBroadcast(context: Context) {
        // setPackage keeps the broadcast inside this app's package, and the permission argument
        // limits delivery to receivers that hold that permission.
        Intent().apply {
            action = "org.kp.m.receiver.delegate.release"
            addCategory("org.kp.m.receiver.main.release")
            putExtra("delegate", "GCN_FUNNEL")
            setPackage(context.packageName)
            context.sendBroadcast(this, "android.permission.INTERNET")
        }
    }

    /**
     * Serves as the launcher for LaunchRecommendationsScreen keys and turns each key into an
     * intent for this activity.
     */
    companion object : NavigationLauncher<NavigationDestination.MessageDestination.LaunchRecommendationsScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.MessageDestination.LaunchRecommendationsScreen,
            requestCode: Int?
        ) {
            Intent(context, RecommendationsActivity::class.java).apply {
                // These extra names must match the getIntExtra and getStringExtra keys read in
                // onCreate.
                putExtra("selectedCategoryIndex", key.selectedCategoryIndex)
                putExtra("selectedSubCategoryIndex", key.selectedSubCategoryIndex)
                putExtra("selectedRecipient", key.selectedRecipient)
            }.apply {
                // requestCode may be null and is passed through unchanged; the slide-in-up
                // transition is applied right after the start call.
                context.startForResultIfPossible(this, requestCode)
                context.overridePendingTransition(R.animator.animation_slide_in_up, R.animator.animation_no_transition)
            }
        }
    }
}
