package org.kp.m.appts.appointmentdetail.base.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import org.kp.m.appts.R

/**
 * Check-in state of an appointment as the details screen shows it: the check-in row's icon, title
 * and status with their text styles (read by the Epic and NCAL detail builders for the row).
 */
enum class EciStatusUIModel(
    @DrawableRes val iconDrawableResource: Int,
    @StringRes val checkInStringResource: Int,
    @StyleRes val checkInStyleResource: Int,
    @StringRes val statusStringResource: Int,
    @StyleRes val statusDescrStyleResource: Int,
    @StyleRes val statusStyleResource: Int,
    @StringRes val statusContentDescStringResource: Int
) {
    CHECK_IN_DISABLED(R.drawable.ic_check_in_disabled, R.string.appts_eci_check_in_title, R.style.body_book_disabled,
        R.string.appts_eci_status_not_available, R.style.body_small_text_book_dolphin, R.style.body_book_disabled, R.string.appts_eci_status_not_available),
    CHECK_IN_ENABLED(R.drawable.ic_checkin_available, R.string.appts_eci_check_in_title, R.style.body_book_inky,
        R.string.appts_eci_status_available, R.style.body_small_text_book_dolphin, R.style.global_url_text_color_kp_blue, R.string.appts_eci_status_available),
    COMPLETE_CHECK_IN_AT_FACILITY(R.drawable.ic_check_in_at_facility, R.string.appts_eci_check_in_title, R.style.body_book_inky,
        R.string.appts_eci_status_complete_at_facility, R.style.body_small_text_book_dolphin, R.style.body_book_inky, R.string.appts_eci_status_complete_at_facility)
}
