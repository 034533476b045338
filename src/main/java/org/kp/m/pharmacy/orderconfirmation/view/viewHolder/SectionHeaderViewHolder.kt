/*
 * Holds an OrderConfirmationNotificationUpdatesBinding and a SectionItemSelectionListener and
 * passes the binding's root to RecyclerView.ViewHolder; it has no bind logic of its own.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.OrderConfirmationNotificationUpdatesBinding
import org.kp.m.pharmacy.utils.SectionItemSelectionListener

class SectionHeaderViewHolder(val binding: OrderConfirmationNotificationUpdatesBinding,
                                       val sectionItemListener: SectionItemSelectionListener) : RecyclerView.ViewHolder(binding.root)
