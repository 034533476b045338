/*
 * Enumerates the About page entries, each paired with the string resource used as its title.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.repository

import androidx.annotation.StringRes
import org.kp.app.R

enum class AboutKpPageModels constructor(@StringRes val title: Int) {

    AppInformation(R.string.about_kp_app_information),
    AppFeedback(R.string.about_kp_in_app_feedback),
    Acknowledge(R.string.about_kp_in_app_acknowledge)

}
