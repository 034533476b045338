/*
 * Pairs each of two booking choices with a numeric id, 1 or 2, and a drawable icon resource.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view

import androidx.annotation.DrawableRes

import org.kp.m.finddoctor.R

enum class BookAppointmentOrServiceType(val typeId: Int, @DrawableRes val typeIconId: Int) {
    BOOK_SOONEST_APPOINTMENT(1, R.drawable.ic_book_soonest_calender_circle),
    BOOK_BY_SERVICE_OR_DEPARTMENT(2, R.drawable.ic_search_circle)
}
