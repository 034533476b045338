/*
 * Shows the MFA help screen as a list of help rows, with the rows and the toolbar title supplied
 * by a view model. In onCreate, the activity first injects its dependencies, then builds the view
 * model from the injected factory, and then sets up the list and its observer. Each view state it
 * receives replaces the adapter's list and the toolbar title. Other screens open it through the
 * companion launcher, which starts the activity with an optional request code.
 */
package org.kp.m.settings.mfahelp.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.ActivityMfaHelpBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel
import org.kp.m.appflow.AppFlow
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import androidx.fragment.app.FragmentActivity

class MfaHelpActivity : SettingsBaseActivity(), ViewBindingInflater {
    /**
     * Built lazily, on first use in onCreate, and then reused; it reads the application and
     * application context, so it must not be touched before the activity is attached.
     */
    private val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(applicationContext)
            )
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }
    
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var appFlow: AppFlow
    private lateinit var activityBinding: ActivityMfaHelpBinding
    private lateinit var mfaHelpAdapter: MfaHelpAdapter
    private lateinit var mfaHelpViewModel: MfaHelpViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because viewModelFactory is a lateinit field that stays unset
        // until this call and is read right after.
        settingsComponent.inject(this)
        mfaHelpViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(
            MfaHelpViewModel::class.java
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfa_help)
        appFlow.recordFlow("2FA Help", "2FA Help", "OnCreate called")
        // This must run before observeViewState, because the observer uses mfaHelpAdapter, a
        // lateinit field that only this call assigns.
        setupRecyclerView()
        observeViewState()
        activityBinding.setLifecycleOwner(this)
        // Shows a close icon with a close description in place of the usual up arrow, and sets a
        // fixed title that stays until a view state supplies its own.
        supportActionBar?.apply {
            setHomeActionContentDescription(resources.getString(org.kp.m.commons.R.string.close))
            title = resources.getString(R.string.mfa_help)
            setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue)
        }
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityBinding =
            ActivityMfaHelpBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun observeViewState() {
        // Each new state replaces the whole list, and the adapter's differ works out what changed;
        // the state's title overrides the fixed title set in onCreate.
        mfaHelpViewModel.viewState.observe(this) { mfaHelpViewState ->
            mfaHelpAdapter.submitList(mfaHelpViewState.mfaHelpList)
            supportActionBar?.title = mfaHelpViewState.title
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = activityBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        mfaHelpAdapter = MfaHelpAdapter(mfaHelpViewModel)
        recyclerView.adapter = mfaHelpAdapter
        // Removing the animator stops rows from animating when a new list is submitted.
        recyclerView.itemAnimator = null
    }

    /**
     * Lets navigation open this screen from a MfaHelp key; the key carries nothing that is used,
     * so the intent has no extras.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.MfaHelp> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.MfaHelp,
            requestCode: Int?
        ) {
            val settingsIntent = Intent(context, MfaHelpActivity::class.java)
            context.startForResultIfPossible(settingsIntent, requestCode)
        }
    }
}
