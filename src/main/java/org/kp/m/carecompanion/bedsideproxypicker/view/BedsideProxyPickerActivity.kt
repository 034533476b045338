/*
 * Shows the proxies the user can pick for a hospital stay and opens the hospital stay screen for
 * the chosen one. onCreate injects dependencies from a Dagger component and inflates the layout.
 * It then wires the list, toolbar, observers and accessibility, and finally calls
 * viewModel.init(). Each view state replaces the adapter's list and the header texts. One-shot
 * view events trigger navigation through the injected Navigator. The companion object lets other
 * screens open this activity, with an optional request code.
 */
package org.kp.m.carecompanion.bedsideproxypicker.view

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.carecompanion.R
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerEvent
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewModel
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewState
import org.kp.m.carecompanion.databinding.BedsideProxyPickerBinding
import org.kp.m.carecompanion.di.CareCompanionComponent
import org.kp.m.carecompanion.di.DaggerCareCompanionComponent
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.AemHeader
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.app.navigation.NavigationDestination.HospitalStayEvent.HospitalStayDefaultEvent
import org.kp.app.navigation.NavigationDestination.HospitalStayEvent.LaunchHospitalStay
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible

class BedsideProxyPickerActivity : AppBaseActivity() {
    /**
     * All three injected fields are set by careCompanionComponent.inject at the start of onCreate
     * and must not be read before it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var binding: BedsideProxyPickerBinding

    /**
     * The first access must come after injection because it reads viewModelFactory;
     * ViewModelProvider returns the same instance across configuration changes.
     */
    private val viewModel: BedsideProxyPickerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BedsideProxyPickerViewModel::class.java)
    }
    /**
     * Lazy so the adapter receives the view model only after injection has run.
     */
    private val adapter by lazy { BedsideProxyAdapter(viewModel) }

    private val careCompanionComponent: CareCompanionComponent by lazy {
        // Built from the application-wide core and navigation components; every activity instance
        // builds its own component.
        DaggerCareCompanionComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(application)).navigationComponent(NavigationComponentLookup.provideNavigationComponent(application)).build()
    }

    private fun setupRecyclerView() {
        with(binding.rvBedsideProxyList) {
            adapter = this@BedsideProxyPickerActivity.adapter
            layoutManager = LinearLayoutManager(this@BedsideProxyPickerActivity)
            // Tells RecyclerView that list changes do not alter its own size, which avoids extra
            // layout passes.
            setHasFixedSize(true)
        }
    }

    private fun navigateToHospitalStay(subscriberProxyName: String) {
        // The flow is recorded before navigation starts, so the log shows the transition even if
        // launching fails.
        appFlow.recordFlow(
            "BedsideProxyPicker", "HospitalStay",
            "Navigate to Hospital Stay Activity"
        )
        navigator.performNavigation(
            this@BedsideProxyPickerActivity,
            LaunchHospitalStay(subscriberProxyName)
        )
    }

    private fun observeViewEvents() {
        viewModel.viewEvents.observe(this, Observer<SingleEvent<Any>> {
            // Only LaunchHospitalStay is acted on; any other event, or a null result, falls
            // through the when without effect.
            when (val event = it.contentIfNotHandled) {
                is BedsideProxyPickerEvent.LaunchHospitalStay -> navigateToHospitalStay(event.subscriberProxyName)
            }
        })
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this@BedsideProxyPickerActivity) {
            // A state of any other type makes this cast throw.
            it as BedsideProxyPickerViewState
            // The differ compares the new list with the previous one off the main thread, and then
            // dispatches the row updates.
            adapter.submitList(it.proxyList)
            bindHeader(it.bedsideHeaderSubheaderModel)
        }

    }

    private fun setupAccessibility() {
        binding.rvBedsideProxyList.apply {
            AccessibilityUtils.modifyRecyclerviewHeaderText(
                this@BedsideProxyPickerActivity,
                binding.rvBedsideProxyList,
                0,
                0,
                false
            )
        }
        binding.toolbarProxyPicker.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                // The traversal order is set each time the node info is built, so accessibility
                // services read the toolbar before the collapsing toolbar layout.
                binding.toolbarProxyPicker.accessibilityTraversalBefore =
                    binding.collapsingToolbarLayout.id
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        }
    }

    private fun setupNavigation() {
        // The toolbar's up arrow behaves exactly like the system back action.
        binding.toolbarProxyPicker.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate and the appFlow call below, since appFlow and the lazy
        // viewModel and adapter depend on injected fields.
        careCompanionComponent.inject(this)
        appFlow.recordFlow("BedsideProxyPicker", "BedsideProxyPicker", "On create called")
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bedside_proxy_picker)
        setupRecyclerView()
        setupNavigation()
        observeViewState()
        observeViewEvents()
        setupAccessibility()
        // Called last, after the observers are registered, so the first state and events it
        // publishes have a receiver.
        viewModel.init()
    }

    private fun bindHeader(model: AemHeader?) =
        with(binding) {
            // Each text falls back to a bundled string on its own, so a model with only a header
            // still shows the default subheader.
            proxyHeaderTextView.text =
                model?.header ?: getString(R.string.bedisde_proxy_list_header)
            proxySubheaderTextView.text =
                model?.subheader ?: getString(R.string.bedisde_proxy_list_subheader)
        }

    companion object : NavigationLauncher<HospitalStayDefaultEvent> {

        /**
         * The key carries no data; the activity is opened with a bare intent and the caller's
         * requestCode.
         */
        override fun navigate(
            context: FragmentActivity,
            key: HospitalStayDefaultEvent,
            requestCode: Int?
        ) {
            context.startForResultIfPossible(
                Intent(
                    context,
                    BedsideProxyPickerActivity::class.java
                ), requestCode
            )
        }

    }

}
