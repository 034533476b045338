package org.kp.m.messages.messagelist.viewmodel.model

/**
 * The member's message plan as the mailbox reads it: none, three-tier, or dual choice.
 */
enum class MessagePlanType {
    NONE,
    THREE_TIER,
    DUAL_CHOICE
}
