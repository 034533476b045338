/*
 * Maps each kind of row on the vaccination record list to a factory for its view holder. A caller
 * picks a constant and calls createViewHolder with the parent view and the screen's view model.
 * The constant inflates its own binding from the parent's context and wraps it in the matching
 * holder. Only the error and vaccination info holders receive the view model.
 */
package org.kp.m.mmr.vaccinationrecord.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.mmr.databinding.HealthInfoCard
import org.kp.mmr.databinding.VaccinationErrorItemBinding
import org.kp.mmr.databinding.VaccinationRecordDetailsBinding
import org.kp.mmr.databinding.VaccinationRecordHeaderBindingBase
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel

//UI "View Type" for each View Holder
enum class VaccinationRecordViewType {
    HEADER {
        override fun createViewHolder(parent: ViewGroup, vaccinationRecordViewModel: VaccinationRecordViewModel): BindingViewHolder<*> {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflating with attachToParent false leaves attaching the view to the list, while
            // passing parent still lets the layout's root parameters resolve.
            val headerCardBinding = VaccinationRecordHeaderBindingBase.inflate(layoutInflater, parent, false)
            return HeaderViewHolder(headerCardBinding)
        }
    },
    VACCINATION_RECORD_INFO {
        override fun createViewHolder(parent: ViewGroup, vaccinationRecordViewModel: VaccinationRecordViewModel): BindingViewHolder<*> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val vaccinationRecordDetailsCardBinding = VaccinationRecordDetailsBinding.inflate(layoutInflater, parent, false)
            return VaccinationInfoViewHolder(vaccinationRecordViewModel, vaccinationRecordDetailsCardBinding)
        }
    },
    ERROR {
        override fun createViewHolder(parent: ViewGroup, vaccinationRecordViewModel: VaccinationRecordViewModel): BindingViewHolder<*> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val vaccinationErrorCardBinding = VaccinationErrorItemBinding.inflate(layoutInflater, parent, false)
            return ErrorViewHolder(vaccinationRecordViewModel, vaccinationErrorCardBinding)
        }
    },
    LOADING {
        override fun createViewHolder(parent: ViewGroup, vaccinationRecordViewModel: VaccinationRecordViewModel): BindingViewHolder<*> {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The loading row uses the HealthInfoCard layout; LoadingViewHolder binds nothing to
            // it, so whatever it shows comes from the layout itself.
            val healthInfoCardBinding = HealthInfoCard.inflate(layoutInflater, parent, false)
            return LoadingViewHolder(healthInfoCardBinding)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, vaccinationRecordViewModel: VaccinationRecordViewModel): BindingViewHolder<*>
}
