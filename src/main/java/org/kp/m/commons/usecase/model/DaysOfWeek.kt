package org.kp.m.commons.usecase.model

/**
 * Enum class to structure days in the week properly
 */
enum class DaysOfWeek(val day: String) {
  MONDAY("monday"), TUESDAY("tuesday"), WEDNESDAY("wednesday"), THURSDAY("thursday"), FRIDAY("friday"),
  SATURDAY("saturday"), SUNDAY("sunday");

  companion object {
    /**
     * Matches case-insensitively, so "Monday" gives MONDAY; null or unrecognised text gives null.
     */
    fun getDayOfWeek(daysOfWeek: String?): DaysOfWeek? {

      return values().firstOrNull {
        it.day == daysOfWeek?.lowercase()
      }
    }

    // Position of the day within the week; entries without a known day sort last
    val UrgentCareHours.dayIndex
      get() = when (days?.day) {
        MONDAY.day -> 0
        TUESDAY.day -> 1
        WEDNESDAY.day -> 2
        THURSDAY.day -> 3
        FRIDAY.day -> 4
        SATURDAY.day -> 5
        SUNDAY.day -> 6
        else -> 7
      }

    fun isWeekEndDay(day: String): Boolean {
      return day.lowercase() == SATURDAY.day || day.lowercase() == SUNDAY.day
    }

    /**
     * Returns a new list with Monday first. Entries sharing a day keep their input order because
     * sortedWith is stable.
     */
    fun sortUrgentCareHours(urgentCareHoursList: List<UrgentCareHours>): List<UrgentCareHours> {
      return urgentCareHoursList.sortedWith { day1, day2 -> day1.dayIndex.compareTo(day2.dayIndex) }
    }
  }
}
