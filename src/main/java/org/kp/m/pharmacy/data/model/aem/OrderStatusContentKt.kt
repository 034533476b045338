/*
 * Picks the no-recent-orders message variant from a boolean flag.
 */
package org.kp.m.pharmacy.data.model.aem

fun OrderStatusContent.noOrdersTitle(useMocaMessage: Boolean): String =
    if (useMocaMessage) noRecentMocaOrdersMessage else noRecentOrdersMessage
