/*
 * Shows the popular searches for a search category passed in the launch intent. onCreate sets up
 * the data-bound layout, injects dependencies, gets the view model, asks it to load searches for
 * the category, and then wires the toolbar and list. The view model's viewState controls the busy
 * screen and the list contents. One-shot viewEvents go through processViewEvent to dialogs, bottom
 * sheets or navigation, and each routing is logged to appFlow with a destination label. The
 * companion launcher builds the intent under the same "searchCategory" key that onCreate reads.
 */
package org.kp.m.coverageandcosts.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.coverageandcosts.R as CoverageAndCostsR
import org.kp.m.coverageandcosts.databinding.CoverageFragmentBinding
import org.kp.m.coverageandcosts.databinding.TwoLineDividerBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.view.viewholder.SearchCategory
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog

class PopularSearchesActivity: AppBaseActivity() {
    private lateinit var binding: CoverageFragmentBinding
    private lateinit var costForCareServicesViewModel: CostForCareServicesViewModel
    private lateinit var popularSearchesAdapter: ViewHolderListAdapter
    private lateinit var dialog: AlertDialog
    private lateinit var searchItemDetailedBottomSheet: SearchItemDetailedBottomSheet
    private lateinit var filterBottomSheet: FilterBottomSheet
    /**
     * Built on first access, which is the inject call in onCreate. It joins the core and
     * navigation components obtained from the application context.
     */
    private val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var searchCategory: SearchCategory
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var appFlow: AppFlow
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, CoverageAndCostsR.layout.activity_popular_searches)
        // Must run before the next two lines, because appFlow and viewModelFactory are lateinit
        // and reading them before injection throws.
        coverageAndCostsComponent.inject(this)
        appFlow.recordFlow("CostEstimate", "CostEstimate", "On create called")
        costForCareServicesViewModel = ViewModelProvider(this, viewModelFactory).get(CostForCareServicesViewModel::class.java)
        // Gives the layout's bindings a lifecycle, so observable values bound to the view model
        // refresh the views.
        binding.lifecycleOwner = this
        binding.setViewModel(costForCareServicesViewModel)
        // The key must match the one written in navigate below. If the extra is absent, the
        // non-null cast throws, so the activity expects to be started through that launcher.
        searchCategory = intent.getSerializableExtra(
            "searchCategory"
        )
                as SearchCategory
        // Loading is requested here, before setupPopularSearchesList attaches the observers that
        // show the resulting state.
        costForCareServicesViewModel.getPopularSearches(searchCategory)
        setupToolbar()
        setupPopularSearchesList()
    }

    private fun setupPopularSearchesList() {
        // The adapter's view type is the enum ordinal. The second lambda turns an item into its
        // constant's ordinal, and the first turns that int back with values()[viewType]. For
        // example, an item of the constant at ordinal 1 yields 1 and gets that constant's view
        // holder.
        popularSearchesAdapter = ViewHolderListAdapter({ parent: ViewGroup, viewType: Int ->
            PopularSearchesViewType.values()[viewType].createViewHolder(parent, costForCareServicesViewModel) as org.kp.mobile.core.BindingViewHolder<org.kp.m.core.view.itemstate.ViewTypeItem>
        }, { itemState: ViewTypeItem -> (itemState.viewType as PopularSearchesViewType).ordinal })
        costForCareServicesViewModel.viewState.observe(this) {
            // The busy screen follows the loading flag. The list is submitted on every state,
            // loading ones included.
            if (it.loading) {
                ProgressDialogHandler.showBusyScreen(this)
            } else ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            popularSearchesAdapter.submitList(it.servicesList)
        }
        // A wrapper whose content was already taken yields null and is skipped, so each event
        // reaches processViewEvent at most once.
        costForCareServicesViewModel.viewEvents.observe(this) { it.getContentIfNotHandled()?.let { viewEvent -> processViewEvent(viewEvent) } }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = popularSearchesAdapter
        // With no animator, resubmitted lists swap rows without change animations.
        binding.recyclerView.itemAnimator = null
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationContentDescription(binding.toolbar.context.getString(R.string.back))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Both the OK button and cancellation go through dismissDialog, so either path closes the
     * dialog. Either path also finishes the activity only when backBtnPressEvent is true; the
     * unavailable-estimate event passes false.
     */
    private fun showKillSwitchDialog(title: Int, message: Int, backBtnPressEvent: Boolean) {
        fun dismissDialog(dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
            if (backBtnPressEvent) finish()
        }
        val alertDialog = DialogUtils.createAlertDialog(this, title,
            getString(message),
            WidgetR.string.okay, 0,
            { dialogInterface: DialogInterface, _: Int -> dismissDialog(dialogInterface) })
        alertDialog.setOnCancelListener { dialogInterface: DialogInterface -> dismissDialog(dialogInterface) }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // The positive button is looked up only after show, because the dialog creates its buttons
        // when shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(alertDialog.context, R.color.kp_interactive_blue))
    }

    private fun showSearchItemDetails(searchedItem: SearchItem?) {
        searchItemDetailedBottomSheet = SearchItemDetailedBottomSheet.newInstance(searchedItem)
        searchItemDetailedBottomSheet.show(supportFragmentManager, "Popular Searches Activity")
    }

    private fun createNonCancelableDialog(context: Context): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, CoverageAndCostsR.style.CustomAlertDialog)
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * Defaults give the standard error title and finish the activity on OK. Callers pass false to
     * keep the screen open after the dialog closes.
     */
    fun showErrorDialog(title: Int = R.string.error_title, message: Int, backPressEvent: Boolean = true) {
        val alertDialog = DialogUtils.createAlertDialog(
            this,
            title,
            getString(message),
            WidgetR.string.okay,
            0,
            { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                if (backPressEvent) finish()
            }
        )
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(alertDialog.context, R.color.kp_interactive_blue))
    }

    /**
     * Resolves the text resource against this activity's resources and tags the web view launch
     * with a fixed "popular Searches" source label.
     */
    private fun navigateToFsso(title: TextResource, targetFssoUrl: String, analyticsTag: String) {
        navigator.performNavigation(
            this, NavigationDestination.DocumentsDestination.LaunchFssoWebView(
                title.asString(resources),
                targetFssoUrl,
                analyticsTag,
                "popular Searches"
            )
        )
    }

    /**
     * Reassigns the dialog field on each call, and the caller's dismiss lambda reads that field,
     * so it closes the most recently shown dialog. Because the dialog is not cancelable, only the
     * OK text closes it. The local binding hides the activity's binding field inside this method.
     */
    fun showSubmitErrorDialog(dismiss: () -> Unit) {
        dialog = createNonCancelableDialog(this)
        val binding = DataBindingUtil.inflate<TwoLineDividerBinding>(
                layoutInflater, CoverageAndCostsR.layout.submit_error_pop_up, null, false
        )
        binding.okButtonTextView.setOnClickListener { dismiss() }
        dialog.setView(binding.root)
        dialog.show()
    }

    /**
     * The shared view model is handed to the sheet, so filter selections reach the same instance
     * that drives this list.
     */
    private fun showFilterBottomSheet(filterTag: FilterTag, selectedTags: ArrayList<String>?) {
        filterBottomSheet = FilterBottomSheet.newInstance(filterTag, selectedTags, costForCareServicesViewModel)
        filterBottomSheet.show(supportFragmentManager, "Popular Searches Activity")
    }

    /**
     * The when is an expression: each branch acts and then yields a destination label. "FssoWV" is
     * used for the web view and "CostEstimate" for everything else, and run logs it, for example
     * "Navigator to -> CostEstimate".
     */
    private fun processViewEvent(viewEvent: PopularSearchesEvent) {
        appFlow.recordFlow(
            "CostEstimate",
            "CostEstimate",
            "ProcessViewEvent - ${viewEvent::class.java.simpleName}"
        )
        when (viewEvent) {
            is PopularSearchesEvent.RetryEvent -> {
                // Hides the list behind a generic error. The default backPressEvent of true
                // finishes the activity when OK is tapped.
                binding.recyclerView.visibility = View.GONE
                showErrorDialog(message = R.string.error_content)
                "CostEstimate"
            }
            is PopularSearchesEvent.ScreenLoadedEvent -> {
                // Shows the no-connection dialog with false, so the activity stays open with its
                // list hidden.
                binding.recyclerView.visibility = View.GONE
                showErrorDialog(
                    org.kp.m.network.R.string.http_no_internet_connection,
                    R.string.error_please_check_network,
                    false
                )
                "CostEstimate"
            }
            is PopularSearchesEvent.LaunchFssoWebView -> {
                navigateToFsso(viewEvent.title, viewEvent.targetFssoUrl, viewEvent.analyticsTag)
                "FssoWV"
            }
            is PopularSearchesEvent.NavigateBackEvent -> {
                // A submit error pop-up whose OK only dismisses it; the activity is not finished.
                showSubmitErrorDialog(){ dialog.dismiss()}
                "CostEstimate"
            }
            is PopularSearchesEvent.SearchItemViewDetailsClick -> {
                showSearchItemDetails(viewEvent.searchItem)
                "CostEstimate"
            }
            is PopularSearchesEvent.LaunchPSFiltersSheet -> {
                showFilterBottomSheet(viewEvent.filterTags, viewEvent.selectedTags)
                "CostEstimate"

            }
            is PopularSearchesEvent.CostEstimateUnavailableEvent -> {
                // Kill-switch dialog with backBtnPressEvent false, so the activity stays open
                // after it is dismissed.
                showKillSwitchDialog(org.kp.m.core.R.string.killswitch_title, org.kp.m.core.R.string.killswitch_message,false)
                "CostEstimate"
            }
            else -> "CostEstimate"
        }.run {
            val message = String.format("Navigator to -> %s", this)
            appFlow.recordFlow("CostEstimate", this, message)
        }
    }

    /**
     * Navigator entry point for the popular-searches destination. It copies the destination's
     * category into the intent extras and ignores customParam.
     */
    companion object : NavigationLauncher<NavigationDestination.DocumentsDestination.LaunchPopularSearches> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.DocumentsDestination.LaunchPopularSearches, customParam: Int?) {
            val intentToStartActivity = Intent(context, PopularSearchesActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("searchCategory", key.searchCategory)
            intentToStartActivity.putExtras(bundle)
            context.startActivity(intentToStartActivity)
        }
    }

}
