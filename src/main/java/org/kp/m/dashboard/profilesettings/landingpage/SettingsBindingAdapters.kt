/*
 * Data-binding adapter behind the badgeContentDescription layout attribute, which sets an
 * accessibility description on settings rows. Clearing contentDescription first matters because
 * list views are reused. Without it, a view that once showed a matching row would keep the
 * attention text after being rebound to any other row.
 */
@file:JvmName("SettingsBindingAdapters")

package org.kp.m.dashboard.profilesettings.landingpage

import android.view.View
import androidx.databinding.BindingAdapter
import org.kp.m.appts.R
import org.kp.m.dashboard.profilesettings.landingpage.repository.LandingPageRepositoryImpl
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.UiNotificationType

@BindingAdapter("badgeContentDescription")
fun setBadgeContentDescription(view: View, uiModel: SettingsUiModel.ProfileSettingsItemUiModel){
    // The description is set only for NOTIFICATION or BADGE rows that equal
    // LandingPageRepositoryImpl.notifications. Every other row's contentDescription is
    // cleared.
    view.contentDescription = null
    if (uiModel.uiNotificationType == UiNotificationType.NOTIFICATION || uiModel.uiNotificationType == UiNotificationType.BADGE ){
        // The equals comparison is against one shared value, so a row that passes the type check
        // but differs from LandingPageRepositoryImpl.notifications still gets no description.
        if(uiModel == LandingPageRepositoryImpl.notifications){
            view.contentDescription = view.context.getString(R.string.attention)
        }
    }
}
