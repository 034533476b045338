/*
 * Lists the commands the checkout view model can emit for its screen to carry out, such as
 * navigation, dialogs, loading, scrolling and focus changes. Objects carry no data. Data classes
 * carry what the receiver needs, such as an rx number, special instructions, a delivery window or
 * locator search settings. Because the class is sealed, a when over CheckoutAction can be
 * exhaustive, so adding a subtype makes every such when handle it.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CancelOrderItemState
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow

sealed class CheckoutAction : ViewModelMarker {

    data class CancelOrder(
        val cancelOrderItemState: CancelOrderItemState
    ) : CheckoutAction()

    data class LaunchEditDaysOfSupplyScreen(
        val daysOfSupplyData: SelectDaysOfSupplyArguments
    ) : CheckoutAction()

    /**
     * This has the same fields and defaults as LaunchPharmacyLocator. A caller that passes only
     * the region and the disclaimer gets the Pharmacies department string and searchOnly true.
     */
    data class LaunchInventoryPharmacyLocator(
        val regionOfMembership: String,
        val departmentType: String = DepartmentType.Pharmacies.toString(),
        val searchOnly: Boolean = true,
        val spduTimeDisclaimerText: String?
    ) : CheckoutAction()

    object LaunchManageAddresses : CheckoutAction()

    object LaunchOrderConfirmation : CheckoutAction()

    object LaunchPaymentScreen : CheckoutAction()

    data class LaunchPharmacyLocator(
        val regionOfMembership: String,
        val departmentType: String = DepartmentType.Pharmacies.toString(),
        val searchOnly: Boolean = true,
        val spduTimeDisclaimerText: String?
    ) : CheckoutAction()

    object NavigateBack : CheckoutAction()

    object NavigateToHome : CheckoutAction()

    object RefreshCheckout : CheckoutAction()

    object ScrollToTop : CheckoutAction()

    object ShowCancelOrderDialog : CheckoutAction()

    object ShowErrorDialog : CheckoutAction()

    object ShowLoading : CheckoutAction()

    object ShowPaymentFailedDialog : CheckoutAction()

    data class ShowPrescriptionRemoveConfirmationDialog(val rxNumber: String) : CheckoutAction()

    data class ShowSpecialInstructionForNDDDialog(val specialInstructions: String?) : CheckoutAction()

    /**
     * Both fields are nullable, so the dialog has to cope with missing instructions or no delivery
     * window.
     */
    data class ShowSpecialInstructionForSDDDialog(val specialInstructions: String?, val deliveryWindow: DeliveryWindow?) : CheckoutAction()

    /**
     * The Int index is not range-checked here, so the receiver must make sure it is in bounds.
     */
    data class TriggerTitleSectionFocus(val titleSectionIndex: Int) : CheckoutAction()

    object OrderCancelledAction : CheckoutAction()

    object ContinueShoppingAction : CheckoutAction()

    object ShowUnableToEstimateAction : CheckoutAction()

    object LaunchContactInfoAction : CheckoutAction()

    object NoInternetConnectionAction : CheckoutAction()

    object DeliveryWindowExpiredAction : CheckoutAction()

    object LaunchDismissDialog : CheckoutAction()

    object ErrorShown : CheckoutAction()

    object LaunchEvisitWebviewAction : CheckoutAction()
}
