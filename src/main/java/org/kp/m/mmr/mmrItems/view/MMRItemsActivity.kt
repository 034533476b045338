/*
 * Shows a scrolling list of medical record health summary items of one type for one relationship,
 * with the list and its events supplied by HealthSummaryViewModel. The companion launcher puts the
 * detail type, proxy id and relationship id into the intent, and onCreate reads them back under
 * the same keys. onCreate injects dependencies and builds the view model and adapter before
 * binding the layout, since the binding needs the view model. It then observes view state to fill
 * the list and observes one-time events to navigate or show error dialogs. The fetch is started
 * last, and only when a relationship id was passed.
 */
package org.kp.m.mmr.mmrItems.view

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils.showErrorDialog
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.mmr.databinding.MmrListBinding
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.mmrItems.view.viewholder.MMRItemsViewType
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel
import org.kp.m.mmr.mmrItems.viewmodel.MMRItemsViewEvent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.widget.R

internal class MMRItemsActivity : AppBaseActivity() {
    private lateinit var binding: MmrListBinding
    private lateinit var mmrItemsViewModel: HealthSummaryViewModel
    private lateinit var mmrItemsListAdapter: ViewHolderListAdapter
    /**
     * Stays null when the launching intent has no proxy extra.
     */
    private var itemProxyId: String? = null
    /**
     * When this stays null because the extra is missing, onCreate never asks the view model to
     * fetch, so the list stays empty.
     */
    private var relationshipId: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    /**
     * The component is built on first access, which is the inject call in initViewModelAndAdapter,
     * and the same instance is reused after that.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent
            .builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }
    /**
     * Defaults to an empty string so the fetch call always gets a non-null type, even when the
     * extra is absent.
     */
    private var itemProxyDetailType = ""

    /**
     * mmrComponent.inject has to run first because the lateinit viewModelFactory is read right
     * after it.
     */
    private fun initViewModelAndAdapter() {
        mmrComponent.inject(this)
        // ViewModelProvider scoped to this activity gives back the same view model instance after
        // a configuration change, so the fetched state is kept.
        mmrItemsViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(HealthSummaryViewModel::class.java)
        // View types are the ordinals of MMRItemsViewType
        mmrItemsListAdapter = ViewHolderListAdapter(
            { parent, viewType ->
                (MMRItemsViewType.values()[viewType]).createViewHolder(mmrItemsViewModel, parent) as org.kp.mobile.core.BindingViewHolder<org.kp.m.core.view.itemstate.ViewTypeItem>
            },
            { itemState ->
                (itemState.viewType as MMRItemsViewType).ordinal
            }
        )
    }

    private fun setUpToolbarNavigation() {
        // Sends the toolbar's up arrow through the back dispatcher, so it behaves the same as the
        // system back action.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun showNetworkErrorDialog() {
        showErrorDialog(
            context = this,
            title = getString(org.kp.m.network.R.string.http_no_internet_connection),
            message = getString(org.kp.m.commons.R.string.error_please_check_network),
            buttonText = getString(
                R.string.button_ok
            ),
            listener = null,
            buttonColor = ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp)
        )
    }

    /**
     * Order matters here: the view model must exist before setViewModel, and the observers are
     * registered before the fetch so its results reach the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelAndAdapter()
        // The binding is created as a local value and then stored in the lateinit field, so the
        // helpers called later can use it.
        val binding = DataBindingUtil.setContentView<MmrListBinding>(this, org.kp.m.mmr.R.layout.activity_mmr_items)
        this.binding = binding
        binding.setViewModel(mmrItemsViewModel)
        binding.lifecycleOwner = this
        setUpToolbarNavigation()
        // These extra keys must match the ones written in the companion navigate method, or the
        // values come back as null.
        relationshipId = intent.getStringExtra("kp.intent.generic.mmr.item.relationship")
        itemProxyId = intent.getStringExtra("kp.intent.generic.mmr.itemProxy")
        itemProxyDetailType = intent.getStringExtra("kp.intent.generic.mmr.itemProxyDetailType").orEmpty()
        binding.recyclerView.run {
            adapter = mmrItemsListAdapter
            layoutManager = LinearLayoutManager(this@MMRItemsActivity)
        }
        // Each new state hands the whole item list to the adapter, which replaces what is shown.
        mmrItemsViewModel.viewState.observe(
            this
        ) { state ->
            mmrItemsListAdapter.submitList(state.mmrItemsList)
        }
        // Only events whose content getContentIfNotHandled still returns are acted on; a null
        // result is skipped.
        mmrItemsViewModel.viewEvents.observe(
            this
        ) { event ->
            event.getContentIfNotHandled()?.let { content ->
                when (content) {
                    is MMRItemsViewEvent.LaunchLearnMoreScreen -> {
                        // Opens the learn more screen with the URL and title carried by the event.
                        navigator.performNavigation(
                            this,
                            NavigationDestination.AccountDestination.LaunchLearnMoreScreen(content.url, content.webViewTitle)
                        )
                    }

                    is MMRItemsViewEvent.RetryEvent -> {
                        // A RetryEvent is shown to the user as the kill switch dialog.
                        showKillSwitchDialog()
                    }

                    is MMRItemsViewEvent.CloseEvent -> {
                        // A CloseEvent is shown as the general service error dialog.
                        showSystemErrorDialog()
                    }

                    is MMRItemsViewEvent.BackEvent -> {
                        // A BackEvent is shown as the no-connection dialog.
                        showNetworkErrorDialog()
                    }
                }
            }
        }
        // The fetch gets the relationship id, the detail type (an empty string if none was passed)
        // and this activity.
        relationshipId?.let { relationshipIdentifier ->
            mmrItemsViewModel.fetchMMRHealthSummaryTypewise(relationshipIdentifier, itemProxyDetailType, this)
        }
    }

    fun showKillSwitchDialog() {

        // The title and message are passed by position, and the rest of the arguments by name.
        showErrorDialog(
            this,
            getString(org.kp.m.core.R.string.killswitch_title),
            getString(org.kp.m.core.R.string.killswitch_message),
            buttonText = getString(R.string.kill_switch_ok),
            listener = null,
            buttonColor = ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp)
        )
    }

    fun showSystemErrorDialog() {
        showErrorDialog(
            context = this,
            title = getString(org.kp.m.commons.R.string.general_service_error),
            message = getString(org.kp.m.commons.R.string.general_service_error_body),
            buttonText = getString(
                R.string.button_ok
            ),
            listener = null,
            buttonColor = ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp)
        )
    }

    /**
     * The companion is the launcher for the MedicalRecordDetail destination, so the navigator can
     * open this activity from that key.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountDestination.MedicalRecordDetail> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountDestination.MedicalRecordDetail,
            requestCode: Int?
        ) {
            val intent = Intent(context, MMRItemsActivity::class.java)
            // Writes the three key fields under the extra names that onCreate reads; each value
            // may be null.
            intent.putExtra("kp.intent.generic.mmr.itemProxyDetailType", key.type)
            intent.putExtra("kp.intent.generic.mmr.itemProxy", key.proxyId)
            intent.putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
            context.startActivity(intent)
        }
    }
}
