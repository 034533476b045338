/*
 * Names the seven days, Sunday first, so ordinals run 0 to 6.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel

enum class DaysOfTheWeekIndex {
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT
}
