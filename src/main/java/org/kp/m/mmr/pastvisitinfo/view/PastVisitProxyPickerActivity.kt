/*
 * Shows the list of past visit proxies and sends the chosen proxy to the past visits screen.
 * onCreate injects dependencies and wires a RecyclerView to a PastVisitAdapter that shares the
 * activity's PastVisitViewModel. It then asks the view model to load the proxies. The view model's
 * viewState fills the list and the header title. Its viewEvents carry navigation actions, which
 * the activity turns into a Navigator call with the proxy's relID. The companion object lets the
 * navigation layer start this screen for an AccountDefaultExternal destination.
 */
package org.kp.m.mmr.pastvisitinfo.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dynatrace.android.callback.Callback
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.medicalrecords.R
import org.kp.mmr.databinding.MmrListLayoutBinding
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.pastvisitinfo.viewmodel.PastVisitViewModel
import org.kp.m.mmr.pastvisitinfo.viewmodel.PviNavigationAction
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible

class PastVisitProxyPickerActivity : AppBaseActivity() {

    /**
     * Set by injector.inject in onCreate, so this must happen before the viewModel lazy is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var binding: MmrListLayoutBinding
    @Inject
    lateinit var navigator: Navigator

    /**
     * Created on first use, which happens in setupRecyclerView, after injection has set
     * viewModelFactory.
     */
    private val viewModel: PastVisitViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PastVisitViewModel::class.java]
    }

    private val adapter: PastVisitAdapter by lazy {
        PastVisitAdapter(viewModel)
    }

    /**
     * Built on first access from the application-wide core and navigation components plus a newly
     * created MyChart component.
     */
    private val injector: MmrComponent2 by lazy {
        MmrComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the factory and navigator are ready before
        // anything later uses them. Reading viewModel earlier would throw
        // UninitializedPropertyAccessException.
        injector.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_past_visit_proxy_picker)
        setupRecyclerView()
        setupToolbar()
        observeViewState()
        observeViewEvents()
        // The load is requested last, after the list and both observers are in place.
        viewModel.getPastVisitProxies()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClicked(this, it)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The qualifier is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@PastVisitProxyPickerActivity.adapter
            layoutManager = LinearLayoutManager(this@PastVisitProxyPickerActivity)
            setHasFixedSize(true)
            AccessibilityUtils.modifyRecyclerviewHeaderText(this@PastVisitProxyPickerActivity, this, 0, 0, false)
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this, {
            adapter.submitList(it.pastVisitProxyList)
            // A null header falls back to the after visit summary string resource.
            binding.title.text = it.pviHeaderString ?: getString(R.string.after_visit_summary_header)
        })
    }

    private fun observeViewEvents() {
        viewModel.viewEvents.observe(this, {
            // Null content is skipped, and only LaunchPVIScreen leads to navigation; any other
            // action is ignored.
            it.contentIfNotHandled?.let { event ->
                if (event is PviNavigationAction.LaunchPVIScreen) {
                    // Passes the selected proxy's relID, flagged as coming from the PVI itinerary
                    // and not from the medical record.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.BillingCommand.LaunchPastVisitsScreen(
                            relationshipId = event.relID,
                            isNavigatingFromMedicalRecord = false,
                            isNavigationFromPVIItinerary = true
                        )
                    )
                }
            }
        })
    }

    // Click handling is wrapped in Dynatrace enter/exit tracking.
    private fun onNavigationClicked(activity: PastVisitProxyPickerActivity, view: View) {
        Callback.onClick_enter(view)
        // The finally block keeps the enter and exit calls paired even if back navigation throws.
        try {
            navigateBack(activity)
        } finally {
            Callback.onClick_exit()
        }
    }

    private fun navigateBack(activity: PastVisitProxyPickerActivity) {
        activity.onBackPressed()
    }

    companion object : NavigationLauncher<NavigationDestination.MmrCommand.AccountDefaultExternal> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.MmrCommand.AccountDefaultExternal,
            requestCode: Int?
        ) {
            // requestCode is passed on unchanged and may be null.
            val intent = Intent(context, PastVisitProxyPickerActivity::class.java)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
