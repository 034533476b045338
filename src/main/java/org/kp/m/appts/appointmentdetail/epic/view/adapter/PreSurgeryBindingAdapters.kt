/*
 * Data-binding adapters that fill the text views of the pre-surgery tile. Each uses the bound
 * string when isKpBlank does not report it blank, and a string resource otherwise. The sub-header
 * adapter prefers a ready header from the surgery model. Failing that, it counts calendar days
 * from now to the surgery in the surgery's zone, and setDaysUntilSurgery picks today, tomorrow,
 * days or weeks wording, filling the {X} placeholder. The button-label adapter sets the content
 * description in the same branch as the text.
 */
@file:JvmName("PreSurgeryBindingAdapters")

package org.kp.m.appts.appointmentdetail.epic.view.adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.SurgeryDetailsModel
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SubHeaderPreSurgeryPreparation
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.m.domain.isKpBlank
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.atStartOfDay

@BindingAdapter("preSurgeryHeader")
fun setPreSurgeryHeader(
    view: TextView,
    headerText: String?
) {
    if (!headerText.isKpBlank()) {
        view.text = headerText
    } else {
        view.text =
            view.context.getString(R.string.appt_details_pre_surgery_prep_title)
    }
}

@BindingAdapter("preSurgeryDescription")
fun setPreSurgeryDescription(
    view: TextView,
    headerText: String?
) {
    if (!headerText.isKpBlank()) {
        view.text = headerText
    } else {
        view.text =
            view.context.getString(R.string.appt_details_description)
    }
}

@BindingAdapter("preSurgeryTaskButtonLabel")
fun setPreSurgeryTaskButtonLabel(
    view: TextView,
    taskButtonLabel: String?
) {
    if (!taskButtonLabel.isKpBlank()) {
        view.text = taskButtonLabel
    } else {
        view.text =
            view.context.getString(R.string.btn_view_pre_surgery_tasks)
    }
}

/**
 * Both attributes are listed, so under data binding's default requireAll rule this adapter runs
 * only where the layout sets both.
 */
@BindingAdapter("surgeryDetailsModel", "surgicalAppointmentAEMContent")
fun setSubHeaderPreSurgery(
    view: TextView,
    surgeryDetailsModel: SurgeryDetailsModel?,
    surgeryAemresponse: SurgicalProcedureResponse?
) {

    // A ready surgeryTimeHeader wins. With a null model, the safe call hands null to isKpBlank,
    // and the date branch below also needs a non-null model.
    if (!surgeryDetailsModel?.surgeryTimeHeader.isKpBlank()) {
        view.text = surgeryDetailsModel?.surgeryTimeHeader
    } else if (surgeryDetailsModel?.date != null && surgeryDetailsModel.zoneId != null
    ) {
        // Both ends are moved to start of day in the surgery's zone, so this counts calendar days
        // rather than hours left: 23:00 today to 08:00 tomorrow gives 1, not 0.
        val today: ZonedDateTime = RelativeDates.now.withZoneSameInstant(surgeryDetailsModel.zoneId)
        // The surgery instant is moved into the surgery's zone so that both ends fall on the same
        // local calendar.
        val surgeryDate: ZonedDateTime = ZonedDateTime.ofInstant(surgeryDetailsModel.date.toInstant(), surgeryDetailsModel.zoneId)
        // toInt narrows the Long day count. A surgery in the past gives a negative value here.
        val days = ChronoUnit.DAYS.between(today.atStartOfDay(), surgeryDate.atStartOfDay()).toInt()
        // Only whether this AEM sub-header exists is used downstream. setDaysUntilSurgery reads
        // none of its fields.
        val subHeaderAemContentText =
            surgeryAemresponse?.surgicalAppointmentContent?.preSurgeryPreparationTile?.subHeaderPreSurgeryPreparation

        setDaysUntilSurgery(subHeaderAemContentText, days, view, surgeryDetailsModel)
    } else {
        // Empty text stops a reused view from keeping an earlier countdown when there is neither a
        // header nor a date.
        view.text = ""
    }
}

// Weeks from 8 days on, days from 2 to 7, then tomorrow or today; other counts leave the text as is.
private fun setDaysUntilSurgery(subHeaderAemContentText :SubHeaderPreSurgeryPreparation?, days : Int, view: TextView,surgeryDetailsModel: SurgeryDetailsModel) {

    // With no AEM sub-header, the view's text is not touched at all, whatever the day count.
    if(subHeaderAemContentText != null){
        val surgeryCount = days
        if (surgeryCount >= 8) {
            // Weeks are floored by integer division: 8 to 13 days give 1, and 20 days give 2. If
            // the chosen string has no {X}, replace leaves it unchanged.
            view.text = getWeeksUntilSurgeryText(days, view).replace("{X}", days.div(7).toString())
        } else if (surgeryCount in 2..7) {
            var surgeryInDays: String = view.context.getString(R.string.surgery_in_days)
            // {X} becomes the plain day count, so 5 days puts 5 into the surgery_in_days text.
            surgeryInDays = surgeryInDays.replace("{X}", days.toString())
            view.text = surgeryInDays
        } else if (surgeryCount == 1) {
            view.text = view.context.getString(R.string.surgery_tomorrow)
        } else if (surgeryCount == 0) {
            view.text = view.context.getString(R.string.surgery_today)
        }
    }


}


/**
 * The singular string is chosen when the day count divided by 7 is exactly 1, which is 7 to 13
 * days. Only 8 and above reach this from setDaysUntilSurgery.
 */
private fun getWeeksUntilSurgeryText(surgeryCount: Int, view: TextView): String {
    return if (surgeryCount / 7 == 1) {
        view.context.getString(R.string.surgery_in_one_week)
    } else view.context.getString(R.string.surgery_in_weeks)
}

/**
 * As with the sub-header adapter, both attributes must be set in the layout for this adapter to
 * run.
 */
@BindingAdapter(
    "surgeryInstructionsButtonLabel",
    "surgeryInstructionsButtonAccessLabel"
)
fun setSurgeryTaskButtonLabel(
    view: TextView,
    taskButtonLabel: String?,
    accessLabel: String?
) {
    if (!taskButtonLabel.isKpBlank()) {
        view.text = taskButtonLabel
        // The access label is used exactly as passed, with no blank check, whenever the visible
        // label is not blank.
        view.contentDescription = accessLabel
    } else {
        view.text =
            view.context.getString(R.string.btn_view_surgery_instructions)
        view.contentDescription =
            view.context.getString(R.string.btn_view_surgery_instructions_access_label)
    }
}
