/*
 * Binding adapters and helper predicates that turn appointment data, feature flags and screen
 * state into what the appointment list shows: visibility, HTML status lines, accessibility labels,
 * padding, drawables and toolbar titles. The predicates (isActionNeeded, canConfirmAppointment,
 * shouldShowVideoVisitStatus and the status checks) are shared by several adapters, so changing
 * one changes every status line that uses it. Several adapters do their work inside one-shot
 * global layout listeners, because they need measured widths, line counts or text layouts. The
 * header text and disclaimer icon code share the object-level textBounds Rect across two chained
 * layout passes, so the text must be measured before the icon is positioned.
 */
package org.kp.m.appts.appointmentlist.view

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.ChipGroup
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsScreenState
import org.kp.m.appts.codeofconduct.view.TextEndLinkMovementMethod
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.remote.responsemodel.PreVisitSmartSurvey
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.commons.util.ClickableSpanWithData
import org.kp.m.commons.util.getPixelsFromDp
import org.kp.mobile.core.aem.CodeOfConduct
import org.kp.mobile.core.aem.canShowCodeOfConductHyperLink
import org.kp.mobile.core.aem.getDisplayText
import org.kp.mobile.core.aem.getMessageText
import org.kp.mobile.core.aem.getTitleText
import org.kp.mobile.core.getExhaustive
import org.kp.m.domain.isKpBlank
import org.kp.m.widget.FlowLayout
import org.kp.mobile.core.R as CoreR

object AppointmentBindingAdapters {

    /**
     * One Rect reused across every call. setHeaderTextWithDisclaimerIcon fills it and
     * positionDisclaimerIcon later reads its height, so the latest measurement wins when several
     * text views are bound.
     */
    private val textBounds = Rect()

    @JvmStatic
    @BindingAdapter("addViews")
    fun addViews(flowLayout: FlowLayout, data: List<String>?) {
        // One LayoutParams instance, with the spacing dimension as its first argument, is shared
        // by every child added below.
        val margin = flowLayout.context.resources.getDimension(CoreR.dimen.s_horizontal_spacing).toInt()
        val params = FlowLayout.LayoutParams(margin, 0)
        val layoutInflater = LayoutInflater.from(flowLayout.context)
        // Clearing first makes rebinding replace the chips rather than append to them. A null or
        // empty list leaves the layout empty.
        flowLayout.removeAllViews()
        data?.forEach {
            val textView: TextView = layoutInflater.inflate(R.layout.item_appointment_proxy, flowLayout, false) as TextView
            textView.text = it
            textView.contentDescription = textView.context.getString(R.string.appointment_for_proxy, textView.text)
            flowLayout.addView(textView, params)
        }
    }

    /**
     * Builds one segment of the questionnaire status sentence. When currCount is 0 the text comes
     * back unchanged. Otherwise a comma is added if prevCount is positive, and then the count
     * follows after a space, all wrapped by the resId format. Example: text "S", currCount 3,
     * prevCount 2 gives getString(resId, "S, 3").
     */
    @JvmStatic
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun appendNextStatusText(currCount: Int, prevCount: Int, @StringRes resId: Int, text: String,context :Context): String {
        var updatedText = text
        if (currCount > 0) {
            if (prevCount > 0) {
                updatedText  = "$updatedText,"
            }
            updatedText = context.getString(resId, "$updatedText $currCount")
        }
        return updatedText
    }

    /**
     * Returns the words rejoined with single spaces, each followed by a trailing space, with the
     * last word pushed onto its own line. trimIndent drops the blank first and last lines of the
     * padded literal and strips the common indent, leaving "\n" plus the word. Example: "Upcoming
     * visits" becomes "Upcoming \nvisits ".
     */
    @JvmStatic
    fun reflowText(text: String): String {
        val textSplit = text.split(" ".toRegex()).toTypedArray()
        // moves the last word onto a new line
        textSplit[textSplit.size - 1] =
            ("\n                            \n                            " + textSplit[textSplit.size - 1] + "\n    ").trimIndent()
        val builder = StringBuilder()
        for (item in textSplit) {
            builder.append(item)
            builder.append(" ")
        }
        return builder.toString()
    }

    /**
     * Only status code 5 counts as completed. canConfirmAppointment uses this to rule out
     * confirmation.
     */
    @JvmStatic
    fun isCheckInCompleted(appointment: Appointment2) =
        appointment.checkInStatusCode == 5


    /**
     * Returns false for NCal appointments, video-visit-now and HCA video visits, or when the
     * confirm feature flag is off. Otherwise the appointment's own canConfirmAppointment flag
     * decides, vetoed by a completed check-in. Example: flag on, not NCal or video,
     * canConfirmAppointment true, checkInStatusCode 5 gives false.
     */
    @JvmStatic
    fun canConfirmAppointment(
        isConfirmNowAppointmentEnabled: Boolean,
        appointment: Appointment2
    ): Boolean {
        return if (appointment.isNCalAppointment || !isConfirmNowAppointmentEnabled || appointment.isVideoVisitNow || appointment.isVideoVisitHca) {
            false
        } else appointment.canConfirmAppointment && !isCheckInCompleted(appointment)
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["appointment", "appointmentIcon", "questionnaireEnabled", "confirmNowAppointmentEnabled", "isCheckInEntitled", "isPreVisitSmartSurveyEnabled"])
    fun setPendingActionVisibility(
        view: View,
        appointment: Appointment2,
        imageView: AppCompatImageView, isQuestionnaireEnabled: Boolean,
        isConfirmNowAppointmentEnabled: Boolean,
        isCheckInEntitled: Boolean,
        isPreVisitSmartSurveyEnabled: Boolean
    ) {

       // The visibility decision is delegated entirely to isActionNeeded. The icon is only exposed
       // to accessibility services while the indicator is shown.
       if (!isActionNeeded(appointment, isQuestionnaireEnabled, isConfirmNowAppointmentEnabled, isCheckInEntitled, isPreVisitSmartSurveyEnabled)) {
            view.visibility = View.GONE
            imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            view.visibility = View.VISIBLE
            imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            imageView.contentDescription = imageView.context.getString(R.string.ada_appointment_action_needed)
        }
    }

    /**
     * Decides whether the "action needed" indicator appears. The flag isPreVisitSmartSurveyEnabled
     * alone makes the result true, and so does a joinable call-based video visit. Confirmation,
     * questionnaire and check-in reasons count only while the start time has not passed.
     */
    @JvmStatic
    fun isActionNeeded(
        appointment: Appointment2,
        isQuestionnaireEnabled: Boolean,
        isConfirmNowAppointmentEnabled: Boolean,
        isCheckInEntitled: Boolean,
        isPreVisitSmartSurveyEnabled: Boolean
    ): Boolean {


        val isApptUtcPassed = AppointmentUtil.isAppointmentUtcStartTimePassed(appointment.appointmentUtcDate, appointment.isSurgery,
            appointment.isNCalAppointment)
        val video_visit_status_required = shouldShowVideoVisitStatus(appointment) // this condition check video visit status for certain status.
        // && binds tighter than ||, so this reads (questionnaires pending and feature enabled) or
        // check-in pending. The questionnaire flag does not gate the check-in part.
        val questionaire_checkin_status_required = isQuestionnaireStatusAvailable(appointment) && isQuestionnaireEnabled || isCheckInStatusAvailable(isCheckInEntitled, appointment)
        val appt_confirm_status_required = canConfirmAppointment(isConfirmNowAppointmentEnabled, appointment) || questionaire_checkin_status_required
        return ((appt_confirm_status_required && !isApptUtcPassed) || video_visit_status_required) || isPreVisitSmartSurveyEnabled

    }

    @JvmStatic
    fun isQuestionnaireStatusAvailable(appointment: Appointment2): Boolean {
        // Counts both new and in-progress questionnaires. Either one being positive is enough.
        return appointment.newQuestionnairesCount + appointment.inProgressQuestionnairesCount > 0
    }


    @JvmStatic
    fun isCheckInStatusAvailable(isCheckInEntitled: Boolean, appointment: Appointment2): Boolean {
        // Only check-in status codes 3 and 4 count, and only for entitled users.
        return isCheckInEntitled && (appointment.checkInStatusCode == 3 || appointment.checkInStatusCode == 4)
    }

    /**
     * Swaps between the large custom title view and the collapsing toolbar's own title as the app
     * bar scrolls. The IntRef is a mutable box captured by the listener; -1 marks "scroll range
     * not yet recorded".
     */
    @JvmStatic
    @BindingAdapter("titleTextView", "appbarlayout")
    fun setCollapsingToolbarTitleText(collapsingToolbarLayout: CollapsingToolbarLayout, titleTv: TextView, appBarLayout: AppBarLayout) {
        val appBarOffsetChangedScrollRange = Ref.IntRef()
        appBarOffsetChangedScrollRange.element = -1
        // Fires once per registration because it removes itself first. If the expanded title wraps
        // to more than one line, the collapsing toolbar's height is set to 134dp.
        val titleTextViewTreeObserver: OnGlobalLayoutListener = object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                titleTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (titleTv.visibility == View.VISIBLE && titleTv.lineCount > 1) {
                    val layoutParams =collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
                    layoutParams.height = collapsingToolbarLayout.context.getPixelsFromDp(134f)
                    collapsingToolbarLayout.layoutParams = layoutParams
                }
            }
        }
        // Every offset change re-registers the one-shot layout listener, so the line-count check
        // runs again after each scroll step.
        appBarLayout.addOnOffsetChangedListener(OnOffsetChangedListener { p0, offsetInt ->
            updateTitleVisibility(
                titleTv,
                titleTextViewTreeObserver,
                appBarOffsetChangedScrollRange,
                collapsingToolbarLayout,
                p0, offsetInt
            )
        })
    }

    @JvmStatic
    private fun updateTitleVisibility(
        titleTv: TextView,
        titleTextViewTreeObserver: OnGlobalLayoutListener,
        appBarOffsetChangedScrollRange: Ref.IntRef,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        p0: AppBarLayout,
        offsetInt: Int
    ) {
        // Re-arms the layout listener before the title visibility changes below, so the next
        // layout pass re-checks the line count.
        titleTv.viewTreeObserver.addOnGlobalLayoutListener(titleTextViewTreeObserver)
        // On the first callback the custom title is shown, the toolbar title is blank, and the
        // full scroll range is stored for later comparisons.
        if (appBarOffsetChangedScrollRange.element == -1) {
            collapsingToolbarLayout.title = ""
            titleTv.visibility = View.VISIBLE
            appBarOffsetChangedScrollRange.element = p0.totalScrollRange
        } else {
            // Collapsed when the absolute offset reaches the stored range. Example: range 300,
            // offset -300 shows the toolbar title and hides the custom view, while offset -150
            // shows the custom view and blanks the toolbar title.
            if (abs(offsetInt) >= appBarOffsetChangedScrollRange.element) {
                collapsingToolbarLayout.title = collapsingToolbarLayout.context.getString(R.string.navigation_panel_label_appts)
                titleTv.visibility = View.GONE
            } else {
                collapsingToolbarLayout.title = ""
                titleTv.visibility = View.VISIBLE
            }
        }.getExhaustive
    }

    /**
     * Handles the singular case and reports whether it did. It returns true whenever the total is
     * 1, even if neither count is positive, and in that case the text view keeps whatever
     * visibility and text the caller set.
     */
    @JvmStatic
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setStatusIfTotalCountIsOne(
        newQuestionnairesCount: Int,
        inProgressQuestionnairesCount: Int,
        totalQuestionnaires: Int,
        statusText: String,
        textView: TextView
    ): Boolean {
        if (totalQuestionnaires == 1) {
            // In-progress is checked before new, so the "started" format wins when both counts are
            // positive.
            if (inProgressQuestionnairesCount > 0) {
                textView.visibility = View.VISIBLE
                textView.text = Html.fromHtml(
                    textView.context.getString(R.string.appointment_questionnaires_status_started_format, statusText),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else if (newQuestionnairesCount > 0) {
                textView.visibility = View.VISIBLE
                textView.text = Html.fromHtml(
                    textView.context.getString(R.string.appointment_questionnaires_status_not_started_format, statusText),
                    Html.FROM_HTML_MODE_LEGACY
                )
            }
            return true
        }
        return false
    }

    /**
     * Chooses between two top-padding dimensions depending on the flag. Horizontal and bottom
     * padding are always reset to 0.
     */
    @JvmStatic
    @BindingAdapter("isFontSizeClippable")
    fun setPaddingTop(chipGroup: ChipGroup, isFontSizeClippable: Boolean) {
        if (isFontSizeClippable) {
            chipGroup.setPadding(
                0,
                chipGroup.context.resources.getDimension(R.dimen.clippable_font_size_top_padding).roundToInt(),
                0,
                0
            )
        } else {
            chipGroup.setPadding(
                0,
                chipGroup.context.resources.getDimension(R.dimen.non_clippable_font_size_top_padding).roundToInt(),
                0,
                0
            )
        }
    }

    /**
     * Hidden and cleared first, so every early return leaves the view blank. Nothing shows after
     * the start time, with the feature off, or with no questionnaires.
     */
    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["appointmentQuestionnairesStatus", "questionnaireEnabled"])
    fun setAppointmentQuestionnairesStatus(
        textView: TextView,
        appointment: Appointment2,
        isQuestionnaireEnabled: Boolean
    ) {
        val inProgressQuestionnairesCount: Int = appointment.inProgressQuestionnairesCount
        val newQuestionnairesCount: Int = appointment.newQuestionnairesCount
        val totalQuestionnaires = newQuestionnairesCount + inProgressQuestionnairesCount
        textView.visibility = View.GONE
        textView.text = ""
        if ( AppointmentUtil.isAppointmentUtcStartTimePassed(appointment.appointmentUtcDate, appointment.isSurgery,
                appointment.isNCalAppointment) || !isQuestionnaireEnabled || totalQuestionnaires == 0) {
            return
        }
        // The bullet-prefixed bold label becomes the first argument of the status format strings.
        val statusText =
            "<b> \u2022 " + textView.context.getString(R.string.appointment_questionnaires_status_text_format) + "</b>"
        if (setStatusIfTotalCountIsOne(newQuestionnairesCount, inProgressQuestionnairesCount, totalQuestionnaires, statusText, textView)) {
            return
        }
        // The in-progress segment is built first, with prevCount 0, so it never gets a leading
        // comma. The new-questionnaire segment then gets a comma only if an in-progress segment
        // exists. Example: in-progress 2, new 3 gives the started format around "label 2", then
        // the not-started format around "that text, 3".
        val updatedText = appendNextStatusText(inProgressQuestionnairesCount, 0, R.string.appointment_questionnaires_status_started_format, statusText,textView.context)
        val finalText = appendNextStatusText(newQuestionnairesCount, inProgressQuestionnairesCount, R.string.appointment_questionnaires_status_not_started_format, updatedText,textView.context)
        textView.visibility = View.VISIBLE
        textView.text = Html.fromHtml(finalText, Html.FROM_HTML_MODE_LEGACY)
    }


    @JvmStatic
    @BindingAdapter("appointmentVideoVisitStatus")
    fun setVideoVisitStatus(textView: TextView, appointment: Appointment2) {
        // Uses the same predicate as isActionNeeded, so this status line and the action indicator
        // agree on joinable video visits.
        if (shouldShowVideoVisitStatus(appointment)) {
            textView.visibility = View.VISIBLE
            val visitStatus = "<b> \u2022 " + textView.context.getString(R.string.new_appts_join_appts_text) + "</b>"
            textView.text = Html.fromHtml(visitStatus, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Joinable only through canJoinPexipVisit, and only when the appointment is neither NCal nor
     * an HCA video visit.
     */
    @JvmStatic
    fun shouldShowVideoVisitStatus(appointment: Appointment2): Boolean {
        val isCallBasedVideo = !appointment.isNCalAppointment && !appointment.isVideoVisitHca
        return appointment.canJoinPexipVisit && isCallBasedVideo
    }

    /**
     * Driven by a plain boolean from the binding, not by the appointment object.
     */
    @JvmStatic
    @BindingAdapter("showAppointmentVideoVisitNowStatus")
    fun setVideoVisitNowStatus(textView: TextView, showVideoVisitNowStatus: Boolean) {
        if (showVideoVisitNowStatus) {
            textView.visibility = View.VISIBLE
            val visitStatus = "<b> \u2022 " + textView.context.getString(R.string.appts_video_visit_now_in_line) + "</b>"
            textView.text = Html.fromHtml(visitStatus, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("disclaimerImage")
    fun setDisclaimerImage(textView: TextView, imageView: ImageView) {
        setHeaderTextWithDisclaimerIcon(textView, imageView)
    }

    /**
     * Waits for layout so the view width and text paint are known. It then measures the text into
     * textBounds and schedules icon placement for the next layout pass.
     */
    @JvmStatic
    fun setHeaderTextWithDisclaimerIcon(textView: TextView, imageView: ImageView) {
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                textView.paint.getTextBounds(
                    textView.text.toString(),
                    0, textView.text.toString().length, textBounds
                )
                // Free space after the text, compared against the icon width minus 10. Example:
                // view 300px, text 295px, icon 24px gives 5 < 14, so the last word is reflowed
                // onto a new line; a 280px text gives 20, which is not less than 14, so the text
                // stays as it is.
                val diff = textView.width - textBounds.width()
                val imagePadding = imageView.width - 10
                // Registered before the text is replaced, so its listener runs on the layout pass
                // that the text change causes and sees the reflowed layout.
                positionDisclaimerIcon(textView, imageView)
                textView.text = if (diff < imagePadding)
                    reflowText(textView.text.toString())
                else textView.text.toString()
            }
        })
    }

    /**
     * Places the icon just after the end of the text's last line by rewriting its ConstraintSet
     * margins. The icon's parent must be a ConstraintLayout, or the cast below throws.
     */
    @JvmStatic
    private fun positionDisclaimerIcon(
        textView: TextView,
        imageView: ImageView
    ) {
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layout = textView.layout
                // The offset at text length gives the end of the last line, which is where the
                // icon should follow the text.
                val lastLineNum = layout.getLineForOffset(textView.text.length)
                val x = layout.getPrimaryHorizontal(textView.text.length).toInt()
                val y = layout.getLineTop(lastLineNum).toInt()
                // Fresh params keep the icon's current measured size. They are assigned before
                // applyTo so the cloned constraints are written onto them.
                val layoutParams = ConstraintLayout.LayoutParams(imageView.width, imageView.height)
                val set = ConstraintSet()
                val constraintLayout = imageView.parent as ConstraintLayout
                set.clone(constraintLayout)
                set.setMargin(imageView.id, ConstraintSet.START, x + 10)
                // The top margin uses the textBounds height measured in
                // setHeaderTextWithDisclaimerIcon, with fixed pixel adjustments of +10
                // horizontally and -4 vertically.
                set.setMargin(imageView.id, ConstraintSet.TOP, (y + textBounds.height()) - 4)
                imageView.layoutParams = layoutParams
                set.applyTo(constraintLayout)
                constraintLayout.invalidate()
            }
        })
    }

    /**
     * A resource id of 0 clears all compound drawables instead of looking up a drawable.
     */
    @JvmStatic
    @BindingAdapter("drawableEnd")
    fun setDrawableEnd(button: AppCompatButton, drawableRes: Int) {
        if (drawableRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(button.context, drawableRes), null)
        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    @JvmStatic
    @BindingAdapter("swipeRefreshColor")
    fun setSwipeRefreshColor(swipeRefreshLayout: SwipeRefreshLayout, @ColorInt color: Int) {
        swipeRefreshLayout.setColorSchemeColors(color)
    }

    @JvmStatic
    @BindingAdapter("enableSwipeToRefresh")
    fun setEnablePullToRefresh(swipeRefreshLayout: SwipeRefreshLayout, enabled: Boolean) {
        swipeRefreshLayout.isEnabled = enabled
    }

    /**
     * Builds the code-of-conduct message with its link label. The part starting one character past
     * the message text is bolded, and it is clickable only when canShowCodeOfConductHyperLink
     * allows. The display text must be at least the message length plus one long, or setSpan
     * throws.
     */
    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["codeOfConductModel", "codeOfConductViewModel"])
    fun enableCodeOfConductLinkText(view: TextView, codeOfConduct: CodeOfConduct, appointmentListViewModel: AppointmentListViewModel) {
        val defaultMessage = view.context.getString(R.string.code_of_conduct_message)
        val defaultUrlLabel = view.context.getString(R.string.code_of_conduct_url_label)
        val defaultTitleText = view.context.getString(R.string.code_of_conduct_title)
        val textDisplayed = codeOfConduct.getDisplayText(defaultMessage, defaultUrlLabel)
        val spannableString = SpannableString(textDisplayed)
        val startIndexForCocHyperLink = codeOfConduct.getMessageText(defaultMessage).length + 1
        val endIndexForCocHyperLink = spannableString.length
        // The span carries the displayed text as its data, but onClick ignores that data and reads
        // the title and URL from the model instead.
        val clickableDataObject: Any = textDisplayed
        val span = object : ClickableSpanWithData(clickableDataObject) {
            override fun onClick(widget: View, data: Any?) {
                appointmentListViewModel.onTapToOpenCodeOfConduct(
                    codeOfConduct.getTitleText(defaultTitleText),
                        codeOfConduct.url?:""
                )
            }
        }
        // The bold style is applied even when the link is not clickable, so the label always looks
        // emphasized.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndexForCocHyperLink, endIndexForCocHyperLink, 0)
        if (codeOfConduct.canShowCodeOfConductHyperLink()) {
            spannableString.setSpan(span, startIndexForCocHyperLink, endIndexForCocHyperLink, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // The custom movement method is set unconditionally, so the text view handles touches on
        // the span whenever a clickable span is present.
        view.movementMethod = TextEndLinkMovementMethod
        view.text = spannableString
    }

    @JvmStatic
    @BindingAdapter("contentDescription")
    fun setIconContentDescription(view: View, screenState: AppointmentsScreenState?) {
        // Only the error and access-denied states get the attention label. Every other state,
        // including null, clears the description.
        when (screenState) {
            AppointmentsScreenState.ERROR, AppointmentsScreenState.ACCESS_DENIED -> view.contentDescription = view.context.getString(R.string.attention)
            else -> view.contentDescription = ""
        }
    }

    @JvmStatic
    @BindingAdapter("background")
    fun setAppointmentBackground(view: View, screenState: AppointmentsScreenState?) {
        // Null state or a zero resource leaves the existing background untouched, rather than
        // clearing it.
        screenState?.titleIconRes?.takeIf { it != 0 }?.let {
            view.setBackgroundResource(it)
        }
    }

    @JvmStatic
    @BindingAdapter("appointmentCheckInStatus", "appointmentCheckInEntitlement", "confirmNowAppointmentEnabled")
    fun setAppointmentCheckInStatus (view: TextView, appointment : Appointment2, isCheckInEntitled: Boolean, isConfirmNowAppointmentEnabled: Boolean) {
        // Starts hidden and empty, so the early return shows nothing. The view is hidden when
        // neither check-in entitlement nor confirmation applies, or after the start time.
        view.visibility = View.GONE
        view.text = ""
        val isConfirmAppt = canConfirmAppointment(isConfirmNowAppointmentEnabled, appointment)
        if ((!isCheckInEntitled && !isConfirmAppt) || AppointmentUtil.isAppointmentUtcStartTimePassed(appointment.appointmentUtcDate, appointment.isSurgery, appointment.isNCalAppointment)) {
            return
          // Check in status
        } else if (appointment.checkInStatusCode == 3 || appointment.checkInStatusCode == 4) {
            view.visibility = View.VISIBLE
            val statusText = "<b> \u2022 " + view.context.getString(R.string.appointment_check_in_status_text) + "</b>"
            view.text = Html.fromHtml(view.context.getString(R.string.appointment_check_in_status_not_completed_text, statusText), Html.FROM_HTML_MODE_LEGACY)
            view.contentDescription = view.text
         // Confirm now text
        } else if (isConfirmAppt) {
            view.visibility = View.VISIBLE
            // Server-provided confirm text is used unless isKpBlank rejects it; otherwise the
            // local title is used.
            val confirmNowText =  if (!appointment.confirmNowText.isKpBlank()) { appointment.confirmNowText  } else { view.context.getString(R.string.confirm_now_title) }
            view.text = Html.fromHtml("<b> \u2022 " + confirmNowText + "</b>",Html.FROM_HTML_MODE_LEGACY)
            // The accessibility label is a fixed string, independent of the displayed confirm
            // text.
            view.contentDescription = view.context.getString(R.string.ada_confirm_now_text)
        }else{
            view.visibility = View.GONE
            view.text = ""
        }
    }

    /**
     * Shows the survey status only when the appointment enables it. A null survey response falls
     * back to the local title in the "available" format.
     */
    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["appointmentSmartSurveyStatus", "appointmentSmartSurveyResponse"])
    fun setSmartSurveyStatus(
        textView: TextView, appointment: Appointment2, preVisitSmartSurvey: PreVisitSmartSurvey?) {
        if (!appointment.isPreVisitSmartSurveyEnabled) {
            textView.visibility = View.GONE
        } else {
            val context = textView.context
            textView.visibility = View.VISIBLE
            if (preVisitSmartSurvey == null) {
                val title = "<b> \u2022 " + context.getString(R.string.pre_visit_smart_survey_status_title) + "</b>"
                val updatedText = context.getString(R.string.available,title)
                textView.text = Html.fromHtml(updatedText,Html.FROM_HTML_MODE_LEGACY)
                textView.contentDescription =  context.getString(R.string.pre_visit_smart_survey_status_title)
            } else {
                val title = "<b> \u2022 " + preVisitSmartSurvey.preVisitSmartSurveyStatusTitle + "</b>"
                // The server title is bolded with a bullet, and the subtitle is appended directly
                // with no separator, then both are parsed as HTML.
                val statusMessage = title + preVisitSmartSurvey.preVisitSmartSurveyStatusSubTitle
                textView.text  =  Html.fromHtml(statusMessage,Html.FROM_HTML_MODE_LEGACY)
                textView.contentDescription = preVisitSmartSurvey.preVisitSmartSurveyStatusAccessLabel
            }
        }
    }


}
