/*
 * Shows the developer log list. onCreate injects its fields from a lazily built DevToolsComponent,
 * gets LogsViewModel from the injected factory, then binds the layout and wires the toolbar, the
 * RecyclerView and the log-level RadioGroup. The view model's viewState feeds the log list into
 * LogsAdapter. Its viewEvents drive navigation through Navigator and sharing through DevLogSharer.
 * Checking a radio button maps its id to an EnabledLogLevel for the view model, which also
 * supplies the id to check when the screen opens.
 */
package org.kp.m.devtools.logs.view

import org.kp.m.devtools.logs.viewmodel.LogsViewState
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.devtools.DevLogSharer
import org.kp.m.devtools.R
import org.kp.m.devtools.databinding.LogsFragmentBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.m.devtools.logs.viewmodel.LogsEvent
import org.kp.m.devtools.logs.viewmodel.LogsViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.AppBaseCompatActivity

class LogsActivity : AppBaseCompatActivity() {
    /**
     * Lets the navigation layer open this screen for an ApiLogRefresh destination. The key is not
     * read; only the context and the optional request code reach startForResultIfPossible.
     */
    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogRefresh> {
        override fun navigate(
            context: FragmentActivity,
            @Suppress("UNUSED_PARAMETER") key: NavigationDestination.ApiLogEvent.ApiLogRefresh,
            requestCode: Int?
        ) {
            val intent = Intent(context, LogsActivity::class.java)
            context.startForResultIfPossible(intent, requestCode)
        }
    }


    /**
     * Both fields are filled by devToolsComponent.inject in onCreate and must not be read before
     * it.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory2
    @Inject lateinit var navigator: Navigator

    private lateinit var binding: LogsFragmentBinding
    private lateinit var adapter: LogsAdapter
    private lateinit var viewModel: LogsViewModel

    /**
     * Built on first access from the application's core and navigation components.
     */
    val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    /**
     * The toolbar navigation icon ends up here; it finishes the given activity, as the home item
     * does in onOptionsItemSelected.
     */
    fun onNavigationClick(activity: LogsActivity, @Suppress("UNUSED_PARAMETER") view: View) {
        activity.closeScreen(activity, view)
    }

    private fun closeScreen(activity: LogsActivity, @Suppress("UNUSED_PARAMETER") view: View) {
        activity.finish()
    }

    /**
     * Every level but NOTHING is sent with true, and the checked id goes along too. An id that
     * matches no button falls to else and changes nothing.
     */
    private fun onLogLevelChecked(@Suppress("UNUSED_PARAMETER") group: RadioGroup, i: Int) {
        (when (i) {
            binding.radioButtonSix.id -> viewModel.changeLogLevel(EnabledLogLevel.VERBOSE, true, i)
            binding.radioButtonOne.id -> viewModel.changeLogLevel(EnabledLogLevel.DEBUG, true, i)
            binding.radioButtonThree.id -> viewModel.changeLogLevel(EnabledLogLevel.INFO, true, i)
            binding.radioButtonFour.id -> viewModel.changeLogLevel(EnabledLogLevel.LIFECYCLE, true, i)
            binding.radioButtonSeven.id -> viewModel.changeLogLevel(EnabledLogLevel.WARN, true, i)
            binding.radioButtonTwo.id -> viewModel.changeLogLevel(EnabledLogLevel.ERROR, true, i)
            binding.radioButtonFive.id -> viewModel.changeLogLevel(EnabledLogLevel.NOTHING, false, i)
            else -> Unit
        }).exhaustive
    }

    private fun observeViewModel() {
        // Each new state replaces the adapter's list, which ListAdapter diffs against the old one
        // with LogsDiffCallback.
        viewModel.viewState.observe(this, Observer { // This already observes with respect to lifecycle
            adapter.submitList((it as LogsViewState).allLogs)
        })
        // Content that is not a LogsEvent is ignored. A share event hands its subject and message
        // to DevLogSharer along with the fixed string "allLog".
        viewModel.viewEvents.observe(this, Observer { // This already observes with respect to lifecycle
            (it.contentIfNotHandled as? LogsEvent)?.let { event ->
                (when (event) {
                    is LogsEvent.NavigateToTool -> navigator.performNavigation(this, event.key)
                    is LogsEvent.ShareAllLogs -> DevLogSharer.shareInterleavedLogAndAppFlows(
                        this,
                        "allLog",
                        event.subject,
                        event.message
                    )
                }).exhaustive
            }
        })
    }

    private fun init() {
        // Gives the layout's binding expressions the view model; the lifecycleOwner set in
        // onCreate lets them follow its LiveData.
        binding.logsViewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, which reads the injected viewModelFactory.
        devToolsComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LogsViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logs)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        val activity = this
        binding.toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(activity, view)
        }
        supportActionBar?.title = getString(R.string.all_logs)
        binding.logsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.logsRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = LogsAdapter(viewModel)
        binding.logsRecyclerView.adapter = adapter

        var id = viewModel.getLogLevelSelectorId()
        binding.filterRadioGroup.run {
            // Fall back to the VERBOSE button when no level has been selected yet
            if (id == 0) id = binding.radioButtonSix.id
            // The restored selection is checked before the listener is attached, so opening the
            // screen does not call changeLogLevel again.
            check(id)
            setOnCheckedChangeListener { group, i ->
                onLogLevelChecked(group, i)
            }
        }
        init()
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes the screen like the toolbar icon; any other item goes to the base
        // class.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
