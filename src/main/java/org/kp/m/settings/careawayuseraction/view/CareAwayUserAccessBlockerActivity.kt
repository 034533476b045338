/*
 * Shows a blocker screen for one BlockerType. The companion launcher puts that type in the intent
 * and starts the activity through startForResultIfPossible with the given request code. In
 * onCreate, the activity injects its dependencies from a Dagger component that is built lazily,
 * gets the view model, and passes it the type from the intent. It then observes the view model.
 * Each view state sets the action bar title from the type's screenTitle, and a
 * NavigateToNextScreen event sends a RetryAction to the navigator.
 */
package org.kp.m.settings.careawayuseraction.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.R
import org.kp.m.settings.careawayuseraction.BlockerType
import org.kp.m.settings.careawayuseraction.view.viewmodel.BlockerViewEvent
import org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel
import org.kp.m.settings.databinding.ActivityCareAwayUserBlockerBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent

class CareAwayUserAccessBlockerActivity : BaseActivity(), ViewBindingInflater {

    /**
     * This is built on first access, which is the inject call in onCreate, and it is then kept for
     * the life of the activity.
     */
    private val settingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    /**
     * Both injected fields are lateinit and are set by settingsComponent.inject, so any read
     * before that call throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator
    private lateinit var activityCareAwayUserBlockerBinding: ActivityCareAwayUserBlockerBinding
    private lateinit var careAwayUserAccessBlockerViewModel: CareAwayBlockerViewModel

    private fun setScreenTypeFromIntent() {
        if (intent != null) {
            // This expects the BLOCKER_TYPE extra that navigate puts in. If the extra is missing
            // or holds another type, the cast throws.
            val screenType =
                intent?.extras?.get(BLOCKER_TYPE) as BlockerType
            careAwayUserAccessBlockerViewModel.setScreenType(screenType)
        }
    }

    private fun observeViewModel() {
        careAwayUserAccessBlockerViewModel.viewState.observe(this) {
            renderViewState(it)
        }
        // Only a non-null contentIfNotHandled value is passed on to navigation.
        careAwayUserAccessBlockerViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let { handleNavigationEvent(it) }
        }
    }

    private fun bindViewModel() {
        activityCareAwayUserBlockerBinding.setViewModel(careAwayUserAccessBlockerViewModel)
        activityCareAwayUserBlockerBinding.lifecycleOwner = this
    }

    private fun handleNavigationEvent(blockerViewEvent: BlockerViewEvent) {
        // The when is assigned and passed to exhaustive, so it is used as an expression. The
        // compiler then requires a branch for every BlockerViewEvent subtype.
        val unused = when (blockerViewEvent) {
            is BlockerViewEvent.NavigateToNextScreen -> navigator.performNavigation(
                this,
                NavigationDestination.ScreenAction.RetryAction
            )
        }
        unused.exhaustive
    }

    private fun renderViewState(viewState: CareAwayUserAccessBlockerViewState) {
        setActionBarTitle(getString(viewState.blockerType.screenTitle))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_care_away_user_blocker)
        // Injection has to come before ViewModelProvider because the provider reads the lateinit
        // viewModelFactory.
        settingsComponent.inject(this)
        careAwayUserAccessBlockerViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(CareAwayBlockerViewModel::class.java)
        // This call needs the view model assigned on the line above, and it runs before the view
        // model's LiveData is observed.
        setScreenTypeFromIntent()
        observeViewModel()
        supportActionBar?.setHomeActionContentDescription(resources.getString(CommonsR.string.back))
        // This relies on setupBinding having already assigned the lateinit binding.
        bindViewModel()
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityCareAwayUserBlockerBinding = ActivityCareAwayUserBlockerBinding.inflate(
            layoutInflater,
            rootViewGroup,
            attachToRoot
        )
    }

    companion object : NavigationLauncher<NavigationDestination.ScreenAction.BlockerScreen> {
        /**
         * The same key is used to write the extra in navigate and to read it in
         * setScreenTypeFromIntent.
         */
        private const val BLOCKER_TYPE = "care_away_access"

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.BlockerScreen,
            requestCode: Int?
        ) {
            val intent = Intent(context, CareAwayUserAccessBlockerActivity::class.java).apply {
                // key.blocker is cast to BlockerType and stored through putExtra's Serializable
                // overload, since enums are Serializable.
                putExtra(BLOCKER_TYPE, key.blocker as BlockerType)
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
