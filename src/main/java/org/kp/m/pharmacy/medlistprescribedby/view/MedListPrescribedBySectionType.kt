/*
 * Defines one enum constant per row kind in the prescribed-by list, and each constant builds its
 * own view holder. The adapter uses the ordinal as the RecyclerView view type, so
 * PRESCRIBED_CLINICIAN is 0 and CHECKBOX_OPTIONS is 1.
 */
package org.kp.m.pharmacy.medlistprescribedby.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ClinicianItemBinding
import org.kp.m.pharmacy.databinding.PrescribingClinicianOptionsBinding
import org.kp.m.pharmacy.medlistprescribedby.view.viewholder.ClinicianViewHolder
import org.kp.m.pharmacy.medlistprescribedby.view.viewholder.DoctorViewHolder
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel

/**
 *
 * Enum Class to hold the list of Sections in the MedList Prescribed By Screen
 *
 */
enum class MedListPrescribedBySectionType {
    PRESCRIBED_CLINICIAN {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedListPrescribedByViewModel
        ): RecyclerView.ViewHolder {
            // The binding is inflated with attachToRoot false because RecyclerView attaches row
            // views itself.
            val binding = ClinicianItemBinding.inflate(layoutInflater, parent, false)
            // The view model is passed into the holder so that row interactions can reach it.
            return ClinicianViewHolder(binding, viewModel)
        }
    },
    CHECKBOX_OPTIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedListPrescribedByViewModel
        ): RecyclerView.ViewHolder {
            val binding = PrescribingClinicianOptionsBinding.inflate(layoutInflater, parent, false)
            return DoctorViewHolder(binding, viewModel)
        }
    };

    /**
     * Each constant must override this, so every section type maps to exactly one holder.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: MedListPrescribedByViewModel): RecyclerView.ViewHolder

}
