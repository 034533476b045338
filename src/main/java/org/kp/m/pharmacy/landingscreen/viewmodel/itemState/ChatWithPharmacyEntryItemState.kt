/*
 * Implements EntrySectionItemState with a default icon; because icon is the first parameter,
 * callers who keep the default must pass title, subTitle and accessLabel by name.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class ChatWithPharmacyEntryItemState(
    @DrawableRes override val icon: Int = R.drawable.ic_chat_with_kp,
    override val title: String?,
    override val subTitle: String?,
    override val accessLabel: String?
) : EntrySectionItemState
