package org.kp.m.pharmacy.orderdetails.view.viewholder

/**
 * Holder of the order details order status row (OrderDetailsViewType): binds as every item-state row does.
 */
typealias OrderDetailsHeaderViewHolder = PharmacyItemStateViewHolder
