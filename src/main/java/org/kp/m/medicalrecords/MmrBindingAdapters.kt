/*
 * Provides data-binding adapters for medical-records views: a tap-to-call dialog for a phone
 * number resource, the read more/read less toggle, and text or accessibility descriptions for
 * alert badges, proxy chevrons and vaccination dates. The toggle adapter sets its label from
 * shouldCollapse and forwards each tap to the view model with the message view's current
 * visibility. The view model decides the next state, and the binding redraws the label.
 */
package org.kp.m.medicalrecords

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import org.kp.m.commons.util.DialogUtils
import org.kp.m.domain.isNotKpBlank
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel
import org.kp.m.commons.R as commonsR
import org.kp.m.core.R as coreR
import org.kp.m.sharedfeatures.R as sharedfeaturesR
import org.kp.m.widget.R as widgetR

internal object MmrBindingAdapters {
    @JvmStatic
    @BindingAdapter("callForAssistanceNumber")
    fun buildPhoneDialog(textView: TextView, @StringRes number: Int) {
        // The dialog is built on each tap, not at bind time, so the strings are resolved from the
        // view's context when the user taps.
        textView.setOnClickListener { view ->
            showCallDialog(textView, number, view)
        }
    }

    private fun showCallDialog(textView: TextView, number: Int, v: View?) {

        // The number must be a valid string resource id; otherwise getString throws when the tap
        // happens.
        DialogUtils.buildPhoneCallDialog(
            textView.context,
            textView.context.getString(coreR.string.dialog_call_description),
            textView.context.getString(number),
            textView.context.getString(commonsR.string.call),
            textView.context.getString(commonsR.string.cancel),
            null,
            null)
    }

    @JvmStatic
    @BindingAdapter(value = ["messageView", "viewmodel", "shouldCollapse"], requireAll = true)
    fun setClickListenerForMoreLessButton(moreLessBtnView : TextView, messageView: TextView, viewModel: MedicalRecordItemsListViewModel, shouldCollapse: Boolean) {
        setAccordionText(moreLessBtnView, shouldCollapse)
        moreLessBtnView.setOnClickListener { view -> onMoreLessClick(viewModel, messageView, view) }
    }

    private fun onMoreLessClick(viewModel: MedicalRecordItemsListViewModel, messageView: TextView, v: View?) {
        onMoreOrLessBtnClicked(viewModel, messageView, v)
    }

    /**
     * Passes true when the message view is VISIBLE at the moment of the tap, and false when it is
     * INVISIBLE or GONE.
     */
    private fun onMoreOrLessBtnClicked(viewModel: MedicalRecordItemsListViewModel, messageView: TextView, ignore: View?) =
        viewModel.onMoreOrLessBtnClicked(messageView.visibility == View.VISIBLE)

    private fun setAccordionText(view: TextView, shouldCollapse: Boolean) {
        // When shouldCollapse is true, the button shows the read-more label and its accessibility
        // text; when false, it shows read-less.
        if (shouldCollapse) {
            view.text = view.context.getString(widgetR.string.accordion_read_more)
            view.contentDescription = view.context.getString(sharedfeaturesR.string.ada_three_tier_more_info)
        } else {
            view.text = view.context.getString(widgetR.string.accordion_read_less)
            view.contentDescription = view.context.getString(sharedfeaturesR.string.ada_three_tier_less_info)
        }
    }

    @JvmStatic
    @BindingAdapter("medicalRecordAlertCount", "titleTextRes", "remoteTitle", requireAll = true)
    fun setContentDescriptionForBadge(badgeTextView: TextView, alertCount: String?, @StringRes titleTextRes: Int, remoteTitle: String) {
        // A null or blank count skips the update, so any earlier content description on a reused
        // view stays in place.
        if (alertCount.isNotKpBlank()) {
            // A title resource id of 0 means there is no local title, so the remote title is used
            // instead.
            val title: String = if (titleTextRes == 0) remoteTitle else badgeTextView.context.getString(titleTextRes)
            // The parts are joined with no added spacing, in this order: the count, the resource
            // text, then the title.
            badgeTextView.contentDescription = alertCount + badgeTextView.context.getString(R.string.alert_content_description_title_new) + title
        }
    }

    @JvmStatic
    @BindingAdapter("proxyAlertCount")
    fun setContentDescriptionForProxyBadge(badgeTextView: TextView, alertCount: String?) {
        if (alertCount.isNotKpBlank()) {
            badgeTextView.contentDescription = alertCount + badgeTextView.context.getString(R.string.proxy_alert_badge_content_description)
        }
    }

    @JvmStatic
    @BindingAdapter("proxyName")
    fun setContentDescriptionForChevronIcon(view: ImageView, proxyName: String) {
        val rawText = view.context.getString(R.string.pvi_chevron_content_description)
        // The chevron resource is a format string, and proxyName fills its placeholder.
        val contentDescription = String.format(rawText, proxyName)
        view.contentDescription = contentDescription
    }

    @JvmStatic
    @BindingAdapter("vaccinationDate")
    fun setVaccinationRecordDateTitle(textView: TextView, vaccinationDateString: String) {
        // The date is appended directly after the resource prefix, with no separator added.
        textView.text = textView.context.getString(R.string.vaccination_date) + vaccinationDateString
    }
}
