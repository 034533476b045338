/*
 * Carries the footer row's icon, title, description and chevron accessibility label, always tagged
 * as the FIND_DOCTOR section.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationSectionTypes

/**
 * icon is a drawable resource id, and callers that omit it get the default drawable named here.
 */
data class FooterItemState(@DrawableRes val icon: Int = R.drawable.ic_finddcotor_blue,
                           val title: String?,
                           val description: String?,
                           val chevronAccessLabel: String?) : ViewTypeItem {
    override val viewType: RxConfirmationSectionTypes
        get() = RxConfirmationSectionTypes.FIND_DOCTOR
}
