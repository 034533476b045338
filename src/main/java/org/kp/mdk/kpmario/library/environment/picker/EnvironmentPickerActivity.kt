/*
 * Screen that lists selectable environments, lets the user search them, and returns RESULT_OK to
 * its caller once a choice is made. onCreate injects the factory, obtains the picker view model,
 * wires the adapter and toolbar, and passes any hard-coded environments from the intent. onResume
 * starts a fetch. The view model answers on two channels: a LiveData view state that refills the
 * list and subtitle, and an Rx stream of navigation actions subscribed in initialiseDisposables.
 * When the details screen opened from here returns OK, this screen finishes with OK too.
 */
package org.kp.mdk.kpmario.library.environment.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.core.BaseActivity
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2
import org.kp.mdk.kpmario.library.databinding.EnvironmentPickerBinding
import org.kp.mdk.kpmario.library.environment.di.DaggerEnvironmentComponent
import org.kp.mdk.kpmario.library.environment.di.EnvironmentComponent
import org.kp.mdk.kpmario.library.navigation.HardCodedEnvironmentsExtraData
import org.kp.mdk.kpmario.library.navigation.Navigator

class EnvironmentPickerActivity: BaseActivity() {
    internal companion object {
        /**
         * Request code for the details screen; onActivityResult matches it to pass the OK result
         * on to this screen's caller.
         */
        private const val HARD_CODED_ENVIRONMENTS_REQUEST_CODE = 294
		/**
		 * Intent extra key under which the caller passes a serialized
		 * HardCodedEnvironmentsExtraData; it is read in onCreate.
		 */
		private const val ARG_HARD_CODED_ENVIRONMENTS = "HARD_CODED_ENVIRONMENTS_EXTRA_KEY"

        /**
         * ExitAction finishes with RESULT_OK, ViewEnvironmentDetails opens details for a result,
         * and BadConfigAction shows a long snackbar over the layout root.
         */
        private fun handleNavigationAction(activity: EnvironmentPickerActivity, action: EnvironmentPickerAction) {
            when (action) {
                is EnvironmentPickerAction.ExitAction -> {
                    activity.finishWithResult()
                }
                is EnvironmentPickerAction.ViewEnvironmentDetails -> {
                    Navigator.environmentDetailsWithResult(
                        activity,
                        HARD_CODED_ENVIRONMENTS_REQUEST_CODE, action.environmentDetailsExtraData
                    )
                }
                is EnvironmentPickerAction.BadConfigAction -> {
                    Snackbar.make(activity.binding.root, R.string.bad_env_config, Snackbar.LENGTH_LONG).show()
                }
            }.exhaustive
        }

        private fun handleViewState(activity: EnvironmentPickerActivity, viewState: EnvironmentPickerViewState) {
            // submitList gives the new list to the adapter's async differ, which works out the
            // changed rows off the main thread before updating the view.
            activity.environmentPickerAdapter.submitList(viewState.availableEnvironments)
            activity.supportActionBar?.apply {
                // A non-null selected name is formatted into the current-selection string; a null
                // name falls through the elvis to the no-selection text.
                subtitle = viewState.selectedEnvironmentName?.let {
                    activity.getString(R.string.current_environment_selection, it)
                } ?: activity.getString(R.string.no_environment_selected)
            }
        }
    }

    @Inject
	lateinit var viewModelFactoryFactory: ViewModelFactory2

	private lateinit var environmentPickerViewModel: EnvironmentPickerViewModel

	private lateinit var environmentPickerAdapter: EnvironmentPickerAdapter2

	private var searchView: SearchView? = null

	private var localEnvironmentsExtra: HardCodedEnvironmentsExtraData? = null
    /**
     * Built on first access from the shared core component. onCreate touches it first, so
     * viewModelFactoryFactory is injected before the view model is requested.
     */
    private val activityComponent: EnvironmentComponent by lazy {
        DaggerEnvironmentComponent.builder().coreComponent(EnvironmentManager.getCoreComponent()).build()
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

	private lateinit var binding: EnvironmentPickerBinding

    /**
     * Subscribes to navigation actions and registers the subscription with the base class through
     * addDisposable. It reads environmentPickerViewModel, so it must run only after onCreate has
     * assigned it.
     */
    public override fun initialiseDisposables() {
        addDisposable(environmentPickerViewModel.getNavigationActions()
            .subscribe {
                Companion.handleNavigationAction(this, it)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the details request closes this screen; a cancelled details screen
        // leaves the picker open.
        if (requestCode == HARD_CODED_ENVIRONMENTS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finishWithResult()
        }
    }

	override fun onBackPressed() {
		// Back first collapses an expanded search field. It leaves the screen only when search is
		// closed or the menu has not been built yet.
		if (searchView != null && !searchView!!.isIconified) {
			searchView!!.onActionViewCollapsed()
		} else {
			super.onBackPressed()
		}
	}

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Injection must come before the ViewModelProviders call, which needs the injected factory.
      activityComponent.inject(this)
		environmentPickerViewModel = ViewModelProviders.of(
            this,
            viewModelFactoryFactory
        ).get(
            EnvironmentPickerViewModel::class.java
        )

		binding = DataBindingUtil.setContentView(this, R.layout.activity_environment_picker)
		binding.viewModel = environmentPickerViewModel
		// With a lifecycle owner set, LiveData expressions in the layout update while this
		// activity is active.
		binding.lifecycleOwner = this

		environmentPickerAdapter = EnvironmentPickerAdapter2(
            environmentPickerViewModel
        )

		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
		binding.recyclerView.adapter = environmentPickerAdapter

        setSupportActionBar(binding.toolbar)
      supportActionBar!!.apply {
          setTitle(R.string.environment_module_name)
          setDisplayHomeAsUpEnabled(true)
      }
      // The extra is optional: when it is missing, null is passed on as the local environment
      // list. A value of another type throws ClassCastException.
      localEnvironmentsExtra = intent.extras?.getSerializable(ARG_HARD_CODED_ENVIRONMENTS)
                    as HardCodedEnvironmentsExtraData?


      environmentPickerViewModel.setLocalEnvironments(localEnvironmentsExtra?.hardCodedEnvironments)

        observeViewState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_environment_picker, menu)
		// The search field lives in the options menu, so searchView stays null until the menu is
		// created; the back and up handlers check for that.
		searchView = menu.findItem(R.id.search_view).actionView as SearchView
		searchView?.let {
            it.queryHint = getString(R.string.env_search_hint)
            // Both submit and every text change filter the list, so results follow typing;
            // returning true marks each event as handled.
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
					override fun onQueryTextSubmit(query: String?): Boolean {
						environmentPickerViewModel.filterEnvironments(query)
						return true
					}

					override fun onQueryTextChange(newText: String?): Boolean {
						environmentPickerViewModel.filterEnvironments(newText)
						return true
					}
				})
		}
		return true
	}

    override fun onResume() {
        super.onResume()
      // Fetching here reloads the list each time the screen comes to the foreground, including
      // after the details screen closes without a result.
      environmentPickerViewModel.fetchAvailableEnvironments()
    }

	override fun onSupportNavigateUp(): Boolean {
		// Up works like back: it collapses an open search first, otherwise it finishes without
		// setting RESULT_OK.
		if (searchView != null && !searchView!!.isIconified) {
			searchView!!.onActionViewCollapsed()
		} else {
			finish()
		}
		return true
	}

	private fun observeViewState() {
		// With this activity as owner, updates arrive only while it is at least started and stop
		// once it is destroyed.
		environmentPickerViewModel.viewState.observe(this) { viewState ->
			Companion.handleViewState(this, viewState)
		}
	}
}
