/*
 * Screen that lists feature flags with on/off switches. On create, it builds the dev-tools Dagger
 * component, injects the view model factory and gets FeatureToggleViewModel scoped to this
 * activity. It then binds the layout and fills the list through FeatureFlagAdapter. Each viewState
 * emission is submitted to the adapter. A ProductionReset event returns RESULT_OK and closes the
 * screen.
 */
package org.kp.m.devtools.featureflagtoggle.view

import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewState
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.devtools.R
import org.kp.m.devtools.databinding.FeatureFlagTogglesBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModelBase
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.AppBaseCompatActivity

class FeatureFlagToggleActivity : AppBaseCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var featureFlagToggleViewModel: FeatureToggleViewModel
    private lateinit var adapter: FeatureFlagAdapter

    /**
     * Built lazily on first use, once per activity instance, from the application's core and
     * navigation components.
     */
    private val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before ViewModelProvider below, because viewModelFactory is lateinit and is
        // only set by injection.
        devToolsComponent.inject(this)
        // Scoping the provider to this activity keeps the same view model across configuration
        // changes.
        featureFlagToggleViewModel = ViewModelProvider(this, viewModelFactory).get(FeatureToggleViewModel::class.java)
        val binding = DataBindingUtil.setContentView<FeatureFlagTogglesBinding>(this, R.layout.activity_feature_flag_toggle)
            .apply {
                lifecycleOwner = this@FeatureFlagToggleActivity
                toolbar.title = getString(R.string.feature_flag_toggle_title)
                // The function reference works because onNavigationClick takes a single View,
                // matching the click listener's signature.
                toolbar.setNavigationOnClickListener(::onNavigationClick)
                setViewModel(featureFlagToggleViewModel)
                recyclerView.layoutManager = LinearLayoutManager(this@FeatureFlagToggleActivity)
                recyclerView.addItemDecoration(DividerItemDecoration(this@FeatureFlagToggleActivity, DividerItemDecoration.VERTICAL))
                // The adapter is created here, before observeViewModel, because the viewState
                // observer calls submitList on this lateinit field.
                adapter = FeatureFlagAdapter(featureFlagToggleViewModel)
                recyclerView.adapter = adapter
            }
        observeViewModel()
    }

    private fun observeViewModel() {
        // The cast requires every emitted state to be a FeatureToggleViewState; any other type
        // throws ClassCastException.
        featureFlagToggleViewModel.viewState.observe(this) { state ->
            adapter.submitList((state as FeatureToggleViewState).featureFlags)
        }

        // The event is acted on only when getContentIfNotHandled returns content; a null result is
        // skipped.
        featureFlagToggleViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.also { state ->
                when (state) {
                    is FeatureToggleViewModelBase.ProductionReset -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    private fun onNavigationClick(view: View) {
        closeOnClick(view)
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    /**
     * Launches this screen through startForResultIfPossible, passing along the optional request
     * code.
     */
    companion object FeatureFlagToggleNavigator : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogFilter> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ApiLogEvent.ApiLogFilter, requestCode: Int?) {
            context.startForResultIfPossible(Intent(context, FeatureFlagToggleActivity::class.java), requestCode)
        }
    }
}
