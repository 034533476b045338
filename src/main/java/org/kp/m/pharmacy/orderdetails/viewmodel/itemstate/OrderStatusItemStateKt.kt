/*
 * Builds the order-status tracker state for the order-details screen from a fetched OrderDetail.
 * getOrderStatusItemState picks the pickup or mail step wording, then maps digitalOrderStatus to
 * one OrderStatusItemState. That state holds step titles, accessibility texts and a stage for each
 * step, which together mark how far the order has gone. getTitlePair supplies the second-step
 * wording in the issue-with-order branch. The facade decides the order type, status label, QR code
 * URL, entitlement and MOCA switch. Nothing is stored between calls.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.pharmacy.data.model.aem.OrderStepsContent
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.usecase.OrderStatusStage
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade
import org.kp.m.pharmacy.utils.ContentValuesUtil

// Title and its accessibility text for the second step: the MOCA hold wording or the issue-with-order wording.
fun getTitlePair(isMoca: Boolean, orderStep: OrderStepsContent): Pair<String, String> =
        if (isMoca)
            Pair(orderStep.titleMoca, orderStep.titleMocaADA)
        else
            Pair(orderStep.titleIssueWithOrder, orderStep.titleIssueWithOrderADA)

/**
 * The receiver is not read; the result depends only on the arguments and the content from
 * ContentValuesUtil. proxyRelation is used only in the ready-for-pickup branch, where it is
 * checked against ProxyRelation.TEEN.
 */
fun OrderStatusItemState.getOrderStatusItemState(orderDetail: OrderDetail, proxyRelation: String,
                                                 orderStatusUseCase: PharmacyOrderFacade): OrderStatusItemState {
    // Both the pickUp and mail step lists of this content are read below, not only the list chosen
    // for this order. Each list must have at least three entries, or indexing element 2 throws.
    val orderStatusContent = ContentValuesUtil.getOrderStatusContent()
    val orderStatusItem = with(orderDetail) {
        val orderSteps = when {
            // Any order type the facade does not report as pickup falls through to the mail steps.
            orderStatusUseCase.isPickupOrder(orderType) -> orderStatusContent.orderSteps.pickUp
            else -> orderStatusContent.orderSteps.mail
        }
        // Index of the last step, used as the sub-step. With four steps, indexes 0 to 2 fill steps
        // one to three and index 3 is the sub-step. With exactly three, lastIndex is 2, so the
        // sub-step repeats step three's entry. An empty list gives -1, and indexing throws.
        val lastIndex = orderSteps.size - 1
        // The label is computed once and shared by every branch except FAILED and the fallback. In
        // each branch the header flag is the result of isKpBlank on this label.
        val orderStatusLabel = orderStatusUseCase.getStatusLabel(orderDetail)
        when (digitalOrderStatus) {
            // New order: step one is PRESENT and the rest are FUTURE. Step two uses its
            // not-completed accessibility text. Step three's wording is chosen by order type from
            // the pickUp[2] and mail[2] entries, with null turned into an empty string.
            OrderStatus.NEW.status ->
                OrderStatusItemState(
                        orderHeaderTitle = orderStatusLabel,
                        isOrderHeaderVisible = orderStatusLabel.isKpBlank(),
                        stepThreeTitleOne = orderSteps[0].title,
                        stepThreeTitleCompletedADA = orderSteps[0].titleCompletedADA,
                        stepThreeTitleTwo = orderSteps[1].title,
                        stepThreeTitleNotCompletedADA = orderSteps[1].titleNotCompletedADA,
                        stepThreeTitleThree = orderStatusUseCase.getStatusStepByOrderType(orderType, orderStatusContent.orderSteps.pickUp[2].title.orEmpty(), orderStatusContent.orderSteps.mail[2].title.orEmpty()),
                        stepThreeTitleThreeNotCompletedADA = orderStatusUseCase.getStatusStepByOrderType(orderType, orderStatusContent.orderSteps.pickUp[2].titleNotCompletedADA.orEmpty(), orderStatusContent.orderSteps.mail[2].titleNotCompletedADA.orEmpty()),
                        stepThreeSubTitle = orderSteps[lastIndex].title,
                        stepThreeSubTitleADA = orderSteps[lastIndex].titleNotCompletedADA,
                        isMailOrder = orderStatusUseCase.isPickupOrder(orderType),
                        statusStepOne = OrderStatusStage.PRESENT,
                        statusStepTwo = OrderStatusStage.FUTURE,
                        statusStepThree = OrderStatusStage.FUTURE,
                        statusSubStep = OrderStatusStage.FUTURE
                )
            // In progress: step one is PAST and step two is PRESENT. Step two's completed
            // accessibility text goes into stepThreeTitleNotCompletedADA.
            OrderStatus.INPROGRESS.status ->
                OrderStatusItemState(
                        orderHeaderTitle = orderStatusLabel,
                        isOrderHeaderVisible = orderStatusLabel.isKpBlank(),
                        stepThreeTitleOne = orderSteps[0].title,
                        stepThreeTitleCompletedADA = orderSteps[0].titleCompletedADA,
                        stepThreeTitleTwo = orderSteps[1].title,
                        stepThreeTitleNotCompletedADA = orderSteps[1].titleCompletedADA,
                        stepThreeTitleThree = orderStatusUseCase.getStatusStepByOrderType(orderType, orderStatusContent.orderSteps.pickUp[2].title.orEmpty(), orderStatusContent.orderSteps.mail[2].title.orEmpty()),
                        stepThreeTitleThreeNotCompletedADA = orderStatusUseCase.getStatusStepByOrderType(orderType, orderStatusContent.orderSteps.pickUp[2].titleNotCompletedADA.orEmpty(), orderStatusContent.orderSteps.mail[2].titleNotCompletedADA.orEmpty()),
                        stepThreeSubTitle = orderSteps[lastIndex].title,
                        stepThreeSubTitleADA = orderSteps[lastIndex].titleNotCompletedADA,
                        isMailOrder = orderStatusUseCase.isPickupOrder(orderType),
                        statusStepOne = OrderStatusStage.PAST,
                        statusStepTwo = OrderStatusStage.PRESENT,
                        statusStepThree = OrderStatusStage.FUTURE,
                        statusSubStep = OrderStatusStage.FUTURE
                )
            // Shipped: stepThreeTitleThree and statusStepThree are not passed, so they keep the
            // constructor defaults. The sub-step takes orderSteps[2] rather than the last index,
            // and it is the PRESENT stage.
            OrderStatus.SHIPPED.status ->
                OrderStatusItemState(
                        orderHeaderTitle = orderStatusLabel,
                        isOrderHeaderVisible = orderStatusLabel.isKpBlank(),
                        stepThreeTitleOne = orderSteps[0].title,
                        stepThreeTitleCompletedADA = orderSteps[0].titleCompletedADA,
                        stepThreeTitleTwo = orderSteps[1].title,
                        stepThreeTitleNotCompletedADA = orderSteps[1].titleCompletedADA,
                        stepThreeSubTitle = orderSteps[2].title,
                        stepThreeSubTitleADA = orderSteps[2].titleCompletedADA,
                        statusStepOne = OrderStatusStage.PAST,
                        statusStepTwo = OrderStatusStage.PAST,
                        statusSubStep = OrderStatusStage.PRESENT
                )
            // Complete: steps one to three are PAST and the sub-step is PRESENT. Step three uses
            // the completed accessibility text from pickUp[2] or mail[2]. The sub-step uses the
            // completed text of the last entry.
            OrderStatus.COMPLETE.status ->
                OrderStatusItemState(
                        orderHeaderTitle = orderStatusLabel,
                        isOrderHeaderVisible = orderStatusLabel.isKpBlank(),
                        stepThreeTitleOne = orderSteps[0].title,
                        stepThreeTitleCompletedADA = orderSteps[0].titleCompletedADA,
                        stepThreeTitleTwo = orderSteps[1].title,
                        stepThreeTitleNotCompletedADA = orderSteps[1].titleCompletedADA,
                        stepThreeTitleThree = orderStatusUseCase.getStatusStepByOrderType(orderType, orderStatusContent.orderSteps.pickUp[2].title.orEmpty(), orderStatusContent.orderSteps.mail[2].title.orEmpty()),
                        stepThreeTitleThreeNotCompletedADA = orderStatusUseCase.getStatusStepByOrderType(orderType, orderStatusContent.orderSteps.pickUp[2].titleCompletedADA.orEmpty(), orderStatusContent.orderSteps.mail[2].titleCompletedADA.orEmpty()),
                        stepThreeSubTitle = orderSteps[lastIndex].title,
                        stepThreeSubTitleADA = orderSteps[lastIndex].titleCompletedADA,
                        isMailOrder = orderStatusUseCase.isPickupOrder(orderType),
                        statusStepOne = OrderStatusStage.PAST,
                        statusStepTwo = OrderStatusStage.PAST,
                        statusStepThree = OrderStatusStage.PAST,
                        statusSubStep = OrderStatusStage.PRESENT
                )
            // Ready for pickup: step three is taken straight from orderSteps[2] instead of going
            // through getStatusStepByOrderType, and isMailOrder is fixed to true. The sub-step row
            // is visible only when three things all hold: the QR code URL is non-null and
            // non-blank, the user is entitled to seamless payment, and proxyRelation is not a teen
            // relation. The same QR URL is then passed as subStepTwoCode, with its web-view title
            // taken from the ready-for-pickup content.
            OrderStatus.READYFORPICKUP.status ->
                OrderStatusItemState(
                        orderHeaderTitle = orderStatusLabel,
                        isOrderHeaderVisible = orderStatusLabel.isKpBlank(),
                        stepThreeTitleOne = orderSteps[0].title,
                        stepThreeTitleCompletedADA = orderSteps[0].titleCompletedADA,
                        stepThreeTitleTwo = orderSteps[1].title,
                        stepThreeTitleNotCompletedADA = orderSteps[1].titleCompletedADA,
                        stepThreeTitleThree = orderSteps[2].title,
                        stepThreeTitleThreeNotCompletedADA = orderSteps[2].titleCompletedADA,
                        stepThreeSubTitle = orderSteps[lastIndex].title,
                        stepThreeSubTitleADA = orderSteps[lastIndex].titleNotCompletedADA,
                        isMailOrder = true,
                        statusStepOne = OrderStatusStage.PAST,
                        statusStepTwo = OrderStatusStage.PAST,
                        statusStepThree = OrderStatusStage.PRESENT,
                        statusSubStep = OrderStatusStage.FUTURE,
                        stepThreeSubTitleVisible = (!orderStatusUseCase.getQrCodeUrl(orderDetail).isNullOrBlank()
                                && orderStatusUseCase.isSeamLessPaymentEntitled() && !ProxyRelation.TEEN.isRelated(proxyRelation)),
                        subStepOneCode = orderStatusContent.pickUpCodeTitle,
                        subStepOneCodeADA = orderStatusContent.pickUpCodeTitleADA,
                        subStepTwoCode = orderStatusUseCase.getQrCodeUrl(orderDetail),
                        subStepTwoCodeTitle = ContentValuesUtil.getPrescriptionReadyForPickupResponse().qrCodeWebViewTitle
                )
            // Issue with order: the title and the stage of step two are decided by different
            // conditions. The MOCA wording appears only when isMocaError is true and the MOCA
            // switch is off. The stage is ON_HOLD whenever isMocaError is true. So with
            // isMocaError true and MOCA enabled, the issue-with-order title shows under an ON_HOLD
            // stage.
            OrderStatus.ISSUEWITHORDER.status ->
                OrderStatusItemState(
                        orderHeaderTitle = orderStatusLabel,
                        isOrderHeaderVisible = orderStatusLabel.isKpBlank(),
                        isIssueWithOrderVisible = true,
                        stepThreeTitleOne = orderSteps[0].title,
                        stepThreeTitleCompletedADA = orderSteps[0].titleCompletedADA,
                        stepThreeTitleTwo = getTitlePair(orderDetail.isMocaError && !orderStatusUseCase.isMocaEnabled(),
                                orderSteps[1]).first,
                        stepThreeTitleNotCompletedADA = getTitlePair(orderDetail.isMocaError && !orderStatusUseCase.isMocaEnabled(),
                                orderSteps[1]).second,
                        stepThreeTitleThree = orderStatusUseCase.getStatusStepByOrderType(orderType, orderStatusContent.orderSteps.pickUp[2].title.orEmpty(), orderStatusContent.orderSteps.mail[2].title.orEmpty()),
                        stepThreeTitleThreeNotCompletedADA = orderStatusUseCase.getStatusStepByOrderType(orderType, orderStatusContent.orderSteps.pickUp[2].titleNotCompletedADA.orEmpty(), orderStatusContent.orderSteps.mail[2].titleNotCompletedADA.orEmpty()),
                        stepThreeSubTitle = orderSteps[lastIndex].title,
                        stepThreeSubTitleADA = orderSteps[lastIndex].titleNotCompletedADA,
                        isMailOrder = orderStatusUseCase.isPickupOrder(orderType),
                        statusStepOne = OrderStatusStage.PAST,
                        statusStepTwo = if (orderDetail.isMocaError) OrderStatusStage.ON_HOLD else OrderStatusStage.ISSUE_WITH_ORDER,
                        statusStepThree = OrderStatusStage.FUTURE,
                        statusSubStep = OrderStatusStage.FUTURE
                )
            // Failed: only stepFailed is set, and every title and stage keeps its default. Any
            // status not matched above, such as an unknown string, gets an all-default state.
            OrderStatus.FAILED.status ->
                OrderStatusItemState(
                        stepFailed = true
                )
            else -> OrderStatusItemState()
        }
    }
    // The when has an else branch, so every status yields a state, and that result is returned
    // through exhaustive.
    return orderStatusItem.exhaustive
}
