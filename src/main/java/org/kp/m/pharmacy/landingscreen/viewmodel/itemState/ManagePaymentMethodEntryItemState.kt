/*
 * Implements BottomEntryItemState, defaulting icon to ic_credit_card; title and accessLabel have
 * no defaults and accept null.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class ManagePaymentMethodEntryItemState(
    override val title: String?,
    @DrawableRes override val icon: Int = R.drawable.ic_credit_card,
    override val accessLabel: String?
) : BottomEntryItemState
