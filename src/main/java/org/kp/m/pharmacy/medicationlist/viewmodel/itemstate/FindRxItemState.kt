/*
 * Supplies entry row state whose fields all have defaults, so a bare FindRxItemState() shows the
 * blue icon with null texts.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class FindRxItemState(
    @DrawableRes override val icon: Int = R.drawable.ic_findbyrx_blue,
    override val title: String? = null,
    override val subTitle: String? = null,
    override val accessLabel: String? = null
) : MedicationListEntryItemState
