/*
 * Each constant builds the RecyclerView holder for one kind of order status row by inflating its
 * own binding. OrderStatusAdapter uses a constant's ordinal as the view type and turns it back
 * with values()[viewType]. Because of this, reordering, inserting or removing constants changes
 * which number maps to which row. Items must carry the constant whose holder can bind their state
 * class.
 */
package org.kp.m.pharmacy.orderstatuslist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.OrderStatusCardBinding
import org.kp.m.pharmacy.databinding.OrderStatusCardBinding2
import org.kp.m.pharmacy.databinding.OrderStatusErrorBinding
import org.kp.m.pharmacy.orderstatuslist.view.viewholder.KPCareOrderViewHolder
import org.kp.m.pharmacy.orderstatuslist.view.viewholder.OrderStatusErrorViewHolder
import org.kp.m.pharmacy.orderstatuslist.view.viewholder.OrderStatusItemViewHolder
import org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel

/**
 * Declaration order defines the ordinals 0, 1 and 2 that the adapter stores as view types.
 */
enum class OrderStatusSectionType {
    ORDER_STATUS_CARD {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            listViewModel: OrderStatusListViewModel
        ): RecyclerView.ViewHolder {
            // Inflating with attachToRoot false leaves attaching the view to RecyclerView. Only
            // this order card holder receives the list view model.
            val binding = OrderStatusCardBinding.inflate(layoutInflater, parent, false)
            return OrderStatusItemViewHolder(
                binding,
                listViewModel
            )
        }
    },

    ORDER_STATUS_KP_CARE_ORDER_CARD {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            listViewModel: OrderStatusListViewModel
        ): RecyclerView.ViewHolder {
            // This card uses the second card binding, and its holder takes no view model, so
            // listViewModel goes unused here.
            val binding = OrderStatusCardBinding2.inflate(layoutInflater, parent, false)
            return KPCareOrderViewHolder(
                binding
            )
        }
    },
    ORDER_STATUS_ERROR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            listViewModel: OrderStatusListViewModel
        ): RecyclerView.ViewHolder {
            val binding = OrderStatusErrorBinding.inflate(layoutInflater, parent, false)
            // The error row needs only its binding.
            return OrderStatusErrorViewHolder(binding)
        }
    };

    /**
     * Being abstract, this makes every constant supply its own holder factory. All three receive
     * the same arguments whether they use them or not.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        listViewModel: OrderStatusListViewModel
    ): RecyclerView.ViewHolder
}
