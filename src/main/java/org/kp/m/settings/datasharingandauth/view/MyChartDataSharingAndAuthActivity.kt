/*
 * Shows the MyChart data sharing and authorization sections as a RecyclerView list and reacts to
 * what the user picks. onCreate first injects dependencies through a lazily built Dagger
 * component. It then binds the layout, creates the view model and attaches observers before asking
 * the view model to fetch content. View-state updates replace the list and the binding state.
 * One-shot view events either show error dialogs that close the screen, open the MyChart
 * manage-linked-devices feature for a proxy, or hand a URL to the navigator. The companion object
 * lets the navigation layer start this activity for a Back key.
 */
package org.kp.m.settings.datasharingandauth.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.network.R as NetworkR
import org.kp.m.commons.R as CommonsR
import org.kp.m.settings.R
import org.kp.m.widget.R as WidgetR
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.databinding.DataSharingAuthBinding
import org.kp.m.settings.datasharingandauth.view.viewholder.DataSharingAndAuthTitleItemViewType
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthNavigation
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Screen listing the MyChart data sharing and authorization sections.
 */
class MyChartDataSharingAndAuthActivity : AppBaseActivity() {
    /**
     * These lateinit fields are filled by settingsComponent.inject at the start of onCreate, and
     * reading any of them earlier throws.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var navigator: Navigator
    lateinit var kpMyChartFeatureManager: FeatureLoader
    lateinit var kpMyChartProxyManager: ProxyManager
    lateinit var mKaiserDeviceLog: KaiserDeviceLog

    private lateinit var mychartDataSharingAndAuthViewModel: DataSharingAndAuthViewModel
    private lateinit var activityDataSharingAndAuthBinding: DataSharingAuthBinding
    private lateinit var mAdapter: ViewHolderListAdapter

    /**
     * The component is built once, on first access. It combines the application core component, a
     * newly created MyChart component and the navigation component.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory is only set by inject, so injection must come before the
        // ViewModelProvider call. The binding and view model are both created before
        // super.onCreate runs.
        settingsComponent.inject(this)
        activityDataSharingAndAuthBinding = DataBindingUtil.setContentView(this, R.layout.activity_mychart_data_sharing_and_auth)
        mychartDataSharingAndAuthViewModel = ViewModelProvider(this, viewModelFactory).get(DataSharingAndAuthViewModel::class.java)
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Observers are attached before the fetch is requested, so the state and events the fetch
        // produces reach the adapter and the dialogs.
        setupContentObservers()
        mychartDataSharingAndAuthViewModel.fetchDataSharingAndAuthContent()
    }

    private fun setupContentObservers() {
        // This turns the adapter's integer view type back into the enum by ordinal, matching the
        // lambda below. For example, an item whose viewType has ordinal 1 gets a holder from
        // values()[1]. The cast below throws if an item's viewType is not a
        // DataSharingAndAuthTitleItemViewType.
        val viewTypeFactory = { parent: ViewGroup, viewTypeInt: Int ->
            val viewType = DataSharingAndAuthTitleItemViewType.values()[viewTypeInt]
            viewType.createViewHolder(parent, mychartDataSharingAndAuthViewModel)
        }
        // Each item is mapped to the ordinal of its view type
        mAdapter = ViewHolderListAdapter(viewTypeFactory, { itemState: ViewTypeItem ->
            (itemState.viewType as DataSharingAndAuthTitleItemViewType).ordinal
        })
        // Setting a lifecycle owner lets the binding observe LiveData-backed expressions and stop
        // observing when this activity is destroyed.
        activityDataSharingAndAuthBinding.lifecycleOwner = this
        activityDataSharingAndAuthBinding.recyclerView.adapter = mAdapter
        activityDataSharingAndAuthBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Events are read through contentIfNotHandled, and a null result does nothing. exhaustive
        // makes the when cover every DataSharingAndAuthNavigation subtype.
        mychartDataSharingAndAuthViewModel.viewEvents.observe(this, { event ->
            event.contentIfNotHandled?.let { navigation ->
                when (navigation) {
                    is DataSharingAndAuthNavigation.ShowGenericError -> showErrorDialog2()
                    is DataSharingAndAuthNavigation.ShowNoInternetError -> {
                        // The no-internet dialog runs its callback to finish the activity, so the
                        // user leaves the screen instead of seeing an empty list.
                        val errorDialogHelper = ErrorDialogHelper(this)
                        errorDialogHelper.showErrorDialog(getString(NetworkR.string.http_no_internet_connection), getString(CommonsR.string.error_please_check_network)) {
                            finish()
                        }
                    }
                    is DataSharingAndAuthNavigation.NavigateToMyChartDeepLinking -> launchManageLinkedDevices(navigation.proxy)
                    is DataSharingAndAuthNavigation.NavigateToHippActivity -> navigateToUrl(navigation.url)
                    is DataSharingAndAuthNavigation.NavigateToHealthPlanInformation -> navigateToUrl(navigation.url)
                }.exhaustive
            }
        })
        mychartDataSharingAndAuthViewModel.viewState.observe(this, {
            // Each new state replaces the whole section list, and the adapter works out the
            // changes from it.
            mAdapter.submitList(it.sectionList)
            activityDataSharingAndAuthBinding.setViewState(it)
        })
    }

    private fun navigateToUrl(url: String) {
        // The HIPP and health plan events both go through here, so both open as an
        // AuthorizationAction carrying their URL.
        navigator.performNavigation(this, NavigationDestination.ScreenAction.AuthorizationAction(url))
    }

    private fun launchManageLinkedDevices(proxy: Proxy) {
        // Both hooks only log the deep link and return false.
        val myChartIPDeepLinkListener = object : DeepLinkHandler {
            override fun onDeepLinkInvoked(deepLink: IWPDeepLink?, deepLinkParameters: MutableMap<String, String>): Boolean {
                mKaiserDeviceLog.d(TAG, "onDeepLinkInvoked:$deepLink $deepLinkParameters")
                return false
            }

            override fun shouldExecuteDeepLink(deepLink: IWPDeepLink?, patient: IWPPerson?): Boolean {
                mKaiserDeviceLog.d(TAG, "shouldExecuteDeepLink:$deepLink $patient")
                return false
            }

            override fun source() = TAG
            override fun destination() = "KPMyChart: ManageLinkedDevices"

        }
        // A null deep link URL from the MyChart API is replaced by an empty string before the
        // feature is loaded.
        val deeplinkUrl = WPAPIActivityIdentifier.ManageLinkedDevices().deepLinkUrl() ?: ""
        loadMyChartFeature(proxy, deeplinkUrl, myChartIPDeepLinkListener)
    }

    private fun loadMyChartFeature(proxy: Proxy, deeplinkUrl: String, deepLinkHandler: DeepLinkHandler) {
        try {
            // The proxy is set on the proxy manager before the feature loads, so the proxy must be
            // selected first. Any exception from either call is only logged by its message, and
            // the screen stays open.
            kpMyChartProxyManager.setProxy(this@MyChartDataSharingAndAuthActivity, proxy.wprInternalId)
            kpMyChartFeatureManager.load(this, deeplinkUrl, deepLinkHandler)
        } catch (ex: Exception) {
            ex.fillInStackTrace()
            mKaiserDeviceLog.e(TAG, ex.message)
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = activityDataSharingAndAuthBinding.toolbar
        // The back arrow goes through the back dispatcher, so any registered back callbacks run
        // the same way as for the system back action.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The toolbar's contentDescription is set to the screen title string.
        toolbar.contentDescription = resources.getString(R.string.data_sharing_auth)
    }

    private fun showErrorDialog2() {
        val errorTitle = getString(CommonsR.string.error_title)
        val errorMessage = getString(CommonsR.string.error_content)
        // Only the OK button has a handler, and it finishes the activity. The two empty strings
        // and the null are passed in the remaining button and listener positions.
        DialogUtils.createAlertDialog(this,
            errorTitle, errorMessage, getString(WidgetR.string.okay), "", "",
            { _, _ -> finish() },
            null).apply {
            // Touching outside the dialog does not dismiss it, so the user has to press OK to
            // leave.
            setCanceledOnTouchOutside(false)
            show()
            // getButton is called after show(), because AlertDialog creates its buttons only when
            // it is shown.
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
        }
    }

    /**
     * Registers this screen as the launcher for the Back navigation key. navigate starts the
     * activity with an optional request code.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.Back> {
        /**
         * TAG labels this screen's log lines and is also the deep link handler's source.
         */
        private const val TAG = "Settings:MyChartDataSharingAndAuthActivity"

        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenAction.Back, requestCode: Int?) {
            val intent = Intent(context, MyChartDataSharingAndAuthActivity::class.java)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
