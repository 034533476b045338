package org.kp.app.navigation

import android.annotation.SuppressLint

/**
 * An Enum class to know type of navigation from proxy picker page
 */
@SuppressLint("SyntheticAccessor")
enum class ProxyPickerNavigationType {

    REVIEW_COVID_19_VACCINATION_RECORD,
    SMART_CARE_ASSESSMENT,
    VIEW_CARE_OPTION
}
