/*
 * Helpers for the locator views: a styled summary of the filters that returned no results, text
 * for facility, department, urgent care and emergency hours and status, accessibility descriptions
 * for filter controls, and map radius and camera math. The hours helpers all end in setHoursText,
 * createHoursSpannable and applyStatusColor. Each caller picks a branch from Facility2,
 * DepartmentCache or ExceptionHours data and builds "label [hours] status" text, with the label
 * bold and the status colored. The filter summary passes one StringBuilder and one list of bold
 * ranges through the append helpers in a fixed order. Several helpers change visibility in only
 * some branches, so a reused view keeps its old visibility in the others.
 */
@file:JvmName("LocatorViewUtilsKt")
package org.kp.m.locator.view

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.appbar.AppBarLayout
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.DepartmentHours
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.util.ClickableSpanWithData
import org.kp.m.commons.util.AccessibilityUtils.announceText
import org.kp.mobile.core.convertTimestampToDateTime
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.domain.isNotKpBlank
import org.kp.m.locator.R
import org.kp.m.locator.usecase.getFacilityHoursAndStatus
import org.kp.m.locator.usecase.getOpenOrClosedStatus
import org.kp.m.locator.usecase.getUrgentCareHoursForCurrentDay
import org.kp.m.locator.usecase.isOpen24Hours
import org.kp.m.locator.usecase.isStatusClosed
import org.kp.m.locator.usecase.isStatusClosedOnly
import org.kp.m.locator.usecase.isStatusOpen
import org.kp.m.locator.usecase.isStatusOpenOnly
import org.kp.m.locator.usecase.isTemporarilyClosed
import org.kp.m.locator.usecase.replaceOpenClosedForListAndMap
import org.kp.m.locator.utils.convertFacilityAffiliationToLocalStrings
import org.kp.m.widget.FlowLayout

private fun createForegroundColorSpan(
    @ColorRes colorRes: Int,
    context: Context
): ForegroundColorSpan {
    // ContextCompat resolves the color resource to an ARGB int for the given context, and the span
    // stores that value.
    return ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
}

/**
 * Each pair is a start index and an exclusive end index into text, and each pair gets its own bold
 * span. The receiver is not read.
 */
private fun TextView.applyBoldSpans(
    text: String,
    spans: List<Pair<Int, Int>>
): SpannableString {
    val spannable = SpannableString(text)
    // SPAN_EXCLUSIVE_INCLUSIVE makes a span grow if text is inserted at its end. The string here
    // is never edited afterwards, so the flag has no visible effect.
    spans.forEach { span ->
        spannable.setSpan(StyleSpan(Typeface.BOLD), span.first, span.second, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    return spannable
}

// Bolds the label and colors the open/closed status between start and end
private fun createHoursSpannable(
    text: String,
    context: Context,
    label: String,
    status: String?,
    start: Int,
    end: Int
): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(text)
    spannable.applyBoldSpan(0, label.length)
    spannable.applyStatusColor(context, status, start, end)
    return spannable
}

/**
 * Bolds the first boldText.length characters of text. setPlainText passes the same string for
 * both, so the whole string is bold.
 */
private fun createBoldSpannable(text: String, boldText: String): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(text)
    spannable.applyBoldSpan(0, boldText.length)
    return spannable
}

private fun SpannableStringBuilder.applyBoldSpan(start: Int, end: Int) {
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
}

fun SpannableStringBuilder.setForegroundSpan(
    context: Context,
    @ColorRes colorRes: Int,
    start: Int,
    end: Int
) {
    val colorSpan = createForegroundColorSpan(colorRes, context)
    setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
}

/**
 * Replaces only the top margin and keeps the other three. layoutParams must be a
 * MarginLayoutParams, or the cast throws ClassCastException. Assigning layoutParams back makes the
 * view request a new layout.
 */
fun View.setMargins(topMargin: Float) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, topMargin.toInt(), params.rightMargin, params.bottomMargin)
    layoutParams = params
}

/**
 * Builds a multi-line summary of the active filters and bolds each line's value. The value starts
 * after the line's label and runs to the end of the line.
 */
fun TextView.setTextForFilterCriteria(locatorNoResultFilterData: LocatorNoResultFilterData) {
    val stringBuilder = StringBuilder()
    // The first line is always present and reads search type, then facilities.
    stringBuilder.append(resources.getString(R.string.locator_no_result_search_type) + " " + resources.getString(R.string.locator_filter_facilities) + "\n") // first element should get BOLD font
    val mutableList = mutableListOf<Pair<Int, Int>>()
    // The range starts just after the search-type label, so it covers the space, the facilities
    // text and the newline.
    mutableList.add(
        Pair(
            stringBuilder.indexOf(resources.getString(R.string.locator_no_result_search_type)) + resources.getString(R.string.locator_no_result_search_type).length,
            stringBuilder.length
        )
    )
    // Order matters. Each helper appends one line and then computes its range against the
    // builder's current contents, so each range is an absolute index into the final string.
    appendRegionResult(this, locatorNoResultFilterData, mutableList, stringBuilder)
    appendDistanceResult(this, locatorNoResultFilterData, mutableList, stringBuilder)
    appendFacilityAffiliationResult(this, locatorNoResultFilterData, mutableList, stringBuilder)
    appendUrgentServicesResult(this, locatorNoResultFilterData, mutableList, stringBuilder)
    appendDepartmentResult(this, locatorNoResultFilterData, mutableList, stringBuilder)
    appendFacilityTypeResult(this, locatorNoResultFilterData, mutableList, stringBuilder)
    appendHealthPlanResult(this, locatorNoResultFilterData, mutableList, stringBuilder)
    // The bold spans are applied only once, after every line has been appended, because each range
    // uses indexes into the finished string.
    text = applyBoldSpans(stringBuilder.toString(), mutableList)
}

private fun appendRegionResult(
    view: TextView,
    filterData: LocatorNoResultFilterData,
    mutableList: MutableList<Pair<Int, Int>>,
    stringBuilder: StringBuilder
) {
    // The region line is added only when the region passes the isNotKpBlank check.
    if (filterData.region.isNotKpBlank()) {
        stringBuilder.append(view.resources.getString(R.string.locator_no_result_region) + " " + filterData.region + "\n")
        mutableList.add(findResultBoldRange(view, R.string.locator_no_result_region, stringBuilder.toString()))
    }
}

private fun appendDistanceResult(
    view: TextView,
    filterData: LocatorNoResultFilterData,
    mutableList: MutableList<Pair<Int, Int>>,
    stringBuilder: StringBuilder
) {
    // The distance line needs both a non-null distance and a searchText that passes isNotKpBlank.
    // With only one of them, no line is added.
    if (filterData.distance != null && filterData.searchText.isNotKpBlank()) {
        // The "within" resource is parsed as HTML and then placed into a string template, which
        // keeps only its characters and drops any styling. The miles resource is a format string
        // filled with the distance.
        stringBuilder.append("${view.resources.getString(R.string.locator_no_result_distance)} ${HtmlCompat.fromHtml(view.resources.getString(R.string.locator_no_result_within), HtmlCompat.FROM_HTML_MODE_LEGACY)} ${String.format(view.resources.getString(R.string.miles), filterData.distance)} ${view.resources.getString(R.string.locator_distance_of)} ${filterData.searchText}\n")
        mutableList.add(findResultBoldRange(view, R.string.locator_no_result_distance, stringBuilder.toString()))
    }
}

private fun appendFacilityAffiliationResult(
    view: TextView,
    filterData: LocatorNoResultFilterData,
    mutableList: MutableList<Pair<Int, Int>>,
    stringBuilder: StringBuilder
) {
    filterData.facilityAffiliation?.let { facilityAffiliation ->
        if (facilityAffiliation.isNotEmpty()) {
            // Affiliation values are mapped to display strings by
            // convertFacilityAffiliationToLocalStrings before they are joined.
            val affliliationLocalStringList = convertFacilityAffiliationToLocalStrings(facilityAffiliation, view.context)
            stringBuilder.append(view.setTextForFilterList(R.string.locator_no_result_affiliation, affliliationLocalStringList))
            mutableList.add(findResultBoldRange(view, R.string.locator_no_result_affiliation, stringBuilder.toString()))
        }
    }
}

private fun appendUrgentServicesResult(
    view: TextView,
    filterData: LocatorNoResultFilterData,
    mutableList: MutableList<Pair<Int, Int>>,
    stringBuilder: StringBuilder
) {
    // The line is written if there is any urgent service or if openNow is set. With openNow alone,
    // the list holds only the open-now label.
    if (filterData.urgentServices?.isNotEmpty() == true || filterData.openNow) {
        val urgentServiceStringList = mutableListOf<String>()
        // The open-now label is added first, so it appears before the urgent services in the
        // joined text.
        if (filterData.openNow) {
            urgentServiceStringList.add(view.resources.getString(R.string.locator_filter_open_now))
        }
        filterData.urgentServices?.let { urgentServices ->
            urgentServices.forEach { s ->
                urgentServiceStringList.add(s)
            }
        }
        stringBuilder.append(view.setTextForFilterList(R.string.locator_no_result_urgent_service, urgentServiceStringList))
        mutableList.add(findResultBoldRange(view, R.string.locator_no_result_urgent_service, stringBuilder.toString()))
    }
}

private fun appendDepartmentResult(
    view: TextView,
    filterData: LocatorNoResultFilterData,
    mutableList: MutableList<Pair<Int, Int>>,
    stringBuilder: StringBuilder
) {
    filterData.departmentAndService?.let { departmentServiceList ->
        if (departmentServiceList.isNotEmpty()) {
            stringBuilder.append(view.setTextForFilterList(R.string.locator_no_result_department, departmentServiceList))
            mutableList.add(findResultBoldRange(view, R.string.locator_no_result_department, stringBuilder.toString()))
        }
    }
}

private fun appendFacilityTypeResult(
    view: TextView,
    filterData: LocatorNoResultFilterData,
    mutableList: MutableList<Pair<Int, Int>>,
    stringBuilder: StringBuilder
) {
    if (filterData.facilityType?.isNotEmpty() == true) {
        stringBuilder.append(view.setTextForFilterList(R.string.locator_no_result_facility_type, filterData.facilityType))
        mutableList.add(findResultBoldRange(view, R.string.locator_no_result_facility_type, stringBuilder.toString()))
    }
}

private fun appendHealthPlanResult(
    view: TextView,
    filterData: LocatorNoResultFilterData,
    mutableList: MutableList<Pair<Int, Int>>,
    stringBuilder: StringBuilder
) {
    filterData.healthPlan?.let { healthPlanList ->
        if (healthPlanList.isNotEmpty()) {
            stringBuilder.append(view.setTextForFilterList(R.string.locator_no_result_health_plan, healthPlanList))
            mutableList.add(findResultBoldRange(view, R.string.locator_no_result_health_plan, stringBuilder.toString()))
        }
    }
}

/**
 * Joins the list through List.toString and strips its brackets. For example, ["A", "B"] becomes
 * "[A, B]" and then "A, B", so the result is label + " A, B\n". An empty list gives "[]", which
 * leaves just the label, a space and a newline.
 */
fun TextView.setTextForFilterList(@StringRes label: Int, filterList: List<String>): String {
    val s = filterList.toString()
    return resources.getString(label) + " " + s.subSequence(1, s.length - 1) + "\n"
}

/**
 * Bolds from just after the label's first occurrence in result to its end. For example, after
 * "Type Facilities\n" (16 characters), appending "Region North\n" gives indexOf = 16, so start =
 * 22 and end = 29, which bolds " North\n". If the label is not found, indexOf returns -1 and start
 * becomes the label's length minus one.
 */
private fun findResultBoldRange(view: TextView, @StringRes criteria: Int, result: String): Pair<Int, Int> {
    val boldStartPos = result.indexOf(view.resources.getString(criteria)) + view.resources.getString(criteria).length
    val boldEndPos = result.length
    return Pair(boldStartPos, boldEndPos)
}

fun TextView.setFacilityHoursTextView(
    closedHoursTextView: TextView,
    facilityRow: Facility2,
    coloradoFilterHelper: DepartmentCache,
    useGeneralHoursString: Boolean
) {
    // Operating hours come from DepartmentCache by facility ID. They feed both the hours/status
    // lookup and the closed flag.
    val operatingHours = coloradoFilterHelper.getFacilityOperatingHours(facilityRow.getID())
    val hoursAndStatus = facilityRow.getFacilityHoursAndStatus(context, operatingHours)
    // If getFacilityHoursAndStatus returns null, neither view is touched and both keep their
    // earlier text and visibility.
    hoursAndStatus?.let {
        // The pair's second value is passed as the status and its first value as the general hours
        // pair.
        setGeneralAndClosedHoursTextView(
            closedHoursTextView,
            hoursAndStatus.second,
            hoursAndStatus.first,
            operatingHours.isClosed,
            useGeneralHoursString = useGeneralHoursString
        )
    }
}

fun TextView.setUrgentCareHoursSection(
    facilityRow: Facility2,
    coloradoFilterHelper: DepartmentCache
) {
    // The category ID is looked up by the literal department name "Urgent Care", so the lookup
    // depends on that exact name.
    val urgentcareCatId = coloradoFilterHelper.getColoradoDefinitionCategoryIdForDepartmentName("Urgent Care")
    // A null ID and any ID other than -1 both go on to the department lookup. Only -1 hides the
    // view.
    if (urgentcareCatId == null || urgentcareCatId != -1) {
        val departmentId = coloradoFilterHelper.getDeptIdForFacilityAndDeptCategory(
            facilityRow.getID(),
            urgentcareCatId
        )
        // When the facility has no urgent care department (-1), the method returns and leaves the
        // view's visibility unchanged.
        if (departmentId == -1) return
        val departmentHours = coloradoFilterHelper.getUrgentCareHoursForCurrentDay(context, departmentId)
        // The result is cast to Pair<TextResource, TextResource>?. The cast is unchecked, so a
        // pair of other element types fails only where its values are used.
        setUrgentCareHoursTextView(
            departmentHours as Pair<TextResource, TextResource>?,
            coloradoFilterHelper.getDepartmentNameTemporarilyClosed(departmentId),
            R.string.locator_pop_up_urgent_care_label
        )
    } else {
        visibility = View.GONE
    }
}

/**
 * Shows the empty view and registers it with the ListView. AdapterView then toggles it with the
 * list as the adapter's content changes.
 */
fun ListView.setEmptyListView(emptyTextview: View) {
    emptyTextview.visibility = View.VISIBLE
    emptyView = emptyTextview
}

private fun setAccessibilityDescription(resultDescription: String, view: View) {
    view.contentDescription = resultDescription
}

/**
 * Branches are tried in order, and the first match wins: a temporarily-closed department name,
 * then hours plus status, then an open-only status, then the "closed now" label if asked for.
 * Otherwise the view is hidden.
 */
fun TextView.setDepartmentTextView(
    departmentNameTemporarilyClosed: String?,
    departmentHours: DepartmentHours,
    @StringRes label: Int,
    showClosedNowLabel: Boolean
) {
    visibility = View.VISIBLE
    // The raw openStatus is rewritten by replaceOpenClosedForListAndMap. It stays null when
    // openStatus is null.
    val getOpenOrClosedString = departmentHours.openStatus?.let { openStatus ->
        (TextResource.fromString(openStatus)).replaceOpenClosedForListAndMap(context)
    }
    when {
        departmentNameTemporarilyClosed.isNotKpBlank() -> {
            setPlainText(departmentNameTemporarilyClosed)
        }
        // hours is asserted non-null with !!. This relies on the isNotKpBlank check just before it
        // ruling out null.
        departmentHours.hours.isNotKpBlank() && getOpenOrClosedString.isNotKpBlank() -> {
            setHoursText(label, TextResource.fromString(departmentHours.hours!!), getOpenOrClosedString)
        }
        getOpenOrClosedString.isStatusOpen(context) || getOpenOrClosedString.isStatusOpenOnly(context) -> {
            setHoursText(label, null, getOpenOrClosedString)
        }
        showClosedNowLabel -> {
            setHoursText(label, null, context.getString(R.string.closed_now_label))
        }
        else -> {
            visibility = View.GONE
        }
    }.exhaustive
}

/**
 * generalHours.first is the general hours text and generalHours.second is the closed-today text.
 * This view shows the general hours, and closedHoursTextView shows the closed-from range.
 */
fun TextView.setGeneralAndClosedHoursTextView(
    closedHoursTextView: TextView,
    closedStatus: TextResource?,
    generalHours: Pair<TextResource?, TextResource?>?,
    closed: Boolean,
    exceptionHours: ExceptionHours? = null,
    hoursFromExceptionHours: Boolean = true,
    useGeneralHoursString: Boolean = false
) {
    visibility = View.VISIBLE
    val closedToday = generalHours?.let {
        it.second?.asString(resources)
    }
    val generalHoursText = generalHours?.let {
        it.first?.asString(resources)
    }
    // This branch runs only when the facility is closed, hours come from exception hours, and
    // there is no general hours text. It shows only the "closed now" string, bolded and colored by
    // applyStatusColor.
    if (closed && hoursFromExceptionHours && (generalHoursText == null || generalHoursText.isEmpty())) {
        val closedStatus = context.resources.getString(R.string.closed_now)
        val spannable = SpannableStringBuilder(closedStatus)
        spannable.applyBoldSpan(0, closedStatus.length)
        spannable.applyStatusColor(context, closedStatus, 0, closedStatus.length)
        setText(spannable)
    } else {
        val closedStatusString = closedStatus?.asString(resources)
        // Temporarily closed and open-24-hours are checked before the general hours. Either one
        // wins even when general hours exist.
        when {
            closedStatusString.isTemporarilyClosed(context) -> {
                text = getTemporarilyClosedHoursText(exceptionHours)
            }
            closedStatusString.isOpen24Hours(context) -> {
                setHoursText(R.string.general_hours_label, null, closedStatusString)
            }

            // This is the only branch that changes closedHoursTextView. It sets it to VISIBLE but
            // never hides it, so a reused closedHoursTextView keeps whatever visibility it already
            // had.
            generalHoursText.isNotKpBlank() && closedToday.isNotKpBlank() -> {
                closedHoursTextView.visibility = View.VISIBLE
                setGeneralHours(useGeneralHoursString, generalHoursText, closedStatus)
                closedHoursTextView.setHoursText(R.string.closed_from_label, null, closedToday)
            }

            generalHoursText.isNotKpBlank() && closedToday.isNullOrBlank() -> {
                setGeneralHours(useGeneralHoursString, generalHoursText, closedStatus)
            }

            else -> {
                // With no usable general hours, only this view is hidden. closedHoursTextView is
                // left unchanged.
                visibility = View.GONE
            }
        }.exhaustive
    }
}

/**
 * With useGeneralHoursString set, the text has the label, the hours and the rewritten status.
 * Otherwise it has only the label and the hours text, and applyStatusColor is then run against the
 * hours text.
 */
private fun TextView.setGeneralHours(
    useGeneralHoursString: Boolean,
    generalHoursText: String?,
    closedStatus: TextResource?
) {
    if (useGeneralHoursString) {
        setHoursText(
            R.string.general_hours_label,
            generalHoursText?.let { TextResource.fromString(it) },
            closedStatus?.let {
                it.replaceOpenClosedForListAndMap(context)
            }
        )
    } else setHoursText(
        R.string.general_hours_label,
        null,
        generalHoursText
    )
}

/**
 * Builds "closed-from label, start, to-label, end" from ExceptionHours. The start and end strings
 * are parsed with toLong, which throws NumberFormatException on non-numeric text. A missing value
 * falls back to 0L before formatting.
 */
fun TextView.getTemporarilyClosedHoursText(
    exceptionHours: ExceptionHours?
): String {
    val startTimeValue = exceptionHours?.startDateTime?.asString(resources)?.toLong()
    val endTimeValue = exceptionHours?.endDateTime?.asString(resources)?.toLong()
    return "${context.getString(R.string.closed_from_label)} " +
        convertTimestampToDateTime(startTimeValue ?: 0L) +
        " ${context.getString(R.string.locator_dept_to)} " +
        convertTimestampToDateTime(endTimeValue ?: 0L)
}

/**
 * The checks run in order and the first match wins. Open statuses get open_green, and closed,
 * closed-only and temporarily-closed statuses get closed_red. A status matching none of them gets
 * no color span.
 */
private fun SpannableStringBuilder.applyStatusColor(
    context: Context,
    closedStatus: String?,
    start: Int,
    end: Int
) {
    when {
        closedStatus.isStatusOpen(context) -> {
            setForegroundSpan(context, R.color.open_green, start, end)
        }
        closedStatus.isStatusClosed(context) -> {
            setForegroundSpan(context, R.color.closed_red, start, end)
        }
        closedStatus.isStatusOpenOnly(context) -> {
            setForegroundSpan(context, R.color.open_green, start, end)
        }
        closedStatus.isStatusClosedOnly(context) -> {
            setForegroundSpan(context, R.color.closed_red, start, end)
        }
        closedStatus.isTemporarilyClosed(context) -> {
            setForegroundSpan(context, R.color.closed_red, start, end)
        }
        else -> {}
    }.exhaustive
}

/**
 * Visibility is set only when the status equals the temporarily-closed label. Any other status
 * updates the text but leaves visibility as it was.
 */
fun TextView.setFacilityStatusTextView(
    statusTextResource: TextResource?,
    exceptionHours: ExceptionHours?
) {
    val temporarilyClosedString = context.resources.getString(R.string.temporarily_closed_label)
    statusTextResource?.let { status ->
        status.asString(resources)?.let { statusString ->
            if (statusString.isNotKpBlank()) {
                // The exact equality check compares against the resource string loaded above.
                if (statusTextResource.asString(resources) == temporarilyClosedString) {
                    visibility = View.VISIBLE
                }
                val extraMessage = exceptionHours?.message?.let { message ->
                    message.asString(resources)
                }
                // The exception-hours message, if present, is passed along as extra text. The
                // whole resulting string is then colored by its own status.
                val getOpenOrCloseStatus = status.getOpenOrClosedStatus(context, extraMessage)
                val spannable = SpannableStringBuilder(getOpenOrCloseStatus)
                spannable.applyStatusColor(context, getOpenOrCloseStatus, 0, getOpenOrCloseStatus.length)
                setText(spannable)
            }
        }
    }
}

/**
 * Shows this view with the closed date range. The companion view gets the temporarily-closed
 * status, which makes it visible through setFacilityStatusTextView's equality check.
 */
fun TextView.setFacilityExceptionHoursTextView(
    temporarilyClosedTextView: TextView,
    exceptionHours: ExceptionHours
) {
    visibility = View.VISIBLE
    temporarilyClosedTextView.setFacilityStatusTextView(TextResource.fromStringId(R.string.temporarily_closed_label), null)
    text = getTemporarilyClosedHoursText(exceptionHours)
}

/**
 * A non-blank hours string takes priority and is shown as plain bold text. Next comes
 * departmentHours, whose second value is the status and first value the hours. If both are
 * missing, the view is left unchanged, because the outer when has no else branch.
 */
fun TextView.setUrgentCareHoursTextView(
    departmentHours: Pair<TextResource, TextResource>?,
    hours: String?,
    @StringRes urgentCare: Int,
    isUrgentCare: Boolean = true
) {
    when {
        hours.isNotKpBlank() -> {
            visibility = View.VISIBLE
            setPlainText(hours)
        }
        departmentHours != null -> {
            visibility = View.VISIBLE
            val getOpenOrClosedString = departmentHours.second.replaceOpenClosedForListAndMap(context)
            when {
                // The status is compared with the open-24-hours resource ignoring case. A match
                // shows just the label and the status, with no hours.
                getOpenOrClosedString.isNotKpBlank() &&
                    getOpenOrClosedString.equals(context.resources.getString(R.string.locator_dept_open_24_hours), true) -> {
                    setHoursText(urgentCare, null, getOpenOrClosedString)
                }
                departmentHours.first.asString(resources).isNotKpBlank() && getOpenOrClosedString.isNotKpBlank() -> {
                    setHoursText(urgentCare, departmentHours.first, getOpenOrClosedString)
                }
                // Hours without a status are shown as HTML only when isUrgentCare is false. For
                // urgent care, this case falls through to hiding the view.
                departmentHours.first.asString(resources).isNotKpBlank() && !isUrgentCare -> {
                    setHtmlTextWithLabel(departmentHours.first, urgentCare)
                }
                else -> {
                    visibility = View.GONE
                }
            }.exhaustive
        }
    }
}

private fun TextView.setPlainText(hours: String?) {
    // A null hours value clears the text.
    text = hours?.let { createBoldSpannable(it, it) }
}

/**
 * Hides the view when the parsed HTML is empty after trimming. Otherwise the parsed text is
 * written and read back, trimmed, and joined after the label into a plain string, so only the
 * label bold survives.
 */
private fun TextView.setHtmlTextWithLabel(
    textResource: TextResource,
    @StringRes label: Int
) {
    val firstHoursTxt = context.resources.getString(label)
    val hoursString = textResource.asString(resources)
    val spannedCls = Html.fromHtml(hoursString, Html.FROM_HTML_MODE_LEGACY)
    if (spannedCls.trim().isEmpty()) {
        visibility = View.GONE
    } else {
        val boldHoursString = Html.fromHtml(
            hoursString,
            Html.FROM_HTML_MODE_LEGACY
        )
        text = boldHoursString
        val descriptionSpan = "$firstHoursTxt ${text.trim()}"
        val spannabletext = SpannableStringBuilder(descriptionSpan)
        spannabletext.applyBoldSpan(0, firstHoursTxt.length)
        text = spannabletext
    }
}

/**
 * With both hours and status, the text is "label hours status". For example, "Hours", "9-5" and
 * "Open" give "Hours 9-5 Open" with openOrClosedStart = 5 + 3 + 1 = 9, which is the space before
 * "Open". The color runs from 9 to 14.
 */
private fun TextView.setHoursText(
    @StringRes hours: Int,
    getGeneralHours: TextResource?,
    getclosedToday: String?
) {
    val keyHoursTxt = getGeneralHours?.asString(context.resources)
    val labelTxt = context.resources.getString(hours)
    var spannable: SpannableStringBuilder? = null
    val spanningText: String
    val openOrClosedStart: Int
    if (keyHoursTxt.isNotKpBlank() && getclosedToday.isNotKpBlank()) {
        spanningText = "$labelTxt $keyHoursTxt $getclosedToday"
        openOrClosedStart = labelTxt.length + (keyHoursTxt?.length ?: 0) + 1
        spannable = createHoursSpannable(spanningText, context, labelTxt, getclosedToday, openOrClosedStart, spanningText.length)
    } else {
        // Without hours, the text is "label status". For example, "Hours Open" gives start 6, so
        // only "Open" is colored. A null status is written into the text as "null".
        spanningText = "$labelTxt $getclosedToday"
        openOrClosedStart = labelTxt.length + 1
        spannable = createHoursSpannable(spanningText, context, labelTxt, getclosedToday, openOrClosedStart, spanningText.length)
    }
    setText(spannable)
}

/**
 * Sets the content description to the item text, the checkbox word, and either the chosen label or
 * the activate-to-select label. It reads isChecked at call time, so it should be called after each
 * state change.
 */
fun addedAccessibilityForStateChange(facilitiesView: CheckedTextView) {
    val unCheckAdaLabel: String
    if (facilitiesView.isChecked) {
        unCheckAdaLabel =
            "${facilitiesView.text} ${facilitiesView.context.resources.getString(R.string.checkbox)} ${facilitiesView.resources.getString(R.string.locator_choosen_label)}"
    } else {
        unCheckAdaLabel =
            "${facilitiesView.text} ${facilitiesView.context.resources.getString(R.string.checkbox)} ${facilitiesView.resources.getString(R.string.locator_activate_to_select_label)}"
    }
    setAccessibilityDescription(unCheckAdaLabel, facilitiesView)
}

/**
 * Replaces the seek bar's default spoken output. On accessibility focus it announces the current
 * miles text with the slider labels.
 */
fun removeDefaultViewNameAndStateToSeekbar(context: Context, milesTextView: TextView, radiusSeekBar: SeekBar) {
    radiusSeekBar.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            var eventType = eventType
            if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                val currentMiles = milesTextView.text
                val label = context.resources.getString(R.string.locator_slider_label)
                val adaLabel = context.resources.getString(R.string.locator_slider_ada_label)
                announceText("$currentMiles   $label \n $adaLabel", context)
                // After announcing, the focus event is forwarded as focus-cleared instead. This
                // stops the platform from also speaking its default name and state.
                eventType = AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
            }
            super.sendAccessibilityEvent(host, eventType)
        }

        override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
            // Content-changed and selected events are dropped, so progress updates are not spoken.
            // Every other event passes through.
            if (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED ||
                event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED
            ) {
                // do nothing
            } else {
                super.sendAccessibilityEventUnchecked(host, event)
            }
        }
    })
}

/**
 * The description goes on the surrounding layout, not on the switch. It reads the switch's checked
 * state at call time.
 */
fun addedAccessibilityForSwitch(
    facilitySwitch: SwitchCompat,
    facilitiesLayout: View,
    @StringRes facilitiesName: Int
) {
    val adaLabel: String
    if (facilitySwitch.isChecked) {
        adaLabel = "${facilitySwitch.resources.getString(facilitiesName)}   ${facilitySwitch.resources.getString(R.string.locator_switch_on_label)} \n ${facilitySwitch.resources.getString(R.string.locator_double_tap_to_toggle_label)}"
    } else {
        adaLabel = "${facilitySwitch.resources.getString(facilitiesName)}   ${facilitySwitch.resources.getString(R.string.locator_switch_off_label)} \n ${facilitySwitch.resources.getString(R.string.locator_double_tap_to_toggle_label)}"
    }
    setAccessibilityDescription(adaLabel, facilitiesLayout)
}

/**
 * Flips the layout's selected state and makes the switch copy it, so the two always match after
 * the call.
 */
fun updateFacilityLayoutStatus(facilitySwitch: SwitchCompat, facilityLinearLayout: View) {
    facilityLinearLayout.isSelected = !facilityLinearLayout.isSelected
    facilitySwitch.isChecked = facilityLinearLayout.isSelected
}

fun getAdaContentForCheckbox(@StringRes filterName: Int, context: Context): String {
    return "${context.resources.getString(R.string.checkbox)} ${context.resources.getString(filterName)}"
}

/**
 * Makes the first occurrence of clickableText in the current text clickable. If the text is not
 * found, nothing changes. A LinkMovementMethod is installed when needed, since ClickableSpan taps
 * are only delivered through it.
 */
fun TextView.setOnClickSubText(clickableText: String, clickableSpan: ClickableSpanWithData) {
    val currentText = text
    val startPosition = currentText.toString().indexOf(clickableText)
    val endPosition = startPosition + clickableText.length
    if (startPosition == -1) {
        return
    }
    val spannableString = SpannableString(currentText)
    spannableString.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannableString
    val currentMovementMethod = movementMethod
    if (currentMovementMethod == null || currentMovementMethod !is LinkMovementMethod) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * The first and last rows never get the margin. For example, with count 5, positions 0 and 4
 * return false and positions 1 to 3 return getIsHeaderRow().
 */
fun shouldAddTopMarginToFacilityRow(adapterPosition: Int, count: Int, facilityRow: Facility2): Boolean {
    return if (adapterPosition != count - 1 && adapterPosition != 0) facilityRow.getIsHeaderRow() else false
}

fun FrameLayout.setScrollBehaviour(scroll: Boolean) {
    // True attaches AppBarLayout.ScrollingViewBehavior, and false removes any behavior.
    // layoutParams must be CoordinatorLayout.LayoutParams.
    val behaviour: CoordinatorLayout.Behavior<*>? = if (scroll) AppBarLayout.ScrollingViewBehavior() else null
    (layoutParams as CoordinatorLayout.LayoutParams).behavior = behaviour
}

fun TextView.showEmergencySection(facilityRow: Facility2, coloradoFilterHelper: DepartmentCache) {
    // Same lookup as the urgent care section, using the literal "Emergency Services". Here a
    // missing department (-1) hides the view.
    val emergencyServiceCatId = coloradoFilterHelper.getColoradoDefinitionCategoryIdForDepartmentName("Emergency Services")
    if (emergencyServiceCatId == null || emergencyServiceCatId != -1) {
        val departmentId = coloradoFilterHelper.getDeptIdForFacilityAndDeptCategory(
            facilityRow.getID(),
            emergencyServiceCatId
        )
        if (departmentId == -1) {
            visibility = View.GONE
            return
        }
        val emergencyServicesDeptHours = coloradoFilterHelper.getEmergencyServicesDeptHours(departmentId)
        // A null hours result leaves the view unchanged. showClosedNowLabel is false, so with no
        // usable hours or open status the view is hidden.
        if (emergencyServicesDeptHours != null) {
            val departmentNameTemporarilyClosed = coloradoFilterHelper.getDepartmentNameTemporarilyClosed(departmentId)
            setDepartmentTextView(
                departmentNameTemporarilyClosed,
                emergencyServicesDeptHours,
                R.string.locator_pop_up_emergency_label,
                false
            )
        }
    } else {
        visibility = View.GONE
    }
}

fun GoogleMap.getVisibleAreaCenter(): LatLng = this.projection.visibleRegion.latLngBounds.center
/**
 * The radius is in whole miles and truncated. It is the larger of the distances from the far-right
 * and near-right corners to the center of the visible bounds.
 */
fun GoogleMap.getVisibleMapRadius(): Int {
    val visibleRegion = this.projection.visibleRegion
    val mapCenter = this.getVisibleAreaCenter()
    // measure from the far right and near right to the center of the map
    val farRightDistanceMiles = distanceInMiles(visibleRegion.farRight.latitude, visibleRegion.farRight.longitude, mapCenter.latitude, mapCenter.longitude)
    val nearRightDistanceMiles = distanceInMiles(visibleRegion.nearRight.latitude, visibleRegion.nearRight.longitude, mapCenter.latitude, mapCenter.longitude)
    // return the larger value
    return farRightDistanceMiles.coerceAtLeast(nearRightDistanceMiles)
}

/**
 * Converts the marker's position to a screen pixel and back, then animates the camera to that
 * point over 1000 ms with no completion callback.
 */
fun GoogleMap.animateCameraToMarkerPosition(marker: Marker) {
    val projection = this.projection
    val pixel: Point = projection.toScreenLocation(marker.position)
    val targetPosition: LatLng = projection.fromScreenLocation(
        Point(
            pixel.x,
            pixel.y
        )
    )
    this.animateCamera(CameraUpdateFactory.newLatLng(targetPosition), 1000, null)
}

/**
 * Location.distanceBetween writes meters into dis[0], and the factor converts them to miles. toInt
 * truncates, so 2,000 m gives 1.24, which becomes 1.
 */
private fun distanceInMiles(lat1: Double, long1: Double, lat2: Double, long2: Double): Int {
    val dis = FloatArray(1)
    Location.distanceBetween(lat1, long1, lat2, long2, dis)
    return (dis[0] * 0.000621371).toInt()
}

/**
 * Runs on the main looper 100 ms later. index must name an existing child containing
 * quick_link_button, because neither lookup is null-checked.
 */
fun FlowLayout.moveFocusToChild(index: Int) {
    // focus the child after a short delay
    Handler(Looper.getMainLooper()).postDelayed(
        {
            getChildAt(index).findViewById<AppCompatTextView>(
                R.id.quick_link_button
            ).sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        },
        100L
    )
}
