package org.kp.m.pharmacy.orderdetails.view.viewholder

/**
 * Holder of the order details pharmacy phone row (OrderDetailsViewType): binds as every item-state row does.
 */
typealias OrderDetailsItemViewHolder = PharmacyItemStateViewHolder
