/*
 * Shows an immunization list for the member whose ids arrive as intent extras, and turns
 * view-model events into navigation or error dialogs. The companion launcher packs proxyId and
 * relationshipId into an Intent, and onCreate reads them back under the same keys. onCreate then
 * injects dependencies, binds the layout and connects the RecyclerView adapter to the view model's
 * state. Loading is requested only when a relationship id arrived, and each event is taken through
 * contentIfNotHandled before it is acted on.
 */
package org.kp.m.mmr.immunization.view

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.mmr.databinding.ActivityImmunizationListBinding
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.immunization.view.viewholder.ImmunizationViewType
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewEvent
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.widget.R

class ImmunizationActivity : AppBaseActivity() {
    private lateinit var immunizationListViewModel: ImmunizationViewModel
    private lateinit var immunizationListAdapter: ViewHolderListAdapter
    private lateinit var binding: ActivityImmunizationListBinding

    /**
     * Built on first access, which happens inside setupViewModelAndAdapter. The core and
     * navigation components are looked up from applicationContext.
     */
    private val mmrComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }
    /**
     * Both ids are filled from intent extras in onCreate and stay null when the extra is absent.
     */
    private var proxyId: String? = null
    private var relationshipId: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigator: Navigator

    private fun setupViewModelAndAdapter() {
        // Injection has to run before the next statement, because viewModelFactory is a lateinit
        // field and reading it unset throws.
        mmrComponent.inject(this)
        immunizationListViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ImmunizationViewModel::class.java)
        // View types travel as enum ordinals. The second lambda turns an item's
        // ImmunizationViewType into its ordinal, and the first maps that int back through
        // values()[viewType], so ordinal 1 selects the second constant. An item whose viewType is
        // not an ImmunizationViewType fails the cast.
        immunizationListAdapter = ViewHolderListAdapter({ parent, viewType ->
            ImmunizationViewType.values()[viewType]
                .createViewHolder(immunizationListViewModel, parent) as org.kp.mobile.core.BindingViewHolder<org.kp.m.core.view.itemstate.ViewTypeItem>
        }, {
            (it.viewType as ImmunizationViewType).ordinal
        }
        )
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before binding.setViewModel below, since it assigns the lateinit view
        // model that the binding receives.
        setupViewModelAndAdapter()
        binding = DataBindingUtil.setContentView(this, org.kp.m.mmr.R.layout.activity_immunization)
        binding.setViewModel(immunizationListViewModel)
        // Setting a lifecycle owner lets binding expressions follow LiveData values from the view
        // model.
        binding.lifecycleOwner = this
        setupToolbar()

        proxyId = intent.getStringExtra("kp.intent.generic.mmr.itemProxy")
        relationshipId = intent.getStringExtra("kp.intent.generic.mmr.item.relationship")

        with(binding.recyclerView) {
            adapter = immunizationListAdapter
            layoutManager = LinearLayoutManager(this@ImmunizationActivity)
        }
        // Each emitted state hands the adapter its whole immunizationList, replacing the previous
        // list.
        immunizationListViewModel.viewState.observe(this) { state ->
            immunizationListAdapter.submitList(state.immunizationList)
        }

        immunizationListViewModel.viewEvents.observe(this) {
            // Only a non-null result from contentIfNotHandled is handled, so an event that was
            // already taken triggers nothing here.
            it.contentIfNotHandled?.let { event: ImmunizationViewEvent ->
                when (event) {
                        is ImmunizationViewEvent.LaunchLearnMoreScreen -> {
                            // Passes the event's URL and the IMMUNIZATIONS routing value, as a
                            // string, to the learn-more destination.
                            navigator.performNavigation(
                                context = this,
                                key = NavigationDestination.AccountDestination.LaunchLearnMoreScreen(event.url,
                                    MMRLearnMoreRouting.IMMUNIZATIONS.toString())
                            )
                        }
                    is ImmunizationViewEvent.EncyclopediaDisabledEvent -> showKillSwitchDialog()

                    is ImmunizationViewEvent.GenericErrorEvent -> showSystemErrorDialog()
                    is ImmunizationViewEvent.NoInternetEvent -> showNoInternetDialog()
                }
            }
        }

        // Without a relationship id no fetch is requested, and the list stays in whatever state
        // the view model starts with.
        relationshipId?.let {
            immunizationListViewModel.fetchHealthSummary(this, it)
        }
    }

    /**
     * No listener is passed (null), so the button only dismisses the dialog.
     */
    fun showKillSwitchDialog() {
        DialogUtils.showErrorDialog(
            this, getString(org.kp.m.core.R.string.killswitch_title),
            getString(org.kp.m.core.R.string.killswitch_message),
            getString(R.string.kill_switch_ok), null,
            ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp)
        )
    }
    private fun showNoInternetDialog() {
        DialogUtils.showErrorDialog(this,
            getString(org.kp.m.network.R.string.http_no_internet_connection),
            getString(org.kp.m.commons.R.string.error_please_check_network),
            getString(R.string.button_ok), null,
            ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp))
    }

    fun showSystemErrorDialog() {
        DialogUtils.showErrorDialog(
            this,
            getString(org.kp.m.commons.R.string.general_service_error),
            getString(org.kp.m.commons.R.string.general_service_error_body),
            getString(R.string.button_ok), null,
            ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp)
        )
    }

    /**
     * The extra keys written here must match the strings read in onCreate, or both ids arrive as
     * null.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountDestination.LaunchImmunizationNewScreen> {
        override fun navigate(
            activity: FragmentActivity,
            destination: NavigationDestination.AccountDestination.LaunchImmunizationNewScreen,
            requestCode: Int?
        ) {
            // Inside run, proxyId and relationshipId resolve to the destination's properties, not
            // the activity's fields.
            destination.run {
                val startImmunizationListIntent = Intent(activity, ImmunizationActivity::class.java)
                startImmunizationListIntent.putExtra("kp.intent.generic.mmr.itemProxy", proxyId)
                startImmunizationListIntent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId)
                activity.startActivity(startImmunizationListIntent)
            }
        }
    }
}
