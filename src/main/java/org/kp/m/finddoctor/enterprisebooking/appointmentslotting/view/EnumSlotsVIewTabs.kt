/*
 * Defines two slot-view tabs, each with a clickable flag, an icon and a mutable, app-wide selected
 * flag.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view

import org.kp.m.finddoctor.R

enum class EnumSlotsVIewTabs(var selected: Boolean, val clickable: Boolean, val drawable: Int) {
    AllRegion(true, true, R.drawable.ic_calendar),
    MIDAtlantic(false, false, R.drawable.ic_calender_grey)
}
