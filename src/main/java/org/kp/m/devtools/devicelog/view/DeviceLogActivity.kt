/*
 * Hosts the device log list screen: it injects its dependencies, gets DeviceLogViewModel, binds
 * the layout and feeds a RecyclerView adapter from the view model's state. Toolbar actions and
 * search text go to the view model, which answers through one-shot events. This activity turns
 * those events into a snackbar, navigation to a log's details, share intents or the filter bottom
 * sheet. The sheet reports the chosen filter back through filterDeviceLog. Injection must come
 * before the view model is created, and the adapter must exist before observation starts.
 */
package org.kp.m.devtools.devicelog.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.devtools.DevLogSharer
import org.kp.m.devtools.R
import org.kp.m.devtools.databinding.DeviceLogBinding
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogEvent
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewState
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible

class DeviceLogActivity : AppBaseCompatActivity(), DeviceLogFilterListener {
    /**
     * Built on first access in onCreate from the application-wide core and navigation components.
     */
    val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    lateinit var deviceLogViewModel: DeviceLogViewModel
    lateinit var adapter: DeviceLogAdapter
    lateinit var binding: DeviceLogBinding
    /**
     * The filter sheet currently shown, kept so filterDeviceLog can dismiss it; null when none is
     * open.
     */
    var filterSheet: BottomSheetDialogFragment? = null

    /**
     * Navigation entry for the ApiLogShare destination: the key is not read, and integer is
     * forwarded to startForResultIfPossible with an intent for this activity.
     */
    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogShare> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ApiLogEvent.ApiLogShare,
            integer: Int?
        ) {
            val intent = Intent(context, DeviceLogActivity::class.java)
            context.startForResultIfPossible(intent, integer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because viewModelFactory is lateinit and is only set by
        // injection.
        devToolsComponent.inject(this)
        deviceLogViewModel = ViewModelProvider(this, viewModelFactory)[DeviceLogViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_log)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        binding.toolbar.apply {
            title = getString(R.string.all_device_logs)
            setNavigationOnClickListener { finish() }
            // Returns true for every item, including unknown ids, so all clicks count as handled
            // here.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.device_log_list_filter -> {
                        deviceLogViewModel.showFilter()
                    }
                    R.id.devtools_api_list_share -> {
                        deviceLogViewModel.shareAllDeviceLogs(this@DeviceLogActivity)
                    }
                    R.id.device_log_list_delete -> {
                        deviceLogViewModel.deleteAllLogs()
                    }
                    else -> {}
                }.exhaustive
                true
            }
        }
        binding.setViewModel(deviceLogViewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The adapter gets the view model so the view holders it creates can call back into it.
        adapter = DeviceLogAdapter(deviceLogViewModel)
        binding.recyclerView.adapter = adapter
        // Called only after adapter is assigned, since the state observer calls
        // adapter.submitList.
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_devtools_device_log_list, menu)
        val searchMenuItem = menu.findItem(R.id.devtools_all_device_action_search)
        // The cast throws if the menu item's action view is not the AppCompat SearchView.
        val searchView = searchMenuItem.actionView as SearchView
        searchView.queryHint = getString(R.string.search_log_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the default SearchView handling; filtering already
            // happens on each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                deviceLogViewModel.searchApiLogs(newText)
                return true
            }
        })
        // move the other items out of the action bar while the search view is expanded
        searchMenuItem.setOnActionExpandListener(SearchExpandListener(menu, this))
        return true
    }

    /**
     * On expand, every menu item except the search item is set to SHOW_AS_ACTION_NEVER, which
     * frees the action bar for the search field. On collapse, invalidateOptionsMenu makes
     * onCreateOptionsMenu run again, reinflating the menu with its original placements. Both
     * callbacks return true so the expand or collapse goes ahead.
     */
    class SearchExpandListener(val menu: Menu, val activity: DeviceLogActivity) :
        MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            // expanding search-view
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                if (menuItem != item) {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            }
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            // collapsing search-view
            activity.invalidateOptionsMenu()
            return true
        }
    }

    fun observeViewModel() {
        // The cast requires the view model to post only DeviceLogViewState values.
        deviceLogViewModel.viewState.observe(this, Observer { state ->
            adapter.submitList((state as DeviceLogViewState).deviceLogInfo)
        })

        deviceLogViewModel.viewEvents.observe(this, Observer {
            val activity = this
            // Each event is read through contentIfNotHandled, and a null result skips all
            // handling.
            it.contentIfNotHandled?.let {
                when (it) {
                    is DeviceLogEvent.ClearLogs -> {
                        Snackbar.make(binding.root, getString(R.string.device_logs_deleted), Snackbar.LENGTH_LONG).show()
                    }
                    is DeviceLogEvent.SelectedItemId -> {
                        navigator.performNavigation(
                            activity,
                            NavigationDestination.ApiLogEvent.ApiLogDetails(it.deviceLogID)
                        )
                    }
                    is DeviceLogEvent.ShareLog -> {
                        // Builds a plain-text ACTION_SEND intent with the event's subject and
                        // message and shows it in a chooser with no title.
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_SUBJECT, it.subject)
                        intent.putExtra(Intent.EXTRA_TEXT, it.message)
                        intent.type = "text/plain"
                        startActivity(Intent.createChooser(intent, null))
                    }
                    is DeviceLogEvent.ShareAllLogs -> {
                        // Sharing every log goes through DevLogSharer, with the fixed label
                        // "deviceLog" plus the event's subject and message.
                        DevLogSharer.shareLog(activity, "deviceLog", it.subject, it.message)
                    }
                    is DeviceLogEvent.FilterLogs -> {
                        // Opens the sheet with the filter the view model reports as currently
                        // selected.
                        activity.showFilterSheet(it.selectedFilter)
                    }
                }
            }
        })
    }

    /**
     * Called by the filter sheet: the filter is applied first, then the sheet is dismissed and the
     * reference cleared, so the next showFilterSheet builds a new sheet.
     */
    override fun filterDeviceLog(filterType: DeviceLogFilterType) {
        deviceLogViewModel.applyFilter(filterType)
        filterSheet?.dismiss()
        filterSheet = null
    }

    fun showFilterSheet(filter: DeviceLogFilterType) {
        // The activity is passed as the sheet's listener, so a selection comes back through
        // filterDeviceLog.
        filterSheet = DeviceLogFilterFragment(this, filter)
        filterSheet?.show(supportFragmentManager, "ApiFilterBottomSheetDialog")
    }
}
