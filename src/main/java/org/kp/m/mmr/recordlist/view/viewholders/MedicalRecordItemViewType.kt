/*
 * Maps each list row kind to the layout it inflates and the holder that binds it. The adapter
 * turns a constant's ordinal into the view type int and later indexes values() with it, so the two
 * stay in step only while both go through this enum.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.mmr.databinding.DeniedEntitlementItemBinding
import org.kp.mmr.databinding.DeprecatedItemBinding
import org.kp.mmr.databinding.ItemMedicalInformationRequestBinding
import org.kp.mmr.databinding.ItemMmrDetailsErrorBinding
import org.kp.mmr.databinding.MedicalRecordSectionHeaderBinding
import org.kp.mmr.databinding.MmrLoadingItemBinding
import org.kp.mmr.databinding.MyMedicalRecordInfoItemBinding
import org.kp.mmr.databinding.ThreeTierChoiceItemBinding
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel

/**
 * Adding a constant requires a matching holder and item state. Its position sets its ordinal,
 * which is the int the adapter uses as the view type.
 */
internal enum class MedicalRecordItemViewType {
    MEDICAL_RECORD_INFO {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the view itself. This holder takes the binding first and the view model second.
        override fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) =
            MyMedicalRecordInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { MedicalRecordInfoViewHolder(it, medicalRecordItemsListViewModel) }
    },

    /**
     * Section headers need no view model, so the argument is ignored here.
     */
    SECTION {
        override fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) =
            MedicalRecordSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { SectionViewHolder(it) }
    },

    ERROR {
        override fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) =
            ItemMmrDetailsErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ErrorViewHolder(it) }
    },

    DENIED_ENTITLEMENT {
        override fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) =
            DeniedEntitlementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { DeniedEntitlementViewHolder(it) }
    },

    /**
     * Uses the generated binding type directly, matching what DeprecatedViewHolder requires.
     */
    DEPRECATED {
        override fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) =
            DeprecatedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { DeprecatedViewHolder(it) }
    },

    /**
     * The loading row inflates a static layout, and its holder never binds data.
     */
    LOADING {
        override fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) =
            MmrLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { LoadingViewHolder(it) }
    },

    /**
     * Needs the specific three-tier binding type, since its holder reads the disclaimer view and
     * the generated view model setter.
     */
    THREE_TIER {
        override fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) =
            ThreeTierChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ThreeTierViewHolder(medicalRecordItemsListViewModel, it) }
    },

    /**
     * Unlike MEDICAL_RECORD_INFO, this holder takes the view model before the binding.
     */
    MEDICAL_INFO_REQUEST {
        override fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) =
            ItemMedicalInformationRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { MedicalInfoRequestViewHolder(medicalRecordItemsListViewModel, it) }
    };

    /**
     * Every constant must implement this. The return type is star-projected so that holders of
     * different item types fit one adapter.
     */
    abstract fun createViewHolder(parent: ViewGroup, medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel): BindingViewHolder<*>;
}
