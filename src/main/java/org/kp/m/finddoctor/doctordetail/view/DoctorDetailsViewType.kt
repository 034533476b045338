/*
 * Maps each kind of row in a provider detail list to the code that builds its RecyclerView view
 * holder. Each enum constant overrides createViewHolder: it inflates one generated view binding
 * against the given parent without attaching it, then wraps that binding in a holder together with
 * the ProviderDetailViewModel it was passed. A caller picks a constant and supplies the parent
 * ViewGroup, a LayoutInflater and the view model. The result comes back typed only as
 * RecyclerView.ViewHolder, so code that binds data later must know which concrete holder each
 * constant produces. All holders built from one view model instance share it, so state kept there
 * is visible to every row.
 */
package org.kp.m.finddoctor.doctordetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.finddoctor.databinding.DoctorActiveLicenseInfoBinding
import org.kp.m.finddoctor.databinding.DoctorAboutMeItemBinding
import org.kp.m.finddoctor.databinding.DoctorContactInformationBinding
import org.kp.m.finddoctor.databinding.DoctorLastUpdateBinding
import org.kp.m.finddoctor.databinding.DoctorMedicalGroupsBinding
import org.kp.m.finddoctor.databinding.DoctorMyHospitalAddressBinding
import org.kp.m.finddoctor.databinding.DoctorMyOfficeBinding
import org.kp.m.finddoctor.databinding.DoctorNcqaBinding
import org.kp.m.finddoctor.databinding.DoctorShowMoreBinding
import org.kp.m.finddoctor.databinding.DoctorSubHeaderBinding
import org.kp.m.finddoctor.databinding.DoctorTrainingsBinding
import org.kp.m.finddoctor.databinding.ExtendedHoursBinding
import org.kp.m.finddoctor.databinding.ItemDoctorSectionHeaderBinding
import org.kp.m.finddoctor.databinding.ItemDoctorTrainingSingleBinding
import org.kp.m.finddoctor.databinding.ProviderInfoBinding
import org.kp.m.finddoctor.doctordetail.view.viewholder.AboutMeViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.ContactInformationViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorDetailFooterViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorDetailHeaderViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorDetailSectionViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorInfoViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.ExtendedHoursViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.FocusableViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.LicenseViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.MedicalGroupsViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.MyHospitalAddressViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.MyOfficeViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.NcqaViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorInfoViewHolder2
import org.kp.m.finddoctor.doctordetail.view.viewholder.TrainingsViewHolder
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel

/**
 * Behaviour lives in each constant's body rather than in a when expression, so adding a row kind
 * means adding a constant with its own createViewHolder; the compiler rejects a constant that
 * leaves the abstract method unimplemented.
 */
enum class DoctorDetailsViewType {

    DOCTOR_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself when it lays
            // out the holder. Passing true would attach the view to parent now, and the later add
            // would fail because the view already has a parent. The parent is still passed so the
            // root view's layout params are built for that container.
            val binding: ProviderInfoBinding = ProviderInfoBinding.inflate(layoutInflater, parent, false)
            // The binding type and the holder's constructor must agree; each constant pairs
            // exactly one binding class with one holder class.
            return DoctorInfoViewHolder(binding, viewModel)
        }
    },
    ABOUT_ME {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorAboutMeItemBinding =
                DoctorAboutMeItemBinding.inflate(layoutInflater, parent, false)
            // The same view model reference goes to every holder, so an action raised from this
            // row reaches the one shared instance.
            return AboutMeViewHolder(binding, viewModel)
        }
    },
    MY_OFFICE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorMyOfficeBinding =
                DoctorMyOfficeBinding.inflate(layoutInflater, parent, false)
            // The layout is inflated anew on every call; nothing is cached in the enum.
            return MyOfficeViewHolder(binding, viewModel)
        }
    },
    SUB_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorSubHeaderBinding =
                DoctorSubHeaderBinding.inflate(layoutInflater, parent, false)
            // SUB_HEADER and SECTION_HEADER use different bindings and different holders, so the
            // two header styles are not interchangeable.
            return DoctorDetailSectionViewHolder(binding, viewModel)
        }
    },
    SECTION_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: ItemDoctorSectionHeaderBinding =
                ItemDoctorSectionHeaderBinding.inflate(layoutInflater, parent, false)
            return DoctorDetailHeaderViewHolder(binding, viewModel)
        }
    },
    MEDICAL_GROUPS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorMedicalGroupsBinding =
                DoctorMedicalGroupsBinding.inflate(layoutInflater, parent, false)
            // The same inflate-then-wrap pattern as the other constants, with its own binding
            // type.
            return MedicalGroupsViewHolder(binding, viewModel)
        }

    },
    CONTACT_INFORMATION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorContactInformationBinding =
                DoctorContactInformationBinding.inflate(layoutInflater, parent, false)
            // The contact row receives the view model like every other row.
            return ContactInformationViewHolder(binding, viewModel)
        }
    },
    SHOW_MORE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorShowMoreBinding =
                DoctorShowMoreBinding.inflate(layoutInflater, parent, false)
            // SHOW_MORE pairs the show-more binding with TrainingsViewHolder, so changing that
            // holder's constructor or binding type affects this row.
            return TrainingsViewHolder(binding, viewModel)
        }
    },
    TRAININGS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorTrainingsBinding =
                DoctorTrainingsBinding.inflate(layoutInflater, parent, false)
            // TRAININGS uses the trainings binding with DoctorDetailFooterViewHolder rather than
            // TrainingsViewHolder; the two row kinds are built by different holder classes.
            return DoctorDetailFooterViewHolder(binding, viewModel)
        }
    },
    SINGLE_TRAINING {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: ItemDoctorTrainingSingleBinding =
                ItemDoctorTrainingSingleBinding.inflate(layoutInflater, parent, false)
            // SINGLE_TRAINING wraps its binding in FocusableViewHolder, a holder class not used by
            // any other constant here.
            return FocusableViewHolder(binding, viewModel)
        }
    },
    LICENSE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorActiveLicenseInfoBinding =
                DoctorActiveLicenseInfoBinding.inflate(layoutInflater, parent, false)
            // The license row follows the same inflate-then-wrap steps as the others.
            return LicenseViewHolder(binding, viewModel)
        }
    },
    NCQA {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorNcqaBinding =
                DoctorNcqaBinding.inflate(layoutInflater, parent, false)
            // NCQA gets its own binding and holder pair.
            return NcqaViewHolder(binding, viewModel)
        }
    },
    PAGE_LAST_UPDATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorLastUpdateBinding =
                DoctorLastUpdateBinding.inflate(layoutInflater, parent, false)
            // PAGE_LAST_UPDATE builds a DoctorInfoViewHolder2, a separate class from the
            // DoctorInfoViewHolder that DOCTOR_INFO creates, and it wraps a different binding.
            return DoctorInfoViewHolder2(binding, viewModel)
        }
    },
    MY_HOSPITAL_ADDRESS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: DoctorMyHospitalAddressBinding =
                DoctorMyHospitalAddressBinding.inflate(layoutInflater, parent, false)
            // The hospital address row is a separate constant from MY_OFFICE, with its own binding
            // and holder.
            return MyHospitalAddressViewHolder(binding, viewModel)
        }
    },
    EXTENDED_HOURS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ProviderDetailViewModel
        ): RecyclerView.ViewHolder {
            val binding: ExtendedHoursBinding =
                ExtendedHoursBinding.inflate(layoutInflater, parent, false)
            // The last constant ends with a semicolon, which Kotlin requires before the enum
            // declares members such as the abstract method below.
            return ExtendedHoursViewHolder(binding, viewModel)
        }
    };

    /**
     * Contract shared by every constant: parent is the container the new item view will live in,
     * and the returned holder owns a freshly inflated view. Each call creates a new view and
     * holder, so reuse depends on RecyclerView's own recycling. Per-row data goes to the holders,
     * not to this factory.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater, viewModel: ProviderDetailViewModel
    ): RecyclerView.ViewHolder
}
