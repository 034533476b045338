/*
 * Shared helpers for UI and formatting: distance text chosen from configuration or locale, view
 * and keyboard helpers, animations, intents, and opening-hour checks for points of interest.
 * Distance formatting reads the global user-interface configuration through Pointr on each call,
 * so results follow configuration changes. For opening hours, checkStatusOfPoi turns each day's
 * first time slot into a start and end Calendar in the current week. checkPoiState then finds the
 * slot that contains now, and either walks forward through later days with checkClosingTime or
 * scans the coming days for the next opening. Unit conversions and distance-and-bearing call into
 * Multiplatform after the companion loads its library.
 */
package com.brabevel.core.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.annotation.UiThread
import com.google.gson.Gson
import com.brabevel.core.R
import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.models.PTRPoiDaySchedule
import com.brabevel.core.map.models.PTRPoiOpenInformation
import com.brabevel.core.map.models.PTRPoiOpenState
import com.brabevel.core.map.models.PTRPoiScheduleTime
import com.brabevel.core.map.models.PTRPoiTimeSlot
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.model.PathDirection
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.internal.DistanceAndBearing
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

fun Context.isScreenReaderOn(): Boolean {
  val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
  // When the manager is disabled this returns false before the service list is queried.
  if (!manager.isEnabled) return false
  // Any enabled spoken-feedback service counts as a screen reader
  val serviceInfoList = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
  return serviceInfoList.isNotEmpty()
}

@Suppress("MemberVisibilityCanBePrivate")
class Utils {
    companion object {

        /**
         * Runs once, when the companion is first initialized, so the library is loaded before any
         * of the Multiplatform.call wrappers below are used.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        /**
         * Tests the point against the view's visible rectangle in global coordinates, truncating
         * the point to whole pixels. A null view or a GONE view never contains the point.
         */
        fun viewContainsPoint(point: PointF, view: View?): Boolean {
            if (view == null || view.visibility == View.GONE)
                return false

            val coordinates = IntArray(2)
            view.getLocationOnScreen(coordinates)

            val rect = Rect()
            view.getGlobalVisibleRect(rect)

            return rect.contains(point.x.toInt(), point.y.toInt())
        }

        /**
         * Raw offset of the default time zone in minutes, without daylight saving; UTC+5:30 gives
         * 330.
         */
        fun getLocalOffsetInMinutes(): Int {
            return TimeZone.getDefault().rawOffset / (60 * 1000)
        }

        fun TextView.fromHtml(htmlText: String) {
            text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
        }

        @UiThread
        fun TextView.setStyle(context: Context, @StyleRes style: Int) {
            setTextAppearance(style)
        }

        /**
         * Returns this cast to List<T> only when it is a List and every element is a T, which
         * makes an empty list pass. Anything else gives null. The reified T makes the element
         * check possible at run time.
         */
        inline fun <reified T : Any?> Any.checkIsListOf(): List<T>? {
            if (this is List<*> && all { it is T }) return this as List<T>

            return null
        }

        fun convertMetersToFeet(meters: Double) = metersToFeet0(meters)

        fun convertMetersToMiles(meters: Double) = metersToMiles0(meters)

        /**
         * Above 1000 meters this uses the km string with one decimal, so 1534 gives 1.5. At 1000
         * and below it shows rounded whole meters. String.format uses the default locale, so the
         * decimal separator can differ.
         */
        private fun getDistanceInMeters(distanceInMeters: Double, context: Context): String {
            return if (distanceInMeters > 1000) {
                context.getString(R.string.km_str, String.format("%.1f", distanceInMeters / 1000))
            } else {
                context.getString(R.string.meters_str, distanceInMeters.roundToInt().toString())
            }
        }

        /**
         * A distanceUnit of 1 picks the meter formatter and 2 picks the feet/miles formatter. Any
         * other value, or a missing Pointr or configuration, falls back to the device locale. The
         * Path, LiveDirection and PathDirection overloads below choose the same way.
         */
        fun convertDistanceByLocale(distance: Double, context: Context): String {
            val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration

            return when (userInterfaceConfiguration?.distanceUnit) {
                1 -> getDistanceInMeters(distance, context)
                2 -> getDistanceInMiles(distance, context)
                else -> {
                    if (isCurrentLocaleMetric()) getDistanceInMeters(distance, context) else getDistanceInMiles(distance, context)
                }
            }
        }

        /**
         * Converts the argument with convertMetersToFeet. When that result exceeds 1000, the text
         * uses convertMetersToMiles of the argument with one decimal; otherwise it uses the
         * rounded feet value.
         */
        private fun getDistanceInMiles(distanceInFeet: Double, context: Context): String {
            val distanceInMeters = convertMetersToFeet(distanceInFeet)

            return if (distanceInMeters > 1000) {
                val miles = convertMetersToMiles(distanceInFeet)
                context.getString(R.string.miles_str, String.format("%.1f", miles))
            } else {
                context.getString(R.string.feet_str, distanceInMeters.roundToInt().toString())
            }
        }

        fun convertDistanceByLocale(path: Path, context: Context): String {
            val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration

            return when (userInterfaceConfiguration?.distanceUnit) {
                1 -> getDistanceInMeters(path, context)
                2 -> getDistanceInMiles(path, context)
                else -> {
                    if (isCurrentLocaleMetric()) getDistanceInMeters(path, context) else getDistanceInMiles(path, context)
                }
            }
        }

        /**
         * Formats liveDirection.distance with the plain Double formatters, so no threshold text
         * applies here.
         */
        fun convertDistanceByLocale(liveDirection: LiveDirection, context: Context): String {
            val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration
            val distance = liveDirection.distance

            return when (userInterfaceConfiguration?.distanceUnit) {
                1 -> getDistanceInMeters(distance, context)
                2 -> getDistanceInMiles(distance, context)
                else -> {
                    if (isCurrentLocaleMetric()) getDistanceInMeters(distance, context) else getDistanceInMiles(distance, context)
                }
            }
        }

        /**
         * Uses the configured pathDirectionThresholdInMeters, or 0 when there is no configuration.
         * A walking distance at or below the threshold shows the less-than text with the rounded
         * threshold. With threshold 5, a distance of 3.2 shows 5, and a distance of 1534 gives the
         * km string with 1.5.
         */
        private fun getDistanceInMeters(path: Path, context: Context): String {
            val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration
            val thresholdDistance = userInterfaceConfiguration?.pathDirectionThresholdInMeters
                    ?: 0f

            return when {
                path.walkingDistance.toFloat() <= thresholdDistance -> {
                    context.getString(R.string.less_than_meters, thresholdDistance.roundToInt().toString())
                }
                path.walkingDistance > 1000 -> {
                    context.getString(R.string.km_str, String.format("%.1f", path.walkingDistance / 1000))
                }
                else -> context.getString(R.string.meters_str, path.walkingDistance.roundToInt().toString())
            }
        }

        /**
         * Branches on feet first. Under 1000 feet it shows feet, or shows the less-than text with
         * the threshold in feet when the walking distance in meters is strictly below the
         * threshold. From 1000 feet up, the threshold check repeats in miles before falling back
         * to walkingDistanceInMiles with one decimal.
         */
        private fun getDistanceInMiles(path: Path, context: Context): String {
            val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration
            val thresholdDistance = userInterfaceConfiguration?.pathDirectionThresholdInMeters
                    ?: 0f

            val distanceInMiles = path.walkingDistanceInMiles

            return when {
                path.walkingDistanceInFeet < 1000 -> {//show in feet
                    if (path.walkingDistance.toFloat() < thresholdDistance)
                        context.getString(R.string.less_than_feet,
                                convertMetersToFeet(thresholdDistance.toDouble()).roundToInt().toString()
                        )
                    else
                        context.getString(R.string.feet_str,
                                path.walkingDistanceInFeet.roundToInt().toString()
                        )
                }
                path.walkingDistance.toFloat() < thresholdDistance -> {//show in miles
                    context.getString(R.string.less_than_miles,
                            String.format("%.1f", convertMetersToMiles(thresholdDistance.toDouble()))
                    )
                }
                else -> context.getString(
                        R.string.miles_str,
                        String.format("%.1f", distanceInMiles)
                )
            }

        }

        /**
         * The second value is true only when the threshold replaced the distance. In that case the
         * plain meters string carries the rounded threshold, so the flag is the only thing that
         * tells the two cases apart.
         */
        private fun getDistanceInMeters(pathDirection: PathDirection, context: Context): Pair<String, Boolean> {
            val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration
            val thresholdDistance = userInterfaceConfiguration?.pathDirectionThresholdInMeters
                    ?: 0f

            return when {
                pathDirection.distanceInMeters <= thresholdDistance -> {
                    Pair(context.getString(R.string.meters_str, thresholdDistance.roundToInt().toString()), true)
                }
                pathDirection.distanceInMeters > 1000f -> {
                    Pair(context.getString(R.string.km_str, String.format("%.1f", pathDirection.distanceInMeters / 1000)), false)
                }
                else -> Pair(context.getString(R.string.meters_str, pathDirection.distanceInMeters.roundToInt().toString()), false)

            }
        }

        /**
         * The flag means the same as in the meters version: it is true only when distanceInMeters
         * is at or below the threshold. The threshold is then converted by pathDirection and shown
         * in feet below 1000 feet, or in miles otherwise.
         */
        private fun getDistanceInMiles(pathDirection: PathDirection, context: Context): Pair<String, Boolean> {
            val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration
            val thresholdDistance = userInterfaceConfiguration?.pathDirectionThresholdInMeters
                    ?: 0f

            val distanceInMiles = pathDirection.distanceInMiles

            return when {
                pathDirection.distanceInFeet < 1000f -> {//show in feet
                    if (pathDirection.distanceInMeters <= thresholdDistance)
                        Pair(context.getString(R.string.feet_str,
                                pathDirection.convertToFeet(thresholdDistance.toDouble()).roundToInt().toString()
                        ), true)
                    else
                        Pair(context.getString(R.string.feet_str,
                                pathDirection.distanceInFeet.roundToInt().toString()
                        ), false)
                }
                pathDirection.distanceInMeters <= thresholdDistance -> {//show in miles
                    Pair(context.getString(R.string.miles_str,
                            pathDirection.convertToMiles(thresholdDistance.toDouble()).toString()
                    ), true)
                }
                else -> Pair(context.getString(
                        R.string.miles_str,
                        String.format("%.1f", distanceInMiles)
                ), false)
            }

        }

        fun convertDistanceByLocale(pathDirection: PathDirection, context: Context): Pair<String, Boolean> {
            val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration

            return when (userInterfaceConfiguration?.distanceUnit) {
                1 -> getDistanceInMeters(pathDirection, context)
                2 -> getDistanceInMiles(pathDirection, context)
                else -> {
                    if (isCurrentLocaleMetric()) getDistanceInMeters(pathDirection, context) else getDistanceInMiles(pathDirection, context)
                }
            }
        }

        /**
         * Only the country part of the default locale is checked: US, LR and MM count as
         * non-metric, and every other code counts as metric.
         */
        fun isCurrentLocaleMetric(): Boolean {
            val nonMetricCountries = listOf("US", "LR", "MM")
            val countryCode = Locale.getDefault().country.uppercase()

            return !nonMetricCountries.contains(countryCode)
        }

        /**
         * Same compact HTML parsing as TextView.fromHtml, but the result is returned instead of
         * assigned.
         */
        fun getSpannedText(text: String): Spanned {
            val html = text
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        }

        /**
         * Fades in from fully transparent while sliding in from one parent width to the right.
         * delay becomes the start offset in milliseconds, and the whole set runs for 400 ms with
         * one shared decelerate interpolator.
         */
        fun getEntryAnimation(delay: Int): AnimationSet {
            val set = AnimationSet(true)
            val animRightToLeft = getRightToLeftAnimation(Animation.RELATIVE_TO_PARENT)

            set.addAnimation(AlphaAnimation(0.0f, 1.0f))
            set.addAnimation(animRightToLeft)

            set.startOffset = delay.toLong()
            set.duration = 400
            set.interpolator = DecelerateInterpolator(2.5f)

            return set
        }

        /**
         * Slides toward the start edge while fading, over 250 ms; Gravity.START follows the layout
         * direction.
         */
        fun getFragmentExitTransition(): TransitionSet {
            val slideTransition = Slide().apply {
                slideEdge = Gravity.START
            }

            val fadeTransition = Fade()

            return TransitionSet()
                    .addTransition(slideTransition)
                    .addTransition(fadeTransition)
                    .setDuration(250)
                    .setInterpolator(DecelerateInterpolator(2f))
        }

        /**
         * X moves from 1.0 to 0.0 of the chosen reference size, so with RELATIVE_TO_PARENT the
         * view starts one parent width to the right. Y stays at 0.
         */
        fun getRightToLeftAnimation(relativeTo: Int): Animation {
            return TranslateAnimation(
                relativeTo, 1.0f, relativeTo, 0.0f, relativeTo, 0.0f, relativeTo, 0.0f
            )
        }

        /**
         * Puts the schedule's hours and minutes onto today's date with seconds zeroed. It then
         * formats them with the device time format, which follows the user's 12- or 24-hour
         * setting.
         */
        fun getStringFromTimeSchedule(poiScheduleTime: PTRPoiScheduleTime, context: Context): String {
            val calendar = Calendar.getInstance(Locale.getDefault()).apply {
                setSameHourAndMins(poiScheduleTime.hours, poiScheduleTime.minutes)
            }

            return calendar.getTimeStringAccordingToLocale(context)
        }

        /**
         * Copies only the instant into a new default-locale Calendar, so later changes to the copy
         * leave the original untouched.
         */
        fun Calendar.copy(): Calendar {
            return Calendar.getInstance(Locale.getDefault()).apply {
                timeInMillis = this@copy.timeInMillis
            }
        }

        fun Calendar.getTimeStringAccordingToLocale(context: Context): String {
            return getTimeFormatter(context).format(Date(timeInMillis))
        }

        fun getTimeFormatter(context: Context): DateFormat = android.text.format.DateFormat.getTimeFormat(context)

        /**
         * This call and the two conversions below cast the result of Multiplatform.call directly,
         * so a result of another type throws ClassCastException.
         */
        @JvmStatic
        private fun computeDistanceAndBearing0(
            fromPoint: CppSharedPtr,
            toPoint: CppSharedPtr
        ): DistanceAndBearing =
        com.brabevel.multiplatform.Multiplatform.call("Utils.computeDistanceAndBearing0", arrayOf<Any?>(fromPoint, toPoint)) as DistanceAndBearing

        @JvmStatic
        private fun metersToFeet0(meters: Double): Double =
        com.brabevel.multiplatform.Multiplatform.call("Utils.metersToFeet0", arrayOf<Any?>(meters)) as Double

        @JvmStatic
        private fun metersToMiles0(meters: Double): Double =
        com.brabevel.multiplatform.Multiplatform.call("Utils.metersToMiles0", arrayOf<Any?>(meters)) as Double

        /**
         * Maps 0..6 to Monday..Sunday; any other key gives PositioningTypes.INVALID_INTEGER.
         */
        private fun convertPointrKeyToAndroidKey(pointrKey: Int): Int {
            return when (pointrKey) {
                0 -> Calendar.MONDAY
                1 -> Calendar.TUESDAY
                2 -> Calendar.WEDNESDAY
                3 -> Calendar.THURSDAY
                4 -> Calendar.FRIDAY
                5 -> Calendar.SATURDAY
                6 -> Calendar.SUNDAY
                else -> PositioningTypes.INVALID_INTEGER
            }
        }

        /**
         * Inverse of convertPointrKeyToAndroidKey, with Calendar.SUNDAY mapping to 6, so the keys
         * run Monday first.
         */
        private fun convertAndroidKeyToPointrKey(androidKey: Int): Int {
            return when (androidKey) {
                Calendar.MONDAY -> 0
                Calendar.TUESDAY -> 1
                Calendar.WEDNESDAY -> 2
                Calendar.THURSDAY -> 3
                Calendar.FRIDAY -> 4
                Calendar.SATURDAY -> 5
                Calendar.SUNDAY -> 6
                else -> PositioningTypes.INVALID_INTEGER
            }
        }

        /**
         * Inclusive at both ends, so a now equal to the closing instant still counts as inside.
         */
        fun Calendar.isBetweenDates(
            startDate: Calendar,
            endDate: Calendar
        ): Boolean {
            return timeInMillis in startDate.timeInMillis..endDate.timeInMillis
        }

        /**
         * True when the two instants are at most 30 whole minutes apart, in either direction.
         * Integer division drops the seconds, so 30 min 59 s apart is still soon while 31 min is
         * not.
         */
        fun Calendar.isSoon(comparedTime: Calendar): Boolean {
            Plog.v("This day: ${this[Calendar.DAY_OF_YEAR]} - h: ${this[Calendar.HOUR_OF_DAY]} - m: ${this[Calendar.MINUTE]}")
            Plog.v("Compared day: ${comparedTime[Calendar.DAY_OF_YEAR]} - h: ${comparedTime[Calendar.HOUR_OF_DAY]} - m: ${comparedTime[Calendar.MINUTE]}\")")

            return abs(timeInMillis - comparedTime.timeInMillis) / (1000 * 60) <= 30
        }

        /**
         * Converts a schedule time to minutes after midnight. When offsetMinutes is set, it also
         * shifts the time from that offset to the device's raw offset. It mutates startTime,
         * moving it a day back or forward when the result leaves the day. Example: 00:30 at offset
         * 120 on a device at offset 0 gives 30 - 120 = -90, which wraps to 1350 (22:30) with
         * startTime moved back a day.
         */
        private fun getTimeInMinutesFromScheduleTime(poiScheduleTime: PTRPoiScheduleTime, startTime: Calendar): Int {
            var totalValue = (60 * poiScheduleTime.hours) + poiScheduleTime.minutes + if (poiScheduleTime.offsetMinutes != PositioningTypes.INVALID_INTEGER) {
                -poiScheduleTime.offsetMinutes + getLocalOffsetInMinutes()
            } else 0

            when {
                totalValue < 0 -> {
                    totalValue += (24 * 60)
                    startTime.add(Calendar.DAY_OF_YEAR, -1)
                }
                totalValue > (24 * 60) -> {
                    totalValue -= (24 * 60)
                    startTime.add(Calendar.DAY_OF_YEAR, 1)
                }
            }

            return totalValue
        }

        /**
         * True only when both the start and the end are 00:00.
         */
        internal fun isBothMidnight(ptrPoiTimeSlot: PTRPoiTimeSlot): Boolean {
            return ptrPoiTimeSlot.startTime.hours == 0 && ptrPoiTimeSlot.startTime.minutes == 0 &&
                    ptrPoiTimeSlot.endTime.hours == 0 && ptrPoiTimeSlot.endTime.minutes == 0
        }

        /**
         * Builds one start/end Calendar pair per map entry, in the map's iteration order, then
         * evaluates the state. Only the first slot of each day is used. A day with no slots
         * becomes a zero-length pair at that weekday's midnight. The next-opening search skips
         * such a pair, and checkClosingTime returns its start as a closing point.
         */
        internal fun checkStatusOfPoi(ptrPoiDaySchedule: PTRPoiDaySchedule, context: Context): PTRPoiOpenInformation {//TODO refactor

            val listOfOpeningTimes = ptrPoiDaySchedule.mapOfTimeSlots.map { (pointrDayOfWeek, timeSlots) ->
                val androidKey = convertPointrKeyToAndroidKey(pointrDayOfWeek)
                if (timeSlots.isEmpty()) {
                    val timeInMillis = Calendar.getInstance(Locale.getDefault()).apply {
                        set(Calendar.DAY_OF_WEEK, androidKey)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    }


                    // The copy has the same instant, so the pair's start equals its end.
                    Pair(timeInMillis, timeInMillis.copy())

                } else {
                    getTimePairFromTimeSlot(timeSlots[0], androidKey)
                }
            }

            return checkPoiState(listOfOpeningTimes, context)
        }

        /**
         * Both ends get the weekday in the current week and the converted time. When the end is at
         * or before the start, it moves a day later. So 22:00-02:00 ends the next day, and
         * 00:00-00:00 spans a full 24 hours, unlike the zero-length pair used for days without
         * slots.
         */
        private fun getTimePairFromTimeSlot(timeSlot: PTRPoiTimeSlot, androidKey: Int): Pair<Calendar, Calendar> {
            val startValue = Calendar.getInstance(Locale.getDefault())
            val startTime = getTimeInMinutesFromScheduleTime(timeSlot.startTime, startValue)
            val startHours = startTime / 60
            val startMinutes = startTime % 60

            startValue.apply {
                set(Calendar.DAY_OF_WEEK, androidKey)
                setSameHourAndMins(startHours, startMinutes)
            }

            val endValue = Calendar.getInstance(Locale.getDefault())
            val endTime = getTimeInMinutesFromScheduleTime(timeSlot.endTime, endValue)
            val endHours = endTime / 60
            val endMinutes = endTime % 60

            endValue.apply {
                set(Calendar.DAY_OF_WEEK, androidKey)

                val endTimeInMinutes = (endHours * 60) + endMinutes
                val startTimeInMinutes = (startHours * 60) + startMinutes

                if (endTimeInMinutes <= startTimeInMinutes)
                    add(Calendar.DAY_OF_YEAR, 1)

                setSameHourAndMins(endHours, endMinutes)
            }

            return Pair(startValue, endValue)
        }

        /**
         * Finds the closing instant that follows currentTimePair. It walks forward through later
         * entries for as long as each next opening begins at or before the current closing. count
         * caps the walk at the list size. A null result means no gap was found, which
         * checkPoiState shows as 24/7.
         */
        private fun checkClosingTime(
            count: Int = 0,
            index: Int,
            currentTimePair: Pair<Calendar, Calendar>,
            listOfTimePairs: List<Pair<Calendar, Calendar>>
        ): Calendar? {
            if (count >= listOfTimePairs.size)
                return null

            // Wraps after the seventh entry, so index 6 gives 0. With fewer entries, nextIndex can
            // reach the list size, which the branches below handle.
            val nextIndex = (index + 1) % 7// 7 = DAYS_OF_A_WEEK

            return if (nextIndex < listOfTimePairs.size) {
                val nextTimePair = listOfTimePairs[nextIndex]

                // Calendar.set(DAY_OF_WEEK) keeps each pair in the current calendar week, which
                // can place a Sunday before Saturday. Moving a copy one week later makes that
                // Sunday compare as the day after Saturday.
                val nextStartingTime = if (currentTimePair.second[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY &&
                    nextTimePair.first[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                    nextTimePair.first.copy()
                        .apply {
                            add(Calendar.WEEK_OF_YEAR, 1)
                        }
                } else
                    nextTimePair.first

                if (currentTimePair.second.timeInMillis >= nextStartingTime.timeInMillis) {// The next opening time is reached before the current closing time
                    if (nextTimePair.first.timeInMillis == nextTimePair.second.timeInMillis)//Next pair starts and ends at the same time - return its start
                        nextTimePair.first
                    else
                        checkClosingTime(count + 1, nextIndex, nextTimePair, listOfTimePairs)//Recursively check neighbour days
                } else {
                    currentTimePair.second
                }
            } else if (listOfTimePairs.size == 1 && // POI opens everyday same time for the rest of the day
                Calendar.getInstance(Locale.getDefault()).timeInMillis <= currentTimePair.second.timeInMillis) {
                currentTimePair.second
            } else {
                null
            }
        }

        /**
         * Only pairs that start or end on today's weekday are searched for one that contains now,
         * and the first hit marks the POI as open. When open, the closing text adds the weekday if
         * the closing falls on another day, and the status is open247, closesSoon within 30
         * minutes, or open. When closed, a later opening today wins; otherwise the next seven days
         * are scanned.
         */
        private fun checkPoiState(listOfTimePairs: List<Pair<Calendar, Calendar>>, context: Context): PTRPoiOpenInformation { //TODO refactor
            val now = Calendar.getInstance(Locale.getDefault())

            // Remove days that are not interesting as they don't have a time interval for today
            val listOfTimes = listOfTimePairs.filter { timePair ->
                timePair.first[Calendar.DAY_OF_WEEK] == now[Calendar.DAY_OF_WEEK] || timePair.second[Calendar.DAY_OF_WEEK] == now[Calendar.DAY_OF_WEEK]
            }

            var currentTimePair: Pair<Calendar, Calendar>? = null
            var isPoiOpen = false

            for (timePair in listOfTimes) {
                if (now.isBetweenDates(timePair.first, timePair.second)) {//POI is open
                    Plog.v("Poi is open between: ${timePair.first.getTimeStringAccordingToLocale(context)} - ${timePair.second.getTimeStringAccordingToLocale(context)}")

                    currentTimePair = timePair
                    isPoiOpen = true
                    break
                } else {// POI might be closed or we are before the interval
                    Plog.v("Poi is not open between ${timePair.first.getTimeStringAccordingToLocale(context)} - ${timePair.second.getTimeStringAccordingToLocale(context)}")
                }
            }

            return if (isPoiOpen) { // If POI is open return the nearest closing time
                // indexOf finds the first equal pair in the full list, which is the position
                // checkClosingTime walks forward from.
                val poiClosingTime = checkClosingTime(0, listOfTimePairs.indexOf(currentTimePair), currentTimePair!!, listOfTimePairs)

                val openText: String = when {
                    poiClosingTime == null -> "${context.getString(R.string.poi_open_tag_text)} 24/7"
                    // A closing on another weekday, such as 02:00 after a late opening, appends
                    // that day's name.
                    poiClosingTime[Calendar.DAY_OF_WEEK] == now[Calendar.DAY_OF_WEEK] -> {
                        "${context.getString(R.string.poi_closes_text)} ${poiClosingTime.getTimeStringAccordingToLocale(context)}"
                    }
                    else -> {
                        "${context.getString(R.string.poi_closes_text)} ${poiClosingTime.getTimeStringAccordingToLocale(context)} (${getDayNameFromKey(convertAndroidKeyToPointrKey(poiClosingTime[Calendar.DAY_OF_WEEK]), context)})"
                    }
                }

                val status = when {
                    poiClosingTime == null -> PTRPoiOpenState.open247
                    poiClosingTime.isSoon(now) -> PTRPoiOpenState.closesSoon
                    else -> PTRPoiOpenState.open
                }

                PTRPoiOpenInformation(openText, status)

            } else {// POI is closed, return the nearest opening time
                // These defaults remain when no opening is found in the next seven days, giving
                // empty text and the unknown status.
                var openText = ""
                var status = PTRPoiOpenState.unknown

                // Check if the poi opens later today
                val poiTimePairForTodayClosed = listOfTimePairs.firstOrNull { it.first[Calendar.DAY_OF_WEEK] == now[Calendar.DAY_OF_WEEK] }

                // Only the first pair that starts on today's weekday is considered. It must start
                // strictly after the current hour and minute.
                if (poiTimePairForTodayClosed != null && (poiTimePairForTodayClosed.first[Calendar.HOUR_OF_DAY] > now[Calendar.HOUR_OF_DAY] ||
                            (poiTimePairForTodayClosed.first[Calendar.HOUR_OF_DAY] == now[Calendar.HOUR_OF_DAY] &&
                                    poiTimePairForTodayClosed.first[Calendar.MINUTE] > now[Calendar.MINUTE])
                            )
                ) {//Today check for opening time
                    openText = "${context.getString(R.string.poi_opens_text)} ${poiTimePairForTodayClosed.first.getTimeStringAccordingToLocale(context)}"
                    status = if (poiTimePairForTodayClosed.first.isSoon(now)) PTRPoiOpenState.opensSoon else PTRPoiOpenState.closed
                } else {// Take the nearest open time from tomorrow
                    // Saved before now is advanced, so the opens-soon check on the found day still
                    // measures from the real current time.
                    val originalToday = now.copy()
                    // Starts at tomorrow. Each pass moves one day ahead only when that day has no
                    // usable pair, so the seven passes reach as far as the same weekday next week.
                    now.add(Calendar.DAY_OF_WEEK, 1)
                    for (dayCount in 0..6) {
                        Plog.v("Checking for day: ${now.getInformation(context)}")

                        val nextDayOpeningTimes = listOfTimePairs.firstOrNull { it.first[Calendar.DAY_OF_WEEK] == now[Calendar.DAY_OF_WEEK] }

                        if (nextDayOpeningTimes == null || nextDayOpeningTimes.first.timeInMillis == nextDayOpeningTimes.second.timeInMillis) {//Not on this day or we have a midnight to midnight entry
                            Plog.v("Time pair is null for opening time. Will check another day")
                            now.add(Calendar.DAY_OF_WEEK, 1) //Go ahead until we have a good time pair
                        } else {//We found our next opening time
                            Plog.v("Time pair found for opening time.")

                            val dayName = getDayNameFromKey(
                                    convertAndroidKeyToPointrKey(nextDayOpeningTimes.first[Calendar.DAY_OF_WEEK]),
                                    context
                            )
                            openText = "${context.getString(R.string.poi_opens_text)} ${nextDayOpeningTimes.first.getTimeStringAccordingToLocale(context)} ($dayName)"
                            status = if (nextDayOpeningTimes.first.isSoon(originalToday)) PTRPoiOpenState.opensSoon else PTRPoiOpenState.closed
                            break
                        }
                    }
                }

                Plog.v("Returning opening time information with: $openText - $status")

                PTRPoiOpenInformation(openText, status)
            }
        }

        /**
         * Keys follow the 0 = Monday ... 6 = Sunday order of convertPointrKeyToAndroidKey; other
         * keys give the unknown string.
         */
        fun getDayNameFromKey(key: Int, context: Context): String = when (key) {
            0 -> context.getString(R.string.monday)
            1 -> context.getString(R.string.tuesday)
            2 -> context.getString(R.string.wednesday)
            3 -> context.getString(R.string.thursday)
            4 -> context.getString(R.string.friday)
            5 -> context.getString(R.string.saturday)
            6 -> context.getString(R.string.sunday)
            else -> context.getString(R.string.unknown)
        }

        /**
         * Leaves the date unchanged and zeroes seconds and milliseconds, so pairs built this way
         * compare equal at the same minute.
         */
        fun Calendar.setSameHourAndMins(hour: Int, minute: Int) {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        /**
         * Debug text used by the verbose log in the next-opening search.
         */
        fun Calendar.getInformation(context: Context): String {
            return "Day of week: ${getDayNameFromKey(convertAndroidKeyToPointrKey(this[Calendar.DAY_OF_WEEK]), context)} - year: ${this[Calendar.DAY_OF_YEAR]} - hour: ${this[Calendar.HOUR_OF_DAY]} - min: ${this[Calendar.MINUTE]}"
        }

        /**
         * Compares DAY_OF_YEAR only and ignores the year. It returns 1 when this day is earlier
         * than date, -1 when it is later, and 0 when it is the same.
         */
        fun Calendar.compareDays(date: Calendar): Int {
            return when {
                this[Calendar.DAY_OF_YEAR] < date[Calendar.DAY_OF_YEAR] -> 1
                this[Calendar.DAY_OF_YEAR] > date[Calendar.DAY_OF_YEAR] -> -1
                else -> 0
            }
        }

        /**
         * Passes the cppSharedPtr handles of both points to the Multiplatform call and returns its
         * DistanceAndBearing.
         */
        internal fun computeDistanceAndBearing(
            from: GeoPoint,
            to: GeoPoint
        ): DistanceAndBearing {
            return computeDistanceAndBearing0(
                from.cppSharedPtr,
                to.cppSharedPtr
            )
        }

        /**
         * Does nothing for a null view or a view without a context. The window token identifies
         * whose keyboard to hide.
         */
        fun hideKeyboard(view: View?) {
            if (view == null || view.context == null)
                return

            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Focuses the field before asking for the keyboard, since the input method acts on the
         * focused view.
         */
        fun showKeyboard(view: EditText) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }

        /**
         * True only when the view is fully shown: its visible rectangle exists and matches the
         * view's full width and height. A partly clipped view gives false.
         */
        fun isViewVisibleOnScreen(view2: View): Boolean {
            val rect = Rect()
            return view2.getGlobalVisibleRect(rect) &&
                    view2.height == rect.height() &&
                    view2.width == rect.width()
        }

        /**
         * Registers a listener that removes itself and runs runnable at the first global layout.
         * wasDoneOnce stops a second run if another layout callback arrives before the removal
         * takes effect. A null view registers nothing.
         */
        fun doOnceOnGlobalLayoutOfView(view: View?, runnable: Runnable?) {
            view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                private var wasDoneOnce = false

                override fun onGlobalLayout() {
                    if (wasDoneOnce) {
                        return
                    }

                    wasDoneOnce = true
                    view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    runnable?.run()
                }
            })
        }

        /**
         * Posts to the main looper, so runnable runs on the UI thread after delayMs.
         */
        fun runAfter(delayMs: Long, runnable: Runnable) {
            Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs)
        }

        /**
         * Shows whole minutes rounded down, and anything under 60 seconds as 1 min; 150 gives 2
         * min.
         */
        fun convertDurationInSecondsToText(durationInSeconds: Int): String {
            return if (durationInSeconds < 60)
                "1 min"
            else
                "${durationInSeconds / 60} min"
        }

        /**
         * Serializes o to JSON with a new Gson on each call.
         */
        fun toString(o: Any): String = Gson().toJson(o)

        fun openWebLink(activity: Activity, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        }

        /**
         * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
         */
        fun callPhoneNumber(activity: Activity, phoneNumber: String) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            activity.startActivity(intent)
        }

        /**
         * A mailto data URI with ACTION_SENDTO limits the chooser to email apps. If no app can
         * handle it, startActivity throws and a short toast is shown instead.
         */
        fun sendEmail(activity: Activity, toEmail: String) {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$toEmail")
            }

            try {
                activity.startActivity(
                        Intent.createChooser(
                                intent,
                                activity.applicationContext.getString(R.string.send_email_title)
                        )
                )
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                        activity,
                        "No email clients installed.",
                        Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Uses the system display density rather than a context's: 3 dp at density 1.5 is 4.5,
         * which rounds to 5.
         */
        fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    /**
     * A no-op listener, so subclasses override only the callbacks they need.
     */
    open class AnimListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // Nothing to do
        }

        override fun onAnimationEnd(animation: Animation?) {
            // Nothing to do
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // Nothing to do
        }
    }

    /**
     * One duration component: a count and its unit, turned into a localized string according to
     * the unit.
     */
    data class NamedTimeUnit(
            val numberOfUnits: Long,
            val unitType: UnitType) {
        fun convertToString(context: Context) = when (unitType) {
            UnitType.YEAR -> context.getString(R.string.n_year, numberOfUnits)
            UnitType.MONTH -> context.getString(R.string.n_month, numberOfUnits)
            UnitType.WEEK -> context.getString(R.string.n_week, numberOfUnits)
            UnitType.DAY -> context.getString(R.string.n_day, numberOfUnits)
            UnitType.HOUR -> context.getString(R.string.n_hour, numberOfUnits)
            UnitType.MINUTE -> context.getString(R.string.n_min, numberOfUnits)
            UnitType.SECOND -> context.getString(R.string.n_sec, numberOfUnits)
        }

        fun isNotZero() = numberOfUnits > 0L

        companion object {

            /**
             * Splits the duration from the largest unit to the smallest, with fixed month and year
             * lengths of 30 and 365 days. It keeps the non-zero units in order and joins them with
             * commas, and returnOnlyTopMostUnit keeps just the first. Example: 90061 s gives 1
             * day, 1 hour, 1 minute and 1 second, or only the day text. Input under 60 seconds
             * returns the less-than-a-minute string.
             */
            fun convertSecondsToDurationString(
                    durationInSeconds: Long,
                    returnOnlyTopMostUnit: Boolean,
                    context: Context): String {
                if (durationInSeconds < 60)
                    return context.getString(R.string.less_than_1_min)

                val totalMs = (durationInSeconds * 1_000)
                val msInSecond: Long = 1_000
                val msInMinute = 60 * msInSecond
                val msInHour = 60 * msInMinute
                val msInDay = 24 * msInHour
                val msInWeek = 7 * msInDay
                val msInMonth = 30 * msInDay
                val msInYear = 365 * msInDay

                val years = totalMs / msInYear
                val remainingMsAfterYears = totalMs % msInYear

                val months = remainingMsAfterYears / msInMonth
                val remainingMsAfterMonths = remainingMsAfterYears % msInMonth

                val weeks = remainingMsAfterMonths / msInWeek
                val remainingMsAfterWeeks = remainingMsAfterMonths % msInWeek

                val days = remainingMsAfterWeeks / msInDay
                val remainingMsAfterDays = remainingMsAfterWeeks % msInDay

                val hours = remainingMsAfterDays / msInHour
                val remainingMsAfterHours = remainingMsAfterDays % msInHour

                val minutes = remainingMsAfterHours / msInMinute
                val remainingMsAfterMinutes = remainingMsAfterHours % msInMinute

                val seconds = remainingMsAfterMinutes / msInSecond

                val listOfUnits = listOf(
                        NamedTimeUnit(years, UnitType.YEAR),
                        NamedTimeUnit(months, UnitType.MONTH),
                        NamedTimeUnit(weeks, UnitType.WEEK),
                        NamedTimeUnit(days, UnitType.DAY),
                        NamedTimeUnit(hours, UnitType.HOUR),
                        NamedTimeUnit(minutes, UnitType.MINUTE),
                        NamedTimeUnit(seconds, UnitType.SECOND)
                )

                var endString = ""
                var topMostUnit: NamedTimeUnit? = null

                listOfUnits.forEach { unit ->
                    if (unit.isNotZero()) {
                        // The first non-zero unit is the largest one, because listOfUnits runs
                        // from years down.
                        if (topMostUnit == null) topMostUnit = unit

                        endString = if (endString.isEmpty()) {
                            unit.convertToString(context)
                        } else {
                            "$endString, ${unit.convertToString(context)}"
                        }
                    }
                }

                // For inputs of 60 seconds or more, topMostUnit is set here, since at least one
                // unit from years down to minutes is non-zero.
                return if (returnOnlyTopMostUnit && topMostUnit != null) {
                    topMostUnit!!.convertToString(context)
                } else {
                    endString
                }
            }

            enum class UnitType {
                YEAR, MONTH, WEEK, DAY, HOUR, MINUTE, SECOND
            }
        }
    }
}
