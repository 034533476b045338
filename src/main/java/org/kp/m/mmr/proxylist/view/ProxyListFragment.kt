/*
 * Shows the signed-in user's proxy relationships in a RecyclerView and turns one-shot events from
 * MedicalRecordProxyListViewModel into navigation, external intents or MyChart feature loads.
 * Dagger injection runs in onCreate, and the view model and adapter are created lazily from
 * injected members, so neither may be touched before onCreate. onCreateView reads the optional
 * feature_id argument and adds a back button when it is not blank. onViewCreated wires the list
 * and both observers, and every onResume refetches proxies for that feature id. Host code forwards
 * push-notification and PAP-interception intents through the public handle methods.
 */
package org.kp.m.mmr.proxylist.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.mobile.commons.extensions.setStatusBarHeightListener
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.mobile.core.R
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.intents.IntentSupport
import org.kp.m.core.view.BaseFragment
import org.kp.m.domain.isNotKpBlank
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.mmr.databinding.MedicalRecordProxyListBinding
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.proxylist.view.adapter.ProxyListAdapter
import org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel
import org.kp.m.mmr.proxylist.viewmodel.ProxyListNavigationEvent
import org.kp.m.mmr.recordlist.viewmodel.util.getMyChartDeepLinkListener
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

class ProxyListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var myChartProxyManager: ProxyManager

    @Inject
    lateinit var myChartFeatureManager: FeatureLoader

    /**
     * Assigned in onCreateView before onResume reads it; holds an empty string when the argument
     * is missing.
     */
    private lateinit var featureId: String
    private lateinit var binding: MedicalRecordProxyListBinding

    /**
     * Built once, on first access from onCreate, from the application context rather than the
     * fragment's context.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        val applicationContext = requireContext().applicationContext
        MmrComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }
    /**
     * Lazy because viewModelFactory is a lateinit filled by injection; reading this before
     * onCreate would throw on the uninitialized factory.
     */
    private val viewModel: MedicalRecordProxyListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MedicalRecordProxyListViewModel::class.java]
    }

    /**
     * First created in setupRecyclerView, after injection, because it takes the view model.
     */
    private val adapter: ProxyListAdapter by lazy {
        ProxyListAdapter(viewModel)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ProxyListFragment.adapter
            AccessibilityUtils.modifyRecyclerviewHeaderText(requireContext(), this,0,0,false)
        }
    }

    private fun navigateToDestination(destination: NavigationDestination) {
        navigator.performNavigation(requireActivity(), destination)
    }

    /**
     * Sets the proxy by the event's proxy name before loading the deep link, whose listener is
     * tagged with the record item id. A MyChartError from either call is only logged; other
     * exceptions still propagate.
     */
    private fun openMyChartProxy(event: ProxyListNavigationEvent.LaunchMyChartFeature) {
        try {
            myChartProxyManager.setProxy(requireActivity(), "", event.proxy.name)
            myChartFeatureManager.load(requireActivity(), event.deeplink, getMyChartDeepLinkListener(
                event.medicalRecordItemID,
                "MMR:MedicalRecordProxyListFragment"))
        } catch (ex: MyChartError) {
            kaiserDeviceLog.e("MMR:MedicalRecordProxyListFragment", ex.msg)
        }
    }

    private fun observeViewEvents() {
        viewModel.viewEvents.observe(viewLifecycleOwner, Observer {
            // getContentIfNotHandled yields null once the content is consumed, so an event
            // redelivered by LiveData, for example after the view is recreated, is acted on at
            // most once.
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is ProxyListNavigationEvent.NavigateToMedicalRecords -> {
                        navigateToProxyRelationship(event.proxyRelationshipId, shouldInterceptToPAPScreen = event.shouldInterceptToPAPScreen)
                    }

                    is ProxyListNavigationEvent.NavigateToMedicalRecordsForPushNotificationAction -> {
                        navigateToProxyRelationship(event.pushNotificationInfo.relId, pushNotificationInfo = event.pushNotificationInfo)
                    }

                    is ProxyListNavigationEvent.ShowEmptyState -> {
                        IntentSupport.launchPlayStore(requireContext())
                    }

                    is ProxyListNavigationEvent.CloseScreen -> {
                        launchCallForAssistance()
                    }

                    is ProxyListNavigationEvent.LaunchMedicalRecordItemDetail -> {
                        navigateToDestination(event.navigationKey)
                    }

                    is ProxyListNavigationEvent.LaunchMyChartFeature -> {
                        openMyChartProxy(event)
                    }

                    else -> Unit
                }
            }
        })
    }

    private fun observeViewState() {
        // A null state is passed straight to submitList, which empties the list.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            adapter.submitList(state?.subscriberProxyListUI)
        })
    }

    /**
     * Defaults mean a plain list tap sends no push info and no PAP interception; each event branch
     * overrides only the argument it carries.
     */
    private fun navigateToProxyRelationship(proxyRelationshipId: String, pushNotificationInfo: PushNotificationInfo? = null, shouldInterceptToPAPScreen : Boolean = false){
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.ScreenDestination.LaunchMedicalRecordItemsScreen(
                proxyRelationshipId,
                pushNotificationInfo = pushNotificationInfo,
                shouldInterceptToPAPScreen = shouldInterceptToPAPScreen
            )
        )
    }

    /**
     * Delegates to the view model, which is expected to answer through viewEvents rather than
     * navigating directly.
     */
    fun handlePAPInterceptionIntentForProxyList(relId:String) {
        viewModel.handlePAPInterception(relId)
    }

    fun handlePushNotificationIntentForProxyList(intent: Intent) {
        (intent.getSerializableExtra("kp.intent.extra.push.notification.info") as? PushNotificationInfo)?.apply {
            viewModel.handlePushNotificationClick(this)
        }
    }

    fun launchCallForAssistance() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + getString(R.string.dialog_access_denied_number))
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any access to viewModel or adapter, since both depend on injected
        // fields.
        mmrComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to an empty string when arguments are null or lack the key.
        featureId =
            arguments?.getString("feature_id", "") ?: ""
        binding = MedicalRecordProxyListBinding.inflate(inflater, container, false)
        // Ties data-binding observers to the view lifecycle, so they stop when the view is
        // destroyed rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // Only a screen opened with a feature id shows a back arrow; otherwise the toolbar has no
        // navigation icon.
        if (featureId.isNotKpBlank()) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_back_button_blue)
            binding.toolbar.setNavigationContentDescription(org.kp.m.commons.R.string.back)
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so returning from a detail screen reloads the list.
        viewModel.fetchProxies(true, featureId)
    }

    override fun onStart() {
        super.onStart()
        // Push the content below the status bar
        binding.root.setStatusBarHeightListener {
            // Replaces only the top padding with the reported status-bar height and keeps the
            // other three sides.
            binding.root.setPadding(
                binding.root.paddingLeft,
                it,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before the state observer can submit a list to it.
        setupRecyclerView()
        observeViewState()
        observeViewEvents()
    }

    companion object ProxyListFragmentFactory {
        /**
         * The whole bundle becomes the arguments, and onCreateView later reads feature_id from it;
         * a null bundle leaves featureId empty.
         */
        fun newInstance(featureRecord: Bundle?) = ProxyListFragment().apply {
            arguments = featureRecord
        }
    }
}
