/*
 * Holds data-binding adapters and helpers that the doctor search layouts use to style and wire
 * text, radio groups, ratings and images from bound values. Most text adapters wrap the string in
 * a SpannableString, attach underline, colour, appearance or clickable spans over a computed
 * range, and then set LinkMovementMethod so taps reach the spans. Phone linking runs from
 * autoPhoneLink through addPhoneNumberLinks to addTelLinksWithPattern, layering Linkify's built-in
 * matching with extra regex passes before the shared link styling is applied. The radio-group
 * adapters map an OptionalAnswer or a list of TerminationReason to checked button ids. The image
 * adapters hand URLs to Glide with rounded corners and fall back to a default drawable or a hidden
 * view.
 */
@file:JvmName("DoctorSearchBindingAdaptersKt")

package org.kp.m.finddoctor.doctorsearch.view

import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.regex.Pattern
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.commons.util.StringClickListener
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils.isAccessibilityEnabled
import org.kp.m.core.util.AccessibilityLinkUtils.openAccessibilityLinksDialog
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewModel
import org.kp.m.finddoctor.kanaempanelement.viewmodel.OptionalAnswer
import org.kp.m.finddoctor.presentation.view.RatingsView
import org.kp.m.finddoctor.util.getGlideUrl

/**
 * Underlines the whole button text. A null or empty value leaves the button's current text as it
 * was.
 */
@BindingAdapter("addUnderLine")
fun addUnderLine(button: AppCompatButton, text: String?) {
    if (text?.isNotEmpty() == true) {
        val spanText = SpannableString(text)
        spanText.setSpan(UnderlineSpan(), 0, text.length, 0)
        button.text = spanText
    }
}

/**
 * Turns the entire text into a single link whose tap passes facilityId, which may be null, to the
 * view model's facility-details handler.
 */
@BindingAdapter(value = ["addUnderLine", "viewModel", "facilityId"])
fun addUnderLine(
    textView: AppCompatTextView,
    textViewText: String,
    viewModel: ProviderDetailViewModel,
    facilityId: String?
) {
    val spanString = SpannableString(textViewText)
    spanString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.onFacilityDetailsClick(facilityId)
        }

        // The super call keeps the default link drawing. The underline and app colour are then
        // forced on the paint, which overrides the default link colour.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = textView.context.getColor(org.kp.m.core.R.color.blue_mild_kp)
        }
    }, 0, textViewText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    textView.text = spanString
    // Without LinkMovementMethod, taps on a ClickableSpan do not reach onClick.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Makes only the first occurrence of containText clickable. For example, the text "Search by
 * facility" with containText "facility" gives index 10 and endIndex 18, so characters 10 to 17 get
 * the link and the facility_search_text appearance. If either string is null or empty, or
 * containText does not occur, the view's text is left unchanged.
 */
@BindingAdapter(value = ["addUnderLineToContainText", "containText", "onClick"])
fun addUnderLineToContainText(
    textView: TextView,
    textViewText: String?,
    containText: String?,
    onClick: () -> Unit
) {
    if (textViewText.isNullOrEmpty() || containText.isNullOrEmpty()) return
    val index = textViewText.indexOf(containText)
    if (index == -1) return
    val endIndex = index + containText.length
    val spanString = SpannableString(textViewText)
    spanString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = textView.context.getColor(org.kp.m.core.R.color.blue_mild_kp)
        }
    }, index, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    // The appearance span covers the same range as the clickable span, so the style resource
    // applies to the linked words as well.
    val appearanceSpan = TextAppearanceSpan(textView.context, R.style.facility_search_text)
    spanString.setSpan(appearanceSpan, index, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    textView.text = spanString
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Styles the first occurrence of containText to look like a link, but its click does nothing and
 * no movement method is set. It uses the same early returns as addUnderLineToContainText.
 */
@BindingAdapter(value = ["addUnderLineToEnclosedText", "containText"])
fun addUnderLineToEnclosedText(
    textView: TextView,
    textViewText: String?,
    containText: String?
) {
    if (textViewText.isNullOrEmpty() || containText.isNullOrEmpty()) return
    val index = textViewText.indexOf(containText)
    if (index == -1) return
    val endIndex = index + containText.length
    val spanString = SpannableString(textViewText)
    spanString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            // No click listener to handle text color
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = textView.context.getColor(org.kp.m.core.R.color.blue_mild_kp)
        }
    }, index, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    textView.text = spanString
}

/**
 * Because requireAll is false, a layout may omit isUnderlineRequired, which is then false, or
 * spanClickListener, which is then null. The HTML is parsed first and links are added afterwards.
 * With a listener, the custom phone patterns run; without one, SpannableTextUtils does the
 * auto-linking.
 */
@BindingAdapter(value = ["autoPhoneLink", "isUnderlineRequired", "spanClickListener"], requireAll = false)
fun autoPhoneLink(
    textView: TextView,
    linksHtmlContent: String?,
    isUnderlineRequired: Boolean, spanClickListener: StringClickListener?
) {
    if (linksHtmlContent == null) return
    textView.text = Html.fromHtml(linksHtmlContent, Html.FROM_HTML_MODE_LEGACY)
    spanClickListener?.let {
        addPhoneNumberLinks(textView, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS, addShortPatterns = true, useUsPatternOnly = false, spanClickListener)
    } ?: SpannableTextUtils.enableAutoLink(textView.context, textView, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
    // Runs after either linking branch and passes the underline flag and the possibly null
    // listener on to the shared styling.
    SpannableTextUtils.setStylingToTextViewLinks(textView.getContext(), textView, R.style.url_text_color_mild_blue, true, false, isUnderlineRequired, spanClickListener)
    // When accessibility is on, the plain text goes to openAccessibilityLinksDialog instead of
    // setting LinkMovementMethod.
    if (isAccessibilityEnabled(textView.getContext())) {
        openAccessibilityLinksDialog(textView, textView.text.toString())
    } else {
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Links every match of [pattern] in the text as a tel: URI.
 */
fun addTelLinksWithPattern(view: TextView, pattern: String?) {
    Linkify.addLinks(view, Pattern.compile(pattern), "tel:")
}

/**
 * resource must be a colour resource id. It is resolved against the button's context before it is
 * applied.
 */
@BindingAdapter("setButtonTextColor")
fun changeTextColor(button: Button, resource: Int) {
    button.setTextColor(button.context.getColor(resource))
}

/**
 * This method facilitates adding pattern based Linkify
 *
 * @param view (Example usage: TextView) view on which phone number linking is required
 * to activate
 * @param type   pattern check type (Ex: Linkify.PHONE_NUMBERS)
 */
fun addPhoneNumberLinks(
    view: TextView, type: Int,
    addShortPatterns: Boolean, useUsPatternOnly: Boolean,
    spanClickListener: StringClickListener?
) {
    // The mask-based Linkify pass runs first. The extra pattern passes happen only when type is
    // exactly PHONE_NUMBERS or WEB_URLS combined with PHONE_NUMBERS. Any other mask gets the
    // built-in links with no extra patterns, movement method or styling.
    Linkify.addLinks(view, type)
    if (type == Linkify.PHONE_NUMBERS || type == (Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)) {
        // Exactly one of the two longer patterns is applied, chosen by useUsPatternOnly.
        // autoPhoneLink passes false, so it uses the second one.
        if (useUsPatternOnly) {
            // For ex: 1-(123)-456-7890
            addTelLinksWithPattern(view, "\\d+[\\p{Pd}.\\s]?\\(?\\d+\\)?[\\p{Pd}.\\s]?\\d+[\\p{Pd}.\\s]?\\d+")
        } else {
            addTelLinksWithPattern(view, "\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}")
        }
        // This pass adds further tel: links on top of those from the longer pattern when the
        // caller asks for short patterns, as autoPhoneLink does.
        if (addShortPatterns) {
            // to handle short phone number patterns
            addTelLinksWithPattern(view, PhoneNumberFormatter.usPhonePattern)
        }

        // Do not apply method when accessibility is enabled
        if (!isAccessibilityEnabled(view.context)) {
            view.movementMethod = LinkMovementMethod.getInstance()
        }
        // Apply the link styling
        SpannableTextUtils.setStylingToTextViewLinks(view.context, view, R.style.global_url_text_color_kp_blue, false, false, false, spanClickListener)
    }
}

/**
 * Sends a focus event and then moves accessibility focus onto the field, so a screen reader lands
 * on it.
 */
fun requestAccessibilityFocus(view: AppCompatEditText) {
    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
}

@BindingAdapter("requestAcceesibility")
fun setAccessibilityEventPhoneNumber(view: AppCompatEditText, shouldRequestFocus: Boolean) {
    if (isAccessibilityEnabled(view.context) && shouldRequestFocus) {
        // Posting with a 1 ms delay runs the focus request on a later turn of the current looper
        // instead of inside the binding pass itself. Nothing happens when accessibility is off or
        // the flag is false.
        Handler().postDelayed({ requestAccessibilityFocus(view) }, 1)
    }
}

/**
 * Fills the {char_count} and {char_total} placeholders, matching case, with the total fixed at
 * 200. For example, the template "{char_count} of {char_total}" with a count of 42 becomes "42 of
 * 200". A null template falls back to text built from the of and characters_left resources around
 * the same two numbers.
 */
@BindingAdapter("additionalDetailsText", "additionalCount")
fun setAddAdditionalDetailsText(
    view: TextView,
    additionalDetailsText: String?,
    additionalCount: Int
) {
    view.context?.let {
        val additionalCountText = additionalDetailsText?.replace("{char_count}", "$additionalCount", false)
            ?.replace("{char_total}", "200", false)
            ?: "$additionalCount ${it.getString(R.string.of)} 200 ${it.getString(R.string.characters_left)}"
        view.text = additionalCountText
    }
}

/**
 * Moves the cursor to the end of the field's current text each time the bound value is set.
 */
@BindingAdapter("addReviewPhoneNumber")
fun setAddReviewPhoneNumberSelection(view: AppCompatEditText, str: String) {
    view.context?.let {
        val textLength = view.text.toString().length
        view.setSelection(textLength)
    }
}

/**
 * An upcoming appointment gets the drawable with rounded bottom corners, which replaces any
 * previous background. Otherwise the background is plain white.
 */
@BindingAdapter("setDynamicBackgroundResource")
fun setDynamicBackgroundResource(view: View, isUpcomingAppointment: Boolean) {
    if (isUpcomingAppointment) {
        view.background = ContextCompat.getDrawable(
            view.context,
            R.drawable.background_white_rounded_bottom_corners
        )
    } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, org.kp.m.widget.R.color.white))
    }
}

/**
 * This bind adapter is used to set the underlined more or less locations text.
 *
 * If all locations are shown, the "show less" text is set. Otherwise the "show more" text is set,
 * using the single location text when [moreLocationsValue] is not greater than 1.
 *
 * @param textView TextView to set the text on
 * @param moreOrLess true if all locations are shown and the text should offer to show less.
 * @param moreLocationsValue Number of further locations.
 */
@BindingAdapter("setMoreOrLessLocations", "moreLocationsValue")
fun setMoreOrLessLocations(textView: TextView, moreOrLess: Boolean, moreLocationsValue: Int) {
    // For example, with moreOrLess false and a value of 3, show_n_more_locations is formatted with
    // 3. A value of 1, 0 or less uses the single-location text instead.
    val showingText = if (moreOrLess) {
        textView.context.getString(R.string.show_less)
    } else {
        if (moreLocationsValue > 1) {
            String.format(
                textView.context.getString(R.string.show_n_more_locations),
                moreLocationsValue
            )
        } else {
            textView.context.getString(R.string.show_single_more_location)
        }
    }
    val spanString = SpannableString(showingText)
    spanString.setSpan(UnderlineSpan(), 0, showingText.length, 0)

    textView.text = spanString
    // The content description gets the same text, so screen readers announce the visible label.
    textView.contentDescription = spanString
}

/**
 * This bind adapter is used to set the text for the "My locations" text view. If the submitted
 * number of locations is >1 then "my multiple locations" text is used.
 * @param textView TextView to set the label on
 * @param numberOfLocations Number to indicate how many locations are present for a user to decide if Multiple or single
 * location label must be used.
 */
@BindingAdapter("setMyLocationsLabel")
fun setMyLocationsLabel(textView: TextView, numberOfLocations: Int) {
    // Zero or negative counts also get the single-location label.
    textView.text = if (numberOfLocations > 1) {
        textView.context.getString(R.string.my_multiple_locations_label)
    } else {
        textView.context.getString(R.string.my_single_location_label)
    }
}

/**
 * A null answer leaves the group untouched. An answer whose isSelected is null clears the
 * selection through check(-1). The when covers all three values of the nullable Boolean.
 */
@BindingAdapter("ongoingHealthOptions")
fun setOngoingHealthOption(
    radioGroup: RadioGroup,
    answer: OptionalAnswer?
) {
    answer?.let {
        when (it.isSelected) {
            true -> radioGroup.check(
                R.id.ongoing_health_condition_yes_radio_button
            )
            false -> radioGroup.check(
                R.id.ongoing_health_condition_no_radio_button
            )
            null -> radioGroup.check(-1)
        }.exhaustive
    }
}

/**
 * Uses the same three-way mapping as the ongoing-health adapter, applied to the medication radio
 * buttons.
 */
@BindingAdapter("takingMedicationOptions")
fun setTakingMedicationOption(
    radioGroup: RadioGroup,
    answer: OptionalAnswer?
) {
    answer?.let {
        when (it.isSelected) {
            true -> radioGroup.check(
                R.id.taking_medication_yes_radio_button
            )
            false -> radioGroup.check(
                R.id.taking_medication_no_radio_button
            )
            null -> radioGroup.check(-1)
        }.exhaustive
    }
}

@BindingAdapter("phoneNumber", "showSpanTextForTollFreeText")
fun setPhoneWithTollFreeText(view: TextView, phoneValue: String?, showSpanTextForTollFreeText: Boolean) {
    // From the first " (" to the end, the text gets the body_book_inky appearance. For example,
    // "555-0100 (free)" gives index 8, so " (free)" is restyled. If the marker is absent or the
    // flag is false, the text is set without styling.
    phoneValue?.let {
        val spanTitle = SpannableString(phoneValue)
        if (showSpanTextForTollFreeText) {
            val index = phoneValue.indexOf(" (")
            if (index >= 0) {
                spanTitle.setSpan(
                    TextAppearanceSpan(
                        view.context,
                        org.kp.m.commons.R.style.body_book_inky
                    ),
                    index,
                    spanTitle.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        view.text = spanTitle
    }
}

@BindingAdapter("radioButtons", "checked", "viewModel")
fun setRadioButtons(
    radioGroup: RadioGroup,
    items: List<TerminationReason>?,
    checked: Int,
    viewModel: KanaEmpanelmentViewModel
) {
    // Buttons are inflated only while the group has no children, so repeated bindings do not add
    // duplicates. Later bindings keep the buttons that were built first.
    if (radioGroup.childCount == 0 && items != null) {
        items.forEachIndexed { index, text ->
            val radioButton = LayoutInflater.from(radioGroup.context)
                .inflate(
                    R.layout.item_reason_change_physician_radio_button,
                    radioGroup,
                    false
                ) as AppCompatRadioButton
            // Each button's id is its list index. The checked argument is compared against that
            // index, and the change listener passes it to updateReasonOfChange. The tag holds the
            // reason value.
            radioButton.id = index
            radioButton.tag = text.reasonValue
            radioButton.text = text.reasonLabel
            radioButton.isChecked = index == checked
            radioGroup.addView(radioButton)
        }
    }
    // The listener is set on every binding and replaces the previous one. It is attached after the
    // initial isChecked values are set above, so that first selection is not reported to the view
    // model.
    radioGroup.setOnCheckedChangeListener { group, id ->
        onReasonOfChangeChecked(viewModel, group, id)
    }
}

@BindingAdapter(value = ["setRatingIfAvailable", "shouldRoundToMin"], requireAll = false)
fun setRatingIfAvailable(
    view: RatingsView,
    providerRating: String?,
    shouldRoundToMin: Boolean
) {
    // A rating that passes isNotKpBlank is shown, with the rounding flag passed along. Otherwise
    // the ratings view is hidden.
    if (providerRating.isNotKpBlank()) {
        view.setRatings(providerRating, shouldRoundToMin)
    } else {
        view.hide()
    }
}

@BindingAdapter("spannablePhoneNumberText")
fun setSpannablePhoneNumber(textView: AppCompatTextView, phoneNumber: String?) {
    SpannableTextUtils.enableAutoPhoneNumbersLink(textView.context, textView, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS, true, true)
}

fun onReasonOfChangeChecked(viewModel: KanaEmpanelmentViewModel, group: RadioGroup, id: Int) {
    viewModel.updateReasonOfChange(id)
}

/**
 * Has two loading modes. With a default drawable, Glide shows it as the placeholder and on error.
 * Without one, the view is hidden while loading, shown when the image arrives, and hidden with its
 * image cleared on failure; this branch wraps the URL with getGlideUrl. A URL that fails
 * isNotKpBlank leaves the view unchanged. roundRadius is truncated to whole pixels, so 8.7 gives
 * 8.
 */
@BindingAdapter(value = ["loadImageWithRoundedCorners", "defaultImage", "roundRadius"], requireAll = false)
fun loadImageWithRoundedCorners(
    view: ImageView,
    imageUrl: String?,
    @DrawableRes defaultImage: Int?,
    roundRadius: Float,
) {
    if (imageUrl.isNotKpBlank()) {
        if (defaultImage != null) {
            Glide.with(view)
                .load(imageUrl)
                .apply(RequestOptions().transform(RoundedCorners(roundRadius.toInt())))
                .error(defaultImage)
                .placeholder(defaultImage)
                .into(view)
        } else {
            view.isVisible = false
            Glide.with(view)
                .load(getGlideUrl(imageUrl))
                .apply(RequestOptions().transform(RoundedCorners(roundRadius.toInt())))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        view.setImageDrawable(resource)
                        view.isVisible = true
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        view.setImageBitmap(null)
                        view.isVisible = false
                    }
                })
        }
    }
}

@BindingAdapter(value = ["loadImageWithRoundedCornersOrDefault", "defaultImage", "roundRadius"], requireAll = false)
fun loadImageWithRoundedCornersOrDefault(
    view: ImageView,
    imageUrl: String?,
    @DrawableRes defaultImage: Int?,
    roundRadius: Float
) {
    // Delegates to loadImageWithRoundedCorners when the URL passes isNotKpBlank. Otherwise it
    // shows the default drawable directly, or hides the view if no default is given.
    if (imageUrl.isNotKpBlank()) {
        loadImageWithRoundedCorners(view, imageUrl, defaultImage, roundRadius)
    } else if (defaultImage != null) {
        view.setImageResource(defaultImage)
    } else {
        view.isVisible = false
    }
}
