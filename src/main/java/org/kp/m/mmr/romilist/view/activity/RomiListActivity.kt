/*
 * Shows a list of request items from the view model, whose view types map to view holders, and
 * turns the view model's one-time events into actions: opening MyChart hubs, navigating, opening
 * the Play Store, dialing a number or showing a dialog. onCreate must call initDependencies before
 * super.onCreate and read the intent extras before fetching records. The companion launcher writes
 * the extras that onCreate reads under the same keys. Data flows from intent extras to
 * fetchRomiRecords, and back through viewState into the adapter and through viewEvents into the
 * handler methods.
 */
package org.kp.m.mmr.romilist.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.intents.IntentSupport
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.m.medicalrecords.R
import org.kp.mmr.databinding.ActivityRomiItemsBinding
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.romilist.view.viewholders.RomiItemViewType
import org.kp.m.mmr.romilist.viewmodel.RomiItemViewEvent
import org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

/**
 * View displays Romi items and handles MyChart deep links
 */
class RomiListActivity : AppBaseActivity() {
    /**
     * Created in initDependencies from the injected factory, so it must not be touched before that
     * call.
     */
    private lateinit var romiItemsListViewModel: RomiItemsListViewModel
    private lateinit var romiItemListAdapter: ViewHolderListAdapter
    /**
     * Required extra; onCreate throws if the intent lacks it.
     */
    private lateinit var proxyName: String
    /**
     * Also required by onCreate, which throws when the extra is absent, so after onCreate it is
     * non-null.
     */
    private var relationshipId: String? = null
    /**
     * Chooses the toolbar title and is passed to fetchRomiRecords; defaults to false when the
     * extra is missing.
     */
    private var myChart: Boolean = false

    /**
     * Built lazily on first access, which is the inject call in initDependencies, using the
     * application context for the core and navigation parts.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    private lateinit var binding: ActivityRomiItemsBinding
    /**
     * These lateinit fields are filled by mmrComponent.inject, so any use before initDependencies
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var navigator: Navigator
    lateinit var kpMyChartFeatureManager: FeatureLoader
    lateinit var kpMyChartProxyManager: ProxyManager
    lateinit var mKaiserDeviceLog: KaiserDeviceLog

    /**
     * Injects fields, then gets the view model and builds the adapter; the adapter's creator
     * lambda captures the view model, so the order matters.
     */
    fun initDependencies() {
        mmrComponent.inject(this)

        romiItemsListViewModel = ViewModelProvider(this, viewModelFactory).get(RomiItemsListViewModel::class.java)

        // The second lambda turns an item into its view type ordinal and the first turns that
        // ordinal back into the enum to build a holder. For example, an item whose type has
        // ordinal 2 gets the holder from RomiItemViewType.values()[2]. Every item's viewType must
        // be a RomiItemViewType, or the cast throws.
        romiItemListAdapter = ViewHolderListAdapter({ parent, viewTypeOrdinal ->
            val romiItemViewType = RomiItemViewType.values()[viewTypeOrdinal]
            romiItemViewType.createViewHolder(parent, romiItemsListViewModel) as org.kp.mobile.core.BindingViewHolder<ViewTypeItem>
        }, { itemState: ViewTypeItem -> (itemState.viewType as RomiItemViewType).ordinal })
    }

    fun dialAccessDeniedNumber() {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + getString(CoreR.string.dialog_access_denied_number))
        startActivity(callIntent)
    }

    fun navigateTo(navigationKey: NavigationDestination) {
        navigator.performNavigation(this, navigationKey)
    }

    /**
     * The handler only logs each callback and returns false from both; the wprId is passed to
     * loadMyChart as its proxy name.
     */
    fun openDocumentHub(wprId: String) {
        val deepLinkHandler: DeepLinkHandler = object : DeepLinkHandler {
            override fun source(): String {
                return "RomiListActivity"
            }

            override fun destination(): String {
                return "KPMyChart: DocumentHub"
            }

            override fun onDeepLinkInvoked(deepLink: IWPDeepLink, data: Map<String, String?>?): Boolean {
                mKaiserDeviceLog.d("RomiListActivity", "onDeepLinkInvoked:$deepLink $data")
                return false
            }

            override fun shouldExecuteDeepLink(deepLink: IWPDeepLink, person: IWPPerson): Boolean {
                mKaiserDeviceLog.d("RomiListActivity", "shouldExecuteDeepLink:$deepLink $person")
                return false
            }
        }

        loadMyChart(wprId, WPAPIActivityIdentifier.DocumentHub().deepLinkUrl() ?: "", deepLinkHandler)
    }

    /**
     * Same as openDocumentHub but targets the SharingHub deep link and reports that destination.
     */
    fun openSharingHub(wprId: String) {
        loadMyChart(wprId, WPAPIActivityIdentifier.SharingHub().deepLinkUrl() ?: "",
                object : DeepLinkHandler {
                    override fun source(): String {
                        return "RomiListActivity"
                    }

                    override fun destination(): String {
                        return "KPMyChart: SharingHub"
                    }

                    override fun onDeepLinkInvoked(deepLink: IWPDeepLink, data: Map<String, String?>?): Boolean {
                        mKaiserDeviceLog.d("RomiListActivity", "onDeepLinkInvoked:$deepLink $data")
                        return false
                    }

                    override fun shouldExecuteDeepLink(deepLink: IWPDeepLink, person: IWPPerson): Boolean {
                        mKaiserDeviceLog.d("RomiListActivity", "shouldExecuteDeepLink:$deepLink $person")
                        return false
                    }
                })
    }

    fun openPlayStore() {
        IntentSupport.launchPlayStore(this)
    }

    /**
     * Sets the proxy before loading the feature, so the deep link opens for that person. Only
     * MyChartError and NullPointerException are caught and logged; any other exception reaches the
     * caller.
     */
    private fun loadMyChart(
        proxyName: String,
        deepLink: String,
        deepLinkHandler: DeepLinkHandler
    ) {
        try {
            kpMyChartProxyManager.setProxy(this, proxyName)
            kpMyChartFeatureManager.load(this, deepLink, deepLinkHandler)
        } catch (e: MyChartError) {
            e.fillInStackTrace()
            mKaiserDeviceLog.e("RomiListActivity", e.message)
        } catch (e: NullPointerException) {
            e.fillInStackTrace()
            mKaiserDeviceLog.e("RomiListActivity", e.message)
        }
    }

    /**
     * Needs binding and myChart to be set, so onCreate calls it after inflating and reading
     * extras.
     */
    fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(CoreR.drawable.ic_back_button_blue)
            setNavigationContentDescription(org.kp.m.commons.R.string.back)
            setNavigationOnClickListener {
                // The back click event is recorded before the back press is dispatched, so it is
                // logged even if the activity then finishes.
                romiItemsListViewModel.recordBackButtonClickEvent()
                this@RomiListActivity.onBackPressedDispatcher.onBackPressed()
            }
            // A MyChart list shows the record forms title; any other list shows the medical
            // information requests title.
            title = when (myChart) {
                true -> getString(R.string.title_record_forms_certificate)
                false -> getString(R.string.title_medical_information_requests)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields, the view model and the adapter exist for
        // the rest of creation.
        initDependencies()
        super.onCreate(savedInstanceState)

        binding = ActivityRomiItemsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra fails here at once, before any records are fetched.
        proxyName = this.intent.getStringExtra(proxyNameKey)
            ?: throw NullPointerException("Proxy Name Should not be null")
        relationshipId = this.intent.getStringExtra(relationshipIdKey)
            ?: throw NullPointerException("Relationship ID Should not be null")
        myChart = this.intent.getBooleanExtra(myChatKey, false)

        setupToolbar()

        binding.recyclerView.adapter = romiItemListAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Each new view state replaces the adapter's list with its romiItemStateList.
        romiItemsListViewModel.viewState.observe(this) { viewState ->
            romiItemListAdapter.submitList(viewState.romiItemStateList)
        }

        // Only content that contentIfNotHandled returns as non-null is dispatched. The cast means
        // any event that is not a RomiItemViewEvent throws.
        romiItemsListViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let {
                val viewEvent = it as RomiItemViewEvent
                when (viewEvent) {
                    is RomiItemViewEvent.MyChartRequestMedicalRecord -> openSharingHub(viewEvent.wprId)
                    is RomiItemViewEvent.MyChartMyRequestsTrack -> openDocumentHub(viewEvent.wprId)
                    is RomiItemViewEvent.NavigateToRomiItemDetail -> navigateTo(viewEvent.navigationKey)
                    is RomiItemViewEvent.DownloadClick -> openPlayStore()
                    is RomiItemViewEvent.KillSwitchDisabled -> showKillSwitchDialog()
                    is RomiItemViewEvent.CallForAssistance -> dialAccessDeniedNumber()
                }
            }
        }

        // relationshipId is non-null here because onCreate throws when it is missing.
        romiItemsListViewModel.fetchRomiRecords(relationshipId ?: "", myChart)
    }

    /**
     * A single-button notice; the listener dismisses only on the positive button, and
     * setCancelable lets back or an outside tap close it too.
     */
    fun showKillSwitchDialog() {
        val killSwitchDialog = DialogUtils.createAlertDialog(
            this,
            CoreR.string.killswitch_title,
            getString(CoreR.string.killswitch_message),
            CoreR.string.OK,
            0,
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                }
            })
        killSwitchDialog.setCancelable(true)
        killSwitchDialog.show()
        // AlertDialog creates its buttons only when shown, so the color is set after show.
        killSwitchDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(killSwitchDialog.context, org.kp.m.commons.R.color.kp_interactive_blue))
    }

    /**
     * Launcher used by navigation to open this screen; it writes the extras onCreate reads.
     */
    companion object RomiListNavigationHandler :
        NavigationLauncher<NavigationDestination.ScreenDestination.LaunchRomiScreen> {
        const val proxyNameKey = "proxyName"
        const val relationshipIdKey = "relationshipId"
        /**
         * The key's value is "myChart", which is what onCreate reads despite the constant's name.
         */
        const val myChatKey = "myChart"

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenDestination.LaunchRomiScreen,
            requestCode: Int?
        ) {
            val romiListActivity = Intent(context, RomiListActivity::class.java)
            romiListActivity.putExtra(proxyNameKey, key.proxyName)
            romiListActivity.putExtra(relationshipIdKey, key.relationshipId)
            romiListActivity.putExtra(myChatKey, key.myChat)
            // Starts the activity with startActivity even when a requestCode is given, so no
            // result is requested.
            context.startActivity(romiListActivity)
        }
    }
}
