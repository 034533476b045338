/*
 * Shows recorded API logs in a searchable list, with toolbar actions to delete, filter and share
 * them. The activity injects its dependencies, obtains ApiLogViewModel, binds it to the layout and
 * feeds each new view state's log list into ApiLogAdapter. User input goes to the view model:
 * search text, menu taps, and the filter sheet's choice through ApiLogFilter. The view model
 * answers with one-shot events, which the activity turns into a snackbar, navigation to a log's
 * detail, the filter bottom sheet, or a share. Other screens start it through the companion
 * launcher.
 */
package org.kp.m.devtools.apilog.all.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import org.kp.mobile.core.exhaustive
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.devtools.DevLogSharer
import org.kp.m.devtools.R
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewEvents
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewState
import org.kp.m.devtools.databinding.ActivityApiLogBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible

class ApiLogActivity : AppBaseCompatActivity(), ApiLogFilter {

    /**
     * Lateinit, so it must be set by the inject call in onCreate before the ViewModelProvider line
     * reads it, or that read throws.
     */
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var apiLogViewModel: ApiLogViewModel
    private lateinit var adapter: ApiLogAdapter
    private lateinit var binding: ActivityApiLogBinding

    // Filter dialog currently shown; dismissed once a filter is chosen.
    private var bottomSheet: BottomSheetDialogFragment? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection has to run before the view model is requested, because the factory is only
        // available after it.
        devToolsComponent.inject(this)
        apiLogViewModel = ViewModelProvider(this, viewModelFactory)[ApiLogViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.activity_api_log)
        // With a lifecycle owner set, the layout's bindings to view model LiveData update while
        // this activity is active.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        binding.toolbar.apply {
            title = getString(R.string.all_api_logs)
            setNavigationOnClickListener { onNavigationClick(it) }
            setOnMenuItemClickListener { onMenuItemSelected(it) }
        }
        binding.setViewModel(apiLogViewModel)
        binding.apiLogRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.apiLogRecyclerview.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = ApiLogAdapter(apiLogViewModel)
        binding.apiLogRecyclerview.adapter = adapter

        observeViewModel()
    }

    /**
     * Built lazily on its first access, which is the inject call in onCreate, because it needs the
     * application to look up the core and navigation components.
     */
    val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    private fun observeViewModel() {
        apiLogViewModel.viewState.observe(this) {
            // The view state arrives untyped and is cast, so any state that is not an
            // ApiLogViewState throws ClassCastException here.
            adapter.submitList((it as ApiLogViewState).apiLogInfo)
        }
        apiLogViewModel.viewEvents.observe(this) {
            it.contentIfNotHandled?.run {
                // Inside run, this is the event itself, so its fields such as apiLogID and subject
                // are read directly, and this@ApiLogActivity names the activity.
                when (this) {
                    is ApiLogViewEvents.Initial -> showLogsDeletedSnackbar()
                    is ApiLogViewEvents.SelectedItemId -> navigateToApiLogDetail(apiLogID)
                    is ApiLogViewEvents.FilterLogs -> showFilterBottomSheet(selectedFilter)
                    is ApiLogViewEvents.ShareLog -> shareTextContent(subject, body)
                    is ApiLogViewEvents.ShareAllLogs -> DevLogSharer.shareLog(this@ApiLogActivity, "apiLog", subject,  message)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_devtools_api_log_list_delete, menu)
        val searchViewActionItem = menu.findItem(R.id.devtools_all_api_action_search)
        // The cast assumes the menu resource declares the AndroidX SearchView as this item's
        // action view; otherwise it fails.
        val searchView = searchViewActionItem.actionView as SearchView

        searchView.queryHint = getString(R.string.search_log_hint)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default, since filtering already
            // happens on every text change.
            override fun onQueryTextSubmit(newText: String?) = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Each change re-queries the view model, including clearing the field to an empty
                // string.
                apiLogViewModel.searchApiLogs(newText)
                return true
            }
        })
        // Expanding search hides the other actions, and collapsing rebuilds the menu, both through
        // ActionExpandListener.
        searchViewActionItem.setOnActionExpandListener(ActionExpandListener(menu, this))
        return true
    }

    private fun shareTextContent(subject: String, text: String) {
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // The null title lets the system chooser use its default heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Keeps the menu so that expanding search can push every other item into the overflow. Only
     * invalidateOptionsMenu on collapse undoes this, because it reruns onCreateOptionsMenu and
     * restores the resource's showAsAction values. Returning true from both callbacks lets the
     * expand and the collapse proceed.
     */
    class ActionExpandListener(private val menu: Menu, private val activity: ApiLogActivity) : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            for (i in 0 until menu.size()) {
                menu.getItem(i).let {
                    if (it != item) {
                        it.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                    }
                }
            }
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            activity.invalidateOptionsMenu()
            return true
        }
    }

    private fun onMenuItemSelected(item: MenuItem?): Boolean {
        // exhaustive makes this when an expression, and the else keeps unknown ids a no-op; true
        // is returned for every id, so each click counts as consumed.
        when (item?.itemId) {
           R.id.devtools_api_list_delete -> apiLogViewModel.deleteAllLogs()
           R.id.devtools_api_list_filter -> apiLogViewModel.showFilter()
           R.id.devtools_api_list_share -> apiLogViewModel.handleShareAllIconClick(this)
           else -> Unit
        }.exhaustive
        return true
    }

    private fun showFilterBottomSheet(filter: ApiFilterType) {
        // A fresh sheet is built for each FilterLogs event and given the current filter. The
        // reference is kept so filterApiLog can dismiss it.
        bottomSheet = ApiFilterFragment(this, filter)
        bottomSheet?.show(supportFragmentManager, "ApiFilterBottomSheetDialog")
    }

    /**
     * The filter sheet calls this through ApiLogFilter: the filter is applied first, then the
     * sheet is dismissed and the reference cleared so a later call dismisses nothing.
     */
    override fun filterApiLog(filterType: ApiFilterType) {
        apiLogViewModel.applyFilter(filterType)
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    private fun onNavigationClick(view: View) {
        // Up navigation only finishes this activity.
        finish()
    }

    private fun showLogsDeletedSnackbar() {
        val snackbar = Snackbar.make(binding.root, getString(R.string.api_logs_deleted), Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    private fun navigateToApiLogDetail(apiLogInfoId: Long) {
        // The log id travels inside the ApiLogDetails destination, and the navigator decides how
        // that destination opens.
        navigator.performNavigation(this, NavigationDestination.ApiLogEvent.ApiLogDetails(apiLogInfoId))
    }

    /**
     * Lateinit: it must be assigned before a log is selected, or navigateToApiLogDetail throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    /**
     * Opens this activity for the ApiLogStart destination.
     */
    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogStart> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ApiLogEvent.ApiLogStart,
            requestCode: Int?
        ) {
            // The optional request code is passed unchanged to startForResultIfPossible, which
            // decides how to start the activity.
            context.startForResultIfPossible(Intent(context, ApiLogActivity::class.java), requestCode)
        }
    }

}
