/*
 * Screen that lists pharmacy order statuses for one member. The companion's navigate packs the
 * launch key into intent extras, and onCreate reads them back. onCreate then asks the view model
 * to load the list and record analytics. From then on the activity only reacts: view state drives
 * the spinner, the list and the title, and one-shot events open order details. Order details opens
 * with a request code, so on return the list reloads. Leaving the screen always reports RESULT_OK
 * to the caller.
 */
package org.kp.m.pharmacy.orderstatuslist.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.OrderStatusListBinding
import org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusEvent
import org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.mdk.log.KaiserDeviceLog

class OrderStatusListActivity : PharmacyBaseActivity(), ViewBindingInflater {
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.OrderStatusList> {
        const val EXTRA_IS_SELF = "isSelf"
        const val EXTRA_RELATION = "relation"

        // Request code used when opening order details; the list refreshes when it returns
        private const val REQUEST_CODE_ORDER_DETAILS_CTA = 111

        /**
         * The extra keys written here must match the ones onCreate reads. Three of them are bare
         * strings and two use the public constants.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.OrderStatusList,
            requestCode: Int?
        ) {
            val intent = Intent(context, OrderStatusListActivity::class.java)
            intent.putExtra("relId", key.relId)
            intent.putExtra(EXTRA_IS_SELF, key.isSelf)
            intent.putExtra(EXTRA_RELATION, key.relation)
            intent.putExtra("digitalOrderStatus", key.digitalOrderStatus)
            intent.putExtra("orderStatusApiFailed", key.isOrderStatusApiFailed)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var activityBinding: OrderStatusListBinding

    @Inject
    lateinit var logger: KaiserDeviceLog
    private lateinit var orderStatusListViewModel: OrderStatusListViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the factory, navigator or logger are used below.
        pharmacyComponent.inject(this)
        setContentView(R.layout.activity_order_status_list)
        orderStatusListViewModel = ViewModelProvider(this, viewModelFactory).get(
            OrderStatusListViewModel::class.java
        )
        // A missing extra becomes an empty string or false. notificationMessage stays null when
        // absent.
        val relId = intent.getStringExtra("relId").orEmpty()
        val isSelf = intent.getBooleanExtra(EXTRA_IS_SELF, false)
        val relation = intent.getStringExtra(EXTRA_RELATION).orEmpty()
        val notificationMessage = intent.getStringExtra("digitalOrderStatus")
        val isOrderStatusApiFailed = intent.getBooleanExtra("orderStatusApiFailed", false)
        // The load starts before any observer exists. LiveData hands the latest state to the
        // observer once it is registered and the activity is active.
        orderStatusListViewModel.getOrderStatusListAndRecordAnalytics(
            relId,
            isSelf,
            "Order Details:Notifications",
            notificationMessage,
            isOrderStatusApiFailed
        )
        setupObservers(relId, isSelf, relation)
    }

    private fun setupObservers(
        relId: String,
        isSelf: Boolean,
        relation: String
    ) {
        // Lets the binding's LiveData expressions follow this activity's lifecycle.
        // activityBinding must already be assigned through setupBinding.
        activityBinding.lifecycleOwner = this
        // The adapter is created before observing so that the first state emission has a list to
        // submit to.
        orderStatusAdapter = OrderStatusAdapter(orderStatusListViewModel)
        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        activityBinding.recyclerView.adapter = orderStatusAdapter
        orderStatusListViewModel.viewState.observe(this) {
            updateProgressIndicator(it.isLoading)
            // submitList diffs the new sections against the current ones using
            // OrderStatusDiffCallback.
            orderStatusAdapter.submitList(it.orderStatusSectionsList)
            supportActionBar?.title = it.screenTitle
        }
        orderStatusListViewModel.viewEvents.observe(this) {
            // Anything other than OrderDetailsClick falls to the else branch and is only logged.
            // This includes a null result from getContentIfNotHandled.
            when (val nextEvent = it.getContentIfNotHandled()) {
                is OrderStatusEvent.OrderDetailsClick -> navigator.performNavigation(
                    this,
                    NavigationDestination.LaunchDestination2.LaunchOrderDetailsActivity(
                        nextEvent.orderNumber,
                        isSelf,
                        relId,
                        relation,
                        false
                    ),
                    REQUEST_CODE_ORDER_DETAILS_CTA
                )
                else -> logger.d("Pharmacy:OrderStatusListActivity", "Event not found")
            }.exhaustive
        }
    }

    /**
     * activityBinding is assigned here and read in setupObservers. This must therefore run first,
     * or the lateinit read throws.
     */
    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityBinding =
            OrderStatusListBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it also sets RESULT_OK.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from order details triggers a refresh, whatever its resultCode.
        if (requestCode == REQUEST_CODE_ORDER_DETAILS_CTA) {
            orderStatusListViewModel.refreshScreen()
        }
    }

    override fun onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives it.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Assigned in setupObservers; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orderStatusAdapter: OrderStatusAdapter
}
