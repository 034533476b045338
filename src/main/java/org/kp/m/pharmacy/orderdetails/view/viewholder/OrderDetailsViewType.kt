/*
 * Builds a view holder for each kind of order-details row. Each constant inflates its own binding
 * into the parent and pairs it with one holder class. OrderItemAdapter uses a constant's ordinal
 * as the RecyclerView view type, then calls createViewHolder on values()[viewType], so the order
 * of declaration here is the id scheme. Most holders also get the view model. Only PHARMACY_DETAIL
 * passes the logger on, and SEPARATOR and ORDER_STATUS_CANCELED_OR_BLANK get neither.
 */
package org.kp.m.pharmacy.orderdetails.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.databinding.ItemOrderDetailsCanceledOrBlankOrderStatusBinding
import org.kp.m.pharmacy.databinding.ItemOrderDetailsPharmacyPhoneDetailBinding
import org.kp.m.pharmacy.databinding.ItemOrderDetailsRxStatusBinding
import org.kp.m.pharmacy.databinding.ItemOrderDetailsRxTrackingBinding
import org.kp.m.pharmacy.databinding.ItemOrderDetailsShippingDetailBinding
import org.kp.m.pharmacy.databinding.OrderDetailsErrorBinding
import org.kp.m.pharmacy.databinding.OrderDetailsHoursBindingBase
import org.kp.m.pharmacy.databinding.OrderDetailsOrderStatusBinding
import org.kp.m.pharmacy.databinding.OrderDetailsPaymentIssueFixBinding
import org.kp.m.pharmacy.databinding.OrderDetailsRxDetailBinding
import org.kp.m.pharmacy.databinding.OrderDetailsSeparatorBinding
import org.kp.m.pharmacy.databinding.OrderSubmissionItemBinding
import org.kp.m.pharmacy.databinding.PharmacyDetailBinding
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Reordering, adding or removing constants changes the ordinals. No separate id mapping needs
 * updating, because the adapter finds a constant by its position in values().
 */
enum class OrderDetailsViewType {

    ORDER_STATUS_ERROR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // Inflated with attachToParent false because RecyclerView attaches item views itself;
            // every constant below does the same. This holder binds the error item and the view
            // model, then sets the title text itself.
            return OrderStatusErrorViewHolder(
                orderDetailsViewModel,
                OrderDetailsErrorBinding.inflate(layoutInflater, parent, false)
            )
        }
    },

    ORDER_STATUS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The status header pairs the order-status layout with OrderDetailsHeaderViewHolder
            // and the view model.
            return OrderDetailsHeaderViewHolder(
                orderDetailsViewModel,
                OrderDetailsOrderStatusBinding.inflate(layoutInflater, parent, false)
            )
        }
    },

    PHARMACY_DETAIL {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The logger goes in as the third argument, after the binding, unlike every other
            // constant here.
            return PharmacyMapViewHolder(
                orderDetailsViewModel,
                PharmacyDetailBinding.inflate(layoutInflater, parent, false),logger
            )
        }
    },

    PHARMACY_PHONE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The phone row reuses the generic OrderDetailsItemViewHolder with the view model and
            // the pharmacy phone layout.
            return OrderDetailsItemViewHolder(
                orderDetailsViewModel,
                ItemOrderDetailsPharmacyPhoneDetailBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    },

    PHARMACY_HOURS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // PharmacyHoursViewHolder stores the view model in the binding once, at construction.
            // Later binds only replace the item state.
            return PharmacyHoursViewHolder(
                orderDetailsViewModel,
                OrderDetailsHoursBindingBase.inflate(layoutInflater, parent, false)
            )
        }
    },

    SHIPPING_DETAIL {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The shipping detail layout is paired with OrderDetailsActionViewHolder, which gets
            // the view model.
            return OrderDetailsActionViewHolder(
                orderDetailsViewModel,
                ItemOrderDetailsShippingDetailBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    },

    RX_STATUS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // Each prescription status row uses OrderDetailsSectionViewHolder with the rx status
            // layout.
            return OrderDetailsSectionViewHolder(
                orderDetailsViewModel,
                ItemOrderDetailsRxStatusBinding.inflate(layoutInflater, parent, false)
            )
        }
    },

    RX_DETAIL {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The prescription detail layout goes to PharmacyDetailsViewHolder together with the
            // view model.
            return PharmacyDetailsViewHolder(
                orderDetailsViewModel,
                OrderDetailsRxDetailBinding.inflate(layoutInflater, parent, false)
            )
        }
    },

    RX_TRACKING {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The prescription tracking layout is paired with OrderDetailsNoteViewHolder and the
            // view model.
            return OrderDetailsNoteViewHolder(
                orderDetailsViewModel,
                ItemOrderDetailsRxTrackingBinding.inflate(layoutInflater, parent, false)
            )
        }
    },

    ORDER_SUBMISSION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The submission row at the order's foot uses OrderDetailsFooterViewHolder with the
            // view model.
            return OrderDetailsFooterViewHolder(
                orderDetailsViewModel,
                OrderSubmissionItemBinding.inflate(layoutInflater, parent, false)
            )
        }
    },

    SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            orderDetailsViewModel: OrderDetailsViewModel,
            logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The separator holder receives only its binding, so nothing from the view model can
            // reach this row.
            return OrderDetailsPlainViewHolder(
                OrderDetailsSeparatorBinding.inflate(layoutInflater, parent, false)
            )
        }
    },

    ORDER_DETAILS_PAYMENT_INFO {
        override fun createViewHolder(
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
                orderDetailsViewModel: OrderDetailsViewModel,
                logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // The payment issue layout is paired with the shared PharmacyItemStateViewHolder and
            // the view model.
            return PharmacyItemStateViewHolder(
                    orderDetailsViewModel,
                    OrderDetailsPaymentIssueFixBinding.inflate(layoutInflater, parent, false)
            )
        }
    },

    ORDER_STATUS_CANCELED_OR_BLANK {
        override fun createViewHolder(
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
                orderDetailsViewModel: OrderDetailsViewModel,
                logger: KaiserDeviceLog
        ): BindingViewHolder<ViewTypeItem> {
            // OrderStatusBlankViewHolder only binds the item into canceledOrBlankItemState, so it
            // takes no view model.
            return OrderStatusBlankViewHolder(
                ItemOrderDetailsCanceledOrBlankOrderStatusBinding.inflate(layoutInflater, parent, false)
            )
        }
    };

    /**
     * Every constant must override this. The adapter supplies parent and inflater from
     * onCreateViewHolder, plus the view model and logger it was built with.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        orderDetailsViewModel: OrderDetailsViewModel,
        logger: KaiserDeviceLog
    ): BindingViewHolder<ViewTypeItem>
}
