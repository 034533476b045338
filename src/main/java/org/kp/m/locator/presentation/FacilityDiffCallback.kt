package org.kp.m.locator.presentation

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.domain.models.facility.FacilityDetails

/**
 * Compares the pharmacy suggestion rows of DepartmentAdapter: the same department (id) is the same row,
 * and its content is unchanged when FacilityDetails.equals says so.
 */
class FacilityDiffCallback : DiffUtil.ItemCallback<FacilityDetails>() {
    override fun areItemsTheSame(oldItem: FacilityDetails, newItem: FacilityDetails): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FacilityDetails, newItem: FacilityDetails): Boolean = oldItem == newItem
}
