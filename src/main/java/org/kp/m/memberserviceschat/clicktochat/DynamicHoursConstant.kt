/*
 * Gives each constant a fixed string in status: status words, clock times such as 00:00 and 24:00,
 * and phrases used to describe chat hours.
 */
package org.kp.m.memberserviceschat.clicktochat

enum class DynamicHoursConstant(val status: String) {
    OPEN_STATUS("open"),
    AVAILABLE_HOURS("Available"),
    TWENTY_FORE_BY_SEVEN("24/7"),
    HOUR_FIRST("1"),
    OPEN_NOW("Open Now"),
    CLOSED_NOW("Closed Now"),
    APPEND_AND(" and "),
    START_HOURS("00:00"),
    TWENTY_FOUR_HOURS("24:00"),
    CLOSED("Closed"),
    EXCEPT_MAJOR_HOLIDAY("except major holidays."),
    OPEN_ALL_DAYS("365 days a year."),
    TWENTY_FORE_HOURS_A_DAY("24 hours a day")
}
