package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import androidx.annotation.DimenRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mobile.core.R
import org.kp.m.pharmacy.R as PharmacyR
import org.kp.m.pharmacy.orderdetails.usecase.OrderStatusStage
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

/**
 * The order details step tracker (OrderDetailsViewType.ORDER_STATUS), written from the builder
 * getOrderStatusItemState: the header, the titles of the three steps and the sub-step with their
 * accessibility texts, each step's stage, and the pick-up code shown under the sub-step. A state
 * built with no arguments shows no step (unknown status); stepFailed marks a failed order. The
 * top margin is narrowed by the view model when a banner sits above the tracker.
 *
 * The tracker's binding (OrderStatusDetailBinding) reads the same values under the step names of
 * the order: submitted (step one), in progress (step two), ready for pickup (step three) and
 * picked up or shipped (the sub-step), each with an icon and text style for its stage (current
 * steps in the heavier style; done and current steps with the progress icon, a problem with the
 * error icon, a hold with the alert icon, future steps with none). The builder's
 * isOrderHeaderVisible holds whether the header label is blank, and isMailOrder whether the order
 * is picked up, so they are read as such.
 */
data class OrderStatusItemState(
    val orderHeaderTitle: String? = null,
    val isOrderHeaderVisible: Boolean = false,
    val isIssueWithOrderVisible: Boolean = false,
    val stepThreeTitleOne: String? = null,
    val stepThreeTitleCompletedADA: String? = null,
    val stepThreeTitleTwo: String? = null,
    val stepThreeTitleNotCompletedADA: String? = null,
    val stepThreeTitleThree: String? = null,
    val stepThreeTitleThreeNotCompletedADA: String? = null,
    val stepThreeSubTitle: String? = null,
    val stepThreeSubTitleADA: String? = null,
    val isMailOrder: Boolean = false,
    val statusStepOne: OrderStatusStage = OrderStatusStage.FUTURE,
    val statusStepTwo: OrderStatusStage = OrderStatusStage.FUTURE,
    val statusStepThree: OrderStatusStage = OrderStatusStage.FUTURE,
    val statusSubStep: OrderStatusStage = OrderStatusStage.FUTURE,
    val stepThreeSubTitleVisible: Boolean = false,
    val subStepOneCode: String? = null,
    val subStepOneCodeADA: String? = null,
    val subStepTwoCode: String? = null,
    val subStepTwoCodeTitle: String? = null,
    val stepFailed: Boolean = false,
    @DimenRes var topMarginRes: Int = R.dimen.s_vertical_spacing,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.ORDER_STATUS
) : ViewTypeItem {
    val statusLabel: String? get() = orderHeaderTitle
    val shouldHideStatusLabel: Boolean get() = isOrderHeaderVisible
    val isPickupOrder: Boolean get() = isMailOrder
    val isReadyForPickup: Boolean get() = stepThreeSubTitleVisible
    val submissionLabel: String? get() = stepThreeTitleOne
    val submissionLabelADA: String? get() = stepThreeTitleCompletedADA
    val submissionStatusImage: Int get() = statusImage(statusStepOne)
    val submissionTextAppearance: Int get() = textAppearance(statusStepOne)
    val inProgressLabel: String? get() = stepThreeTitleTwo
    val inProgressLabelADA: String? get() = stepThreeTitleNotCompletedADA
    val inProgressStatusImage: Int get() = statusImage(statusStepTwo)
    val inProgressTextAppearance: Int get() = textAppearance(statusStepTwo)
    val readyForPickupLabel: String? get() = stepThreeTitleThree
    val readyForPickupLabelADA: String? get() = stepThreeTitleThreeNotCompletedADA
    val readyForPickUpStatusImage: Int get() = statusImage(statusStepThree)
    val readyForPickUpTextAppearance: Int get() = textAppearance(statusStepThree)
    val pickedUpOrShippedLabel: String? get() = stepThreeSubTitle
    val pickedUpOrShippedLabelADA: String? get() = stepThreeSubTitleADA
    val pickedUpOrShippedStatusImage: Int get() = statusImage(statusSubStep)
    val pickedUpOrShippedTextAppearance: Int get() = textAppearance(statusSubStep)
    val pickupCodeLabel: String? get() = subStepOneCode
    val pickupCodeLabelADA: String? get() = subStepOneCodeADA
    val qrCodeUrl: String? get() = subStepTwoCode
    val qrCodeWebViewTitle: String? get() = subStepTwoCodeTitle

    private fun statusImage(stage: OrderStatusStage): Int = when (stage) {
        OrderStatusStage.PAST, OrderStatusStage.PRESENT -> PharmacyR.drawable.ic_order_status_progress
        OrderStatusStage.ISSUE_WITH_ORDER -> PharmacyR.drawable.ic_order_status_error
        OrderStatusStage.ON_HOLD -> PharmacyR.drawable.ic_order_status_alert_ill
        OrderStatusStage.FUTURE -> 0
    }

    private fun textAppearance(stage: OrderStatusStage): Int =
        if (stage == OrderStatusStage.PRESENT) R.style.Kp_TextAppearance_Display4_Inky else R.style.Kp_TextAppearance_Paragraph_Inky
}
