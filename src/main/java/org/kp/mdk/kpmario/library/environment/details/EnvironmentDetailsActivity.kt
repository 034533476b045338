/*
 * Screen that shows the details of one environment as a list and reports back to its caller when
 * finished. onCreate injects the view-model factory, builds the binding, adapter and toolbar, and
 * then observes the view model's state. Each onResume reads the environment passed in the intent
 * and asks the view model to show it. The view model drives the screen through view states, which
 * fill the list and toolbar, and through navigation actions, which either finish the activity or
 * show an error.
 */
package org.kp.mdk.kpmario.library.environment.details

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.core.BaseActivity
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.databinding.EnvironmentDetailsBinding
import org.kp.mdk.kpmario.library.environment.di.DaggerEnvironmentComponent
import org.kp.mdk.kpmario.library.environment.di.EnvironmentComponent
import org.kp.mdk.kpmario.library.navigation.EnvironmentDetailsExtraData

/**
 * Environment Details
 */
class EnvironmentDetailsActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactoryFactory: ViewModelFactory2

    lateinit var environmentDetailsViewModel: EnvironmentDetailsViewModel
    private lateinit var environmentDetailsAdapter: EnvironmentDetailsAdapter
    private lateinit var binding: EnvironmentDetailsBinding

    /** Activity Level Dagger Activity Component */
    private val lazyActivityComponent: Lazy<EnvironmentComponent> = lazy {
        // The component is built once per activity instance, on first access, from the library
        // core component.
        DaggerEnvironmentComponent.builder().coreComponent(EnvironmentManager.getCoreComponent()).build()}


    /** Dagger component of this activity, built on the library core component */
    private val activityComponent: EnvironmentComponent
        get() {
            return lazyActivityComponent.value
        }


    /**
     * Completed sets RESULT_OK before finishing so the caller sees success. ConfigError only shows
     * a snackbar and keeps the screen open.
     */
    private fun handleNavigation(action: EnvironmentDetailsNavigationAction) {
        when (action) {
            is EnvironmentDetailsNavigationAction.Completed -> {
                setResult(RESULT_OK)
                finish()
            }
            is EnvironmentDetailsNavigationAction.ConfigError -> {
                Snackbar.make(binding.root, R.string.bad_env_config, Snackbar.LENGTH_LONG).show()
            }
        }.exhaustive
    }


    /**
     * Each state replaces the title set in onCreate. When selectedEnvName is null, the subtitle
     * shows the "no environment selected" text instead.
     */
    private fun renderViewState(state: EnvironmentDetailsViewState) {
        environmentDetailsAdapter.submitList(state.environmentDetails)
        supportActionBar?.run {
            title = getString(
                R.string.environment_details_for_name,
                state.config.environmentTitle
            )
            subtitle = if (state.selectedEnvName != null) {
                getString(R.string.current_environment_selection, state.selectedEnvName)
            } else {
                getString(R.string.no_environment_selected)
            }
        }
    }

    override fun initialiseDisposables() {
        addDisposable(
            environmentDetailsViewModel.navigationActions
                .subscribe(this::handleNavigation)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inject this activity using library component
        activityComponent.inject(this)

        // obtain the view model from the factory
        environmentDetailsViewModel = ViewModelProviders.of(this, viewModelFactoryFactory)
            .get(EnvironmentDetailsViewModel::class.java)

        // create view binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_environment_details)
        binding.viewModel = environmentDetailsViewModel
        binding.lifecycleOwner = this

        // set up details recyclerview/adapter
        environmentDetailsAdapter = EnvironmentDetailsAdapter(environmentDetailsViewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = environmentDetailsAdapter

        setSupportActionBar(binding.toolbar)
        // The !! holds only because setSupportActionBar has just been called with the toolbar.
        supportActionBar!!.run {
            setTitle(R.string.environment_details_name)
            setDisplayHomeAsUpEnabled(true)
        }

        // finish view model observation/initialization
        environmentDetailsViewModel.viewState.observe(this, Observer { renderViewState(it) })
    }

    override fun onResume() {
        super.onResume()

        // The extra is read on every resume, so the view model is asked again each time the screen
        // returns to the foreground. A missing extra, or one of another type, makes the cast yield
        // null and throws.
        val environmentDetailsExtraData =
            (intent.extras?.get("ENVIRONMENT_DETAILS_EXTRA_KEY")
                    as? EnvironmentDetailsExtraData)
                ?: throw IllegalArgumentException("No environment provided to show details for")

        environmentDetailsViewModel.showEnvironmentDetails(
            environmentDetailsExtraData
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation finishes without setting a result, unlike the Completed action.
        finish()
        return true
    }
}
