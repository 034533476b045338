/*
 * Data-binding adapters and two plain helpers fill the views of an appointment detail screen from
 * its view-model models. Most adapters hide or reset their view when handed a null model, but
 * setArriveByText, setCamelCaseForMemberName, setEpicInstructionDescTextview and setupEciButton
 * leave the view untouched. The only state shared across calls is the per-button padding map used
 * by setupEciButton. setAppbarLayoutListener drives updateToolbarOnOffset on every scroll offset,
 * and showCancelRescheduleFacilityDetails sets the alert, reschedule and cancel visibility in one
 * call.
 */
@file:JvmName("AppointmentDetailBindingAdaptersKt")
@file:JvmMultifileClass
package org.kp.m.appts.appointmentdetail

import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.WeakHashMap
import kotlin.math.abs
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAlertModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentArrivalTimeModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCheckInModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDetailsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInstructionsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentMemberInfoModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentQuestionnaireListModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentReasonForVisitModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.NetworkStrengthModel
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.mobile.core.MediaStoreUtil
import org.kp.mobile.core.R
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.domain.toCapitalWord

@BindingAdapter(value = ["arriveByText", "reasonForVisit", "visitTypeTextView"])
fun TextView.setArriveByText(
  eciData: EpicAppointmentArrivalTimeModel?,
  appointmentReasonForVisitModel: EpicAppointmentReasonForVisitModel?,
  visitReasonTextView: TextView
) {
  // If either model is null, both this view and visitReasonTextView keep whatever text they had
  // before.
  if (appointmentReasonForVisitModel == null || eciData == null) return

  val fullArrivalBy =
    context.getString(appointmentReasonForVisitModel.appointmentBy, eciData.arrivalTime)
  text = fullArrivalBy
  contentDescription = fullArrivalBy
  visitReasonTextView.text = when {
    // A nonzero resource id wins over the raw description; with id 0 and a null description the
    // reason view is set to null text.
    appointmentReasonForVisitModel.reasonForVisitDescriptionId != 0 ->
      context.getString(appointmentReasonForVisitModel.reasonForVisitDescriptionId)
        .toCapitalWord()
    else ->
      appointmentReasonForVisitModel.reasonForVisitDescription?.toCapitalWord()
  }
}

@BindingAdapter(value = ["memberName"])
fun TextView.setCamelCaseForMemberName(
  memberInfoModel: EpicAppointmentMemberInfoModel?
) {
  memberInfoModel?.let {
    text = it.memberName.toCapitalWord()
  }
}

@BindingAdapter(value = ["clipToOutline"])
fun ImageView.setClipToOutline(clipToOutlineForImageView: Boolean) {
  clipToOutline = clipToOutlineForImageView
}

@BindingAdapter(value = ["departmentVisibility"])
fun View.setDepartmentVisibility(detailsModel: EpicAppointmentDetailsModel?) {
  // A null model also falls into GONE, because the safe call compares null with "office".
  visibility = if (detailsModel?.appointmentTypeString == "office")
    View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["facilityAddressModel", "facilityAddressTextColor"])
fun TextView.setEpicAppointmentFacilityAddress(
  facilityAddressModel: EpicAppointmentAddressModel?,
  @ColorRes facilityColor: Int
) {
  facilityAddressModel?.let {
    visibility = View.VISIBLE
    text = it.facilityAddress

    // The colored, clickable style needs both the model flag and an installed, enabled map app;
    // failing either gives black, non-clickable text.
    if (it.isFacilityAddressClickable && MediaStoreUtil.isMapOrWazeInstalledAndEnabled(
        context
      )
    ) {
      setTextColor(context.getColor(facilityColor))
      isClickable = true
    } else {
      setTextColor(context.getColor(R.color.black))
      isClickable = false
    }
  } ?: run {
    visibility = View.GONE
  }
}

@BindingAdapter(value = ["visibleWithInstructionsOrGone"])
fun TextView.setEpicAppointmentInstructionText(instructionModel: EpicAppointmentInstructionsModel?) {
  // A model whose isVisible is false is handled like a null model, so the view is hidden.
  instructionModel?.takeIf { it.isVisible }?.also {
    visibility = View.VISIBLE
    val fullAppointmentInstruction = HtmlCompat.fromHtml(it.instructionsDescription, 0)
    text = it.instructionDescriptionSuffixResId?.let { suffixResId ->
      SpannableStringBuilder().run {
        append(fullAppointmentInstruction)
        // The blank-line separator is added only when the main instructions are not empty, so a
        // suffix alone does not start with two empty lines.
        if (fullAppointmentInstruction.isNotEmpty()) {
          append("\n\n")
        }
        append(Html.fromHtml(context.getString(suffixResId), 0))
        this
      }
    } ?: fullAppointmentInstruction

    // Link styling runs after the text is set, because it works on the text already in the view;
    // the movement method then makes those spans respond to taps.
    SpannableTextUtils.setStylingToTextViewLinks(
      context, this,
      org.kp.m.commons.R.style.global_url_text_color_kp_blue,
      true, true, true, null
    )
    movementMethod = LinkMovementMethod.getInstance()
    AccessibilityLinkUtils.openAccessibilityLinksDialog(this, text.toString())
  } ?: run {
    visibility = View.GONE
  }
}

@BindingAdapter(value = ["epicInstructionDescTextView"])
fun TextView.setEpicInstructionDescTextview(epicAlertModel: EpicAppointmentAlertModel?) {
  // A null model changes nothing here, so the view keeps its earlier visibility and text.
  epicAlertModel?.let {
    text = it.getAlertText(context)
    // Blank alert text hides the view, and phone linking and the accessibility dialog setup are
    // skipped.
    if (text.isNotBlank()) {
      visibility = View.VISIBLE
      SpannableTextUtils.linkifyFormattedPhoneNumber(this, true, true)
      AccessibilityLinkUtils.openAccessibilityLinksDialog(this, text.toString())
    } else {
      visibility = View.GONE
    }
  }
}

@BindingAdapter(value = ["isGroupSessionEnabled"])
fun TextView.setGroupSessionEnabled(model: JoinVideoModel?) {
  // A null model or a false enabled flag both disable the view and give it the graphite
  // background.
  val shouldEnableButton = model?.enabled == true
  isEnabled = shouldEnableButton
  isClickable = shouldEnableButton
  if (shouldEnableButton) {
    background = ContextCompat.getDrawable(context, R.drawable.bg_round_blue_button)
    // Returning here keeps the graphite background below from replacing the blue one.
    return
  }
  background =
    ContextCompat.getDrawable(context, org.kp.m.appts.R.drawable.drawable_button_graphite_mid)
}

@BindingAdapter(value = ["networkStrengthModel"])
fun TextView.setNetworkQualityText(
  networkStrength: NetworkStrengthModel?
) {
  // The text color is set as a side effect inside each branch before the text itself is assigned;
  // a null model shows the grey checking-connection message.
  text = if (networkStrength != null) {
    val color = networkStrength.spanColor
    setTextColor(context.getColor(color))
    context.getString(networkStrength.headerText)
  } else {
    setTextColor(context.getColor(org.kp.m.commons.R.color.grey_text_color))
    context.getText(org.kp.m.appts.R.string.epic_appt_checking_network_connection)
  }
}

@BindingAdapter(value = ["showHideText"])
fun TextView.setShowHideText(questionnaire: EpicAppointmentQuestionnaireListModel?) {
  // A null questionnaire clears the text; the completed count is passed as a string format
  // argument.
  text = questionnaire?.let {
    context.getString(
      it.showHideStringId,
      it.completedQuestionnaireCount.toString()
    )
  }
}

@BindingAdapter(value = ["confirmationLink", "checkInText", "appointmentDetailsViewModel"])
fun TextView.setViewConfirmationLink(
  eCheckInModel: EpicAppointmentCheckInModel?,
  healthPassMessageCopy1: TextResource?,
  viewModel: EpicAppointmentDetailsViewModel
) {
  // The clickable link is used only when the model exists and its arrival copy asks for the
  // front-desk text; otherwise the health-pass copy is shown.
  if (eCheckInModel != null && eCheckInModel.eArrivalApptCopy?.isFrontDeskTextVisible == true) {
    val ss = SpannableString(context.getString(org.kp.m.appts.R.string.complete_checkin))
    val viewConfirmationStringLength =
      context.getString(org.kp.m.appts.R.string.view_confirmation).length
    // Only the trailing "view confirmation" part of the text is clickable
    val start = ss.length - viewConfirmationStringLength
    val clickableSpan =
      object : ClickableSpan() {
        override fun onClick(widget: View) {
          viewModel.onCheckInTaskClicked(eCheckInModel)
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = false
          ds.color = context.getColor(R.color.blue_mild_kp)
        }
      }
    ss.setSpan(clickableSpan, start, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    text = ss
    movementMethod = LinkMovementMethod.getInstance()
  } else {
    val healthPassMessage =
      healthPassMessageCopy1?.let { it.asString(context.resources) }.orEmpty()
    text = Html.fromHtml(healthPassMessage, Html.FROM_HTML_MODE_COMPACT)
  }
}

/**
 * Keys are held weakly, so an entry goes away with its button once nothing else refers to the
 * button.
 */
private val eciButtonOriginalPadding = WeakHashMap<Button, Pair<Int, Int>>()

@BindingAdapter(value = ["eciButton"])
fun Button.setupEciButton(model: EpicAppointmentCheckInModel?) {
  // With a null model or null arrival copy, the button is left as it was.
  val canDisableECIButton = model?.eArrivalApptCopy
  canDisableECIButton?.let {
    isClickable = it.isCheckInButtonEnabled
    background = ContextCompat.getDrawable(context, it.buttonBackground)
    contentDescription = it.buttonContentDescription?.asString(context.resources)
    // The padding is only widened when the QR icon is shown and is restored when the icon is
    // not shown.
    if (it.isQrIconVisible) {
      // getOrPut keeps only the first padding seen, so repeated calls with the icon visible do not
      // store the widened padding as the original; e.g. 16/16 is kept while xl7 is applied.
      eciButtonOriginalPadding.getOrPut(this) { paddingLeft to paddingRight }
      setCompoundDrawablesWithIntrinsicBounds(
        org.kp.m.appts.R.drawable.ic_qr_code, 0, 0, 0
      )
      setPadding(
        context.resources.getDimension(R.dimen.xl7_horizontal_spacing)
          .toInt(),
        paddingTop,
        context.resources.getDimension(R.dimen.xl7_horizontal_spacing)
          .toInt(),
        paddingBottom
      )
    } else {
      setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      // Padding is restored only if it was widened earlier; with no stored pair, remove returns
      // null and the current padding stays.
      eciButtonOriginalPadding.remove(this)?.let { (left, right) ->
        setPadding(left, paddingTop, right, paddingBottom)
      }
    }
  }
}

private fun updateToolbarOnOffset(
  addToCalImageView: ImageView,
  title: TextView,
  toolbarLayout: CollapsingToolbarLayout,
  state: EpicAppointmentDetailsViewState?,
  apptTitle: TextView,
  layout: AppBarLayout,
  offset: Int
) {
  // The offset is zero or negative, so abs gives the scrolled distance; e.g. with a range of 300,
  // -300 counts as collapsed and -120 as expanded.
  if (abs(offset) >= layout.totalScrollRange) {
    addToCalImageView.visibility = View.VISIBLE
    title.visibility = View.GONE
    // When collapsed, the toolbar shows the appointment date and the add-to-calendar icon instead
    // of the title views.
    toolbarLayout.title = state?.dateModel?.appointmentDate
    // INVISIBLE rather than GONE keeps the appointment title's space in the layout while
    // collapsed.
    apptTitle.visibility = View.INVISIBLE
  } else {
    title.visibility = View.VISIBLE
    addToCalImageView.visibility = View.GONE
    toolbarLayout.title = ""
    apptTitle.visibility = View.VISIBLE
  }
}

@BindingAdapter(value = ["showECI"])
fun View.displayEci(
  state: EpicAppointmentDetailsViewState?
) {
  // Both the header flag and a resolved arrival status are needed; a null state hides the view.
  if (state?.isEciVisibleInHeader == true && state.isArrivalStatusResolved) {
    visibility = View.VISIBLE
  } else {
    visibility = View.GONE
  }
}

fun showCancelRescheduleFacilityDetails(
  imageView: ImageView,
  viewState: EpicAppointmentDetailsViewState?,
  epicInstructionsTextView: TextView,
  rescheduleButton: Button,
  cancelButton: Button
) {
  // A null view state hides all four views, since every check compares against true.
  if (viewState?.alertModel?.isVisible == true) {
    imageView.visibility = View.VISIBLE
    epicInstructionsTextView.visibility = View.VISIBLE
  } else {
    imageView.visibility = View.GONE
    epicInstructionsTextView.visibility = View.GONE
  }
  if (viewState?.rescheduleAppointmentModel?.canDisplayRescheduleOption() == true) {
    rescheduleButton.visibility = View.VISIBLE
  } else rescheduleButton.visibility = View.GONE
  if (viewState?.cancelAppointmentModel?.canCancelAppointment == true) {
    cancelButton.visibility = View.VISIBLE
  } else cancelButton.visibility = View.GONE
}

/**
 * The listener passes toolbarTextView as the title that is hidden when collapsed and titleTextView
 * as the appointment title that turns INVISIBLE.
 */
fun setAppbarLayoutListener(
  appBarLayout: AppBarLayout,
  addToCalendarImageView: ImageView,
  toolbarTextView: TextView,
  titleTextView: TextView,
  state: EpicAppointmentDetailsViewState?,
  collapsingToolbar: CollapsingToolbarLayout
) {
  // Each call replaces the listener of the previous call, and the listener keeps using the state
  // passed at registration.
  appBarLayout.replaceOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { mLayout: AppBarLayout, offset: Int ->
    updateToolbarOnOffset(
      addToCalendarImageView, toolbarTextView, collapsingToolbar, state, titleTextView, mLayout, offset
    )
  })
}
