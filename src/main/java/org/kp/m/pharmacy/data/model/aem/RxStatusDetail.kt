/*
 * Holds a set of prescription status strings read from JSON with Gson, one String property per
 * status key. Gson matches each JSON key to the string in its @SerializedName and sets the field
 * reflectively; with no no-arg constructor, it allocates the object without running the Kotlin
 * constructor, so the non-null checks are skipped and a key missing from the payload leaves its
 * property null at runtime. Keys follow a pattern of a base status, often a Fallback twin, and a
 * cancel-prefixed counterpart. Nothing in this class chooses among them, so callers read the
 * property they need.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class RxStatusDetail(

    @SerializedName("outOfStock")
    val outOfStock: String,

    @SerializedName("refillTooSoon")
    val refillTooSoon: String,

    @SerializedName("appointmentRequired")
    val appointmentRequired: String,

    @SerializedName("contactPrescriber")
    val contactPrescriber: String,

    @SerializedName("pickedUp")
    val pickedUp: String,

    @SerializedName("shipped")
    val shipped: String,

    @SerializedName("inprogressRarPending")
    val inprogressRarPending: String,

    @SerializedName("billingIssues")
    val billingIssues: String,

    @SerializedName("billingIssuesFallback")
    val billingIssuesFallback: String,

    @SerializedName("consultationFirstFill")
    val consultationFirstFill: String,

    @SerializedName("consultationFirstFillFallback")
    val consultationFirstFillFallback: String,

    @SerializedName("weHaveAQuestion")
    val weHaveAQuestion: String,

    @SerializedName("weHaveAQuestionFallback")
    val weHaveAQuestionFallback: String,

    @SerializedName("refillTooSoonFallback")
    val refillTooSoonFallback: String,

    @SerializedName("copayReview")
    val copayReview: String,

    @SerializedName("copayReviewFallback")
    val copayReviewFallback: String,

    @SerializedName("nonMember")
    val nonMember: String,

    @SerializedName("nonMemberFallback")
    val nonMemberFallback: String,

    @SerializedName("nonMailable")
    val nonMailable: String,

    @SerializedName("nonMailableFallback")
    val nonMailableFallback: String,

    @SerializedName("orderDelay")
    val orderDelay: String,

    @SerializedName("orderDelayFallback")
    val orderDelayFallback: String,

    @SerializedName("pendingPayment")
    val pendingPayment: String,

    @SerializedName("pendingPaymentFallback")
    val pendingPaymentFallback: String,

    @SerializedName("refillAuthorizationDenied")
    val refillAuthorizationDenied: String,

    @SerializedName("rxPriceGreaterThanThreshold")
    val rxPriceGreaterThanThreshold: String,

    @SerializedName("rxPriceGreaterThanThresholdFallback")
    val rxPriceGreaterThanThresholdFallback: String,

    @SerializedName("cancelBillingIssues")
    val cancelBillingIssues: String,

    @SerializedName("cancelConsultationFirstFill")
    val cancelConsultationFirstFill: String,

    @SerializedName("cancelConsultationFirstFillFallback")
    val cancelConsultationFirstFillFallback: String,

    @SerializedName("cancelWeHaveAQuestion")
    val cancelWeHaveAQuestion: String,

    @SerializedName("cancelWeHaveAQuestionFallback")
    val cancelWeHaveAQuestionFallback: String,

    @SerializedName("cancelCopayReview")
    val cancelCopayReview: String,

    @SerializedName("cancelCopayReviewFallback")
    val cancelCopayReviewFallback: String,

    @SerializedName("cancelNonMember")
    val cancelNonMember: String,

    @SerializedName("cancelNonMemberFallback")
    val cancelNonMemberFallback: String,

    @SerializedName("cancelNonMailable")
    val cancelNonMailable: String,

    @SerializedName("cancelNonMailableFallback")
    val cancelNonMailableFallback: String,

    @SerializedName("cancelOrderDelay")
    val cancelOrderDelay: String,

    @SerializedName("cancelOrderDelayFallback")
    val cancelOrderDelayFallback: String,

    @SerializedName("cancelPendingPayment")
    val cancelPendingPayment: String,

    @SerializedName("cancelRefillAuthorizationDenied")
    val cancelRefillAuthorizationDenied: String,

    @SerializedName("cancelRefillTooSoon")
    val cancelRefillTooSoon: String,

    @SerializedName("cancelRxPriceGreaterThanThreshold")
    val cancelRxPriceGreaterThanThreshold: String,

    @SerializedName("cancelRxPriceGreaterThanThresholdFallback")
    val cancelRxPriceGreaterThanThresholdFallback: String,

    @SerializedName("cancelRxDiscontinuedDueToRxChange")
    val cancelRxDiscontinuedDueToRxChange: String,

    @SerializedName("cancelRxDiscontinuedDueToNewToFollow")
    val cancelRxDiscontinuedDueToNewToFollow: String,

    @SerializedName("cancelReturnToStock")
    val cancelReturnToStock: String,

    @SerializedName("cancelRefillDenied")
    val cancelRefillDenied: String,

    @SerializedName("cancelPaymentIssue")
    val cancelPaymentIssue: String,

    @SerializedName("cancelAppointmentRequired")
    val cancelAppointmentRequired: String,

    @SerializedName("cancelContactPrescriber")
    val cancelContactPrescriber: String,

    @SerializedName("paymentIssue")
    val paymentIssue: String,

    @SerializedName("returnToStock")
    val returnToStock: String,

    @SerializedName("generalOnHold")
    val generalOnHold: String,

    @SerializedName("mocaCardExpired")
    val mocaCardExpired: String,

    @SerializedName("mocaCardDeclined")
    val mocaCardDeclined: String,


    @SerializedName("refillPendingAuthorization")
    val refillPendingAuthorization: String,

    @SerializedName("cancelRefillPendingAuthorization")
    val cancelRefillPendingAuthorization: String,

    @SerializedName("rxDiscontinued")
    val rxDiscontinued: String,

    @SerializedName("inprogressCompletionFill")
    val inprogressCompletionFill: String,

    @SerializedName("inprogressPartialFill")
    val inprogressPartialFill: String,

    @SerializedName("cancelRxDiscontinued")
    val cancelRxDiscontinued: String,

    @SerializedName("mocaCardCancel")
    val mocaCardCancel: String
)
