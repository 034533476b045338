/*
 * Maps each kind of get-care bottom sheet row to a factory that inflates that row's data-binding
 * layout and wraps it in a view holder. A caller picks the constant from a card model's viewType
 * and calls createViewHolder with the parent, inflater and GetCareViewModel. The action,
 * other-action and phone rows pass the view model on to their holder. The two separator rows
 * ignore it and get an empty holder.
 */
package org.kp.m.dashboard.getcareoption.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.getcareoption.view.viewholder.GetCareBindingViewHolder
import org.kp.m.dashboard.getcareoption.view.viewholder.GetCareEmptyViewHolder
import org.kp.m.dashboard.getcareoption.view.viewholder.GetCarePhoneViewHolder
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel
import org.kp.m.databinding.GetCareActionBinding
import org.kp.m.databinding.ItemGetCareOtherActionBinding
import org.kp.m.databinding.ItemHomeSepratorBinding
import org.kp.m.databinding.OtherActionSeparatorBinding
import org.kp.m.databinding.PhoneNumberListBinding

/**
 * Each constant inflates with attachToParent set to false, so the binding root comes back
 * unattached and whoever owns the holder adds it to the parent.
 */
enum class BottomSheetViewType {
    ACTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careViewModel: GetCareViewModel
        ): BindingViewHolder<Any?> {
            // ACTION and OTHER_ACTION share GetCareBindingViewHolder and differ only in the layout
            // binding they inflate.
            return GetCareBindingViewHolder(
                GetCareActionBinding.inflate(layoutInflater, parent, false),
                careViewModel
            )
        }
    },
    OTHER_ACTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careViewModel: GetCareViewModel
        ): BindingViewHolder<Any?> {
            return GetCareBindingViewHolder(
                ItemGetCareOtherActionBinding.inflate(layoutInflater, parent, false),
                careViewModel
            )
        }
    },
    PHONE_ACTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careViewModel: GetCareViewModel
        ): BindingViewHolder<Any?> {
            // The phone row has its own holder type over the phone number list layout, unlike the
            // two action rows.
            return GetCarePhoneViewHolder(
                PhoneNumberListBinding.inflate(layoutInflater, parent, false),
                careViewModel
            )
        }
    },
    SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careViewModel: GetCareViewModel
        ): BindingViewHolder<Any?> {
            // Separator rows take no view model because GetCareEmptyViewHolder is built from the
            // binding alone.
            return GetCareEmptyViewHolder(
                ItemHomeSepratorBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    },
    OTHER_ACTION_SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careViewModel: GetCareViewModel
        ): BindingViewHolder<Any?> {
            // This uses the same empty holder as SEPARATOR but inflates a different separator
            // layout.
            return GetCareEmptyViewHolder(
                OtherActionSeparatorBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    };

    /**
     * Every constant must override this, and all return BindingViewHolder<Any?> so one adapter can
     * hold any row type.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        careViewModel: GetCareViewModel
    ): BindingViewHolder<Any?>
}
