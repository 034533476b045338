/*
 * Builds the view holder for each kind of row on the appointment detail screen. The caller picks
 * an enum constant and calls createViewHolder with the parent and the detail view model. Each
 * constant inflates its own data-binding layout and wraps it in a matching holder. Only the
 * questionnaire and ECI rows receive the view model; the provider and separator rows bind from the
 * binding alone.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.appts.appointmentdetail.ncal.ui.viewholder.BaseViewModelViewHolder
import org.kp.m.appts.appointmentdetail.ncal.ui.viewholder.ModelViewHolder
import org.kp.m.appts.appointmentdetail.ncal.ui.viewholder.QuestionnaireViewHolder
import org.kp.m.appts.appointmentdetail.ncal.ui.viewholder.SeparatorViewHolder
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel
import org.kp.m.appts.databinding.AppointmentDetailsQuestionnaireItemBinding
import org.kp.m.appts.databinding.AppointmentDetailsSeparatorBinding
import org.kp.m.appts.databinding.NcalAppointmentDetailsEciBinding
import org.kp.m.appts.databinding.ProviderInfoItemBinding
import org.kp.mobile.core.BindingViewHolder

enum class AppointmentDetailViewType { 
    PROVIDER_DETAILS {
        override fun createViewHolder(

            parent: ViewGroup,
            ncalAppointmentDetailsViewModel: NcalAppointmentDetailViewModel
        ): BindingViewHolder<Any?> {

            // The parent is passed so the inflated root gets the parent's layout params. With
            // false, the view is not attached; the hosting list attaches it itself.
            val binding = ProviderInfoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // ModelViewHolder gets only the binding, so this row has no access to the view model.
            return ModelViewHolder(binding)

        }

    },
    QUESTIONNAIRE {
        override fun createViewHolder(
            parent: ViewGroup,

            ncalAppointmentDetailsViewModel: NcalAppointmentDetailViewModel
        ): BindingViewHolder<Any?> {

            val binding = AppointmentDetailsQuestionnaireItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // This row gets the view model, so its layout can route events to it.
            return BaseViewModelViewHolder(ncalAppointmentDetailsViewModel, binding)

        }

    }, SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,

            ncalAppointmentDetailsViewModel: NcalAppointmentDetailViewModel
        ): BindingViewHolder<Any?> {

            val binding = AppointmentDetailsSeparatorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The separator holder is built from the binding alone.
            return SeparatorViewHolder(binding)

        }

    }, ECI {
        override fun createViewHolder(

            parent: ViewGroup,
            ncalAppointmentDetailsViewModel: NcalAppointmentDetailViewModel
        ): BindingViewHolder<Any?> {

            val binding = NcalAppointmentDetailsEciBinding.inflate(
                LayoutInflater.from(parent.context), parent, false

            )
            // The ECI row reuses QuestionnaireViewHolder with its own ECI layout, so both take the
            // view model in the same way.
            return QuestionnaireViewHolder(ncalAppointmentDetailsViewModel, binding)
        }

    };

    /**
     * Every constant must override this, so a new constant without it does not compile. The shared
     * BindingViewHolder<Any?> return type lets one adapter hold all row holders.
     */
    abstract fun createViewHolder(parent: ViewGroup, ncalAppointmentDetailsViewModel: NcalAppointmentDetailViewModel): BindingViewHolder<Any?>

}
