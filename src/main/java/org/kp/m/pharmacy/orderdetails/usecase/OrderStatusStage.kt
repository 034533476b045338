package org.kp.m.pharmacy.orderdetails.usecase

/**
 * Stages to show order status on Pharmacy
 */
enum class OrderStatusStage {
    /**
     * Declaration order sets each stage's ordinal, so reordering changes ordinal values.
     */
    PAST, PRESENT, FUTURE, ISSUE_WITH_ORDER, ON_HOLD
}
