/*
 * Maps each card kind on the review-and-book screen to the code that inflates its layout and wraps
 * it in the matching view holder. The adapter uses a constant's ordinal as the RecyclerView view
 * type and looks it back up with values(), so the declaration order is the mapping. For example,
 * ADD_PHONE_NUMBER is ordinal 5, and values()[5] returns it. Reordering constants, or inserting
 * one before others, renumbers every constant after it. Each holder receives the same view model
 * the adapter was built with.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.databinding.ConfidentialAppointmentBinding
import org.kp.m.finddoctor.databinding.ItemAddPhoneNumberCardBinding
import org.kp.m.finddoctor.databinding.ItemReviewAndBookAddAdditionalDetailsBinding
import org.kp.m.finddoctor.databinding.ItemReviewOldAppointmentCardBinding
import org.kp.m.finddoctor.databinding.ReviewAndBookCostShareBinding
import org.kp.m.finddoctor.databinding.ReviewAndBookProxyMemberBinding
import org.kp.m.finddoctor.databinding.ReviewAppointmentCardBinding
import org.kp.m.finddoctor.databinding.ReviewAppointmentReminderBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel

enum class ReviewAndBookViewType {
    /**
     * Every constant inflates with the parent's context and attachToRoot false, because
     * RecyclerView attaches the returned item view itself.
     */
    PROXY_MEMBER_ITEM_SECTION{
        override fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel): BindingViewHolder<out ViewTypeItem> {
            val binding = ReviewAndBookProxyMemberBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return  ProxyMemberViewHolder(binding,viewModel)
        }

    },

    OLD_APPOINTMENT_DETAILS_ITEM_SECTION{
        override fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel): BindingViewHolder<out ViewTypeItem> {
            val binding = ItemReviewOldAppointmentCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return  OldAppointmentDetailsViewHolder(binding,viewModel)
        }

    },

    APPOINTMENT_DETAILS_ITEM_SECTION{
        override fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel): BindingViewHolder<out ViewTypeItem> {
            val binding = ReviewAppointmentCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return  AppointmentDetailsViewHolder (binding,viewModel)
        }

    },
    COST_SHARE_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel): BindingViewHolder<out ViewTypeItem> {
            val binding =  ReviewAndBookCostShareBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return CostShareViewHolder(binding,viewModel)
        }
    },
    APPOINTMENT_REMINDER_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel): BindingViewHolder<out ViewTypeItem> {
            val binding =  ReviewAppointmentReminderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return AppointmentReminderViewHolder(binding,viewModel)
        }
    },
    /**
     * Unlike the others, this constant has no ITEM_SECTION suffix; the adapter's lookup depends
     * only on its position.
     */
    ADD_PHONE_NUMBER {
        override fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel): BindingViewHolder<out ViewTypeItem> {
            val binding =  ItemAddPhoneNumberCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return AddPhoneNumberViewHolder(binding,viewModel)
        }
    },
    APPOINTMENT_ADD_ADDITIONAL_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel): BindingViewHolder<out ViewTypeItem> {
            val binding =  ItemReviewAndBookAddAdditionalDetailsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return AddAdditionalItemViewHolder(binding,viewModel)
        }
    },
    /**
     * This is the last constant, ordinal 7; a constant appended after it gets ordinal 8 without
     * shifting the existing ones.
     */
    CONFIDENTIAL_APPOINTMENT_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel): BindingViewHolder<out ViewTypeItem> {
            val binding =  ConfidentialAppointmentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ConfidentialAppointmentViewHolder(binding,viewModel)
        }
    };

    /**
     * Each constant must return a holder whose bindData accepts the item type that carries this
     * constant, because the adapter casts the holder and binds the item without checking.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: ReviewAndBookViewModel) : BindingViewHolder<out ViewTypeItem>
}
