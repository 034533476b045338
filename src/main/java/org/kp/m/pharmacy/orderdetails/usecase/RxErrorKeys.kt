/*
 * Pairs each order error case with its string key in errorKeys. Base keys and their
 * cancel-prefixed forms sit side by side, and constant names do not always follow their strings.
 */
package org.kp.m.pharmacy.orderdetails.usecase

enum class RxErrorKeys(val errorKeys: String) {
    OUTOFSTOCK("outOfStock"),
    REFILLTOOSOON("refillTooSoon"),
    APPOINTMENTREQUIRED("appointmentRequired"),
    CONTACTPRESCRIBER("contactPrescriber"),
    /**
     * Name and string differ here: AUTH_PENDING holds inprogressRarPending, which is close to, but
     * not equal to, the RxStatus string inProgress_rar_pending.
     */
    AUTH_PENDING("inprogressRarPending"),
    BILLING_ISSUES("billingIssues"),
    CONSULTATION_FIRST_FILL("consultationFirstFill"),
    WE_HAVE_A_QUESTION("weHaveAQuestion"),
    COPAY_REVIEW("copayReview"),
    NON_MEMBER("nonMember"),
    NON_MAILABLE("nonMailable"),
    OEDER_DELAY("orderDelay"),
    PENDING_PAYMENT("pendingPayment"),
    REFILL_AUTHORIZATION_DENIED("refillAuthorizationDenied"),
    RX_PRICE_GREATER_THAN_THRESHOLD("rxPriceGreaterThanThreshold"),
    /**
     * Where a base key exists, its cancel form adds a cancel prefix and capitalizes the first
     * letter, so billingIssues becomes cancelBillingIssues.
     */
    CANCEL_BILLING_ISSUES("cancelBillingIssues"),
    CANCEL_CONSULTATION_FIRST_FILL("cancelConsultationFirstFill"),
    CANCEL_WE_HAVE_A_QUESTION("cancelWeHaveAQuestion"),
    CANCEL_COPAY_REVIEW("cancelCopayReview"),
    CANCEL_NON_MEMBER("cancelNonMember"),
    CANCEL_NON_MAILABLE("cancelNonMailable"),
    CANCEL_ORDER_DELAY("cancelOrderDelay"),
    CANCEL_PENDING_PAYMENT("cancelPendingPayment"),
    CANCEL_REFILL_AUTHORIZATION_DENIED("cancelRefillAuthorizationDenied"),
    CANCEL_REFILL_TOO_SOON("cancelRefillTooSoon"),
    CANCEL_RX_PRICE_GREATER_THAN_THRESHOLD("cancelRxPriceGreaterThanThreshold"),
    /**
     * From here to CANCEL_REFILL_DENIED, the keys have only a cancel form in this enum.
     */
    CANCEL_RX_DISCONTINUED_DUE_TO_RX_CHANGE("cancelRxDiscontinuedDueToRxChange"),
    CANCEL_RX_DISCONTINUED_DUE_TO_NEW_TO_FOLLOW("cancelRxDiscontinuedDueToNewToFollow"),
    CANCEL_RETURN_TO_STOCK("cancelReturnToStock"),
    CANCEL_REFILL_DENIED("cancelRefillDenied"),
    CANCEL_PAYMENT_ISSUE("cancelPaymentIssue"),
    CANCEL_APPOINTMENT_REQUIRED("cancelAppointmentRequired"),
    CANCEL_CONTACT_PRESCRIBER("cancelContactPrescriber"),
    PAYMENT_ISSUE("paymentIssue"),
    /**
     * These card keys and MOCA_CARD_CANCEL have no cancel-prefixed form.
     */
    MOCA_CARD_EXPIRED("mocaCardExpired"),
    MOCA_CARD_DECLINED("mocaCardDeclined"),
    MOCA_CARD_REFERRAL("mocaCardReferral"),
    MOCA_CARD_CEILING("mocaCardCeiling"),
    CANCEL_REFILL_PENDING_AUTHORIZATION("cancelRefillPendingAuthorization"),
    RX_DISCONTINUED("rxDiscontinued"),
    INPROGRESS_COMPLETION_FILL("inprogressCompletionFill"),
    INPROGRESS_PARTIAL_FILL("inprogressPartialFill"),
    /**
     * Its cancel form is CANCEL_REFILL_PENDING_AUTHORIZATION, whose name is not built from
     * REFILL_PENDING_AUTH.
     */
    REFILL_PENDING_AUTH("refillPendingAuthorization"),
    MOCA_CARD_CANCEL("mocaCardCancel"),
    CANCEL_RX_DISCONTINUED("cancelRxDiscontinued")
}
