/*
 * Has the same entry shape as the transfer item, but its default icon is the view-all-medications
 * drawable and its text defaults to null.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class ViewAllMedsItemState(
    @DrawableRes
    override val icon: Int = R.drawable.ic_view_all_meds,
    override val title: String? = null,
    override val subTitle: String? = null,
    override val accessLabel: String? = null
) : MedicationListEntryItemState
