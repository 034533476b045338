/*
 * Shows a list of pending claims and reacts to what its view model reports. onCreate injects
 * dependencies from a lazily built component, inflates the layout, obtains PendingClaimsViewModel2
 * and wires the toolbar and list. Every resume makes the list visible again and asks the view
 * model for claims. The view model's state drives the busy screen and the adapter's contents. Its
 * events lead either to the add-info screen or to error dialogs that hide the list. The companion
 * object is the navigation launcher that starts this activity for the PendingClaims destination.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.CoverageListBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewAction
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.R as NetworkR
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog

class PendingClaimsActivity : AppBaseActivity() {


    /**
     * Built on first access, which happens in onCreate before any injected field is read.
     */
    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var binding: CoverageListBinding
    private lateinit var pendingClaimsAdapter: ViewHolderListAdapter
    private lateinit var pendingClaimsViewModel: PendingClaimsViewModel2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider call, because viewModelFactory is a lateinit field
        // set only by injection.
        coverageAndCostsComponent.inject(this)
        appFlow.recordFlow("PendingClaims", "PendingClaims", "On create called")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pending_claims)
        pendingClaimsViewModel =
            ViewModelProvider(this, viewModelFactory)[PendingClaimsViewModel2::class.java]
        setupToolbar()
        // setupRecyclerView reads pendingClaimsViewModel, so it has to run after the view model is
        // assigned.
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Reverses the GONE set by the error branches, so returning to the screen shows the list
        // again.
        binding.recyclerView.visibility = View.VISIBLE
        // Fetching here rather than in onCreate reloads the claims each time the activity comes
        // back to the foreground, for example after the add-info screen.
        pendingClaimsViewModel.getPendingClaims()
    }

    fun setupRecyclerView() {
        // View type ids are enum ordinals. itemState turns an item's PendingClaimViewType into its
        // ordinal, and values()[id] turns it back. An item whose viewType is not a
        // PendingClaimViewType fails the cast.
        pendingClaimsAdapter = ViewHolderListAdapter(buildViewHolder = { viewGroup: ViewGroup, viewTypeId: Int ->
            val viewType = PendingClaimViewType.values()[viewTypeId]
            viewType.createViewHolder(viewGroup, pendingClaimsViewModel) as org.kp.mobile.core.BindingViewHolder<org.kp.m.core.view.itemstate.ViewTypeItem>
        }, itemState = { itemState ->
            (itemState.viewType as PendingClaimViewType).ordinal
        })
        // Each state shows or hides the busy screen first and then hands the full list to the
        // adapter.
        pendingClaimsViewModel.viewState.observe(this@PendingClaimsActivity, Observer { pendingClaimViewState ->
            if (pendingClaimViewState.loading) {
                ProgressDialogHandler.showBusyScreen(this)
            } else {
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
            pendingClaimsAdapter.submitList(pendingClaimViewState.pendingClaimsList)
        })

        // An event is handled only when contentIfNotHandled returns non-null.
        pendingClaimsViewModel.viewEvents.observe(this, Observer { event ->
            event.contentIfNotHandled?.let { handleViewEvent(it) }
        })


        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Removes item animations, so list updates appear without animated transitions.
        binding.recyclerView.itemAnimator = null

        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                binding.recyclerView.context,
                R.drawable.ic_divider
            )
        )
        binding.recyclerView.adapter = pendingClaimsAdapter
    }

    fun setupToolbar() {
        binding.toolbar.navigationContentDescription =
            binding.toolbar.context.getString(CommonsR.string.back)
        // Logs the back tap as a flow toward Billing before the normal back handling.
        binding.toolbar.setNavigationOnClickListener {
            appFlow.recordFlow("PendingClaims", "Billing", "Back button tapped")
            onBackPressed()
        }
    }


    /**
     * titleId defaults to the generic error title, so callers can pass only messageId. With
     * finishActivity true, tapping OK also closes this screen.
     */
    fun showErrorDialog(
        @StringRes titleId: Int = CommonsR.string.error_title,
        @StringRes messageId: Int,
        finishActivity: Boolean = true
    ) {
        val dialog: AlertDialog =
            DialogUtils.createAlertDialog(this, titleId, getString(messageId), WidgetR.string.okay,
                0) { dialogInterface, _ ->
                dialogInterface.dismiss()
                if (finishActivity) finish()
            }
        // Stops a touch outside from dismissing the dialog, which would bypass the OK handler and
        // its finish decision.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // The button can be fetched only once the dialog has been shown, so the colour is applied
        // after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(dialog.context, CommonsR.color.kp_interactive_blue))
    }

    fun navigateToRfi(rfiClaim: RfiClaim) {
        navigator.performNavigation(
            context = this,
            key = NavigationDestination.ClaimRoute.LaunchPendingClaimsAddInfo(
                rfiClaim
            )
        )
    }

    /**
     * The when is used as an expression so that .exhaustive applies to it. The else branch ignores
     * any other action.
     */
    fun handleViewEvent(event: PendingClaimsViewAction) = when (event) {
        is PendingClaimsViewAction.LaunchPendingClaimDetailsScreen -> {
            val flow = "Navigator to -> %s"
            val target = "AddInfoRFI"
            // With these values the recorded text is "Navigator to -> AddInfoRFI".
            appFlow.recordFlow("PendingClaims", "PendingClaims", flow.format(target))
            navigateToRfi(event.rfiClaim)
        }
        is PendingClaimsViewAction.InternetError -> {
            binding.recyclerView.visibility = View.GONE
            // Arguments are positional: the no-internet string as title, a check-network message,
            // and false so the activity stays open.
            showErrorDialog(
                NetworkR.string.http_no_internet_connection,
                CommonsR.string.error_please_check_network,
                false
            )
        }
        is PendingClaimsViewAction.GenericError -> {
            binding.recyclerView.visibility = View.GONE
            // Keeps the default title and finishActivity = true, so tapping OK closes the screen.
            showErrorDialog(messageId = CommonsR.string.error_content)

        }
        else -> Unit
    }.exhaustive


    companion object NavigationFactory : NavigationLauncher<NavigationDestination.DocumentsDestination.PendingClaims> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.DocumentsDestination.PendingClaims,
            requestCode: Int?
        ) {
            val intent =
                Intent(context, PendingClaimsActivity::class.java)
            // requestCode is not used. The activity starts without extras or a result request.
            context.startActivity(intent)
        }
    }

}
