/*
 * Models arrival-notification list rows as a sealed hierarchy, so a renderer can branch
 * exhaustively over selectable permission rows, footer text and a blue button. Each subtype passes
 * its title to the base text property, so shared code can read any row's text.
 */
package org.kp.m.arrivalnotification.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionTypes
import org.kp.m.core.textresource.TextResource

sealed class ArrivalNotificationListItem(val text: TextResource) {
    /**
     * Style and background are Android resource ids, checked by the annotations.
     */
    data class SelectableItem(
        val titleText: TextResource,
        val subtitleText: TextResource,
        val permissionGrantedStateAccessLabel: TextResource?,
        @StyleRes val titleTextStyle: Int,
        val isSubtitleTextVisible: Boolean,
        val isChevronVisible: Boolean,
        val permissionType: PermissionTypes,
        val isClickable: Boolean,
        val isAlignedToLeftIcon: Boolean,
        @DrawableRes val backgroundRes: Int
    ) : ArrivalNotificationListItem(titleText)

    data class FooterText(val titleText: TextResource) : ArrivalNotificationListItem(titleText)

    data class BlueButton(
        val titleText: TextResource,
        val isClickable: Boolean
    ) : ArrivalNotificationListItem(titleText)
}
