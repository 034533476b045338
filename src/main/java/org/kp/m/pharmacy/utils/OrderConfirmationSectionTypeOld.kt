/*
 * Maps each section of the order confirmation list to the view holder that renders it, so a
 * RecyclerView adapter can create holders from an enum constant. Each constant inflates its own
 * layout into the given parent with attachToRoot false, which leaves attaching the view to
 * RecyclerView. Only FOOTER, ACCESSIBILITY_OPTIONS and NOTIFICATION_UPDATES pass the
 * SectionItemSelectionListener on to their holder; the other constants ignore it. The order in
 * which constants are declared fixes their ordinal values, which matters to any code that stores
 * or compares these constants by ordinal.
 */
package org.kp.m.pharmacy.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.OrderConfirmationNotificationUpdatesBinding
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.SectionHeaderViewHolder
import org.kp.m.pharmacy.presentation.viewholder.AccessibilityOptionViewHolder
import org.kp.m.pharmacy.presentation.viewholder.AttentionViewHolder
import org.kp.m.pharmacy.presentation.viewholder.ErrorGroupViewHolder
import org.kp.m.pharmacy.presentation.viewholder.OrderConfirmationViewHolder
import org.kp.m.pharmacy.presentation.viewholder.PharmacyErrorViewHolder
import org.kp.m.pharmacy.presentation.viewholder.ReturnToPharmacyViewHolder
import org.kp.m.pharmacy.presentation.viewholder.RxNameViewHolder

enum class OrderConfirmationSectionTypeOld {

    /**
     * Footer row with the footer layout; its holder receives the listener, unlike the header and
     * title rows.
     */
    FOOTER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            sectionChangeListener: SectionItemSelectionListener
        ): RecyclerView.ViewHolder {
            return ReturnToPharmacyViewHolder(
                layoutInflater.inflate(
                    R.layout.order_confirmation_footer_layout, parent, false
                ), sectionChangeListener
            )
        }
    },
    /**
     * The header layout is rendered through PharmacyErrorViewHolder and gets no listener.
     */
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            sectionChangeListener: SectionItemSelectionListener
        ): RecyclerView.ViewHolder {
            return PharmacyErrorViewHolder(
                layoutInflater.inflate(
                    R.layout.order_confirmation_header, parent, false
                )
            )
        }
    },
    /**
     * The title uses the confirm_order_header layout with AttentionViewHolder.
     */
    TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            sectionChangeListener: SectionItemSelectionListener
        ): RecyclerView.ViewHolder {
            return AttentionViewHolder(
                layoutInflater.inflate(
                    R.layout.confirm_order_header, parent, false
                )
            )
        }
    },
    /**
     * Rejected prescriptions are rendered through ErrorGroupViewHolder with their own layout.
     */
    REJECTED_RX {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            sectionChangeListener: SectionItemSelectionListener
        ): RecyclerView.ViewHolder {
            return ErrorGroupViewHolder(
                layoutInflater.inflate(
                    R.layout.item_order_confirmation_rejected_rx, parent, false
                )
            )
        }
    },

    /**
     * Placed prescriptions use the pickup row layout. LEGACY_PLACED_RX below renders placed items
     * through RxNameViewHolder with a separate layout instead.
     */
    PLACED_RX {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            sectionChangeListener: SectionItemSelectionListener
        ): RecyclerView.ViewHolder {
            return OrderConfirmationViewHolder(
                layoutInflater.inflate(R.layout.order_confirmation_pickup_row, parent, false)
            )
        }
    },
    LEGACY_PLACED_RX {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            sectionChangeListener: SectionItemSelectionListener
        ): RecyclerView.ViewHolder {
            return RxNameViewHolder(
                layoutInflater.inflate(
                    R.layout.item_order_confirmation_legacy_placed_rx,
                    parent,
                    false
                )
            )
        }
    },
    /**
     * The accessibility options row forwards the listener to its holder.
     */
    ACCESSIBILITY_OPTIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            sectionChangeListener: SectionItemSelectionListener
        ): RecyclerView.ViewHolder {
            return AccessibilityOptionViewHolder(
                layoutInflater.inflate(R.layout.item_accessibility_option, parent, false),
                sectionChangeListener
            )
        }
    },

    /**
     * Only this constant inflates through a generated view binding rather than a raw view. It
     * hands the binding, together with the listener, to SectionHeaderViewHolder.
     */
    NOTIFICATION_UPDATES {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            sectionChangeListener: SectionItemSelectionListener
        ): RecyclerView.ViewHolder {
            return SectionHeaderViewHolder(
                OrderConfirmationNotificationUpdatesBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), sectionChangeListener
            )
        }
    };

    /**
     * The return type is nullable, so Kotlin callers must handle null even though each constant
     * above returns a holder.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        sectionChangeListener: SectionItemSelectionListener
    ): RecyclerView.ViewHolder?
}
