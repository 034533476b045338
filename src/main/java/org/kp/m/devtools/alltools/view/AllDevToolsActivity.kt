/*
 * Runs the developer tools screen. It builds its Dagger graph, gets the view model, and renders
 * each view state into the toolbar title, an app version line and a list. Taps reach the view
 * model through each row's binding. NavigateToTool events from viewEvents go to the navigator, and
 * may close this screen afterwards. The companion object is the navigation layer's way of starting
 * the activity.
 */
package org.kp.m.devtools.alltools.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.devtools.R
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewEvent
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewModel
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewState
import org.kp.m.devtools.databinding.ActivityAllDevToolsBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.core.SingleEvent

/**
 * The developer tools hub, opened from the developer tools notification: lists the tools this
 * build offers and opens the one tapped.
 */
class AllDevToolsActivity : AppBaseCompatActivity() {

    /** Set by AllDevToolsActivityInjector. */
    lateinit var navigator: Navigator

    /** Set by AllDevToolsActivityInjector. */
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * These are set in onCreate before either observer is attached; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DevToolsViewModel
    private lateinit var binding: ActivityAllDevToolsBinding
    private lateinit var adapter: AllDevToolsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the next statement reads viewModelFactory and the
        // event observer uses navigator, and both are lateinit.
        DaggerDevToolsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
            .inject(this)
        // If a view model is already stored for this activity, ViewModelProvider returns it, so
        // after a rotation the same instance and its state come back. The factory is used only
        // when none exists.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DevToolsViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_dev_tools)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow just finishes this screen; no parent navigation is done.
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The adapter passes the view model on to each row's holder, which sets it on the row
        // binding so taps reach handleItemClick.
        adapter = AllDevToolsAdapter(viewModel)
        binding.allToolsRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@AllDevToolsActivity)
            addItemDecoration(DividerItemDecoration(this@AllDevToolsActivity, DividerItemDecoration.VERTICAL))
            adapter = this@AllDevToolsActivity.adapter
        }
        // The safe cast drops any state that is not a DevToolsViewState, and the screen keeps what
        // it showed before.
        viewModel.viewState.observe(this) { state ->
            (state as? DevToolsViewState)?.let {
                title = it.appName + " " + getString(R.string.developer_tools_title)
                // The version text comes from the installed package's info, read with flags 0, not
                // from the view state.
                binding.appVersionTextview.text = packageManager.getPackageInfo(packageName, 0).versionName
                // submitList diffs the new list against the current one off the main thread. Rows
                // are matched by title, as DevToolsDiffCallback defines.
                adapter.submitList(it.devTools)
            }
        }
        // Event types other than NavigateToTool fall through the when and do nothing.
        viewModel.viewEvents.observe(this) { event: SingleEvent<*> ->
            when (val content = event.contentIfNotHandled) {
                is DevToolsViewEvent.NavigateToTool -> {
                    // The pickers (environment, test user) open only with a request code.
                    navigator.performNavigation(this, content.key, DEV_TOOL_REQUEST_CODE)
                    // Finishing after navigating removes this screen from the back stack only when
                    // the event asks for it.
                    if (content.shouldFinishAfterNavigation) finish()
                }
            }
        }
    }

    /**
     * navigate ignores key and requestCode and always starts this activity with a plain intent.
     */
    companion object NAVIGATOR : NavigationLauncher<NavigationDestination> {
        private const val DEV_TOOL_REQUEST_CODE = 1999

        override fun navigate(context: FragmentActivity, key: NavigationDestination, requestCode: Int?) {
            context.startActivity(Intent(context, AllDevToolsActivity::class.java))
        }
    }
}
