/*
 * Shows a list of faster ways to get care and turns the user's taps into navigation. onCreate
 * injects dependencies through a lazily built component, inflates the data-bound layout, gets the
 * view model from the injected factory, wires adapter and observers in initializeUI, then asks the
 * view model to fetch the links. Each new view state replaces the adapter's list, while one-shot
 * events from the view model are mapped to navigator destinations, a back press or a broadcast.
 * The screen slides up on entry and slides back out on back press.
 */
package org.kp.m.messages.fasterwaystogetcare.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.StatusBarStyler
import org.kp.app.messages.R
import org.kp.m.messages.databinding.FasterWaysToGetCareBinding2
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareEvent
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class FasterWaysToGetCareActivity : AppCompatActivity() {
    /**
     * Lets the navigation layer open this screen for the DefaultMessageScreen key; requestCode may
     * be null and is handed on to startForResultIfPossible.
     */
    companion object : NavigationLauncher<NavigationDestination.MessageDestination.DefaultMessageScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.MessageDestination.DefaultMessageScreen,
            requestCode: Int?
        ) {
            context.startForResultIfPossible(
                Intent(context, FasterWaysToGetCareActivity::class.java), requestCode
            )
            // Slide-in-up on entry pairs with the slide-out-up that onBackPressed applies on exit.
            context.overridePendingTransition(R.animator.animation_slide_in_up, R.animator.animation_no_transition)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigator: Navigator
    /**
     * Built on first access, which is the inject call in onCreate; one core component from the
     * application context is shared by the messages and Qualtrics components.
     */
    val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }
    /**
     * Set in onCreate and initializeUI; reading any of these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fasterWaysToGetCareViewModel: FasterWaysToGetCareViewModel
    private lateinit var fasterWaysToGetCareAdapter: FasterWaysToGetCareAdapter
    private lateinit var binding: FasterWaysToGetCareBinding2
    private lateinit var animationSetOut: AnimatorSet
    private lateinit var animationSetIn: AnimatorSet

    private fun observeViewEvents() {
        fasterWaysToGetCareViewModel.viewEvents.observe(this, {
            // The let block runs only when contentIfNotHandled yields a value, so a null result
            // leaves the screen unchanged.
            it.contentIfNotHandled?.let {
                // Each branch hands the event's own fields to a navigation destination, except
                // back and GCN, which are handled inside this activity.
                when (it) {
                    is FasterWaysToGetCareEvent.OnPharmacyClicked -> {
                        navigator.performNavigation(this@FasterWaysToGetCareActivity,
                            NavigationDestination.LaunchDestination2.LandingScreenRoute())
                    }
                    is FasterWaysToGetCareEvent.OnEvisitClicked -> {
                        navigator.performNavigation(this@FasterWaysToGetCareActivity,
                            NavigationDestination.BillingCommand.LaunchChooseProxyScreen(
                                it.appointmentType, it.isFromGetCare
                            )
                        )
                    }
                    is FasterWaysToGetCareEvent.OnCovid19FaqsClicked -> {
                        navigator.performNavigation(this@FasterWaysToGetCareActivity,
                            NavigationDestination.AccountCommand.LaunchGenericWebview(
                                it.covidFaqUrl, it.webViewTitle
                            )
                        )
                    }
                    is FasterWaysToGetCareEvent.OnAppointmentsClicked -> {
                        navigator.performNavigation(this@FasterWaysToGetCareActivity,
                            NavigationDestination.BillingCommand.LaunchAppointmentsList(it.isNCalUser)
                        )
                    }
                    is FasterWaysToGetCareEvent.OnMmrClicked -> {
                        navigator.performNavigation(this@FasterWaysToGetCareActivity,
                            NavigationDestination.ScreenDestination.MedicalRecordProxyListActivity()
                        )
                    }
                    is FasterWaysToGetCareEvent.OnBackClicked -> {
                        // Goes through the overridden onBackPressed so the slide-out transition is
                        // applied.
                        onBackPressed()
                    }
                    is FasterWaysToGetCareEvent.OnGcnClicked -> {
                        sendDelegateBroadcast(this@FasterWaysToGetCareActivity)
                    }
                }.exhaustive
            }
        })
    }

    private fun observeViewState() {
        fasterWaysToGetCareViewModel.viewState.observe(this, {
            // submitList diffs the new list against the current one with the generic async differ,
            // so only changed rows rebind.
            fasterWaysToGetCareAdapter.submitList(it.fasterWaysToGetCareList)
        })
    }

    // Hands the GCN funnel over to the app's delegate receiver.
    private fun sendDelegateBroadcast(context: Context) {
        // The intent names no component, so it is matched by action and category rather than sent
        // to a named class; the delegate extra carries GCN_FUNNEL.
        val intent = Intent().apply {
            action = "org.kp.m.receiver.delegate.release"
            addCategory("org.kp.m.receiver.main.release")
            putExtra("delegate", "GCN_FUNNEL")
        }
        context.sendBroadcast(intent)
    }

    fun initializeUI() {
        animationSetIn = (AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up)) as AnimatorSet
        animationSetOut = (AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down)) as AnimatorSet
        // The fade-out waits 1500 ms after start before it runs.
        animationSetOut.startDelay = 1500
        // A lifecycle owner lets the layout's LiveData bindings to the view model update while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(fasterWaysToGetCareViewModel)
        // The adapter gets the view model so each view holder it creates receives it too.
        fasterWaysToGetCareAdapter = FasterWaysToGetCareAdapter(fasterWaysToGetCareViewModel)
        binding.fasterWaysRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.fasterWaysRecyclerView.adapter = fasterWaysToGetCareAdapter
        // Observers are attached after the adapter is assigned, since the view-state observer
        // calls submitList on it.
        observeViewState()
        observeViewEvents()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the no-transition enter and slide-out-up exit replace the default
        // finish animation.
        overridePendingTransition(R.animator.animation_no_transition, R.animator.animation_slide_out_up)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because viewModelFactory, used below, is a lateinit field set by
        // it.
        messagesComponent.inject(this)
        StatusBarStyler.setBackgroundColor(window, R.color.transparent_color)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faster_ways_to_get_care)
        supportActionBar?.hide()
        fasterWaysToGetCareViewModel = ViewModelProvider(this, viewModelFactory).get(FasterWaysToGetCareViewModel::class.java)
        initializeUI()
        // Fetch is requested last, after the observers exist to receive its state.
        fasterWaysToGetCareViewModel.fetchFasterWaysToGetCareLinksList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button behaves as a back press, with the same exit animation.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
