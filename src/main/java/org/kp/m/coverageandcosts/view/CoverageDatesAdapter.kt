/*
 * Binding adapters that fill plan-information text views with formatted coverage dates from a
 * CoverageAndCostYourPlanInformationItemState. One adapter shows the current coverage period as
 * either a start date alone or a start/end pair. The other finds the gap between the current
 * coverage end and the upcoming plan start and shows the uncovered day or days. Both read the
 * dates as "MM/dd/yyyy" strings and leave the view's text unchanged when nothing applies.
 */
package org.kp.m.coverageandcosts.view

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostYourPlanInformationItemState
import org.kp.m.domain.isKpBlank

object CoverageDatesAdapter {

    @BindingAdapter("coverageDatesValue")
    @JvmStatic
    fun coverageDatesValue(textView: TextView, itemState: CoverageAndCostYourPlanInformationItemState) {
        with(itemState) {
            when (yourPlanInformationViewType) {
                YourPlanInformationViewType.INDIVIDUAL_DATE_RANGE, YourPlanInformationViewType.FAMILY_DATE_RANGE -> {
                    // An open-ended plan (blank end date) shows the start date alone instead of a
                    // range.
                    textView.text = if (coverageEndDate.isKpBlank()) {
                        coverageStartDate
                    } else {
                        textView.resources.getString(R.string.coverage_dates_value, coverageStartDate, coverageEndDate)
                    }
                }
                else -> {}
            }
        }
    }
    @BindingAdapter("noCoverageDates")
    @JvmStatic
    fun noCoverageDates(textView: TextView, itemState: CoverageAndCostYourPlanInformationItemState) {
        with(itemState) {
            if (upcomingPlanStartDate == null || upcomingPlanStartDate!!.isNotEmpty()) {
                try {
                    val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                    val endDate = LocalDate.parse(coverageEndDate, formatter)
                    val upcomingStartDate = LocalDate.parse(upcomingPlanStartDate, formatter)
                    // Counts only the days strictly between the two dates. For example, end 01/31
                    // and upcoming start 02/03 give 3 - 1 = 2, showing 02/01 to 02/02. A start of
                    // 02/02 gives 1, showing 02/01 only. A start of 02/01 gives 0, and no text is
                    // set.
                    val daysBetween = ChronoUnit.DAYS.between(endDate, upcomingStartDate).minus(1).toInt()
                    if (daysBetween == 1) {
                        textView.text = textView.resources.getString(R.string.no_coverage_date_value, DateTimeFormatter.ofPattern("MM/dd/yyyy").format(endDate.plusDays(1)))
                    } else if (daysBetween > 1) {
                        textView.text = textView.resources.getString(
                            R.string.no_coverage_dates_value,
                            DateTimeFormatter.ofPattern("MM/dd/yyyy").format(endDate.plusDays(1)),
                            DateTimeFormatter.ofPattern("MM/dd/yyyy").format(upcomingStartDate.minusDays(1))
                        )
                    }
                } catch (e: Exception) {
                    // Any date that does not parse as MM/dd/yyyy ends here, and the view's text is
                    // left as it was.
                    e.printStackTrace()
                }
            }
        }
    }
}
