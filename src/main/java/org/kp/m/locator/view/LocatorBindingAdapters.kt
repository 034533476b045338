/*
 * Data-binding adapters for the locator screens that turn view-model values into text, content
 * descriptions, drawables, margins, visibility and click handling on TextViews, switches, buttons
 * and layouts. Several adapters check whether accessibility is enabled. When it is, they add a
 * whole-view click listener alongside a clickable span, so a TalkBack tap anywhere on the view
 * triggers the same action as the link. The hours adapters resolve TextResource values against the
 * view's resources and then delegate to the setDepartmentTextView,
 * setGeneralAndClosedHoursTextView, setUrgentCareHoursTextView and setFacilityStatusTextView
 * extensions. The adapters keep no state between calls; each one acts only on the views and values
 * it is given.
 */
@file:JvmName("LocatorBindingAdapters")
package org.kp.m.locator.view

import org.kp.m.locator.utils.formatPhoneNumberString

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.kp.m.commons.model.DepartmentHours
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.util.ClickableSpanWithData
import org.kp.m.locator.R
import org.kp.m.locator.alertMessage.usecase.RegionalMessageContent
import org.kp.m.locator.data.model.QuickLinkSearchType
import org.kp.m.locator.data.model.RegionalAlertData
import org.kp.m.locator.data.model.SearchItem
import org.kp.m.locator.databinding.QuickLinkItemBinding
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel
import org.kp.m.widget.FlowLayout
import org.kp.mobile.core.R.dimen
import org.kp.mobile.core.setClickEventOnText
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.util.AccessibilityLinkUtils

@BindingAdapter("setContentDescription")
fun TextView.setContentDescription(isCheckBoxSelected: Boolean) {
    // The label's current text fills the placeholder of the selected or unselected template, so
    // the description names the filter and its state.
    contentDescription = if (isCheckBoxSelected) {
        resources.getString(R.string.filter_type_check_box_access_label_select).format(text)
    } else {
        resources.getString(R.string.filter_type_check_box_access_label_unselect).format(text)
    }
}


/**
 * This shares its attribute name with the TextView adapter above; data binding picks between them
 * by the view's type.
 */
@BindingAdapter("setContentDescription")
fun FloatingActionButton.setContentDescription(isMapTypeToggled: Boolean) {
    contentDescription = if (isMapTypeToggled) context.getString(R.string.exit_full_screen_map)
    else context.getString(R.string.full_screen_map)
}

/**
 * Custom AccessibilityDelegate to control the talkback behaviour for the
 * Open Now switch
 */

@BindingAdapter("addAccessibilityToOpenNowSwitch")
fun SwitchCompat.addAccessibilityToOpenNowSwitch(customRoleDescription: String) {
    // This replaces any delegate already on the switch. The label is rebuilt each time node info
    // is initialized, so it follows the current checked state rather than the state at binding
    // time.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // The super call fills in the default node info first; the text and role set below
            // then override only those two fields.
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = if (this@addAccessibilityToOpenNowSwitch.isChecked)

                resources.getString(R.string.locator_filter_open_now) + "   " + resources.getString(R.string.locator_switch_on_label)
            else
                resources.getString(R.string.locator_filter_open_now) + "   " + resources.getString(R.string.locator_switch_off_label)

            info.roleDescription = customRoleDescription
        }
    })
}

/**
 * Onclick listener to control talkback tap on textview of cigna path
 */
@BindingAdapter("setAdaOnClickCignaText")
fun setAdaOnClickCignaText(textView: TextView, url: String?) {
    // A null url leaves the TextView untouched, with no listener and no span.
    url ?: return
    val browserIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    }
    // Only with accessibility on does the whole view become clickable. Either way, the span below
    // is attached as well.
    if (AccessibilityLinkUtils.isAccessibilityEnabled(textView.context)) {
        textView.setOnClickListener {
            with(textView) {
                context.startActivity(browserIntent)
            }
        }
    }
    val cignaPathText = textView.resources.getString(R.string.locator_cigna_path)
    // Only the substring matching locator_cigna_path becomes a span; both the span and the view
    // listener launch the same ACTION_VIEW intent.
    textView.setOnClickSubText(cignaPathText, object : ClickableSpanWithData(textView.text) {
        override fun onClick(widget: View, obj: Any) {
            with(textView) {
                context.startActivity(browserIntent)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The span is drawn underlined on top of the default link styling.
            ds.isUnderlineText = true
        }
    })
}

@BindingAdapter("alertHeadingContentDescription")
fun View.setAlertHeadingContentDescription(regionalMessageContent: RegionalMessageContent?) {
    // Null content clears the description. An expanded view announces the minus-icon label and a
    // collapsed one the plus-icon label.
    contentDescription = regionalMessageContent?.let {
        if (it.expandView) it.minusIconAda else it.plusIconAda
    }
}

@BindingAdapter("drawableEndResourceArrow")
fun TextView.setArrowResource(isExpanded: Boolean) {
    if (isExpanded)
        // Only the end drawable is set; start, top and bottom drawables are cleared to null.
        setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_up_arrow), null
        )
    else
        setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_arrow), null
        )
}

@BindingAdapter("bleText")
fun setBluetoothNoteMessage(textView: TextView, text: String?) {
    val formattedString = when {
        // The first five characters are compared with the bluetooth_note string. For a
        // 20-character text that matches, characters 0–4 are wrapped in bold and characters 5–19
        // follow as plain text.
        text?.subSequence(0, 5) == textView.context.getString(R.string.bluetooth_note) -> {
            val boldText = text.subSequence(0, 5)
            val remaining = text.subSequence(5, text.length)
            Html.fromHtml("<b>$boldText</b>$remaining", Html.FROM_HTML_MODE_LEGACY)
        }
        // For null text, the safe call above yields null, which never matches the string, so
        // control reaches this branch and the view gets an empty string.
        text == null ->  ""
        else ->  text
    }
    textView.text = formattedString
}

@BindingAdapter(
    value = ["htmlText", "onClickableSpan", "onClickableText", "regionalAlertData"],
    requireAll = false
)
fun setClickEventOnTextLocator(
    textView: TextView,
    htmlText: String?,
    onClickableSpan: (() -> Unit)?,
    onClickableText: (() -> Unit)?,
    alertData: RegionalAlertData?
) {
    // With requireAll false, any unset attribute arrives as null. Nothing is bound unless
    // regionalAlertData is supplied.
    alertData?.let {
        textView.setClickEventOnText(
            htmlText, onClickableSpan, it.isUnderlineLink,
            it.isLinkWillOpenWebpage, it.showAdaDialog
        )
        // The whole-text click is added only when accessibility is off, a callback exists and the
        // screen is not facility details.
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(textView.context) && onClickableText != null && !it.isOnFacilityDetailsScreen) {
            textView.setOnClickListener { onClickableText() }
        }
    }
}

@BindingAdapter(value = ["setClickOnNewSearch"])
fun setClickOnNewSearch(textView: TextView, onClickableSpan: () -> Unit) {
    // This works the same way as the Cigna adapter, but it invokes the callback instead of
    // launching an intent.
    if (AccessibilityLinkUtils.isAccessibilityEnabled(textView.context)) {
        textView.setOnClickListener { onClickableSpan() }
    }
    val newSearchText = textView.resources.getString(R.string.locator_new_search)
    textView.setOnClickSubText(newSearchText, object : ClickableSpanWithData(textView.text) {
        override fun onClick(widget: View, obj: Any) {
            onClickableSpan()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    })
}

@BindingAdapter(value = ["setDisplayTextForFilterChip"])
fun setDisplayTextForFilterChip(textView: TextView, searchItem: SearchItem) {
    // Chips of the SWITCH type always show the Open Now label instead of the item's displayText.
    textView.text = if (searchItem.quickLinkSearchType == QuickLinkSearchType.SWITCH) {
        textView.context.resources.getString(R.string.locator_filter_open_now)
    } else {
        searchItem.displayText
    }
}

@BindingAdapter(
    value = ["emergencyHours", "emergencyStatus", "emergencyExceptionHours"],
    requireAll = true
)
fun setEmergencyTextView(
    textView: TextView,
    emergencyHours: TextResource?,
    emergencyStatus: TextResource?,
    emergencyExceptionHours: TextResource?
) {
    val status = emergencyStatus?.asString(textView.context.resources)
    // When the status reads as open 24 hours, the hours become null, so only the status is shown.
    val hours = emergencyHours.takeIf {
        status != textView.context.getString(R.string.locator_dept_open_24_hours)
    }?.asString(textView.context.resources)
    // The first DepartmentHours argument is always an empty string, and the status is resolved a
    // second time here.
    val emergencyHoursResource = DepartmentHours(
        "", hours, emergencyStatus?.asString(textView.context.resources)
    )
    val emergencyExceptionHourResource = emergencyExceptionHours?.asString(textView.context.resources)

    textView.setDepartmentTextView(
        emergencyExceptionHourResource ,
        emergencyHoursResource, R.string.locator_pop_up_emergency_label, false
    )
}

@BindingAdapter(
    value = [
        "closedHoursTextView", "generalHours",
        "closedHours", "facilityStatus", "generalHoursClosed",
        "exceptionHours"], requireAll = true
)
fun setFacilityHoursTextView(
    textView: TextView,
    closedHoursTextView: TextView,
    generalHours: TextResource?,
    closedHours: TextResource?,
    facilityStatus: TextResource?,
    generalHoursClosed: Boolean,
    exceptionHours: ExceptionHours?
) {
    // General and closed hours travel as a single pair; useGeneralHoursString is fixed to false
    // for this screen.
    textView.setGeneralAndClosedHoursTextView(
        closedHoursTextView,
        facilityStatus, Pair(generalHours, closedHours), generalHoursClosed,
        exceptionHours, useGeneralHoursString = false
    )
}

/**
 * Mapping the Facility Status and exception with the text view for the
 * Open & Close label
 */
@BindingAdapter(value = ["facilityStatus", "facilityExceptionHours"], requireAll = true)
fun setFacilityStatusTextView(
    textView: TextView,
    facilityStatus: TextResource?,
    facilityExceptionHours: ExceptionHours?
) {
    // This calls the TextView extension of the same name, not this two-argument top-level
    // function.
    textView.setFacilityStatusTextView(facilityStatus, facilityExceptionHours)
}

/**
 * Populates the text for all filtered items
 */
@BindingAdapter(value = ["setFilteredDataText"])
fun setFilteredDataText(textView: TextView, locatorNoResultFilterData: LocatorNoResultFilterData?) {
    // A null filter data value leaves the current text in place.
    locatorNoResultFilterData ?: return
    textView.setTextForFilterCriteria(locatorNoResultFilterData)
}

@BindingAdapter(
    value = ["description", "onClickableSpan", "isUnderlineLink", "isLinkWillOpenWebpage",
                "showAdaDialog"], requireAll = false)
fun TextView.setHtmlTextWithClickEvent(
    string: String?,
    onclick: (() -> Unit)?,
    isUnderlineLink: Boolean?,
    isLinkWillOpenWebpage: Boolean,
    showAdaDialog: Boolean) {
    // Null or blank input returns without touching text or visibility.
    if (string?.isNotBlank() == true) {
        val spannedMessage = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
        // HTML that renders to whitespace only, such as a paragraph holding a single space, hides
        // the view and skips click setup. Nothing in this adapter sets the view back to VISIBLE.
        if (spannedMessage.trim().isEmpty()) {
            visibility = View.GONE
            return
        }
        setClickEventOnText(string, onclick, isUnderlineLink, isLinkWillOpenWebpage,
                showAdaDialog)
        // Leading and trailing whitespace is trimmed from the text that setClickEventOnText set,
        // for example the trailing line breaks that HTML paragraphs produce.
        text = text.trim()
    }
}

@BindingAdapter("layoutTopMarginOnExpand")
fun View.setLayoutTopMarginOnExpand(expanded: Boolean) {
    // An expanded view gets a margin of 0. A collapsed one gets the m_vertical_spacing dimension,
    // which getDimension returns in pixels.
    if (expanded) {
        setMargins(0f)
    } else {
        setMargins(context.resources.getDimension(dimen.m_vertical_spacing))
    }
}

@BindingAdapter("setPhoneNumber")
fun setPhoneNumber(text: TextView, number: String) {
    text.text = number.formatPhoneNumberString()
}

@BindingAdapter(
    value = ["quickLinkList", "viewModel"],
    requireAll = true
)
fun setQuickLinkList(flowlayout: FlowLayout,
                     searchItemList: List<SearchItem>,
                     viewModel: FacilitySearchViewModel){

    // The spacings are truncated to whole pixels, and one LayoutParams instance is shared by every
    // chip.
    val listMarginHorizontal = flowlayout.context.resources.getDimension(dimen.s_horizontal_spacing).toInt()
    val listMarginVertical = flowlayout.context.resources.getDimension(dimen.s_vertical_spacing).toInt()
    val chipLayoutParams = FlowLayout.LayoutParams(listMarginHorizontal, listMarginVertical)
    val inflater = LayoutInflater.from(flowlayout.context)
    // Chips from the previous binding are removed first, so rebinding does not duplicate them.
    flowlayout.removeAllViews()
    searchItemList.forEach {
        // The chip is inflated without attaching to the layout and is then added with the shared
        // params. executePendingBindings applies its item and view model at once, before it is
        // added.
        val binding = QuickLinkItemBinding.inflate(inflater, flowlayout, false).apply {
            setSearchItem(it)
            setViewModel(viewModel)
            executePendingBindings()
        }
        flowlayout.addView(binding.root, chipLayoutParams)
    }
}

@BindingAdapter(
    value = [
        "urgentCareData", "urgentCareExceptionHours"
    ], requireAll = true
)
fun setUrgentCareTextView(
    textView: TextView, urgentCareData: Pair<TextResource?,TextResource?>?,
    urgentCareExceptionHours: TextResource?
) {
    // The exception hours are resolved to a String before the call, and the urgent care label is
    // passed with false.
    textView.setUrgentCareHoursTextView(urgentCareData as Pair<TextResource, TextResource>?, urgentCareExceptionHours?.asString(textView.context.resources),
        R.string.locator_pop_up_urgent_care_label, false)
}

/** Shows the label only if one of the hour rows between the first and the last two children is visible */
@BindingAdapter("showOrHideHourOfOperationLabel")
fun View.showOrHideHourOfOperationLabel(constraintLayout: ConstraintLayout) {
    // The first child and the last two children are excluded. With 6 children, indices 1 to 3 are
    // checked; with 3 children, the list is empty and the label is hidden.
    val childList = constraintLayout.children.toList().subList(1, constraintLayout.childCount - 2)
    if (childList.isNotEmpty()) {
        childList.forEach { child ->
            if (child.visibility == View.VISIBLE) {
                visibility = View.VISIBLE
                // The first visible row settles the result, so the remaining rows are not checked.
                return  //returns from the whole function
            }
        }
        visibility = View.GONE
    } else {  //if list empty
        visibility = View.GONE
    }
}

@BindingAdapter(
    value = [
        "shouldShowHoursOfOperation",
        "urgentCareData"
    ],
    requireAll = true
)
fun ConstraintLayout.visibleOrGone(isVisible: Boolean, urgentCareData: Pair<TextResource?, TextResource?>?) {
    // The layout is visible if the flag is true or the first urgent care text is non-blank. A null
    // pair or a null first element counts as blank, and the second element is never checked.
    visibility = if (isVisible || urgentCareData?.first?.asString(resources)?.isNotBlank() == true) View.VISIBLE else View.GONE
}
