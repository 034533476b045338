/*
 * Shows one pharmacy order as a list and turns the view model's one-off actions into navigation,
 * dialogs and outside intents. onCreate reads the order parameters from the launch intent, builds
 * the list, and asks OrderDetailsViewModel to fetch the details. View state fills the title and
 * the adapter; view events drive every other screen change. Request codes 100, 101 and 110 go out
 * with the navigations below and come back through onActivityResult. The companion launcher writes
 * the same extras that onCreate reads.
 */
package org.kp.m.pharmacy.orderdetails.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import javax.inject.Inject
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.core.MediaStoreUtil
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.dialogs.CancelableDialogBuilder
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.databinding.OrderDetailsBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenNavigationFlow
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsAction
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.mdk.log.KaiserDeviceLog

class OrderDetailsActivity : PharmacyBaseActivity(), ViewBindingInflater {

    /**
     * Injected by pharmacyComponent.inject at the start of onCreate; reading any of these fields
     * earlier throws because they are lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var localRepository: PharmacyCache
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var logger: KaiserDeviceLog
    private lateinit var orderDetailsViewModel: OrderDetailsViewModel
    private lateinit var activityOrderDetailsBinding: OrderDetailsBinding
    private lateinit var orderDetailsRecyclerView: RecyclerView
    private lateinit var orderDetailsRecyclerViewAdapter: OrderItemAdapter
    /**
     * Read once from the launch intent in onCreate and used later by onBackPressed to decide
     * whether to go on to the landing screen.
     */
    private var isFromOrderFlow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before everything else so viewModelFactory is set when the
        // ViewModelProvider below uses it.
        pharmacyComponent.inject(this)
        super.onCreate(savedInstanceState)
        // An activity-scoped provider returns the same view model instance across configuration
        // changes, so the fetch state is not lost on rotation.
        orderDetailsViewModel = ViewModelProvider(this, viewModelFactory)[OrderDetailsViewModel::class.java]
        setContentView(R.layout.activity_order_details)
        // The list setup reads activityOrderDetailsBinding, which is assigned only in
        // setupBinding. It must already be set when setContentView returns, or this lateinit read
        // throws.
        setupOrderDetailsList()
        val orderId= intent.getStringExtra("intent_extra_order_id")
        val isSelf =  intent.getBooleanExtra("intent_extra_isSelf",false)
        val relID = intent.getStringExtra("intent_extra_relId")
        val relation = intent.getStringExtra("intent_extra_relation")
        isFromOrderFlow= intent.getBooleanExtra("intent_extra_is_from_order_flow",false)

        // A missing order id, relation id or relation throws IllegalArgumentException and ends the
        // screen. isSelf and the order-flow flag fall back to false instead.
        require(orderId != null && relID != null && relation != null) {
            "Order params not specified"
        }
        orderDetailsViewModel.fetchPrescriptionDetails(orderId,
            isSelf = isSelf,
            relID = relID,
            proxyRelation = relation,
            isFromOrderConfFlow = isFromOrderFlow
        )
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not update.
        activityOrderDetailsBinding.setLifecycleOwner(this)
        activityOrderDetailsBinding.setViewModel(orderDetailsViewModel)
    }

    private fun setupOrderDetailsList() {
        orderDetailsRecyclerView = activityOrderDetailsBinding.recyclerView
        orderDetailsRecyclerViewAdapter =
            OrderItemAdapter(orderDetailsViewModel , logger)
        orderDetailsRecyclerView.adapter = orderDetailsRecyclerViewAdapter
        orderDetailsRecyclerView.layoutManager = LinearLayoutManager(orderDetailsRecyclerView.context)
        // Each new state replaces both the action bar title and the whole adapter list. A null
        // title keeps the current title; see setActionBarTitle.
        orderDetailsViewModel.viewState.observe(this, {
            setActionBarTitle(it.screenTitle)
            orderDetailsRecyclerViewAdapter.submitList(it.baseOrderDetailsItemStates)
        })

        orderDetailsViewModel.viewEvents.observe(this, {
            // Only non-null content is dispatched. The exhaustive call makes the when an
            // expression, so each action type needs its own branch.
            it.contentIfNotHandled?.let { action ->
                when (action) {
                    is OrderDetailsAction.LaunchQRCodeWebView -> navigateToWebUrl(
                        action.title,
                        action.qrCodeWebUrl
                    )
                    is OrderDetailsAction.LaunchPrescriptionDetail -> navigateToPrescriptionDetails(
                        action.prescriptionDetails,
                        action.proxyRelation,
                        action.digitalOrderStatus
                    )
                    is OrderDetailsAction.LaunchPhoneCallDialog -> showCallDialog(action.phoneNumber).show()
                    is OrderDetailsAction.LaunchOrderTrackingWebPage -> launchTrackingUrl(action.url)
                    is OrderDetailsAction.LaunchGoogleMap -> launchMapDirections(action.department, action.formattedAddress)
                    is OrderDetailsAction.OpenHelp -> navigator.performNavigation(this,
                        NavigationDestination.ScreenAction.PaymentMethod("tempus_select_payment_wallet",getPaymentTypeWebTitle()),
                        100)
                    is OrderDetailsAction.ReloadOrderDetails -> navigator.performNavigation(this,
                        NavigationDestination.LaunchDestination2.PharmacyPaymentTypeWeb)
                    is OrderDetailsAction.ContactPharmacy -> showErrorDialog()
                    is OrderDetailsAction.ReturnToOrders -> showOrderNotAvailableDialog()
                    is OrderDetailsAction.DismissDialog-> navigator.performNavigation(this,
                        NavigationDestination.ScreenAction.NotificationChannelScreen(false),
                        110)
                    is OrderDetailsAction.NavigateBack -> scrollToAccessibleItem()
                }.exhaustive
            }
        })
    }

    // Scrolls the list back to its top and, with accessibility on, moves the focus there
    private fun scrollToAccessibleItem() {
        // The scroll is posted with a 100 ms delay, but the focus request below runs at once on
        // whatever child sits first at that moment.
        orderDetailsRecyclerView.postDelayed(
            { smoothScrollToTop() },
            100
        )
        if(AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            // getChildAt returns null when the list has no attached children, and then nothing is
            // focused.
            orderDetailsRecyclerView.getChildAt(0)
                ?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    private fun smoothScrollToTop() {
        orderDetailsRecyclerView.layoutManager?.smoothScrollToPosition(
            orderDetailsRecyclerView,
            null,
            0
        )
    }

    /**
     * When no app can handle the URL, the failure is only logged and the user stays on this
     * screen.
     */
    private fun launchTrackingUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.e("Pharmacy:OrderDetailsActivity", "Tracking url launch failed")
        }
    }

    private fun navigateToWebUrl(title: String, url: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchPharmacyWebview(title, url))
    }

    /**
     * Does nothing when prescriptionDetails is null. Both flags come from the same comparison: a
     * CANCELED status gives isFlowFromOrderDetails=false and isCancelledOrder=true, and any other
     * or null status gives true and false. Request code 101 sends the result to onActivityResult.
     */
    private fun navigateToPrescriptionDetails(prescriptionDetails: PrescriptionDetails?, proxyRelation: String?, orderStatus: String?) {
        val isOrderInDigital = orderStatus == OrderStatus.CANCELED.status
        val isOrderInFixed = orderStatus == OrderStatus.CANCELED.status
        prescriptionDetails?.let {
            navigator.performNavigation(
                this,
                NavigationDestination.LaunchDestination2.LaunchPrescriptionDetailActivity(
                    rxNumber = prescriptionDetails.rxNumber,
                    selectedProxyRelation = proxyRelation,
                    isFlowFromOrderDetails = !isOrderInDigital,
                    isCancelledOrder = isOrderInFixed
                ), 101
            )
        }
    }

    private fun showErrorDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(getString(R.string.error_heading))
        dialogBuilder.setMessage(getString(R.string.error_description))
        dialogBuilder.setPositiveButton(getString(android.R.string.ok)) { dialogInterface, i ->
            dismissErrorDialog(dialogInterface, i)
        }
        val dialog = dialogBuilder.create()
        // A tap outside does not close the dialog, so OK is the way to dismiss it; back may still
        // cancel it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun dismissErrorDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    private fun showOrderNotAvailableDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(getString(R.string.order_details_not_avilable))
        dialogBuilder.setMessage(getString(R.string.order_details_not_avilable))
        dialogBuilder.setPositiveButton(getString(android.R.string.ok)) { dialogInterface, i ->
            dismissNotAvailableDialog(dialogInterface, i)
        }
        val dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun dismissNotAvailableDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Code 101 sets the refill-reminder result whatever the child returned. Code 100 needs
     * RESULT_OK and a non-null CCObj extra before card details change. Code 110 always refreshes
     * the banner text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 101) {
            setRefillRemindersUpdatedResult()
        } else if (data != null && requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val ccObj = data.getStringExtra("CCObj")
            ccObj?.let {
                orderDetailsViewModel.updateCreditCardDetails(it)
            }
        }
        else if(requestCode == 110) {
                orderDetailsViewModel.changePaymentBannerText()
        }
    }

    /**
     * This result stays in place until finish; onBackPressed later replaces it with a plain
     * RESULT_OK that has no extras.
     */
    private fun setRefillRemindersUpdatedResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("isRefillRemindersUpdated", true)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    override fun onBackPressed() {
        // The result is set before super finishes the activity, so the caller still gets
        // RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        if (isFromOrderFlow) {
            navigateToLandingScreen()
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call starts without the
     * user.
     */
    private fun callDialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:" + phoneNumber)
        }
        startActivity(intent)
    }

    private fun launchMapDirections(department: FacilityDetails?, formattedAddress: String) {
        // Locale.ENGLISH keeps a dot as the decimal mark. With latitude 37.5, longitude -122.1 and
        // address "1 Main St", the result is "geo:0.000000,0.000000?q=37.5,-122.1(1 Main St)".
        // Without a department, both coordinates become "0.0".
        val format = String.format(Locale.ENGLISH, "geo:%f,%f?q=%s,%s(%s)", 0.0f, 0.0f, department?.latitude?.toString() ?: "0.0",department?.longitude?.toString() ?: "0.0", formattedAddress)
        val gmmIntentUri = Uri.parse(format)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent is pinned to the Google Maps package. When the check below fails, the tap
        // does nothing.
        mapIntent.setPackage("com.google.android.apps.maps")
        if(MediaStoreUtil.isMapOrWazeInstalledAndEnabled(this)) {
            startActivity(mapIntent)
        }

    }

    /**
     * Returns the dialog without showing it; the event handler calls show. The positive button
     * opens the dialer with the number shown as the message.
     */
    private fun showCallDialog(phoneNumber: String): AlertDialog {
        return CancelableDialogBuilder(this).apply {
            setMessage(phoneNumber)
            setPositiveButton(resources.getString(CommonsR.string.dialog_call)) { _, _ ->
                callDialPhone(phoneNumber)
            }
        }.create()
    }

    private fun navigateToLandingScreen() {
        // Order data is cleared before leaving the order flow for the landing screen with the
        // ORDER_SUBMITTED flow.
        orderDetailsViewModel.clearOrderData()
        navigator.performNavigation(this,
            NavigationDestination.LaunchDestination2.LandingScreenRoute(navigationFlow = LandingScreenNavigationFlow.ORDER_SUBMITTED))
    }

    override fun setActionBarTitle(title: String?) {
        title?.let {
            supportActionBar?.title = title
        }
    }

    private fun getPaymentTypeWebTitle():String{
        return getString(R.string.title_activity_pharmacy_payment_type_web)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow takes the same path as back, including the result and the
                // landing-screen step.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityOrderDetailsBinding = OrderDetailsBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    companion object OrderDetailsNavigationFactory :
            NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchOrderDetailsActivity> {
        /**
         * Writes each field of the destination key under the extra name that onCreate reads;
         * requestCode may be null.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.LaunchDestination2.LaunchOrderDetailsActivity, requestCode: Int?) {
            val intent = Intent(context, OrderDetailsActivity::class.java).apply {
                putExtra("intent_extra_order_id", key.orderId)
                putExtra("intent_extra_isSelf", key.isSelf)
                putExtra("intent_extra_relId", key.relID)
                putExtra("intent_extra_relation", key.relation)
                putExtra("intent_extra_is_from_order_flow", key.isFromOrderFlow)
            }
            context.startForResultIfPossible(intent, requestCode)
        }

    }
}
