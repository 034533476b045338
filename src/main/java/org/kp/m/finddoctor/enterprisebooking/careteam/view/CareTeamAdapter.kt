/*
 * Shows a list of ViewTypeItem rows in a RecyclerView, with ListAdapter diffing each new list
 * through the shared async differ config. Each row's enum view type picks which holder to build,
 * and every holder gets the same CareTeamViewModel.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel

/**
 * The view model is handed to holders when they are created, not when they are bound, so one
 * instance serves every row for the adapter's life.
 */
class CareTeamAdapter(val viewModel: CareTeamViewModel) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        // The whole ViewTypeItem goes to the holder, which is reused across rows of the same type
        // and rebound here.
        holder.bindData(getItem(position))
    }

    /**
     * viewType is the ordinal returned by getItemViewType, so values()[viewType] gives back the
     * same constant. For example, a row typed CARE_TEAM_ERROR_VIEW yields 6 and is rebuilt as
     * CARE_TEAM_ERROR_VIEW.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        EnterpriseBookingCareTeamViewType.values()[viewType].createViewHolder(parent, viewModel)

    // The view type is the ordinal of the item's EnterpriseBookingCareTeamViewType
    override fun getItemViewType(position: Int) =
        (getItem(position).viewType as EnterpriseBookingCareTeamViewType).ordinal
}
