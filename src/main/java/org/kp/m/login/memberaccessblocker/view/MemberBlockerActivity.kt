/*
 * Screen shown after sign-in that displays content from its view model and one configurable
 * button. onCreate forces the untinted mode and then calls initViews. initViews injects
 * dependencies, sets the layout, gets the view model, starts it, subscribes to its events and
 * state, and records the screen view. Button clicks come in as events that TargetUrlType turns
 * into an Intent, and the loading flag shows or hides the loading screen. The device back key and
 * the action bar home button both hide the loader, log out and record their own analytics event.
 */
package org.kp.m.login.memberaccessblocker.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import org.kp.m.commons.R as CommonR
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.login.R
import org.kp.m.login.databinding.MemberAccessBlockerBinding
import org.kp.m.login.di.DaggerLoginComponent
import org.kp.m.login.di.LoginActivityInjector
import org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerAction
import org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher

class MemberBlockerActivity : BaseActivity(), ViewBindingInflater {

    /**
     * Set in initViews; every handler below assumes initViews has already run.
     */
    lateinit var memberBlockerViewModel: MemberAccessBlockerViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * initViews uses binding after setContentView, so setupBinding must have been called by then.
     */
    lateinit var binding: MemberAccessBlockerBinding

    /**
     * Built on first access, which is the inject call in initViews, and then reused.
     */
    private val loginComponent: LoginActivityInjector by lazy {
        DaggerLoginComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    override fun initActionBar() {
        super.initActionBar()
        // Throws if the base activity has not set up an action bar.
        val actionBar = supportActionBar!!
        actionBar.title = getString(R.string.interim_sign_in_title)
        actionBar.setHomeActionContentDescription(CommonR.string.back)
    }

    private fun initViews() {
        // Injection has to come before the view model lookup below, which needs viewModelFactory.
        loginComponent.inject(this)
        setContentView(R.layout.activity_member_access_blocker)
        // onCreate sets tintEnabled to false before this runs, so unless the base class changes
        // it, the blue gradient header is applied.
        if (!tintEnabled) {
            supportActionBar?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    CommonR.drawable.kp_blue_header_gradient
                )
            )
        }
        memberBlockerViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MemberAccessBlockerViewModel::class.java)
        // Lets data binding in the layout observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(memberBlockerViewModel)
        // Started before the observers are attached; LiveData still delivers its latest value once
        // observation begins.
        memberBlockerViewModel.initViewModel()
        observeViewEvents()
        observeViewState()
        trackLandingScreen()
    }

    private fun observeViewEvents() {
        memberBlockerViewModel.memberAccessBlockerViewEvents.observe(this, { event ->
            event.getContentIfNotHandled()?.let { action ->
                when (action) {
                    is MemberAccessBlockerAction.GoToButtonClick -> {
                        // An unknown target type yields null, so the click does nothing; ?: Unit
                        // keeps the branch a value for exhaustive.
                        TargetUrlType.getIntentFromButtonTarget(action.buttonTarget)?.let { startActivity(it) } ?: Unit
                    }
                }.exhaustive
            }
        })
    }

    private fun observeViewState() {
        // Loading state drives only the loading screen; the content itself reaches the layout
        // through data binding.
        memberBlockerViewModel.memberAccessBlockerViewState.observe(this, { viewState ->
            if (viewState.isLoading) {
                displayLoadingScreen()
            } else {
                dismissLoadingScreen()
            }
        })
    }

    override fun onBackPressed() {
        // The default back behaviour is replaced: leaving by the back key always goes through
        // logout, and the view model records the click.
        dismissAndLogout()
        memberBlockerViewModel.recordDeviceBackButtonClickEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; the theme choice below and initViews both read it afterwards.
        tintEnabled = false
        super.onCreate(savedInstanceState)
        // With tintEnabled false this selects the blue theme.
        setTheme(
            if (tintEnabled) org.kp.mobile.core.R.style.RefreshToolbarTheme else org.kp.m.commons.R.style.KPBlueTheme)
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                dismissAndLogout()
                memberBlockerViewModel.recordActionbarBackClickEvent()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Used by both the back key and the action bar home button; the loader is hidden before logout
     * starts.
     */
    private fun dismissAndLogout() {
        dismissLoadingScreen()
        executeLogout(2)
    }

    private fun trackLandingScreen() {
        // Reads the view model's attributes, so this must run after the view model is created.
        setAnalyticsScreenName(
            "landing page",
            memberBlockerViewModel.attributes
        )
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        // Keeps the inflated binding, which initViews configures later.
        binding = MemberAccessBlockerBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    companion object : NavigationLauncher<NavigationDestination.LaunchDestination.MemberBlockerKey> {
        @Suppress("MdcComplexityChecks")
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination.MemberBlockerKey,
            reqCode: Int?
        ) {
            val intent = Intent(context, MemberBlockerActivity::class.java)
            // The launch intent carries an isAfterLogin flag set to true.
            intent.putExtra("isAfterLogin", true)
            context.startActivity(intent)
        }
    }
}
