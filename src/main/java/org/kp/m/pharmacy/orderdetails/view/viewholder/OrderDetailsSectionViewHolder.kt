package org.kp.m.pharmacy.orderdetails.view.viewholder

/**
 * Holder of the order details prescription status row (OrderDetailsViewType): binds as every item-state row does.
 */
typealias OrderDetailsSectionViewHolder = PharmacyItemStateViewHolder
