/*
 * Lists the row kinds of the doctor search result list and gives each one a factory for its view
 * holder. A caller picks a constant and calls createViewHolder with the list's parent, an inflater
 * and the shared results view model. The constant inflates its own generated binding and hands it,
 * with that view model, to the matching holder class, which later receives its row data through
 * bindData.
 */
package org.kp.m.finddoctor.doctorsearch.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.finddoctor.databinding.ItemDoctorSearchMoreLocationsBinding
import org.kp.m.finddoctor.databinding.ItemDoctorSearchNoResultsFoundBinding
import org.kp.m.finddoctor.databinding.ItemDoctorSearchNoResultsFoundHeaderBinding
import org.kp.m.finddoctor.databinding.ItemSearchDoctorEndResultBinding
import org.kp.m.finddoctor.databinding.ItemSearchDoctorLocationBinding
import org.kp.m.finddoctor.databinding.NoResultsFoundItemBinding
import org.kp.m.finddoctor.databinding.DoctorSearchLoadMoreBinding
import org.kp.m.finddoctor.databinding.SearchDoctorAdditionalInfoBinding
import org.kp.m.finddoctor.databinding.SearchDoctorProfileBinding
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel

/**
 * Ordinal and values() follow the declaration order here, so anything keyed on them shifts if
 * constants are reordered or inserted.
 */
enum class DoctorSearchResultViewType {
    HOSPITAL_INFO {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // attaches holder views itself and rejects views that are already attached.
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            val binding: ItemSearchDoctorLocationBinding = ItemSearchDoctorLocationBinding.inflate(layoutInflater, parent, false)
            // Besides bindData, this holder offers performAccessibilityAction to move
            // accessibility focus onto the location's first visible text.
            return HospitalInfoViewHolder(binding, viewModel)
        }
    },
    DOCTOR_PROFILE {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            val binding: SearchDoctorProfileBinding = SearchDoctorProfileBinding.inflate(layoutInflater, parent, false)
            // The profile holder gets the same view model instance as every other row made from
            // this enum.
            return DoctorSearchResultViewHolder(binding, viewModel)
        }
    },
    LOAD_MORE {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            val binding: DoctorSearchLoadMoreBinding = DoctorSearchLoadMoreBinding.inflate(layoutInflater, parent, false)
            // Load-more and end-result rows use separate layouts and holders, so each is bound
            // with its own item state type.
            return LoadMoreViewHolder(binding, viewModel)
        }
    },
    END_RESULT {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            val binding: ItemSearchDoctorEndResultBinding = ItemSearchDoctorEndResultBinding.inflate(layoutInflater, parent, false)
            return EndResultViewHolder(binding, viewModel)
        }
    },
    ADDITIONAL_INFO {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            val binding: SearchDoctorAdditionalInfoBinding = SearchDoctorAdditionalInfoBinding.inflate(layoutInflater, parent, false)
            return AdditionalInfoViewHolder(binding, viewModel)
        }
    },
    NO_RESULTS {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            val binding: ItemDoctorSearchNoResultsFoundBinding = ItemDoctorSearchNoResultsFoundBinding.inflate(layoutInflater, parent, false)
            // NoResultViewHolder binds its data to the layout's item variable rather than
            // itemState.
            return NoResultViewHolder(binding, viewModel)
        }
    },
    NO_RESULT_HEADER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            // When accessibility is on, the no-results header holder may make its whole message
            // clickable; see NoResultHeaderViewHolder.
            val binding: ItemDoctorSearchNoResultsFoundHeaderBinding = ItemDoctorSearchNoResultsFoundHeaderBinding.inflate(layoutInflater, parent, false)
            return NoResultHeaderViewHolder(binding, viewModel)
        }
    },
    NO_RESULT_ITEMS {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            val binding: NoResultsFoundItemBinding = NoResultsFoundItemBinding.inflate(layoutInflater, parent, false)
            return NoResultItemsViewHolder(binding, viewModel)
        }
    },
    MORE_LOCATIONS {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder {
            val binding: ItemDoctorSearchMoreLocationsBinding = ItemDoctorSearchMoreLocationsBinding.inflate(layoutInflater, parent, false)
            // MoreLocationsViewHolder is typed on DoctorSearchItemState rather than a row-specific
            // state class.
            return MoreLocationsViewHolder(binding, viewModel)
        }
    };

    /**
     * Because this is abstract, every new constant must supply its own factory, or the enum will
     * not compile.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: DoctorSearchResultViewModel): RecyclerView.ViewHolder
}
