/*
 * Shows a doctor's detail screen as a RecyclerView list of mixed rows, each row bound to one
 * item-state type. Each item's viewType is cast to DoctorDetailsViewType, and the enum's ordinal
 * becomes the integer view type. onCreateViewHolder turns that integer back into the enum entry,
 * which builds the holder and hands it the shared ProviderDetailViewModel. onBindViewHolder then
 * matches the holder's class and casts the item to the state that holder expects. ListAdapter
 * diffs each submitted list with the config from getGenericAsyncDifferConfig before it updates
 * rows.
 */
package org.kp.m.finddoctor.doctordetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.viewholder.AboutMeViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.ContactInformationViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorDetailFooterViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorDetailHeaderViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorDetailSectionViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorInfoViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorInfoViewHolder2
import org.kp.m.finddoctor.doctordetail.view.viewholder.ExtendedHoursViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.FocusableViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.LicenseViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.MedicalGroupsViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.MyHospitalAddressViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.MyOfficeViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.NcqaViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.TrainingsViewHolder
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.AboutMeItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ContactInformationItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.DoctorInfoItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ExtendedHoursItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.LicenseItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MedicalGroupsItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MyHospitalAddressItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MyOfficeItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.NCQAItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.PageUpdateItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SectionHeaderItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ShowMoreItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SingleTrainingItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SubHeaderItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.TrainingsItemState

/**
 * The single view model is passed to every holder at creation, so rows can call into it without
 * the adapter relaying events.
 */
class DoctorDetailsAdapter(
    private val viewModel: ProviderDetailViewModel
) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(getGenericAsyncDifferConfig()) {

    /**
     * The ordinal round-trips through onCreateViewHolder. For example, an item whose viewType is
     * the enum's third entry yields 2, and values()[2] then picks that same entry. An item whose
     * viewType is not a DoctorDetailsViewType fails here with a ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position).viewType as DoctorDetailsViewType).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The pairing between holder class and item-state class must match what the enum entry
        // created. If an item's class disagrees with its viewType, the cast in the matching branch
        // throws ClassCastException. Any holder class not listed reaches the else branch and
        // throws IllegalArgumentException, so a new enum entry also needs a branch here.
        getItem(position).let { item ->
            when (holder) {
                is DoctorInfoViewHolder -> holder.bindData(item as DoctorInfoItemState)
                is AboutMeViewHolder -> holder.bindData(item as AboutMeItemState)
                is MyOfficeViewHolder -> holder.bindData(item as MyOfficeItemState)
                is DoctorDetailSectionViewHolder -> holder.bindData(item as SubHeaderItemState)
                is MedicalGroupsViewHolder -> holder.bindData(item as MedicalGroupsItemState)
                is ContactInformationViewHolder -> holder.bindData(item as ContactInformationItemState)
                is DoctorDetailHeaderViewHolder -> holder.bindData(item as SectionHeaderItemState)
                is DoctorDetailFooterViewHolder -> holder.bindData(item as TrainingsItemState)
                is FocusableViewHolder -> holder.bindData(item as SingleTrainingItemState)
                is LicenseViewHolder -> holder.bindData(item as LicenseItemState)
                is NcqaViewHolder -> holder.bindData(item as NCQAItemState)
                is TrainingsViewHolder -> holder.bindData(item as ShowMoreItemState)
                is MyHospitalAddressViewHolder -> holder.bindData(item as MyHospitalAddressItemState)
                is DoctorInfoViewHolder2 -> holder.bindData(item as PageUpdateItemState)
                is ExtendedHoursViewHolder -> holder.bindData(item as ExtendedHoursItemState)
                else -> throw IllegalArgumentException("Unknown view holder")
            }.exhaustive
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This relies on viewType being an ordinal produced by getItemViewType. A value outside
        // the enum's range throws ArrayIndexOutOfBoundsException.
        val viewHolderType = DoctorDetailsViewType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        // The enum entry decides which layout is inflated and which holder class wraps it.
        return viewHolderType.createViewHolder(parent, inflater, viewModel)
    }
}
