/*
 * Lists the row kinds of the clinician info list, and each constant inflates its own layout and
 * wraps it in its holder. The adapter stores a constant's ordinal as the RecyclerView view type
 * and later looks the constant up again by that index, so the declaration order here defines those
 * numbers.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.finddoctor.databinding.InfoSeparatorBinding
import org.kp.m.finddoctor.databinding.ClinicianInfoItemBinding
import org.kp.m.finddoctor.enterprisebooking.clinician.view.viewholder.ClinicianInfoViewHolder
import org.kp.m.finddoctor.enterprisebooking.clinician.view.viewholder.SeparatorViewHolder
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel
import org.kp.mobile.core.BindingViewHolder

enum class ClinicianInfoViewType {
    SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            clinicianInfoViewModel: ClinicianInfoViewModel,
        ): BindingViewHolder<Any?> {
            // Inflated with attachToRoot set to false because RecyclerView attaches the holder's
            // view itself.
            val binding: InfoSeparatorBinding = InfoSeparatorBinding.inflate(layoutInflater, parent, false)
            return SeparatorViewHolder(binding = binding)
        }
    },
    INFO_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            clinicianInfoViewModel: ClinicianInfoViewModel,
        ): BindingViewHolder<Any?> {
            // Same pattern as the separator, but this row gets a ClinicianInfoViewHolder, which
            // receives the item in onBindViewHolder.
            val binding: ClinicianInfoItemBinding = ClinicianInfoItemBinding.inflate(layoutInflater, parent, false)
            return ClinicianInfoViewHolder(binding = binding)
        }
    };

    /**
     * Every constant must implement this, so adding a new row kind forces a holder factory for it.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        clinicianInfoViewModel: ClinicianInfoViewModel,
    ): BindingViewHolder<Any?>
}
