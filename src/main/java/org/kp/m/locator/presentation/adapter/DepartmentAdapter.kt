/*
 * Shows FacilityDetails items in a RecyclerView using the pharmacy_locator_suggestion_row layout;
 * submitted lists are diffed with FacilityDiffCallback so that only changed rows are rebound.
 */
package org.kp.m.locator.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.R
import org.kp.m.locator.presentation.FacilityDiffCallback
import org.kp.m.locator.presentation.viewholder.DepartmentViewHolder

class DepartmentAdapter(
    private val listener: (FacilityDetails) -> Unit
) :
    ListAdapter<FacilityDetails, DepartmentViewHolder>(FacilityDiffCallback()) {

    /**
     * Each holder receives the adapter's single listener along with its inflated row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.pharmacy_locator_suggestion_row, parent, false)
        return DepartmentViewHolder(
            view,
            listener
        )
    }

    /**
     * getItem reads from the list most recently passed to submitList.
     */
    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        val facilityDetails = getItem(position)
        holder.bind(facilityDetails)
    }
}
