/*
 * Holds one error row for the order-details order-status area. It carries optional header,
 * subtitle and link texts, plus background and icon values. The view type defaults to the error
 * row.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import androidx.annotation.DimenRes
import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

/**
 * topMarginRes is the only var here, so it can change after construction. showSpannableText
 * defaults to false.
 */
data class OrderStatusErrorItemState constructor(val errorHeaderTitle: String?,
                                                 val errorHeaderSubTitle: String?,
                                                 val linkText: String?,
                                                 val background: Int,
                                                 val errorIcon: Int,
                                                 val showSpannableText: Boolean = false,
                                                 @DimenRes var topMarginRes: Int = R.dimen.s_vertical_spacing,
                                                 override val viewType: OrderDetailsViewType = OrderDetailsViewType.ORDER_STATUS_ERROR
) : ViewTypeItem
