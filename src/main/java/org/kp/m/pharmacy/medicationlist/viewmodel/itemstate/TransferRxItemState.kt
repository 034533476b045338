/*
 * Describes the transfer-prescription list entry. Every field has a default, so an empty
 * constructor gives the transfer icon and null text.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class TransferRxItemState(
    @DrawableRes
    override val icon: Int = R.drawable.ic_rx_transfer,
    override val title: String? = null,
    override val subTitle: String? = null,
    override val accessLabel: String? = null
) : MedicationListEntryItemState
