package org.kp.m.pharmacy.orderdetails.view.viewholder

/**
 * Holder of the order details shipping detail row (OrderDetailsViewType): binds as every item-state row does.
 */
typealias OrderDetailsActionViewHolder = PharmacyItemStateViewHolder
