/*
 * Maps the single filter row type to a factory that inflates the filter chip layout and wraps it
 * in a FilterViewHolder that shares the results view model.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.finddoctor.databinding.DoctorFilterItemBinding2
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel

enum class DoctorSearchFiltersViewType {
    FILTER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            // Passing false gives the view the parent's layout params without attaching it,
            // because RecyclerView adds holder views to the parent itself.
            val binding = DoctorFilterItemBinding2.inflate(layoutInflater, parent, false)
            return FilterViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder
}
