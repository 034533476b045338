/*
 * Shows a list of medical record items and routes the user from it to detail screens, a chat
 * screen, proxy features, a dialer or a notice dialog. onCreate injects dependencies, reads the
 * launch arguments and hands any push-notification or PAP deep link to the view model.
 * onCreateView builds the layout, and onViewCreated attaches the adapter and two observers before
 * asking the view model to fetch records. State updates redraw the title and the list, while
 * one-shot events become navigation or dialogs. The host can also pass new PAP or push intents in
 * through the two public handle methods.
 */
package org.kp.m.mmr.recordlist.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import javax.inject.Inject
import org.kp.mobile.commons.extensions.setStatusBarHeightListener
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.intents.IntentSupport
import org.kp.m.core.view.BaseFragment
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.m.mmr.R
import org.kp.mmr.databinding.MedicalRecordItemsListBinding
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.recordlist.view.adapter.MedicalRecordListAdapter
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordListEvent
import org.kp.m.mmr.recordlist.viewmodel.util.getMyChartDeepLinkListener
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationComponentLookup

class MyChartRecordListActivity : BaseFragment() {

    /**
     * These injected fields are set only by diComponent.inject in onCreate; touching viewModel
     * before that fails, because it reads viewModelFactory.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory2
    @Inject lateinit var myChartProxyManager: ProxyManager
    @Inject lateinit var myChartFeatureManager: FeatureLoader
    @Inject lateinit var navigator: Navigator

    /**
     * Assigned in onCreateView; onStart, onViewCreated and onPause use it and rely on the view
     * already existing.
     */
    private lateinit var binding: MedicalRecordItemsListBinding

    /**
     * Read from the arguments; every use turns null into an empty string with orEmpty().
     */
    private var subscriberProxyId: String? = null
    private var isFromProxyScreen: Boolean = false
    private var shouldNavigateToPapScreen: Boolean = false
    private var pushNotificationInfo: PushNotificationInfo? = null
    private var isPemUser: Boolean = false
    /**
     * Built on first use, which is the inject call in onCreate; requireContext() needs the
     * fragment attached.
     */
    private val diComponent: MmrComponent2 by lazy {
        val appContext = requireContext().applicationContext
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(appContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(appContext))
            .build()
    }

    /**
     * Scoped to this fragment and created through the injected factory, so the first access must
     * come after injection.
     */
    private val viewModel: MedicalRecordItemsListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MedicalRecordItemsListViewModel::class.java]
    }
    /**
     * The adapter receives the view model so list items can report clicks back to it.
     */
    private val adapter by lazy {
        MedicalRecordListAdapter(
            viewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any code below reaches viewModel.
        diComponent.inject(this)
        // With no arguments every flag keeps its default and neither deep link is handled.
        arguments?.run {
            isPemUser = getBoolean("isPEMUser", false)
            subscriberProxyId = getString("subscriberProxyId")
            isFromProxyScreen = getBoolean("isFromProxyScreen", false)
            shouldNavigateToPapScreen = getBoolean("bundleShouldNavigateToPAPScreen", false)
            // The cast gives null when the extra is missing or has another type.
            pushNotificationInfo = getSerializable("kp.intent.extra.push.notification.info") as? PushNotificationInfo
            // The push notification is handled before the PAP check, so both may ask the view
            // model to deep-link on one launch.
            consumePushNotificationInfo()
            if (shouldNavigateToPapScreen) {
                // If "subscriberProxyId" is missing, an empty string is passed as the id.
                handlePapDeepLink(subscriberProxyId.orEmpty())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MedicalRecordItemsListBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // Only screens opened from the proxy screen get a back arrow, and it goes through the
            // activity's back dispatcher.
            if (isFromProxyScreen) {
                toolbar.setNavigationIcon(org.kp.m.commons.R.drawable.ic_back_button)
                toolbar.setNavigationContentDescription(org.kp.m.commons.R.string.back)
                toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Collapses the three-tier choice when leaving, so it is not left expanded on return.
        collapseThreeTierChoiceIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a detail screen records the screen view again.
        viewModel.recordAnalyticMMRScreenView()
    }

    override fun onStart() {
        super.onStart()
        val coordinatorLayout = binding.coordinatorLayout
        // The listener gets the status bar height; only the top padding is replaced with it, so
        // content sits below the status bar. Each onStart registers it again.
        coordinatorLayout.setStatusBarHeightListener {
            val outerView = binding.coordinatorLayout
            outerView.setPadding(
                outerView.paddingLeft,
                it,
                outerView.paddingRight,
                outerView.paddingBottom
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemRecyclerView.apply {
            adapter = this@MyChartRecordListActivity.adapter
            layoutManager = LinearLayoutManager(requireContext())
            AccessibilityUtils.modifyRecyclerviewHeaderText(requireContext(), this, 0, 0, false);
        }
        // Each state updates the toolbar title first and then submits the new item list.
        viewModel.medicalRecordItemsViewState.observe(requireActivity()) {
            updateTitle(it.proxyName)
            adapter.submitList(it.medicalRecordItemStateList)
        }

        viewModel.medicalRecordItemsViewEvents.observe(viewLifecycleOwner) {
            // A null event or one not listed here falls to the else branch and does nothing.
            when (val event = it.contentIfNotHandled) {
                is MedicalRecordListEvent.LaunchMedicalRecordItemDetail -> navigateTo(event.navigationKey)

                is MedicalRecordListEvent.DismissEvent -> showKillSwitchDialog()

                is MedicalRecordListEvent.RetryEvent -> openPlayStore()

                is MedicalRecordListEvent.RefreshRecordsEvent -> launchCallForAssistance()

                is MedicalRecordListEvent.LaunchMedicalInfoRequestItemDetail -> navigateToMyChat(
                    event.proxyName,
                    event.isMyChat
                )

                is MedicalRecordListEvent.LaunchMyChartFeatureForProxy -> launchMyChartProxy(event)

                else -> Unit
            }
        }
        // Called after both observers are attached, so the first results reach them; with no proxy
        // id an empty string is sent.
        viewModel.fetchMedicalRecords(subscriberProxyId.orEmpty(), isFromProxyScreen, true)
    }

    private fun collapseThreeTierChoiceIfNeeded() {
        // When the view model says so, the item is changed and only position 0 is redrawn, so the
        // choice row is expected at the top.
        if (viewModel.shouldCollapseThreeTierChoice()) {
            viewModel.notifyThreeTierChoiceItem()
            binding.itemRecyclerView.adapter?.notifyItemChanged(0)
        }
    }

    private fun handlePapDeepLink(intentRelId: String) {
        viewModel.deepLinkPAPToRecordDetails(intentRelId)
    }

    /**
     * The notification is used only when its relId equals subscriberProxyId. For example, relId
     * "A" with a null proxy id does nothing. In every case it is then cleared from the field and
     * the arguments, so a recreated fragment does not open it again.
     */
    private fun consumePushNotificationInfo() {
        pushNotificationInfo?.run {
            if (relId == subscriberProxyId) {
                viewModel.deepLinkPushNotificationToRecordDetails(this)
            }
        }
        pushNotificationInfo = null
        arguments?.remove("kp.intent.extra.push.notification.info")
    }

    /**
     * alternateId receives the event's proxyName and is sent with the subscriber proxy id to the
     * chat screen.
     */
    private fun navigateToMyChat(alternateId: String, isProxyUser: Boolean) {
        requireActivity().run {
            navigator.performNavigation(
                this,
                NavigationDestination.ScreenDestination.LaunchRomiScreen(
                    alternateId,
                    subscriberProxyId.orEmpty(),
                    isProxyUser
                )
            )
        }
    }

    private fun navigateTo(navigationDestination: NavigationDestination) {
        navigator.performNavigation(requireActivity(), navigationDestination)
    }

    private fun launchMyChartProxy(event: MedicalRecordListEvent.LaunchMyChartFeatureForProxy) {
        // The proxy is set by name before the feature loads, so the deep link opens for that
        // proxy.
        myChartProxyManager.setProxy(requireActivity(), null, event.proxy.name)
        myChartFeatureManager.load(
            requireActivity(),
            event.deeplink,
            getMyChartDeepLinkListener(event.id, "MMR:MedicalRecordItemsListFragment")
        )
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    fun launchCallForAssistance() {
        startActivity(
            Intent(Intent.ACTION_DIAL).setData(
                Uri.parse("tel:${getString(org.kp.m.core.R.string.dialog_access_denied_number)}")
            )
        )
    }

    private fun openPlayStore() {
        IntentSupport.launchPlayStore(requireContext())
    }

    private fun updateTitle(proxyName: String?) {
        binding.appBarTitleTextView.run {
            // The proxy name is shown only for a proxy screen and a non-PEM user; otherwise the
            // fixed title is used. A null proxyName leaves the title empty.
            text = if (isFromProxyScreen && !isPemUser) {
                proxyName
            } else {
                getString(R.string.mmr_title)
            }
            // The screen-reader text is the shown title, lowercased in the default locale.
            contentDescription = text.toString().lowercase(Locale.getDefault())
        }
    }

    /**
     * Single OK button; pressing it dismisses the dialog, and since it is cancelable, back or an
     * outside tap also closes it.
     */
    private fun showKillSwitchDialog() {
        DialogUtils.createAlertDialog(
            requireContext(), org.kp.m.core.R.string.killswitch_title, getString(org.kp.m.core.R.string.killswitch_message),
            org.kp.m.widget.R.string.kill_switch_ok, 0
        ) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) dialog.dismiss()
        }.apply {
            setCancelable(true)
            show()
            // The button is recolored after show(), because an AlertDialog's buttons exist only
            // once it is shown.
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(context, org.kp.m.commons.R.color.kp_interactive_blue)
            )
        }
    }

    /**
     * Lets the host send a new PAP intent down the same deep-link path used for arguments.
     */
    fun handlePAPInterceptionIntentForItemsList(relID: String) {
        handlePapDeepLink(relID)
    }

    /**
     * Reads a new push intent and applies the same match-then-clear rule as the launch arguments.
     */
    fun handlePushNotificationIntentForItemsList(intent: Intent) {
        pushNotificationInfo = intent.getSerializableExtra(
            "kp.intent.extra.push.notification.info"
        ) as? PushNotificationInfo

        consumePushNotificationInfo()
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments; a null bundle is allowed, and onCreate then
         * keeps the defaults.
         */
        fun newInstance(bundle: Bundle?): MyChartRecordListActivity {
            return MyChartRecordListActivity().apply {
                arguments = bundle
            }
        }
    }
}
