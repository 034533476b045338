/*
 * Binds dashboard model values to Android views through data-binding adapters that layout XML
 * attributes call, and the JvmName annotation gives the generated Java class the name
 * DashboardBindingAdapters. Some adapters fill FlowLayouts with inflated chips or on-prem buttons.
 * Others build spanned or HTML text, set visibility and content descriptions, or load images with
 * Glide. Click adapters route each tap through a private helper that brackets the HomeViewModel or
 * listener call with Callback.onClick_enter and onClick_exit. The file keeps no state, so every
 * adapter depends only on its arguments and the view it is given.
 */
@file:JvmName("DashboardBindingAdapters")

package org.kp.m.dashboard.view

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dynatrace.android.callback.Callback
import java.util.Locale
import org.kp.m.R
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.core.R as CoreR
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.dashboard.dynamiccaregaps.view.isTypeSame
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.getNonNullableString
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ButtonNavigationState
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.view.viewholder.ViewType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.util.getGlideUrl
import org.kp.m.locator.view.setMargins
import org.kp.m.widget.BaselineAlignImageSpan
import org.kp.m.widget.CircleBackgroundSpan
import org.kp.m.widget.FlowLayout
import org.kp.m.widget.R as WidgetR

/**
 * Because requireAll is false, layouts may omit backgroundDrawableResource. A null or 0 value then
 * keeps the background from item_proxy.
 */
@BindingAdapter(requireAll = false, value = ["addViews", "backgroundDrawableResource"])
fun addViews(
    flowlayout: FlowLayout,
    list: List<String>?,
    @DrawableRes backgroundDrawableResource: Int?
) {
    val horizontalSpacing = flowlayout.context.resources.getDimension(CoreR.dimen.s_horizontal_spacing).toInt()
    val verticalSpacing = flowlayout.context.resources.getDimension(CoreR.dimen.s_vertical_spacing).toInt()
    val layoutParams = FlowLayout.LayoutParams(horizontalSpacing, verticalSpacing)
    val inflater = LayoutInflater.from(flowlayout.context)

    // Rebinding clears the old chips first, so a new list replaces the old one instead of adding
    // to it. A null list leaves the layout empty.
    flowlayout.removeAllViews()

    list?.forEach {
        val proxyView = inflater.inflate(R.layout.item_proxy, flowlayout, false) as TextView
        proxyView.text = it
        if (backgroundDrawableResource != null && backgroundDrawableResource != 0) {
            proxyView.background = ContextCompat.getDrawable(proxyView.context, backgroundDrawableResource)
        }
        flowlayout.addView(proxyView, layoutParams)
    }
}

/**
 * Always adds exactly two buttons from the same item layout: a filled blue primary with white text
 * and an outlined light secondary with blue text. Each button reports its own buttonOneType or
 * buttonTwoType to the view model.
 */
@BindingAdapter("addOnPremButtons", "viewModel")
fun addViews(
    flowlayout: FlowLayout,
    onPremCareGapItem: DashboardUiModel.OnPremCareGapUiModel,
    viewModel: HomeViewModel
) {
    val horizontalSpacing = flowlayout.context.resources.getDimension(CoreR.dimen.couple_internal_spacing).toInt()
    val verticalSpacing = flowlayout.context.resources.getDimension(CoreR.dimen.couple_internal_spacing).toInt()
    val layoutParams = FlowLayout.LayoutParams(horizontalSpacing, verticalSpacing)
    val inflater = LayoutInflater.from(flowlayout.context)

    // Clearing first stops repeated bindings from stacking extra pairs of buttons.
    flowlayout.removeAllViews()

    val buttonOne: Button = inflater.inflate(R.layout.item_on_prem_permission, flowlayout, false) as Button
    buttonOne.styleOnPremButton(CoreR.drawable.bg_round_blue_button, WidgetR.color.white)
    buttonOne.setOnClickListener {
        onPremButtonOneClicked(viewModel, onPremCareGapItem, it)
    }
    buttonOne.setButtonText(onPremCareGapItem.buttonOneText)
    flowlayout.addView(buttonOne, layoutParams)

    val buttonTwo: Button = inflater.inflate(R.layout.item_on_prem_permission, flowlayout, false) as Button
    buttonTwo.styleOnPremButton(CoreR.drawable.bg_round_blue_border_light_button, CoreR.color.blue_mild_kp)
    buttonTwo.setOnClickListener {
        onPremButtonTwoClicked(viewModel, onPremCareGapItem, it)
    }
    buttonTwo.setButtonText(onPremCareGapItem.buttonTwoText)
    flowlayout.addView(buttonTwo, layoutParams)
}

/**
 * Applies a background and text colour from resources and sets the compound-drawable padding to
 * the small horizontal spacing.
 */
internal fun Button.styleOnPremButton(@DrawableRes background: Int, @ColorRes textColor: Int) {
    this.background = ContextCompat.getDrawable(context, background)
    compoundDrawablePadding =
        context.resources.getDimension(CoreR.dimen.s_horizontal_spacing).toInt()
    setTextColor(ContextCompat.getColor(context, textColor))
}

internal fun Button.setButtonText(text: String?) {
    this.text = text
}

// Click handlers are wrapped in Dynatrace click tracking.
private fun onPremButtonOneClicked(
    viewModel: HomeViewModel,
    onPremCareGapItem: DashboardUiModel.OnPremCareGapUiModel,
    view: View
) {
    // onClick_exit sits in finally, so tracking closes even if the view model call throws.
    Callback.onClick_enter(view)
    try {
        viewModel.onOnPremButtonClicked(onPremCareGapItem.buttonOneType)
    } finally {
        Callback.onClick_exit()
    }
}

private fun onPremButtonTwoClicked(
    viewModel: HomeViewModel,
    onPremCareGapItem: DashboardUiModel.OnPremCareGapUiModel,
    view: View
) {
    Callback.onClick_enter(view)
    try {
        viewModel.onOnPremButtonClicked(onPremCareGapItem.buttonTwoType)
    } finally {
        Callback.onClick_exit()
    }
}

// Puts the last word of the sentence on its own line.
fun addNewLineBeforeLastWord(sentence: String): String {
    val words = sentence.split(" ".toRegex()).toTypedArray()
    words[words.size - 1] =
        ("\n                            \n                            " + words[words.size - 1] + "\n    ").trimIndent()
    val builder = StringBuilder()
    for (word in words) {
        builder.append(word)
        builder.append(" ")
    }
    return builder.toString()
}

@BindingAdapter("showHideBadge")
fun setBadgeCount(badge: TextView, showBadge: Boolean) {
    // INVISIBLE rather than GONE keeps the badge's space in the layout, so nearby views don't
    // shift when it hides.
    if(showBadge) {
        badge.visibility = View.VISIBLE
    } else {
        badge.visibility = View.INVISIBLE
    }
}

/**
 * When isNavigable is true, the tap goes through invokeOnClick so the lambda runs inside click
 * tracking.
 */
@BindingAdapter("isNavigable", "onClickIfNavigable", requireAll = false)
fun View.onClickIfNavigationEnabled(isNavigable: Boolean, onClick: () -> Unit) {
    if (isNavigable) {
        setOnClickListener {
            invokeOnClick(onClick, it)
        }
    } else {
        // The listener is cleared before isClickable is set to false, because setting a non-null
        // listener earlier would have made the view clickable. Clearing the listener alone does
        // not reset that flag.
        setOnClickListener(null)
        isClickable = false
    }
}

private fun invokeOnClick(onClick: () -> Unit, view: View) {
    Callback.onClick_enter(view)
    try {
        onClick()
    } finally {
        Callback.onClick_exit()
    }
}

@BindingAdapter("manageShowOrHideDrawablesAndManageClicks")
fun TextView.onHideDrawableRightIcon(shouldChevronShown: Boolean) {

    // The users icon always sits on the left. The chevron on the right appears only when it should
    // be shown, and without it the text view is also made unclickable and disabled.
    if (shouldChevronShown) {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_all_users, 0, CommonsR.drawable.ic_chevron_down_kpblue, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_all_users, 0, 0, 0)
        isClickable = false
        isEnabled = false
    }
}

@BindingAdapter("pharmacySubtitle")
fun TextView.setPharmacySubtitle(count: Int) {
    // Prefixes the count and a space to the subtitle string, so 2 gives "2 " followed by the
    // refill subtitle.
    text = "$count ${context.getString(R.string.prescription_refills_subtitle)}"
}

// Draws a circle background behind every occurrence of the task count.
@BindingAdapter("taskSubHeader", "taskCount")
fun TextView.setRoundedBackground(onPremSubHeader: String, taskCount: Int) {
    // The header is a format pattern with the count filled in using the default locale. For
    // example, "You have %d tasks" with 3 gives "You have 3 tasks".
    val spannableString = SpannableString(String.format(onPremSubHeader, taskCount))
    val countText = taskCount.toString()
    val spans = spannableString.getSpans(0, spannableString.length, BackgroundColorSpan::class.java)
    for (span in spans) {
        spannableString.removeSpan(span)
    }
    var index = TextUtils.indexOf(spannableString, countText)
    val textSize = context.resources.getDimension(CoreR.dimen.text_size_7)
    // TextUtils.indexOf returns -1 when no match is left, which ends the loop. In "You have 3
    // tasks", the count "3" is found at 9, so both spans cover [9, 10).
    while (index >= 0) {
        spannableString.setSpan(
            CircleBackgroundSpan(
                ContextCompat.getColor(context, CoreR.color.rose_light),
                ContextCompat.getColor(context, CoreR.color.blue_deep),
                context.resources.getDimension(CoreR.dimen.text_size_22),
                textSize,
                countText.length
            ),
            index,
            index + countText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            index,
            index + countText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The search restarts just past the current match, so matches never overlap and each one
        // is styled once.
        index = TextUtils.indexOf(spannableString, countText, index + countText.length)
    }
    text = spannableString
}

@BindingAdapter("viewModel", "careTeamUIModel")
fun ConstraintLayout.setClickListener(viewModel: HomeViewModel, careTeamUIModel: DashboardUiModel.CareTeamUiModel) {
    // A listener is attached only when the chevron is shown. Otherwise this adapter leaves the
    // view's click handling unchanged.
    if (careTeamUIModel.shouldShowChevron) {
        setOnClickListener{
            onCareTeamItemClick(viewModel, careTeamUIModel, it)
        }
    }
}

private fun onCareTeamItemClick(
    viewModel: HomeViewModel,
    careTeamUiModel: DashboardUiModel.CareTeamUiModel,
    view: View
) {
    Callback.onClick_enter(view)
    try {
        viewModel.onDataItemClick(careTeamUiModel)
    } finally {
        Callback.onClick_exit()
    }
}

@BindingAdapter("loadIcon")
fun ImageView.loadIconImageGetCare(getCareModel: GetCareModel) {
    // A local drawable resource takes priority, and the remote endpoint is used only when no
    // resource id is set.
    if (getCareModel.icon != null) {
        setImageResource(getCareModel.icon)
    } else {
        loadImageFromEndPoint(this, getCareModel.iconEndPoint)
    }
}

private fun loadImageFromEndPoint(view: ImageView, endPoint: String?) {
    // An empty or null endpoint starts no request, so the view keeps whatever image it already
    // had.
    if (!endPoint.isNullOrEmpty()) {
        // Glide is given the application context, so the request follows the application lifecycle
        // rather than that of the hosting screen.
        Glide.with(view.context.applicationContext)
            .load(getGlideUrl(endPoint))
            .into(view)
    }
}

@BindingAdapter("loadDocImage")
fun ImageView.loadImage(imageUrl: String?) {
    // Images are cropped to a circle. The doctor placeholder shows while loading and stays if the
    // load fails. A null or empty URL starts no load.
    if (!imageUrl.isNullOrEmpty()) {
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .apply(RequestOptions().circleCrop())
            .placeholder(R.drawable.ic_doctor_placeholder)
            .error(R.drawable.ic_doctor_placeholder)
            .into(this)
    }
}

@BindingAdapter("spannablePhoneNumberText")
fun AppCompatTextView.setSpannablePhoneNumber(phoneNumberText: String) {
    SpannableTextUtils.enableAutoPhoneNumbersLink(
        context,
        this,
        5,
        true,
        true
    )
}

@BindingAdapter("errorBindingText")
fun AppCompatButton.setErrorBindingText(errorText: String) {
    setTextWithReloadImageAsSpan(errorText)
}

fun AppCompatButton.setTextWithReloadImageAsSpan(string: String) {
    // Two spaces are appended, and the span replaces the first one with the reload image, leaving
    // a trailing space. For example, "Retry" becomes "Retry  " with length 7, and the span covers
    // [5, 6).
    val mText = "$string  "
    val lastIndex = mText.length
    val reloadImage = ContextCompat.getDrawable(context, R.drawable.ic_reload_layer_list)
    var imageBitmap: Bitmap? = null
    var imageSpan: BaselineAlignImageSpan? = null
    // The drawable is turned into a bitmap only when it resolves, and the image span is built only
    // from that bitmap.
    reloadImage?.apply {
        imageBitmap = toBitmap()
    }

    imageBitmap?.apply {
        imageSpan = BaselineAlignImageSpan(context, this, DynamicDrawableSpan.ALIGN_BASELINE)
    }

    val spannedString = SpannableString(mText)

    spannedString.setSpan(imageSpan, lastIndex - 2, lastIndex - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    text = spannedString
}

private fun Drawable.toBitmap(): Bitmap {
    // The drawable must report a positive intrinsic width and height, because Bitmap.createBitmap
    // rejects zero or negative sizes. The drawable is drawn across the whole bitmap at that size.
    val bmp = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return bmp
}

@BindingAdapter("deniedEntitlementText")
fun TextView.setDeniedEntitlementText(deniedEntitlement: DashboardUiModel.KillSwitchDeniedEntitlementUiModel) {
    // A blank kill-switch message falls back to the subtitle resource of the entitlement type.
    text = if (deniedEntitlement.killSwitchMessage.isKpBlank()) {
        context.getString(deniedEntitlement.killSwitchOrDeniedEntitlement.subTitleRes)
    } else {
        deniedEntitlement.killSwitchMessage
    }
    // The link, styling and accessibility steps read the text already on the view, so they must
    // run after the text is assigned.
    SpannableTextUtils.enableAutoLink(context, this, 4, false, true)
    SpannableTextUtils.setStylingToTextViewLinks(context, this, CommonsR.style.global_url_text_color_kp_blue, true, true)
    AccessibilityLinkUtils.openAccessibilityLinksDialog(this, text.toString())
}

@BindingAdapter("deniedEntitlementTextClickListener", "onClickListener")
fun TextView.setDeniedEntitlementTextClickListener(deniedEntitlement: DashboardUiModel.KillSwitchDeniedEntitlementUiModel, listener: View.OnClickListener) {
    // Only a Get Care denied entitlement takes the listener. Every other case clears it and then
    // turns clickability off, for the same reason as the navigation adapter above.
    if (deniedEntitlement.isGetCareDeniedEntitlement) {
        isClickable = true
        setOnClickListener(listener)
    } else {
        setOnClickListener(null)
        isClickable = false
    }
}

@BindingAdapter("isPcpMember", "speciality")
fun TextView.setSpecialityVisibility(isPcpMember: Boolean, speciality: String) {
    // The speciality shows only for PCP members with a non-empty value. Otherwise the view is GONE
    // and gives up its space.
    if (isPcpMember && speciality.isNotEmpty()) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

@BindingAdapter("greetingContentDescription")
fun TextView.setGreetingContentDescription(greeting: DashboardUiModel.GreetingUiModel) {
    // The greeting is lowercased with the default locale and appended directly after the "hi"
    // string, with no separator added here.
    contentDescription = "${context.getString(R.string.hi)}${greeting.greeting.lowercase(Locale.getDefault())}"
}

@BindingAdapter(
    "buttonNavigationState",
    "cardName"
)
fun AppCompatImageButton.setDynamicContentDescription(buttonNavigationState: ButtonNavigationState, cardName: String?) {
    // A GAP_DETAIL navigation state picks the gap-detail accessibility string, and every other
    // state uses the general one. Either way the card name is formatted into it.
    val contentDescriptionText = if (buttonNavigationState.isTypeSame(ButtonNavigationState.GAP_DETAIL.type
        )
    ) {
        String.format(
            context.getString(R.string.dynamic_care_gaps_acessibility_gap_detail),
            cardName.getNonNullableString()
        )
    } else {
        String.format(
            context.getString(R.string.dynamic_care_gaps_acessibility),
            cardName.getNonNullableString()
        )
    }
    contentDescription = contentDescriptionText
}

@BindingAdapter("currentFontSize")
fun AppCompatImageView.setWFImageMarginTop(fontSize: Float) {
    // Extra top margin is added only for font scales above 1.3. At or below that value the margin
    // is left unchanged.
    if (fontSize > 1.3f) {
        setMargins(resources.getDimension(CoreR.dimen.xxxl_vertical_spacing))
    }
}

@BindingAdapter(requireAll = false, value = ["textRes", "viewType", "proxyLabels"])
fun View.proxyAppContentDescription(
    @StringRes textRes: Int?,
    viewType: ViewType,
    proxyLabels: List<String>
) {
    // A missing textRes gives an empty description. Prescription rows append the string after each
    // label, while other rows put the string first and then the list's toString form. For example,
    // ["Ann", "Bo"] becomes "[ann, bo]".
    val contentDescription = when {
        textRes == null -> ""
        viewType == ViewType.PRESCRIPTION -> {
            buildLowerCaseLabel(this, proxyLabels, textRes)
        }
        else -> {
            context.getString(textRes) + proxyLabels.toString().lowercase(
                Locale.getDefault()
            )
        }
    }
    setContentDescription(contentDescription)
}

private fun buildLowerCaseLabel(
    view: View,
    list: List<String>,
    @StringRes stringRes: Int
) = buildString {
    // Each label is followed by the string, and each pair is lowercased. For example, ["Ann",
    // "Bo"] with " Rx" gives "ann rxbo rx", because no separator is added between pairs.
    list.forEach { key ->
        append(
            (key + view.context.getString(stringRes)).lowercase(Locale.getDefault())
        )
    }
}

@BindingAdapter("showOrHideFooter")
fun View.showOrHideFooter(footerRes: Int) {
    // Compares resource ids, not text, so only the exact empty_footer id hides the footer.
    if (footerRes != R.string.empty_footer) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

@BindingAdapter("careGapsNoteText", "careGapsSubTitle")
fun TextView.setCareGapsNoteText(noteDetailText: String, subTitleText: String) {
    // The note label is added only when there is detail text. Otherwise the detail follows the
    // subtitle directly after the line break.
    val noteLabel = if (noteDetailText.isNotKpBlank()) {
        this.context.getString(R.string.care_gaps_note)
    } else {
        ""
    }
    // The subtitle, label and detail are parsed as legacy-mode HTML, so any markup inside them is
    // rendered rather than shown as text.
    text = Html.fromHtml(
        "$subTitleText" +
            "<br />" +
            "$noteLabel" +
            noteDetailText,
        Html.FROM_HTML_MODE_LEGACY
    )
}

/**
 * All three flu-shot adapters require every attribute, and each click dismisses the dialog after
 * notifying the listener.
 */
@BindingAdapter(requireAll = true, value = ["dialogInterface", "keepButtonListener"])
fun AppCompatButton.onKeepFluShotSelected(dialog: DialogInterface, listener: CareGapActionListener) {
    setOnClickListener {
        onKeepFluShotClick(listener, dialog, it)
    }
}

@BindingAdapter(requireAll = true, value = ["dialogInterface", "learnMoreButtonListener", "url"])
fun AppCompatButton.onLearnMoreFlushotClicked(dialog: DialogInterface, listener: CareGapActionListener, url: String) {
    setOnClickListener {
        onLearnMoreFlushotClick(listener, url, dialog, it)
    }
}

@BindingAdapter(requireAll = true, value = ["dialogInterface", "removeConfirmListener"])
fun AppCompatButton.onRemoveFlushotConfirmed(dialog: DialogInterface, listener: CareGapActionListener) {
    setOnClickListener {
        onRemoveFlushotClick(listener, dialog, it)
    }
}

private fun onKeepFluShotClick(
    listener: CareGapActionListener,
    dialog: DialogInterface,
    view: View
) {
    Callback.onClick_enter(view)
    try {
        // The listener runs before dismiss, so if it throws, the dialog stays open while click
        // tracking still closes.
        listener.onKeepButtonClicked()
        dialog.dismiss()
    } finally {
        Callback.onClick_exit()
    }
}

private fun onLearnMoreFlushotClick(
    listener: CareGapActionListener,
    url: String,
    dialog: DialogInterface,
    view: View
) {
    Callback.onClick_enter(view)
    try {
        // The bound URL is passed through to the listener unchanged.
        listener.onLearnMoreButtonClicked(url)
        dialog.dismiss()
    } finally {
        Callback.onClick_exit()
    }
}

private fun onRemoveFlushotClick(
    listener: CareGapActionListener,
    dialog: DialogInterface,
    view: View
) {
    Callback.onClick_enter(view)
    try {
        // Same order as the other flu-shot handlers: notify first, then dismiss inside the tracked
        // block.
        listener.onRemoveButtonClick()
        dialog.dismiss()
    } finally {
        Callback.onClick_exit()
    }
}
