/*
 * Shows the review-and-book screen for an NCal appointment. The caller sets the request and the
 * reschedule flag through the setters, and setData then fills the inherited detail views from that
 * request and from the parent NCal fragment's reason, slot, callback number and reminder.
 * onCreateView hides the comment area, sets the title, records a screen view and, when
 * accessibility is on, moves focus to the back button. Depending on the appointment kind, the
 * location section is replaced by telephone or video callback text or by webinar notes.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.data.model.appointments.IAppointment;
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest;
import org.kp.m.appts.model.appointments.ncal.AvailableSlot;
import org.kp.m.appts.presentation.BaseBookingDetailsFragment;
import org.kp.m.appts.business.AppointmentTypeMapper;
import org.kp.m.appts.util.AppointmentStringUtils;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.core.util.AccessibilityLinkUtils;

public class NCalReviewAppointmentFragment extends BaseBookingDetailsFragment implements NCalNextButtonHandler {

    /**
     * Stays null until setNewAppointment runs, and setData does nothing while it is null.
     */
    public ScheduleAppointmentRequest newAppointment = null;
    /**
     * When true, setData takes the appointment type from the parent's previous appointment instead
     * of from the selected reason.
     */
    public boolean reschedule = false;

    public NCalReviewAppointmentFragment() {
        /* Required empty public constructor */
    }

    public static NCalReviewAppointmentFragment newInstance(NCalAppointmentFragment parentFragment) {
        NCalReviewAppointmentFragment reviewAppointmentFragment = new NCalReviewAppointmentFragment();
        reviewAppointmentFragment.setParentFragment(parentFragment);
        return reviewAppointmentFragment;
    }

    /**
     * Records a "Review and Book" screen view tagged as the reminder step of the appointments
     * funnel.
     */
    public final void sendReviewScreenAnalytics() {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("page_category_primaryCategory", "appointments");
        attributes.put("funnel_name", "appointments");
        attributes.put("funnel_step", "reminder");
        AnalyticsManager.INSTANCE.recordScreenView("Review and Book", attributes);
    }

    /**
     * Fills, shows and swaps in the formatted telephone text only when the parent holds a callback
     * number; otherwise the views are left unchanged.
     */
    public final void showTelephoneCallbackInstructions() {
        if (!StringUtil2.isKpNull(parentNCalFragment.getCallBackNumber())) {
            callbackNumberView.setVisibility(View.VISIBLE);
            callbackNumberView.setText(String.format(telephoneInstructions, parentNCalFragment.getCallBackNumber()));
            whereLayout.setVisibility(View.GONE);
        }
    }

    public final void showVideoCallbackInstructions() {
        if (!StringUtil2.isKpNull(parentNCalFragment.getCallBackNumber())) {
            SpannableStringBuilder callbackText = new SpannableStringBuilder(videoReviewInstructions);
            // The bold span covers only the heading text, and with SPAN_EXCLUSIVE_EXCLUSIVE the
            // text appended at its end stays plain. For a 20-character heading the span runs from
            // 0 to 20, and the callback sentence after it is normal weight.
            callbackText.setSpan(
                    new StyleSpan(Typeface.BOLD), 0 /* start */, callbackText.length() /* end */, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            callbackText.append(String.format(videoInstructions, parentNCalFragment.getCallBackNumber()));

            callbackNumberView.setVisibility(View.VISIBLE);
            callbackNumberView.setText(callbackText);
            whereLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the callback variants, this has no number check, so the webinar notes always replace
     * the location section.
     */
    public final void showWebinarNotes() {
        whereLayout.setVisibility(View.GONE);
        callbackNumberView.setVisibility(View.VISIBLE);
        callbackNumberView.setText(getString(R.string.webinar_notes));
    }

    @Override public void setData() {
        if (newAppointment == null) {
            return;
        }
        // The provider name is camel-cased and its encoded ampersands are replaced before the
        // credentials are appended.
        String provName = StringUtil2.toCamelCase(newAppointment.getProviderName());
        provName = StringUtil2.replaceEncodedAmpersand(provName);
        providerView.setText(
                AppointmentStringUtils.getInstance().getProviderWithCredentials(provName, newAppointment.getProviderCredential()));
        patientView.setText(newAppointment.getDisplayName());
        // When rescheduling, the reason area is hidden and the type comes from the previous
        // appointment. Webinar notes appear only on this path, and any other type keeps the
        // location section.
        if (reschedule) {
            detailsRoot.findViewById(R.id.appointment_detail_reason_area).setVisibility(View.GONE);
            IAppointment.SimplifiedType apptType;
            apptType = AppointmentTypeMapper.getSimplifiedAppointmentType(parentNCalFragment.getPreviousAppointment());
            if (apptType.equals(IAppointment.SimplifiedType.TELEPHONE)) {
                showTelephoneCallbackInstructions();
            } else if (apptType.equals(IAppointment.SimplifiedType.VIDEO)) {
                showVideoCallbackInstructions();
            } else if (apptType.equals(IAppointment.SimplifiedType.WEBINAR)) {
                showWebinarNotes();
            }
        } else {
            typeView.setText(newAppointment.getBookingReasonText());
            // Telephone is checked first, so a reason flagged as both telephone and video shows
            // only the telephone text.
            if (parentNCalFragment.getSelectedReason().getIsTelephoneAppt()) {
                showTelephoneCallbackInstructions();
            } else if (parentNCalFragment.getSelectedReason().getIsVideoAppt()) {
                showVideoCallbackInstructions();
            }
        }
        // When the request has no date, the date view is left untouched.
        if (newAppointment.getActualDateTime() != null) {
            dateView.setText(((SimpleDateFormat) DateFormatters.getOutputFormatter().get()).format(newAppointment.getActualDateTime()));
        }

        // Without a slot, the facility, clinic and routing views keep whatever they held before.
        AvailableSlot availableSlot = parentNCalFragment.getSlot();
        if (availableSlot != null) {
            String facilityText = availableSlot.getAppointmentDetails().getFacilityName();
            setTextOrHide(facilityView, facilityText);
            String clinicText = availableSlot.getAppointmentDetails().getClinicName();
            setTextOrHide(clinicView, clinicText);
            String routingText = availableSlot.getAppointmentDetails().getPatientRoutingAddress();
            setTextOrHide(routingView, routingText);
        }

        LinearLayout reminderTextView = detailsRoot.findViewById(R.id.appointment_reminder_layout);
        reminderTextView.setVisibility(View.VISIBLE);
        TextView reminder = detailsRoot.findViewById(R.id.appointment_reminder);
        // A null value, "N" or "n" shows the none string; any other value is shown as it is.
        String reminderInterval = parentNCalFragment.getSelectedItemReminder();
        if (reminderInterval != null) {
            if (reminderInterval.equalsIgnoreCase("N")) {
                reminder.setText(getResources().getString(R.string.appts_appointment_reminder_none));
            } else {
                reminder.setText(reminderInterval);
            }
        } else {
            reminder.setText(getResources().getString(R.string.appts_appointment_reminder_none));
        }
    }

    /**
     * Blank text hides the view. Non-blank text is camel-cased with its encoded ampersands
     * replaced, but the view is not made visible here, so an earlier hide stays in effect.
     */
    public final void setTextOrHide(TextView view, String text) {
        if (TextUtils2.isKpBlank(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(
                    StringUtil2.replaceEncodedAmpersand(StringUtil2.toCamelCase(text)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The base layout is kept in detailsRoot, which setData later searches for the reason and
        // reminder views.
        detailsRoot = super.onCreateView(inflater, parent, savedInstanceState);
        View commentsLayout = detailsRoot.findViewById(R.id.appointment_detail_comment_area);
        if (commentsLayout != null) {
            commentsLayout.setVisibility(View.GONE);
        }
        // The title is set only while the fragment is attached, because getActivity can otherwise
        // return null.
        if (isAdded()) {
            getActivity().setTitle(R.string.appts_new_appointment_review_title);
        }
        // A screen view is recorded each time this view is created.
        sendReviewScreenAnalytics();
        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            getParentAppointmentCreateFragment().forceAccessibilityFocusToBackButton(0);
        }
        return detailsRoot;
    }

    public void setNewAppointment(ScheduleAppointmentRequest newAppointment) {
        this.newAppointment = newAppointment;
    }

    @Override
    public NCalNewAppointmentState takeNextButtonAction() {
        return null;
    }

    /**
     * setData reads this flag, so it must be set before setData runs.
     */
    public void setReschedule(boolean reschedule) {
        this.reschedule = reschedule;
    }
}
