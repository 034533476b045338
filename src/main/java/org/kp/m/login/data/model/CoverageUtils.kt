/*
 * Formatting helpers for coverage content: one turns a coverage start date string into a long-form
 * display date, and the other maps an image id to a drawable resource.
 */
package org.kp.m.login.data.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.m.domain.isKpBlank
import org.kp.m.login.R
import org.kp.mdk.log.KaiserDeviceLog

fun getFormattedCoverageStartDate(
    coverageStartDate: String?,
    logger: KaiserDeviceLog
): String? {
    var formattedDateValue: String? = null
    if (!coverageStartDate.isKpBlank()) {
        try {
            // Parses a date followed by a literal Z character; the month name in the output
            // follows the device's default locale.
            val date: Date? = SimpleDateFormat("yyyy-MM-dd'Z'", Locale.getDefault()).parse(coverageStartDate)
            formattedDateValue = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            // Unparseable input is logged, and the function then returns null.
            logger.e("PreEffectiveAemResponse", "Exception ${e.message}")
        }
    }
    return formattedDateValue
}

// Returns -100 when there is no image id or it matches no known drawable.
fun getImageResourceId(imageId: String?): Int {
    if (imageId == null) return -100
    // Matching is case-insensitive, so Stethoscope or RX map the same as their lowercase forms.
    return when (imageId.lowercase(Locale.getDefault())) {
        "stethoscope" -> R.drawable.ic_circle_doctor_l
        "rx" -> R.drawable.ic_circle_rx_l
        "calendar" -> R.drawable.ic_circle_calendar_l
        "apple" -> R.drawable.ic_circle_apple_l
        "mobilephone" -> R.drawable.ic_circle_mobile_phone_l
        "coveragecost" -> R.drawable.ic_circle_coverage_costs_l
        else -> -100
    }
}
