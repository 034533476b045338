/*
 * Carries the text for a screen that edits reminder frequency, as 32 String properties that Gson
 * fills from JSON keys with the same names.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * The strings come in groups. Most labels have an ADA-suffixed twin, such as startToday and
 * startTodayADA or endsOn and endsOnADA. The start and end dates each have left and right image
 * ADA strings. The repeat texts come in day and week forms, with a singular everyDayTitle beside
 * the plural everyDaysTitle. The class has no logic to choose among these forms, so the code that
 * reads it makes that choice. All parameters are non-null vars with no defaults.
 */
data class EditReminderFrequencyScreen(
    @SerializedName("screenTitle")
    var screenTitle: String,
    @SerializedName("closeButton")
    var closeButton: String,
    @SerializedName("closeButtonADA")
    var closeButtonADA: String,
    @SerializedName("calendarADA")
    var calendarADA: String,
    @SerializedName("dayText")
    var dayText: String,
    @SerializedName("weekText")
    var weekText: String,
    @SerializedName("repeatOn")
    var repeatOn: String,
    @SerializedName("repeatOnRightImageADA")
    var repeatOnRightImageADA: String,
    @SerializedName("startToday")
    var startToday: String,
    @SerializedName("startTodayADA")
    var startTodayADA: String,
    @SerializedName("startDateRightImageADA")
    var startDateRightImageADA: String,
    @SerializedName("startDateLeftImageADA")
    var startDateLeftImageADA: String,
    @SerializedName("startFrom")
    var startFrom: String,
    @SerializedName("startFromADA")
    var startFromADA: String,
    @SerializedName("doesNotEnd")
    var doesNotEnd: String,
    @SerializedName("doesNotEndADA")
    var doesNotEndADA: String,
    @SerializedName("endDateRightImageADA")
    var endDateRightImageADA: String,
    @SerializedName("endDateLeftImageADA")
    var endDateLeftImageADA: String,
    @SerializedName("endsOn")
    var endsOn: String,
    @SerializedName("endsOnADA")
    var endsOnADA: String,
    @SerializedName("everyTitle")
    var everyTitle: String,
    @SerializedName("everyTitleADA")
    var everyTitleADA: String,
    @SerializedName("repeatsEvery")
    var repeatsEvery: String,
    @SerializedName("repeatsEveryADA")
    var repeatsEveryADA: String,
    @SerializedName("everyDaysTitle")
    var everyDaysTitle: String,
    @SerializedName("everyDaysTitleADA")
    var everyDaysTitleADA: String,
    @SerializedName("everyWeeksTitle")
    var everyWeeksTitle: String,
    @SerializedName("everyWeeksTitleADA")
    var everyWeeksTitleADA: String,
    @SerializedName("everyDayTitle")
    var everyDayTitle: String,
    @SerializedName("everyDayTitleADA")
    var everyDayTitleADA: String,
    @SerializedName("repeatEveryDaysADA")
    var repeatEveryDaysADA: String,
    @SerializedName("repeatEveryWeeksADA")
    var repeatEveryWeeksADA: String
)
