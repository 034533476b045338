/*
 * Binding adapters that style text, images and accessibility for the care-team and booking screens
 * when the layouts bind them. Most adapters build a SpannableString by setting spans over computed
 * index ranges and then assign it to the view's text. The filter-chip adapter inflates one chip
 * per filter state into a FlowLayout. Each chip's clear icon keeps its list position, so a tap can
 * remove the matching view and tell the slot-list view model which entry to drop. The disclaimer
 * adapters attach clickable spans and accessibility delegates that call back into the view model
 * that was passed in.
 */
@file:JvmName("CareTeamBindingAdapters")

package org.kp.m.finddoctor.enterprisebooking.careteam.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.FilterAemPage
import org.kp.mobile.core.aem.SlottingPage
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.toCapitalWord
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNoAppointmentsFeatureItemState
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowWeCanHelpYouNoAppointmentItemState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookCostEstimateViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingFilterItemIndex
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.VisitTypes
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterViewState
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getFilterLabel
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.m.widget.BaselineAlignImageSpan
import org.kp.m.widget.FlowLayout
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Underlines the whole text. Null or empty text leaves the view's current text unchanged, because
 * the inline run lets the early return exit the adapter.
 */
@BindingAdapter("addUnderLine")
fun addUnderLine(textView: TextView, text: String?) {
    text?.run {
        if (this.isEmpty()) {
            return
        }
        val spannableString = SpannableString(this)
        spannableString.setSpan(UnderlineSpan(), 0, this.length, 0)
        textView.text = spannableString
    }
}

/**
 * Null input leaves the text as it is. Compact mode renders block elements with single line breaks
 * instead of blank lines.
 */
@BindingAdapter("confidentialAppointmentsDescription")
fun setConfidentialAppointmentsDescription(textView: TextView, htmlString: String?) {
    htmlString?.let {
        val formatted = Html.fromHtml(
            htmlString,
            Html.FROM_HTML_MODE_COMPACT
        )
        textView.text = formatted
    }
}

/**
 * Glide is given the application context, so the request follows the app lifecycle rather than the
 * hosting screen's. The same icon serves as placeholder and error image, so a missing or failed
 * image shows the doc icon, cropped to a circle when loaded.
 */
@BindingAdapter("loadEBCareTeamDocImage")
fun loadEBDoctorImage(view: ImageView, imgUrl: String?) {
    Glide.with(view.context.applicationContext).load(imgUrl)
        .apply(RequestOptions().circleCrop())
        .placeholder(R.drawable.ic_doc_image_icon)
        .error(R.drawable.ic_doc_image_icon)
        .into(view)
}

/**
 * Drives the activated state rather than selected, so backgrounds keyed on state_activated change
 * with the bound flag.
 */
@BindingAdapter("isSelected")
fun setSelected(view: View, isSelect: Boolean) {
    view.isActivated = isSelect
}

/**
 * Rebuilds the chip row from scratch on every binding. The optional attributes may arrive null and
 * are read with safe calls.
 */
@BindingAdapter(requireAll = false, value = ["addFilterList", "slottingViewModel", "aemSlottingPage", "aemCommonPage", "kaiserDeviceLog"])
fun addFilterViews(flowlayout: FlowLayout, list: List<SelectedFilterState>?, viewModel: AppointmentSlotListViewModel, aemSlottingPage: SlottingPage?, aemCommonPage: EnterpriseBookingCommon?, kaiserDeviceLog: KaiserDeviceLog?) {
    val horizontalSpace = flowlayout.context.resources.getDimension(CoreR.dimen.s_horizontal_spacing).toInt()
    val verticalSpace = flowlayout.context.resources.getDimension(CoreR.dimen.s_vertical_spacing).toInt()
    val layoutParams = FlowLayout.LayoutParams(horizontalSpace, verticalSpace)

    val inflater = LayoutInflater.from(flowlayout.context)
    // Old chips must go first; otherwise a rebind would append a second copy of every filter.
    flowlayout.removeAllViews()
    // Counts every item, hidden ones included, so a chip's tag equals its position in the list and
    // its child index in the layout.
    var index = 0

    list?.forEach { filterItem ->
        val filterItemView = inflater.inflate(R.layout.item_appointment_slot_list_filter, flowlayout, false) as ConstraintLayout
        val filterText: TextView = filterItemView.findViewById(R.id.filter_state_textview)
        val filterClearImageView: ImageView = filterItemView.findViewById(R.id.clear_filer_imageview)
        // Each chip starts with the label and description taken from its name. The when below
        // overrides these per filter kind, and its first matching branch wins.
        val medicalFacilityCenterText = filterItem.name
        filterText.text = getFilterLabel(medicalFacilityCenterText)
        filterText.contentDescription = filterItem.name
        filterClearImageView.contentDescription = aemCommonPage?.cancel
        filterItemView.visibility = View.VISIBLE
        when (filterItem.id) {
            // This chip is added but hidden, so it still takes a list position and a child index.
            SlottingFilterItemIndex.MEDICAL_FACILITY_FACILITY_ID.ordinal -> {
                filterItemView.visibility = View.GONE
            }

            // The edit chip opens the filter screen. It gets a white label, a filter icon and no
            // clear icon.
            SlottingFilterItemIndex.EDIT_FILTERS.ordinal -> {
                filterItemView.setOnClickListener { viewModel.navigateToFilterScreen() }
                filterClearImageView.visibility = View.GONE
                filterText.setTextColor(ContextCompat.getColor(filterText.context, android.R.color.white))
                filterItemView.setBackgroundResource(R.drawable.bg_confirm_appointment)
                filterText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_outline, 0, 0, 0)
            }

            // Start and end chips join an AEM prefix with the time pulled from the stored
            // date-time string.
            SlottingFilterItemIndex.START_TIME.ordinal -> {
                val time = FindDoctorUtils.getTimeFromDateTimeString(filterItem.name, kaiserDeviceLog)
                val startText = aemSlottingPage?.from + " " + time
                filterText.text = startText
                filterText.contentDescription = startText
            }

            SlottingFilterItemIndex.END_TIME.ordinal -> {
                val time = FindDoctorUtils.getTimeFromDateTimeString(filterItem.name, kaiserDeviceLog)
                val endText = aemSlottingPage?.to + " " + time
                filterText.text = endText
                filterText.contentDescription = endText
            }

            in SlottingFilterItemIndex.SUN.ordinal..SlottingFilterItemIndex.SAT.ordinal -> {
                // Day chips show only the first N characters of the day name, where N is SUN's
                // ordinal, while the full name stays as the spoken description.
                filterText.text = getFilterLabel(filterItem.name?.substring(0, SlottingFilterItemIndex.SUN.ordinal))
                filterText.contentDescription = filterItem.name
            }

            // Tapping the clear-all chip empties the layout and the view model list through
            // onCLearAllClick. Its icon is hidden from accessibility so the chip is announced only
            // once.
            SlottingFilterItemIndex.CLEAR_FILTERS.ordinal -> {
                filterItemView.setOnClickListener {
                    onCLearAllClick(flowlayout, viewModel)
                }
                filterClearImageView.visibility = View.VISIBLE
                filterClearImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                filterClearImageView.setBackgroundResource(CoreR.drawable.ic_close_white)
                filterText.setTextColor(ContextCompat.getColor(filterText.context, android.R.color.white))
                filterItemView.setBackgroundResource(R.drawable.bg_confirm_appointment)
                filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            else -> {
                filterClearImageView.visibility = View.VISIBLE
                filterClearImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                filterClearImageView.contentDescription = aemCommonPage?.cancel
                filterClearImageView.setBackgroundResource(CoreR.drawable.ic_close_blue)

                filterText.setTextColor(ContextCompat.getColor(filterText.context, CommonsR.color.kp_blue))
                filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                filterItemView.setBackgroundResource(R.drawable.background_filter_gray_bubble)
            }
        }

        // Every chip, hidden ones included, gets this clear handler. Removal order matters: the
        // trailing chip is dropped while list.size - 1 still points at the last child.
        filterClearImageView.setOnClickListener {
            // A chip whose name equals the AEM clear-filters label clears everything instead of
            // removing a single entry.
            val medicalFacilityCenterClearAllText = aemSlottingPage?.filtersClear
            // The clear icon's tag holds the position of its item in the list
            val clickedItemName = list[it.tag as Int].name
            if (clickedItemName != null && clickedItemName == medicalFacilityCenterClearAllText) {
                onCLearAllClick(flowlayout, viewModel)
                return@setOnClickListener
            }
            // The size threshold depends on whether a medical-facility-center entry is present, so
            // the list is scanned for one first.
            var hasMedicalFacility = false
            for (i in list.indices) {
                if (list[i].id == SlottingFilterItemIndex.MEDICAL_FACILITY_CENTER.ordinal) {
                    hasMedicalFacility = true
                    break
                }
            }
            // Drop the trailing clear-all chip once too few filters remain
            if ((!hasMedicalFacility && list.size == SlottingFilterItemIndex.MON.ordinal) || (hasMedicalFacility && list.size == SlottingFilterItemIndex.TUE.ordinal)) {
                // Drops the last chip and the matching view-model entry. This stays in step only
                // because hidden chips were added as children too.
                flowlayout.removeViewAt(list.size - 1)
                viewModel.removeClearFiltersFromList(list.size - 1)
            }
            // The icon's parent is the inflated chip, so removing it takes the whole bubble out of
            // the row.
            val v = it.parent as View
            flowlayout.removeView(v)
            // Passes the tapped chip's list position to the view model so its filter state matches
            // what is shown.
            viewModel.removeItemFromFilter(it.tag as Int)
        }
        // The tag is set after the chip is added but before any tap can fire, so the listener
        // always finds it.
        flowlayout.addView(filterItemView, layoutParams)
        filterClearImageView.tag = index
        index += 1
    }
}

/**
 * Active shows the people icon plus a down chevron and lets the view take taps. Inactive keeps
 * only the left icon and disables the view, so it cannot respond.
 */
@BindingAdapter("manageShowOrHideDrawablesAndManageClicks")
fun onHideDrawableRightIcon(view: TextView, isActive: Boolean) {
    if (isActive) {
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_proxy_all_users, 0, CommonsR.drawable.ic_chevron_down_kpblue, 0)
        view.isClickable = true
        view.isEnabled = true
    } else {
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_proxy_all_users, 0, 0, 0)
        view.isClickable = false
        view.isEnabled = false
    }
}

/**
 * Uses joinToString's default ", " separator, so ["Cardiology", "Pediatrics"] becomes "Cardiology,
 * Pediatrics". A null list sets null text.
 */
@BindingAdapter("getSpecialityTxt")
fun getSpecialityTxt(textView: TextView, specialityList: List<String>?) {
    textView.text = specialityList?.joinToString { it }
}

/**
 * When the picked time still equals the page's select-time label, the range ADA text is read
 * instead; otherwise the chosen time itself is spoken.
 */
@BindingAdapter("adaFilterPage", "selectedTime", "adaDateRangeADAText", requireAll = true)
fun adaForTimeRange(textView: TextView, filterAemPage: FilterAemPage, selectedTime: String, adaDateRangeADAText: String) {
    if (selectedTime == filterAemPage.selectTime) {
        textView.contentDescription = adaDateRangeADAText
    } else {
        textView.contentDescription = selectedTime
    }
}

/**
 * Builds "<visit label> <selected or not-selected phrase>" from the view state, so the spoken text
 * follows the toggle on every rebind.
 */
@BindingAdapter("isVisitTypeSelected", "visitType", "viewState", requireAll = true)
fun adaForVisitType(textView: TextView, isVisitTypeSelected: Boolean, visitType: VisitTypes, viewState: SlottingPageFilterViewState) {
    when (visitType) {
        VisitTypes.PHONE_VISIT -> {
            textView.contentDescription = viewState.filtersPage.phone + " " + if (isVisitTypeSelected) viewState.selectedAda else viewState.notSelectedAda
        }

        VisitTypes.VIDEO_VISIT -> {
            textView.contentDescription = viewState.filtersPage.video + " " + if (isVisitTypeSelected) viewState.selectedAda else viewState.notSelectedAda
        }

        VisitTypes.OFFICE_VISIT -> {
            textView.contentDescription = viewState.filtersPage.office + " " + if (isVisitTypeSelected) viewState.selectedAda else viewState.notSelectedAda
        }
    }.exhaustive
}

/**
 * Without location permission, shows the prompt underlined in mild blue with a fuller spoken
 * description. With permission, shows the distance and clears any click listener.
 */
@BindingAdapter("isPermissionEnabled", "distanceText", requireAll = true)
fun calculateDistance(textView: TextView, isPermissionEnabled: Boolean, distanceText: String?) {
    if (!isPermissionEnabled) {
        textView.text = SpannableString(textView.context.getString(R.string.find_the_distance)).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(textView.context, CoreR.color.blue_mild_kp)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.contentDescription = textView.context.getString(R.string.find_the_distance_to_the_facility)
    } else {
        textView.text = distanceText
        textView.setOnClickListener(null)
    }
}

/**
 * Only a true flag installs the delegate; false leaves any earlier delegate in place. The delegate
 * strips the select action and selected state from the node, so the view is not announced as
 * selectable.
 */
@BindingAdapter("disableAccessibilityClickTalkback")
fun disableAccessibilityClickTalkback(view: View, isDisable: Boolean) {
    if (isDisable) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SELECT)
                info.isSelected = false
            }
        }
    }
}

/**
 * Toggles the plus and minus icons and the show-more and show-less labels together, so the icon
 * always matches the text.
 */
@BindingAdapter("showMoreView", "reviewPage", requireAll = true)
fun showCostDeductableView(view: TextView, showMoreView: Boolean, reviewPage: EnterpriseAemPage) {
    if (showMoreView) {
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_circle_outline, 0, 0, 0)
        view.text = reviewPage.showMoreDetails
    } else {
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_with_negative_sign, 0, 0, 0)
        view.text = reviewPage.showLessDetails
    }
}

/**
 * Only the two view model types listed below get a clickable span; for any other, the adapter
 * returns before touching the text.
 */
@BindingAdapter("firstText", "secondText", "viewmodel", "costEstimateItem", requireAll = true)
fun showViewDisclaimerText(textView: TextView, firstText: String?, secondText: String?, viewmodel: DisposableViewModel, costEstimateItem: CostEstimateItemResponse?) {
    val clickableSpan: ClickableSpan?
    clickableSpan = when (viewmodel) {
        is AppointmentConfirmationViewModel -> {
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewmodel.onTapOfViewDisclaimerDetail(costEstimateItem)
                }
            }
        }

        is ReviewAndBookViewModel -> {
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewmodel.onTapOfViewDisclaimerDetail(costEstimateItem)
                }
            }
        }

        else -> {
            return
        }
    }

    // Both texts must be non-empty, or the text stays unchanged. The result reads "first second",
    // with only the second part underlined, blue and tappable.
    if (!firstText.isNullOrEmpty() && !secondText.isNullOrEmpty()) {
        val span = SpannableString(secondText).apply {
            setSpan(UnderlineSpan(), 0, secondText.length, 0)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(textView.context, CoreR.color.blue_mild_kp)),
                0,
                secondText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(clickableSpan, 0, secondText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = SpannableStringBuilder().append(firstText, " ", span)
        // ClickableSpan receives taps only when the TextView uses a link movement method.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Does nothing unless the third phrase is present. The delegate is installed whenever it is
 * present, even if the text is not set below.
 */
@BindingAdapter("disclaimerFirstPhrase", "disclaimerSecondPhrase", "disclaimerThirdPhrase", "viewModel", requireAll = true)
fun showDisclaimerText(view: TextView, firstPhrase: String?, secondPhrase: String?, thirdPhrase: String?, viewmodel: ReviewAndBookCostEstimateViewModel) {
    if (!thirdPhrase.isNullOrEmpty()) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewmodel.onTapOfViewCostEstimateTool()
            }
        }
        val orgDrawable = ContextCompat.getDrawable(view.context, R.drawable.signifier)
        val signifierImage = orgDrawable?.drawableToBitmap()?.let {
            BaselineAlignImageSpan(
                view.context, it,
                DynamicDrawableSpan.ALIGN_BASELINE
            )
        }
        // Two spaces are appended. The click covers the phrase and both spaces, underline and
        // color cover only the phrase, and the last space is replaced by the signifier image.
        val span = SpannableString("$thirdPhrase  ").apply {
            setSpan(UnderlineSpan(), 0, thirdPhrase.length, 0)
            setSpan(clickableSpan, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(view.context, CoreR.color.blue_mild_kp)),
                0,
                thirdPhrase.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(signifierImage, this.length - 1, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Produces "first", a blank line, then "second span". Without both leading phrases the
        // text stays unchanged.
        if (!firstPhrase.isNullOrEmpty() && !secondPhrase.isNullOrEmpty()) {
            view.text = SpannableStringBuilder().append(firstPhrase, "\n\n", secondPhrase, " ", span)
            view.movementMethod = LinkMovementMethod.getInstance()
        }
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                // A click event from an accessibility service triggers the cost-estimate tool too,
                // so TalkBack users reach it without tapping the span.
                override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onPopulateAccessibilityEvent(host, event)
                    if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        viewmodel.onTapOfViewCostEstimateTool()
                    }
                }
            }
        )
    }
}

/**
 * Empties the chip row and the view model's filter list together, so the screen and the state
 * agree.
 */
fun onCLearAllClick(flowlayout: FlowLayout, viewModel: AppointmentSlotListViewModel) {
    flowlayout.removeAllViews()
    viewModel.clearFilterList()
}

/**
 * A null or non-empty facility id shows the center capitalized in inky color. Only an empty id
 * shows the raw text in the lighter dolphin color.
 */
@BindingAdapter("facilityId", "center")
fun setTextInSpinnerDropDown(textView: TextView, facilityId: String?, center: String?) {
    if (facilityId != "") {
        textView.text = center?.toCapitalWord()
        textView.setTextColor(textView.context.getColor(CoreR.color.text_inky))
    } else {
        textView.text = center
        textView.setTextColor(textView.context.getColor(CoreR.color.text_dolphin))
    }
}

/**
 * Bolds everything up to and including the first colon; for example, "Phone: 555" bolds "Phone:".
 * Null text leaves the view unchanged.
 */
@BindingAdapter("notesContactInfoTxt")
fun addPhoneNumberAppointmentNotes(textView: TextView, text: String?) {
    if (text != null) {
        val firstWord = text.split(":")[0]
        val spannableString = SpannableString(text)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, firstWord.length + 1, 0)
        textView.text = spannableString
    }
}

/**
 * Puts the date and time on separate lines and bolds the date plus its newline. A date of length
 * 10 bolds indices 0 to 11.
 */
@BindingAdapter("aptDateTxt", "aptTimeTxt")
fun addAppointmentDateAndTime(textView: TextView, aptDateTxt: String, aptTimeTxt: String) {
    val finalText: String = aptDateTxt.plus("\n").plus(aptTimeTxt)
    val spannableString = SpannableString(finalText)
    val moveToNextLine = aptDateTxt.length + 1
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, moveToNextLine, 0)
    textView.text = spannableString
}

/**
 * Bold covers the date and the following space. Normal starts one character later, so with date
 * "Today" and suffix "at 9", bold spans 0 to 6 and normal spans 7 to 10.
 */
@BindingAdapter("appointmentDate", "suffixText")
fun addAppointmentDate(textView: TextView, aptDateTxt: String, suffixText: String) {
    val spannableString = SpannableString(aptDateTxt.plus(" ").plus(suffixText))
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, aptDateTxt.length + 1, 0)
    spannableString.setSpan(StyleSpan(Typeface.NORMAL), aptDateTxt.length + 1 + 1, spannableString.length, 0)
    textView.text = spannableString
}

@BindingAdapter("errorBindingText")
fun setErrorBindingText(textView: AppCompatTextView, textString: String) {
    setTextWithReloadImageAsSpan(textView, textString)
}

/**
 * Two spaces are appended, and the reload image replaces the first of them. "Retry" becomes length
 * 7, and the image covers index 5.
 */
fun setTextWithReloadImageAsSpan(textView: AppCompatTextView, textString: String) {
    val string = textString.plus("  ")
    val indexPosition = string.length
    val orgDrawable = ContextCompat.getDrawable(textView.context, R.drawable.ic_reload_refresh_icon)
    val signifierImage = orgDrawable?.drawableToBitmap()?.let {
        BaselineAlignImageSpan(
            textView.context, it,
            DynamicDrawableSpan.ALIGN_BASELINE
        )
    }
    val appendedMessage = SpannableString(string).apply {
        setSpan(signifierImage, indexPosition - 2, indexPosition - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    textView.text = appendedMessage
}

/**
 * The help-screen title takes priority. Without it, the care-team card's title is used, or null
 * when neither state is bound.
 */
@BindingAdapter(requireAll = false, value = ["howCanweHelpState", "enterPriseBookingState"])
fun setUnavailabilityText(
    textView: TextView,
    howCanWeHelpState: HowWeCanHelpYouNoAppointmentItemState?,
    enterPriseBookingState: EnterpriseBookingNoAppointmentsFeatureItemState?
) {
    if (howCanWeHelpState != null) textView.text = howCanWeHelpState.howCanWeHelpYouPage.unavailableTitle
    else {
        val unavailableText = enterPriseBookingState?.careTeamCard?.unavailableTitle
        textView.text = unavailableText
    }
}

/**
 * Rasterizes the drawable at its intrinsic size. This needs positive intrinsic width and height,
 * since Bitmap.createBitmap rejects sizes of zero or less.
 */
private fun Drawable.drawableToBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
