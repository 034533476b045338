/*
 * Binding adapters for the appointment detail screen drive the collapsing app bar, the provider
 * photo, instruction text with tappable links, questionnaire labels and highlighted text.
 * setAppbarLayoutListener installs one offset listener per bind through
 * replaceOffsetChangedListener, which keeps the current listener in the app bar's tag. Each scroll
 * offset then goes either to applyCollapsedToolbarState or to applyScrollFade, depending on the
 * view state's flags. The instruction adapters parse HTML strings and run them through
 * makeInstructionLinksClickable, which sends link taps back to the NCalAppointmentDetailView
 * listener. They also set a LinkMovementMethod so the spans receive taps at all.
 */
@file:JvmName("AppointmentDetailBindingAdaptersKt")
@file:JvmMultifileClass
package org.kp.m.appts.appointmentdetail

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.ChipGroup
import kotlin.math.abs
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState
import org.kp.m.appts.appointmentdetail.ncal.ui.model.InstructionsModel
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentQuestionnaireListModel
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.domain.toCapitalWord
import org.kp.m.widget.R as WidgetR

/**
 * Both constants are compared by exact string equality with each URLSpan's url in
 * makeInstructionLinksClickable, so a link that differs even by a trailing slash is handled as an
 * ordinary link.
 */
private const val STARTING_VIDEO_VISIT_URL = "https://videovisit.example/app/"
private const val JOIN_ONLINE_URL = "https://videovisit.example/joinonline"

@Suppress("LongParameterList")
@BindingAdapter(
        "toolbarImageView", "chipGroupView", "viewState",
        "addToCalendarImageView", "addToCalendarTextView",
        "titleTextView", "collapsingToolbarLayout",
        "toolBar", "toolbarTimeAndDateTextView"
)
/**
 * The AppBarLayout is the view carrying the attributes, and the remaining parameters follow the
 * attribute order, so checkinImageView receives the value of "toolbarImageView".
 */
fun setAppbarLayoutListener(
        appBarLayout: AppBarLayout,
        checkinImageView: ImageView,
        chipGroup: ChipGroup,
        viewState: DetailsViewState,
        addToCalendarImageView: ImageView,
        addToCalendarTextView: TextView,
        titleTextView: TextView,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        toolbar: Toolbar,
        toolbarTimeAndDateTextView: TextView,
) {
    // The check-in flag is read once, when binding happens; a changed value reaches the listener
    // only after a rebind, which replaces that listener.
    val isCheckin = viewState.ncalAppointmentDetailsUiModel?.appointmentCheckInModel?.isCheckin
    // The captured viewState flags are checked on every offset change: if the killswitch or the
    // zoom flag is set, the collapsed-toolbar layout is used, otherwise the fade.
    appBarLayout.replaceOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        if (viewState.isNcalUXKillswitchEnabled || viewState.isNcalZoomEnabled == true) {
            applyCollapsedToolbarState(toolbar, chipGroup, verticalOffset, appBar, addToCalendarImageView, addToCalendarTextView, collapsingToolbarLayout, toolbarTimeAndDateTextView, titleTextView, checkinImageView)
        } else {
            applyScrollFade(toolbar, appBar, verticalOffset, isCheckin, checkinImageView, chipGroup)
        }
    })
}

/**
 * Removes the listener an earlier call left in the tag, then stores and adds [listener], so each
 * binding pass keeps exactly one offset listener on the app bar.
 */
internal fun AppBarLayout.replaceOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) {
    (tag as? AppBarLayout.OnOffsetChangedListener)?.let { removeOnOffsetChangedListener(it) }
    // The next call looks in the tag for the listener to remove, so any other code writing this
    // app bar's tag would leave the old listener attached.
    tag = listener
    addOnOffsetChangedListener(listener)
}

/**
 * Hides the chips and the check-in icon and swaps between the expanded and the fully collapsed
 * header layout. Fully collapsed shows the calendar icon and the time and date, with the title
 * hidden. Any partial offset shows the calendar text button and the title.
 */
@Suppress("LongParameterList")
private fun applyCollapsedToolbarState(
        toolbar: Toolbar,
        chipGroup: ChipGroup,
        verticalOffset: Int,
        appBarLayout: AppBarLayout,
        addToCalendarImageView: ImageView,
        addToCalendarTextView: TextView,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        toolbarTimeAndDateTextView: TextView,
        titleTextView: TextView,
        checkinImageView: ImageView,
) {
    // Passing a color resource to getDrawable yields a ColorDrawable, which gives a plain white
    // background.
    toolbar.background = ContextCompat.getDrawable(toolbar.context, R.color.colorWhite)
    chipGroup.visibility = View.GONE
    checkinImageView.visibility = View.GONE

    // Turning off the collapsing layout's own title leaves titleTextView and the time and date
    // view as the only visible titles.
    collapsingToolbarLayout.isTitleEnabled = false
    // With a scroll range of 300, an offset of -300 takes the collapsed branch, while -299 still
    // takes the expanded one.
    if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
        addToCalendarImageView.visibility = View.VISIBLE
        addToCalendarTextView.visibility = View.GONE
        titleTextView.visibility = View.INVISIBLE
        toolbarTimeAndDateTextView.visibility = View.VISIBLE
    } else {
        addToCalendarTextView.visibility = View.VISIBLE
        addToCalendarImageView.visibility = View.GONE
        titleTextView.visibility = View.VISIBLE
        toolbarTimeAndDateTextView.visibility = View.GONE
    }
}

/**
 * Fades between the chip row and the check-in icon as the app bar collapses, on the details
 * background color.
 */
private fun applyScrollFade(
        toolbar: Toolbar,
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
        isCheckin: Boolean?,
        checkinImageView: ImageView,
        chipGroup: ChipGroup,
) {
    toolbar.background = ContextCompat.getDrawable(toolbar.context, R.color.appts_details_bg_color)

    val totalScrollRange: Int = appBarLayout.totalScrollRange
    // alpha is 1 when the bar is expanded (offset 0) and 0 when it is fully collapsed. With range
    // 200 and offset -190, it is |190 - 200| / 200 = 0.05.
    val alpha = abs(abs(verticalOffset) - totalScrollRange).toFloat() / totalScrollRange.toFloat()
    when {
        // In the last tenth of the collapse the chips are hidden. The check-in icon fades in as 1
        // - alpha, so the 0.05 example draws it at 0.95.
        alpha <= 0.1f -> {
            // When isCheckin is null or false the icon is never touched here, so it keeps whatever
            // visibility the layout gave it.
            if (isCheckin == true) {
                checkinImageView.visibility = View.VISIBLE
                checkinImageView.alpha = 1 - alpha
            }
            chipGroup.visibility = View.INVISIBLE
        }

        else -> {
            if (isCheckin == true) {
                checkinImageView.alpha = 0f
                checkinImageView.visibility = View.GONE
            }
            chipGroup.visibility = View.VISIBLE
        }
    }
}

// Rebuilds the link spans so that the video visit link is handled by the listener
// instead of being opened as a plain URL; style spans are carried over unchanged.
private fun makeInstructionLinksClickable(
        spanned: Spanned,
        listener: NCalAppointmentDetailView,
): SpannableString {
    // Building from plain text drops every span. Only URL spans, turned into click handlers, and
    // StyleSpans are added back, so any other span type produced by the HTML is lost.
    val modifiedSpanned = SpannableString(spanned.toString())
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach {
        // null for links that are neither the video visit nor the join online link
        val isVideoVisitLink = when (it.url) {
            STARTING_VIDEO_VISIT_URL -> true
            JOIN_ONLINE_URL -> false
            else -> null
        }

        // Each replacement keeps the original link's start, end and flags, so the tappable range
        // matches the text the HTML marked as a link.
        modifiedSpanned.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Analytics is recorded for every link tap, with null for links that match
                    // neither constant.
                    listener.recordAnalyticsOnVVInstructionLinkClicked(isVideoVisitLink)
                    if (isVideoVisitLink == true) {
                        listener.onVideoVisitInstructionLinkClicked()
                        return
                    }
                    // The join-online link and any other link fall through to URLSpan.onClick,
                    // which opens the url with an ACTION_VIEW intent.
                    it.onClick(view)
                }
            }, spanned.getSpanStart(it), spanned.getSpanEnd(it), spanned.getSpanFlags(it)
        )
    }

    // Bold and italic runs are copied after the links, using the same positions and flags.
    spanned.getSpans(0, spanned.length, StyleSpan::class.java)
            .forEach { modifiedSpanned.setSpan(it, spanned.getSpanStart(it), spanned.getSpanEnd(it), spanned.getSpanFlags(it)) }

    return modifiedSpanned
}

/**
 * A null or empty url shows the placeholder at once and forces the view visible. Otherwise Glide
 * loads a circle-cropped image, with the same placeholder while loading and on error.
 */
@BindingAdapter("providerImage")
fun loadImage(view: ImageView, providerimageUrl: String?) {
    if (providerimageUrl.isNullOrEmpty()) {
        view.setImageResource(R.drawable.ic_doctor_placeholder_header)
        view.visibility = View.VISIBLE
    } else {
        // Loading through the application context ties the request to the application lifecycle
        // rather than to the hosting screen.
        Glide.with(view.context.applicationContext).load(providerimageUrl)
                .apply(RequestOptions().circleCrop())
                .placeholder(R.drawable.ic_doctor_placeholder_header)
                .error(R.drawable.ic_doctor_placeholder_header)
                .into(view)
    }
}

/**
 * Concatenates the resolved strings with no separator, so ["Room 4", ", Floor 2"] reads "Room 4,
 * Floor 2". An empty list sets an empty description.
 */
@BindingAdapter("setContentDescription")
fun setContentDescription(view: View, descriptionList: List<TextResource>) {
    val context = view.context ?: return
    var contentDescription = ""
    descriptionList.forEach {
        contentDescription += it.asString(context.resources)
    }

    view.contentDescription =  contentDescription
}

/**
 * Hides the view when there is no description. Only VIDEO appointments get HTML parsing and link
 * handling; for other types the description is shown as raw text, markup included.
 */
@BindingAdapter("instructionText", "instructionClickListener")
fun setInstructionText(
        textView: TextView,
        instructionModel: InstructionsModel?,
        instructionClickListener: NCalAppointmentDetailView
) {
    val text = instructionModel?.description ?: ""
    if (text.isEmpty()) {
        textView.visibility = View.GONE
        return
    }

    textView.visibility = View.VISIBLE
    if (instructionModel?.appointmentType == AppointmentType.VIDEO) {
        textView.text = makeInstructionLinksClickable(Html.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY), instructionClickListener)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The description for screen readers is set only in the video branch.
        textView.contentDescription = instructionModel?.contentDescription
    } else {
        textView.text = text
    }
}

@BindingAdapter("instructionsClickListener", "appointmentType",
    "instructionsSubtext2", "instructionsSubtext3", "instructionsSubtext4",
    "instructionsSubtext5", "instructionsSubtext6", "instructionsSubtext7"
)
/**
 * The first TextView carries the attributes, and the other six are given as attributes, in order.
 * The appointment type picks which string set fills them.
 */
fun setInstructionsForVideoVisits(
        instructionsSubtext1: TextView,
        instructionClickListener: NCalAppointmentDetailView,
        appointmentType: AppointmentType?,
        instructionsSubtext2: TextView,
        instructionsSubtext3: TextView,
        instructionsSubtext4: TextView,
        instructionsSubtext5: TextView,
        instructionsSubtext6: TextView,
        instructionsSubtext7: TextView,
) {
    // A null type leaves all seven views as the layout set them.
    if (appointmentType == null)
        return

    // ZOOM_ONE_ON_ONE and VIDEO fill all seven views. The linked lines get HTML parsing, a
    // movement method and separate screen-reader strings, while the plain lines reuse their text
    // as the description.
    if (appointmentType == AppointmentType.ZOOM_ONE_ON_ONE || appointmentType == AppointmentType.VIDEO) {
        instructionsSubtext1.text = instructionsSubtext1.context.getString(R.string.appts_ncal_zoom_video_instructions_1)
        instructionsSubtext1.contentDescription = instructionsSubtext1.context.getString(R.string.appts_ncal_zoom_video_instructions_1)
        instructionsSubtext2.text = makeInstructionLinksClickable(
                Html.fromHtml(instructionsSubtext2.context.getString(R.string.appts_ncal_zoom_video_instructions_2), HtmlCompat.FROM_HTML_MODE_LEGACY), instructionClickListener
        )
        instructionsSubtext2.movementMethod = LinkMovementMethod.getInstance()
        instructionsSubtext2.contentDescription = instructionsSubtext2.context.getString(R.string.appts_ncal_zoom_video_instructions_2_ada)
        instructionsSubtext3.text = makeInstructionLinksClickable(
                Html.fromHtml(instructionsSubtext3.context.getString(R.string.appts_ncal_zoom_video_instructions_3), HtmlCompat.FROM_HTML_MODE_LEGACY), instructionClickListener
        )
        instructionsSubtext3.movementMethod = LinkMovementMethod.getInstance()
        instructionsSubtext3.contentDescription = instructionsSubtext3.context.getString(R.string.appts_ncal_zoom_video_instructions_3_ada)
        instructionsSubtext4.text = instructionsSubtext4.context.getString(R.string.appts_ncal_zoom_video_instructions_4)
        instructionsSubtext4.contentDescription = instructionsSubtext4.context.getString(R.string.appts_ncal_zoom_video_instructions_4)
        instructionsSubtext5.text = instructionsSubtext5.context.getString(R.string.appts_ncal_zoom_video_instructions_5)
        instructionsSubtext5.contentDescription = instructionsSubtext5.context.getString(R.string.appts_ncal_zoom_video_instructions_5)
        instructionsSubtext6.text = instructionsSubtext6.context.getString(R.string.appts_ncal_zoom_video_instructions_6)
        instructionsSubtext6.contentDescription = instructionsSubtext6.context.getString(R.string.appts_ncal_zoom_video_instructions_6)
        instructionsSubtext7.text = makeInstructionLinksClickable(
                Html.fromHtml(instructionsSubtext7.context.getString(R.string.appts_ncal_zoom_video_instructions_7), HtmlCompat.FROM_HTML_MODE_LEGACY), instructionClickListener
        )
        instructionsSubtext7.movementMethod = LinkMovementMethod.getInstance()
        instructionsSubtext7.contentDescription = instructionsSubtext7.context.getString(R.string.appts_ncal_zoom_video_instructions_7_ada)
    } else {
        // Any other type gets four lines: the first and fourth contain links, and the fourth
        // reuses the seventh video string.
        instructionsSubtext1.text = makeInstructionLinksClickable(
                Html.fromHtml(instructionsSubtext1.context.getString(R.string.appts_ncal_zoom_group_instructions_1), HtmlCompat.FROM_HTML_MODE_LEGACY), instructionClickListener
        )
        instructionsSubtext1.movementMethod = LinkMovementMethod.getInstance()
        instructionsSubtext1.contentDescription = instructionsSubtext1.context.getString(R.string.appts_ncal_zoom_group_instructions_1_ada)
        instructionsSubtext2.text = instructionsSubtext2.context.getString(R.string.appts_ncal_zoom_group_instructions_2)
        instructionsSubtext2.contentDescription = instructionsSubtext2.context.getString(R.string.appts_ncal_zoom_group_instructions_2)
        instructionsSubtext3.text = instructionsSubtext3.context.getString(R.string.appts_ncal_zoom_group_instructions_3)
        instructionsSubtext3.contentDescription = instructionsSubtext3.context.getString(R.string.appts_ncal_zoom_group_instructions_3)
        instructionsSubtext4.text = makeInstructionLinksClickable(
                Html.fromHtml(instructionsSubtext4.context.getString(R.string.appts_ncal_zoom_video_instructions_7), HtmlCompat.FROM_HTML_MODE_LEGACY), instructionClickListener
        )
        instructionsSubtext4.movementMethod = LinkMovementMethod.getInstance()
        instructionsSubtext4.contentDescription = instructionsSubtext4.context.getString(R.string.appts_ncal_zoom_video_instructions_7_ada)
        // The unused views are hidden here, and the video branch does not set their visibility.
        instructionsSubtext5.visibility = View.GONE
        instructionsSubtext6.visibility = View.GONE
        instructionsSubtext7.visibility = View.GONE
    }
}

/**
 * The view is visible only when the appointment type's description resource is office visit or
 * procedure and the UX flag is off. Every other case, a missing model included, hides it.
 */
@BindingAdapter("ncalDepartmentVisibility")
fun setNcalDepartmentVisibility(view: View, detailsViewState: DetailsViewState) {
    if (detailsViewState.ncalAppointmentDetailsUiModel?.appointmentType.let {
        it?.description == R.string.office_visit || it?.description == R.string.procedure  }
    ) {
        if (detailsViewState.isNcalUxEnabled)
            view.visibility = View.GONE
        else
            view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * When UX updates are on, the title is passed through toCapitalWord and the status uses the inky
 * color; otherwise the raw title and the dolphin color are used.
 */
@BindingAdapter("questionnaireTitle", "status", "uxUpdatesEnabled")
fun setQuestionnaireTitle(
    textView: TextView, questionnaireTitle: String,
    statusTextView: TextView, uxUpdatesEnabled: Boolean
) {
    if (uxUpdatesEnabled) {
        textView.text = questionnaireTitle.toCapitalWord()
        statusTextView.setTextColor(statusTextView.context.getColor(WidgetR.color.inky))
    } else {
        textView.text = questionnaireTitle
        statusTextView.setTextColor(statusTextView.context.getColor(R.color.text_dolphin))
    }
}

@BindingAdapter("ncalShowHideText")
fun setShowHideText(textView: TextView, appointmentQuestionnaireListModel: NcalAppointmentQuestionnaireListModel?) {
    // A null model sets null text. Otherwise the model's format string gets the completed count as
    // a string, so a count of 3 fills its placeholder with "3".
    textView.text = appointmentQuestionnaireListModel?.let {
        textView.context.getString(
            it.showHideStringId,
            it.completedQuestionnaireCount.toString()
        )
    }
}

/**
 * Hidden when the text is null or empty or when visibleForOffice is false. Otherwise only the
 * first occurrence of spanText is colored.
 */
@BindingAdapter("text", "spanText", "spanColor", "visibleForOffice")
fun setVisibleWithSpannableTextOrGone(textView: TextView, text: String?, spanText: String?, spanColor: Int, visibleForOffice: Boolean) {
    if (text.isNullOrEmpty() || !visibleForOffice) {
        textView.visibility = View.GONE
        return
    } else {
        textView.visibility = View.VISIBLE
    }
    if (spanText.isNullOrEmpty()) {
        textView.text = text
    } else {
        val spannableString = SpannableString(text)
        // For "Arrive by 9:00" and spanText "9:00", the start is 10 and the end is 14. A spanText
        // that is absent gives -1, and the text is shown uncolored.
        val spanStartIndex = text.indexOf(spanText)
        val spanEndIndex = spanStartIndex + spanText.length
        if (spanStartIndex >= 0) {
            // INCLUSIVE_EXCLUSIVE keeps the start boundary inclusive, so text inserted right at
            // the start would take the color while text inserted at the end would not.
            spannableString.setSpan(ForegroundColorSpan(spanColor), spanStartIndex, spanEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannableString
    }
}
