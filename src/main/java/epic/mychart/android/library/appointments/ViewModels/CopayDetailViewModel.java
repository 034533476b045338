/*
 * Builds the copay card shown for a future appointment. It picks a title, detail text and button
 * from the appointment's copay or, when the appointment is made of several visits, from a
 * CopaySummary that totals the visits' copays. Callers first store an appointment through the
 * constructor, update or setAppointment. setAppointmentWithType then routes a single copay to one
 * of three builders, by whether it is paid, scheduled or neither, and setAppointment uses that
 * same route when only one visit has copay details. Most text is wrapped in DisplayText providers,
 * so strings are resolved later against a Context. notifyCopayAction reads the same stored
 * appointment to tell the registered listener which payment flow applies.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.Copay;
import epic.mychart.android.library.billing.BillingUtils;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.WebLoginHelper;
import com.brivitra.patientengagement.core.locales.NumberFormatUtil;
import com.brivitra.patientengagement.core.locales.Region;
import com.brivitra.patientengagement.core.utilities.CollectionUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * View model for the copay details of an appointment or of the visits within it.
 */
@SuppressWarnings("Convert2Lambda")
public class CopayDetailViewModel extends FutureDetailItemViewModel implements ActionStateHandler {

    /**
     * Leaves appointment and listener null, so notifyCopayAction does nothing until update,
     * setAppointment or setAppointmentWithType stores an appointment.
     */
    public CopayDetailViewModel() {}

    /**
     * Chooses how the builders lay out text. VISIT_AGNOSTIC sets the amount title and detail
     * directly. VISIT_TITLE puts the visit type display in the title and moves the amount text
     * into the detail. VISIT_TITLE_WITH_COPAY_CONTEXT does the same but titles the card with a
     * resource string built around the visit type name.
     */
    public enum TitleType {
        VISIT_AGNOSTIC,
        VISIT_TITLE,
        VISIT_TITLE_WITH_COPAY_CONTEXT
    }

    /** Listener to invoke when the copay is acted upon */
    public interface CopyActionListener {
        /**
         * Called by notifyCopayAction with the one visit, or the stand-alone appointment, whose
         * copay passes isCopayPayable.
         */
        void onSinglePayableAppointment(@NonNull Appointment appointment);
        /**
         * Called by notifyCopayAction with the parent appointment when more than one visit has
         * copay details. The visits' payability is not checked first.
         */
        void onMultipleAppointments(@NonNull Appointment appointment);
    }
    /**
     * Used to aggregate Copays from appointments associated with specified encounter
     */
    public static class CopaySummary {
        /**
         * Holds only the component visits that pass hasCopayDetails. It stays empty when the
         * appointment has no component visits, so every count and amount then stays zero.
         */
        @NonNull
        private List<Appointment> appointments = new ArrayList<>();
        /**
         * Sum of the amount due, or of the remaining copay when no positive amount is due, over
         * unpaid copays only.
         */
        @NonNull
        private BigDecimal unpaidAmount = new BigDecimal(0); // total copay amount unpaid
        /**
         * Each copay adds to this total at most once per visit, through its paid amount or, for
         * scheduled copays, through whichever amount the external-billing feature flag selects.
         * For example, copays paid 20, scheduled with 15 remaining (flag off), and unpaid with 30
         * due and 5 already paid give totalAmount 40 and unpaidAmount 30.
         */
        @NonNull
        private BigDecimal totalAmount = new BigDecimal(0); // total copay amount paid or scheduled
        /**
         * The three counts split the summarized visits by copay state. Each visit with a copay
         * lands in exactly one of paid, scheduled or unpaid, checked in that order.
         */
        private int paidCount = 0; // total number of paid copays
        private int scheduledCount = 0; // total number of scheduled copays
        private int unpaidCount = 0; // total number of unpaid copays
        /**
         * Set once any summarized copay passes canPayCopay, and never cleared again.
         */
        private boolean payable = false; // true if any of the associated appointments are payable
        /**
         * Set once any summarized copay has autopay info marked eligible. Signed-up status is not
         * considered here.
         */
        private boolean autopayEligible = false;

        public List<Appointment> getAppointmentList() { return appointments; }
        public int getPaidCount() { return paidCount; }
        public int getScheduledCount() { return scheduledCount; }
        public BigDecimal getTotalAmount() { return totalAmount; }
        public BigDecimal getUnpaidAmount() { return unpaidAmount; }
        public int getUnpaidCount() { return unpaidCount; }
        public boolean isPayable() { return payable; }
        public boolean isAutopayEligible() { return autopayEligible; }

        /**
         * Filters the component visits through hasCopayDetails, then walks the kept visits once,
         * tallying counts and amounts by copay state. An appointment without component visits
         * returns early and leaves an empty summary.
         */
        public CopaySummary(@NonNull Appointment appointment) {
            if (!appointment.hasComponentAppointments()) {
                return;
            }
            List<Appointment> filtered = CollectionUtil.filter(appointment.getComponentAppointments(),
                    new CollectionUtil.Predicate() {
                        public boolean matchesCopay(Appointment appt) {
                            return hasCopayDetails(appt);
                        }

                        @Override
                        public boolean apply(Object o) {
                            return matchesCopay((Appointment) o);
                        }
                    });

            // Remove appointments without copay and add them onto our internal list
            if (filtered != null){
                appointments.addAll(filtered);
            }

            // Get the total number of appointments and the total copay amount
            for (Appointment appt : appointments) {
                Copay copay = appt.getCopay();
                // Visits kept by the filter already have a copay, so this guard only protects the
                // loop.
                if (copay == null) {
                    continue;
                }
                // If the copay has been paid, we add it to paidCount and count the paid amount to the total sum
                if (copay.isPaid()) {
                    paidCount++;
                    // Add the paid amount to the total amount
                    BigDecimal amount = copay.getPaidAmount();
                    if (amount != null) {
                        totalAmount = totalAmount.add(amount);
                    }
                } else if (copay.isScheduled()) {
                    // Copay is scheduled. See if the external billing page feature is available...
                    scheduledCount++;
                    // With the external billing page feature, a scheduled copay counts toward the
                    // total by its paid amount. Without it, the remaining copay is counted
                    // instead.
                    if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.EXTERNALBILLINGPAGE)) {
                        // It is, add the paid amount
                        if (copay.getPaidAmount() != null) {
                            totalAmount = totalAmount.add(copay.getPaidAmount());
                        }
                    } else if (copay.getRemainingCopay() != null) {
                        // External billing page feature isn't available, add the remaining copay
                        totalAmount = totalAmount.add(copay.getRemainingCopay());
                    }
                } else {
                    // Copay is unpaid
                    unpaidCount++;

                    // Add the amount due, or else the remaining copay
                    if (isAmountPositive(copay.getAmountDue())) {
                        unpaidAmount = unpaidAmount.add(copay.getAmountDue());
                    } else if (isAmountPositive(copay.getRemainingCopay())) {
                        unpaidAmount = unpaidAmount.add(copay.getRemainingCopay());
                    }

                    // If there is some paid amount, we add it to totalAmount
                    if (isAmountPositive(copay.getPaidAmount())) {
                        totalAmount = totalAmount.add(copay.getPaidAmount());
                    }
                }

                // Checked for every copay regardless of state, so a paid or scheduled copay can
                // also make the summary payable.
                if (canPayCopay(copay)) {
                    payable = true;
                }

                if(copay.getAutopayInfo() != null && copay.getAutopayInfo().isEligible()) {
                    autopayEligible = true;
                }
            }
        }
    }

    /**
     * The appointment whose copay the card was last built from. It can be a parent with component
     * visits or a single visit, depending on which setter stored it.
     */
    @Nullable
    private Appointment appointment;

    /**
     * Only set when setListener receives a CopyActionListener.
     */
    @Nullable
    private CopyActionListener listener;

    /**
     * Arguments of any other type, and null, are ignored, and the listener set earlier is kept.
     */
    @Override
    public void setListener(@Nullable Object listener) {
        if (listener instanceof CopyActionListener) {
            this.listener = (CopyActionListener) listener;
        }
    }

    /**
     * Builds the card straight from this appointment's own copay with the visit type as title,
     * without summarizing component visits.
     */
    public CopayDetailViewModel(@NonNull Appointment appointment) {
        setAppointmentWithType(appointment, TitleType.VISIT_TITLE);
    }

    /**
     * Rebuilds a CopaySummary from the stored appointment rather than reusing a cached one, so it
     * reflects the appointment's current copays. With exactly one qualifying visit, the listener
     * is told only when that visit is payable. With two or more, the parent is passed
     * unconditionally. With none, nothing is sent.
     */
    public void notifyCopayAction() {
        if (appointment == null || listener == null) {
            return;
        }

        if(appointment.hasComponentAppointments()) {
            CopaySummary summary = new CopaySummary(appointment);
            if (summary.appointments.size() == 1) {
                Appointment visit = summary.appointments.get(0);
                Copay copay = visit.getCopay();
                if (copay != null && isCopayPayable(copay)) {
                    listener.onSinglePayableAppointment(visit);
                }
            } else if (summary.appointments.size() > 1) {
                listener.onMultipleAppointments(appointment);
            }
        } else if (appointment.getCopay() != null && isCopayPayable(appointment.getCopay())) {
            listener.onSinglePayableAppointment(appointment);
        }
    }

    /**
     * Parent appointments go through the summary in setAppointment. A single appointment is built
     * directly with VISIT_AGNOSTIC layout, so its title carries the amount rather than the visit
     * type.
     */
    @Override
    public void update(@NonNull AppointmentFlagsItem item) {
        if (item.appointment.hasComponentAppointments()) {
            setAppointment(item.appointment);
        } else {
            setAppointmentWithType(item.appointment, TitleType.VISIT_AGNOSTIC);
        }
    }

    /**
     * The appointment is stored and reset and updateState are called before any early return, so
     * an appointment without copays still leaves the card in that state. A single qualifying visit
     * is delegated to setAppointmentWithType with copay-context titles. Otherwise the summary's
     * counts pick one of five layouts.
     */
    public void setAppointment(@NonNull final Appointment parentAppointment) {
        appointment = parentAppointment;
        reset();
        updateState();
        if (!hasCopayInVisits(parentAppointment)) {
            return;
        }
        final CopaySummary summary = new CopaySummary(parentAppointment);
        if (summary.appointments.size() == 1) {
            setAppointmentWithType(summary.appointments.get(0), TitleType.VISIT_TITLE_WITH_COPAY_CONTEXT);
            return;
        }
        // Both amounts are formatted once here and captured by the detail provider below.
        final String amountDueFormatted = NumberFormatUtil.getFormattedCurrency(summary.getUnpaidAmount());
        final String amountPaidFormatted = NumberFormatUtil.getFormattedCurrency(summary.getTotalAmount());


        // Set display values based on state of visits
        int drawable = LocaleUtil2.currentPELocale().getRegion() == Region.getUnitedStates() ?
                R.drawable.wp_icon_pay_copay :
                R.drawable.wp_icon_pay_copay_world;
        // The pay icon depends on the current locale's region, with one drawable for the United
        // States and another for everywhere else. The same choice recurs in the single-copay
        // builders.
        final IconTextButtonViewModel payCopayButton = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_pay_copay_button_title), drawable);
        final IconTextButtonViewModel myModelButton = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_generic_button_title_more_details), R.drawable.wp_icon_more_info);

        // Unpaid copays outrank every other state. For example, one paid and one unpaid visit
        // shows the amount due title, with the paid total in the detail, rather than the payment
        // made title.
        if (summary.getUnpaidCount() > 0) { // if any copays across visits are unpaid
            restoreState();
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_amount_due_title, amountDueFormatted));
            // Resolved lazily against a Context, and the autopay line is appended on a new line
            // only when some summarized copay is autopay eligible.
            setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                @NonNull
                public String provideString(@NonNull Context context) {
                    StringBuilder detailString = new StringBuilder(context.getString(R.string.wp_future_appointment_copay_paid_details, amountPaidFormatted));
                    if(summary.isAutopayEligible()){
                        detailString.append("\n");
                        detailString.append(context.getString(R.string.wp_future_appointment_visit_autopay_eligible_message));
                    }
                    return detailString.toString();
                }
            }));
            // The pay button appears only when at least one summarized copay passes canPayCopay.
            // Otherwise the more details button is offered.
            if (summary.isPayable()) {
                setButton(payCopayButton);
            } else {
                setButton(myModelButton);
            }
        } else if (summary.getPaidCount() > 0 && summary.getScheduledCount() > 0) { // if paid and scheduled copays across visits.
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_made_title, amountPaidFormatted));
            setButton(myModelButton);
        } else if (summary.getPaidCount() > 0) { // If all copays across visits are paid, display totals.
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_made_title, amountPaidFormatted));
            completeAction();
        } else if (summary.getScheduledCount() > 0) { // If all copays across visits are scheduled, display scheduled.
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_made_title, amountPaidFormatted));
            setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_copay_authorized_detail_message));
            completeAction();
        } else {
            restoreState();
        }
    }

    /**
     * Uses the same rule the setters use: parents are checked through their visits and single
     * appointments through their own copay.
     */
    public static boolean hasCopayForEvent(@NonNull AppointmentFlagsItem item) {
        return item.appointment.hasComponentAppointments() ? hasCopayInVisits(item.appointment) : hasCopayDetails(item.appointment);
    }

    /**
     * External-organization parents are rejected before their visits are looked at, so a visit's
     * own copay cannot make such a parent qualify. Returns on the first visit that passes
     * hasCopayDetails.
     */
    public static boolean hasCopayInVisits(@NonNull Appointment appointment) {

        // Ignore any copay information if appointment is external
        if (appointment.isExternalOrganization()){
            return false;
        }

        for (Appointment visit : appointment.getComponentAppointments()) {
            if (hasCopayDetails(visit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the appointment and calls reset and updateState, then dispatches by copay state. Paid
     * copays go to buildCopayDetails, scheduled ones to buildPaidDetails, and all others to
     * buildCopayPrepayDetails. When hasCopayDetails fails, no builder runs.
     */
    public void setAppointmentWithType(@NonNull Appointment linkedAppointment, @NonNull TitleType type) {
        appointment = linkedAppointment;
        reset();
        updateState();
        Copay copay = appointment.getCopay();
        if (hasCopayDetails(linkedAppointment) && copay != null) {
            if (copay.isPaid()) {
                buildCopayDetails(appointment, copay, type);
            } else if (copay.isScheduled()) {
                buildPaidDetails(appointment, copay, type);
            } else {
                buildCopayPrepayDetails(appointment, copay, type);
            }
        }
    }

    /**
     * The order of checks matters. With the external billing feature and mobile-optimized web both
     * enabled, any positive amount, autopay eligibility or enrolment, or payment plan offer or
     * enrolment qualifies at once, before the e-check-in rule is applied. Otherwise an appointment
     * that can show e-check-in is rejected until check-in is completed. The last check accepts
     * only copays with no positive amount due but a positive remaining or paid amount.
     */
    public static boolean hasCopayDetails(@NonNull Appointment appointment) {
        // Ignore any copay information if appointment is external
        if (appointment.isExternalOrganization()){
            return false;
        }

        Copay copay = appointment.getCopay();
        if (copay == null) {
            return false;
        }

        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.EXTERNALBILLINGPAGE) && WebLoginHelper.isMobileOptimizedWebEnabled()) {
            // If there is any copay amount info we return true
            if (isPositiveAmount(copay.getRemainingCopay()) || isPositiveAmount(copay.getPaidAmount()) || isPositiveAmount(copay.getAmountDue())) {
                return true;
            }

            if (copay.getAutopayInfo() != null && (copay.getAutopayInfo().isEligible() || copay.getAutopayInfo().isSignedUp())) {
                return true;
            }

            if (copay.isPaymentPlanOffered()) {
                return true;
            }

            if (copay.isOnPaymentPlan()) {
                return true;
            }
        }

        if (AppointmentDisplayManager.canShowEcheckin(appointment)) {
            Appointment.ECheckInStatus status = appointment.getECheckInStatus();
            if (status != Appointment.ECheckInStatus.Completed) {
                // If the appointments check in status is not completed, return false
                // because at this point we don't want to show them copay details.
                return false;
            }
        }

        boolean hasOldCopayInfo = false;

        // For example, amount due 0 with remaining 25 returns true. Amount due 10 with remaining
        // 25 returns false when the feature path above did not already return true.
        if (!isPositiveAmount(copay.getAmountDue()) && (isPositiveAmount(copay.getRemainingCopay()) || isPositiveAmount(copay.getPaidAmount()))) {
            hasOldCopayInfo = true;
        }

        return hasOldCopayInfo;
    }

    /**
     * Public entry to the private isCopayPayable, used by CopaySummary and available to other
     * classes.
     */
    public static boolean canPayCopay(Copay copay) {
        return isCopayPayable(copay);
    }


    /**
     * Runs for paid copays. completeAction is called first, and restoreState is then called when
     * autopay is eligible but not yet signed up, or when a payment plan is offered. Only the
     * payment plan case also adds a pay button.
     */
    private void buildCopayDetails(@NonNull Appointment enclosing, @NonNull Copay detailedCopay, @NonNull TitleType type) {
        completeAction();
        boolean isAutopayEligible = false;
        boolean isAutopaySignedUp = false;
        final BigDecimal paidAmount = detailedCopay.getPaidAmount();
        final Appointment appointment = enclosing;
        final Copay copay = detailedCopay;

        if(detailedCopay.getAutopayInfo() != null) {
            isAutopayEligible = detailedCopay.getAutopayInfo().isEligible();
            isAutopaySignedUp = detailedCopay.getAutopayInfo().isSignedUp();
        }

        if(isAutopayEligible && !isAutopaySignedUp) {
            restoreState();
        }
        if(detailedCopay.isPaymentPlanOffered()) {
            restoreState();
            int drawable = LocaleUtil2.currentPELocale().getRegion() == Region.getUnitedStates() ?
                    R.drawable.wp_icon_pay_copay :
                    R.drawable.wp_icon_pay_copay_world;
            final IconTextButtonViewModel payButton = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_pay_copay_button_title), drawable);
            setButton(payButton);
        }
        // Final copies are needed because the anonymous providers below capture them, while the
        // originals are reassigned above.
        final boolean autopayEligible = isAutopayEligible;
        final boolean autopaySignedUp = isAutopaySignedUp;
        DisplayText title = null;
        DisplayText details = null;
        // Without a paid amount the title stays null, and in the VISIT_AGNOSTIC branch it only
        // gains text when a payment plan override applies.
        if (paidAmount != null) {
            title = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_made_title, NumberFormatUtil.getFormattedCurrency(paidAmount));
        }
        if (type == TitleType.VISIT_TITLE) {
            setTitle(appointment.getVisitTypeDisplay());
            // The detail starts with the payment made line, or with the payment plan title when
            // the copay is on a plan and nothing positive was paid. At most one status line
            // follows, chosen in priority order: signed up, eligible, on plan, plan offered. A
            // newline is added only when earlier text exists.
            setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                @NonNull
                public String provideString(@NonNull Context context) {
                    StringBuilder detailString = new StringBuilder("");
                    if(paidAmount != null) {
                        if(copay.isOnPaymentPlan() && !isAmountPositive(paidAmount)) {
                            detailString.append(context.getString(R.string.wp_future_appointment_payment_plan_title));
                        } else {
                            detailString.append(context.getString(R.string.wp_future_appointment_payment_made_title, NumberFormatUtil.getFormattedCurrency(paidAmount)));
                        }
                    }
                    if(autopaySignedUp) {
                        if(detailString.length() != 0) {
                            detailString.append("\n");
                        }
                        detailString.append(context.getString(R.string.wp_future_appointment_visit_autopay_signed_up_message));
                    }
                    else if(autopayEligible) {
                        if(detailString.length() != 0) {
                            detailString.append("\n");
                        }
                        detailString.append(context.getString(R.string.wp_future_appointment_visit_autopay_eligible_message));
                    } else if (copay.isOnPaymentPlan()) {
                        if(detailString.length() != 0) {
                            detailString.append("\n");
                        }
                        detailString.append(context.getString(R.string.wp_future_appointment_prepay_on_payment_plan_message));
                    } else if (copay.isPaymentPlanOffered()) {
                        if(detailString.length() != 0) {
                            detailString.append("\n");
                        }
                        detailString.append(context.getString(R.string.wp_future_appointment_payment_plan_offer_message));
                    }
                    return detailString.toString();
                }
            }));
        } else if (type == TitleType.VISIT_TITLE_WITH_COPAY_CONTEXT) {
            // The title is built from the visit type name resolved with the Context, instead of
            // the visit type display used for VISIT_TITLE.
            setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                @NonNull
                public String provideString(@NonNull Context context) {
                    return context.getString(R.string.wp_appointment_payment_title_with_visit_title, appointment.getVisitTypeName(context));
                }
            }));
            setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                @NonNull
                public String provideString(@NonNull Context context) {
                    StringBuilder detailString = new StringBuilder("");
                    if(paidAmount != null) {
                        if(copay.isOnPaymentPlan() && !isAmountPositive(paidAmount)) {
                            detailString.append(context.getString(R.string.wp_future_appointment_payment_plan_title));
                        } else {
                            detailString.append(context.getString(R.string.wp_future_appointment_payment_made_title, NumberFormatUtil.getFormattedCurrency(paidAmount)));
                        }
                    }
                    if(autopaySignedUp) {
                        if(detailString.length() != 0) {
                            detailString.append("\n");
                        }
                        detailString.append(context.getString(R.string.wp_future_appointment_visit_autopay_signed_up_message));
                    }
                    else if(autopayEligible) {
                        if(detailString.length() != 0) {
                            detailString.append("\n");
                        }
                        detailString.append(context.getString(R.string.wp_future_appointment_visit_autopay_eligible_message));
                    } else if (copay.isOnPaymentPlan()) {
                        if(detailString.length() != 0) {
                            detailString.append("\n");
                        }
                        detailString.append(context.getString(R.string.wp_future_appointment_prepay_on_payment_plan_message));
                    } else if (copay.isPaymentPlanOffered()) {
                        if(detailString.length() != 0) {
                            detailString.append("\n");
                        }
                        detailString.append(context.getString(R.string.wp_future_appointment_payment_plan_offer_message));
                    }
                    return detailString.toString();
                }
            }));
        } else {
            // Autopay messages outrank payment plan messages, and only the on-plan and
            // plan-offered cases replace the paid amount title.
            if (autopaySignedUp) {
                details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_visit_autopay_signed_up_message);
            } else if(autopayEligible) {
                details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_visit_autopay_eligible_message);
            } else if (detailedCopay.isOnPaymentPlan()) {

                // A copay on a plan that has been partly paid keeps the payment made title and
                // gets the remainder message. With nothing positive paid, the title switches to
                // the payment plan title.
                if (isAmountPositive(paidAmount)){
                    details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_prepay_on_payment_plan_remainder_message);
                } else {
                    title = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_plan_title);
                    details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_prepay_on_payment_plan_message);
                }
            } else if (detailedCopay.isPaymentPlanOffered()) {
                title = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_plan_title);
                details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_plan_offer_message);
            }

            setTitle(title);
            setDetail(details);
        }
    }


    /**
     * Runs for copays that are neither paid nor scheduled. It always calls restoreState, then
     * picks title and details from one of three amount cases: a positive amount due, a
     * non-positive remaining copay, or a positive remaining copay. The details are only shown when
     * the copay is payable, and the TitleType decides whether title and detail are set separately
     * or merged into the detail.
     */
    private void buildCopayPrepayDetails(@NonNull final Appointment appointment, @NonNull final Copay copay, @NonNull TitleType type) {

        boolean autopayEligible = false;
        boolean autopaySignedUp = false;
        // Check if they're eligible and or enrolled in autopay
        if(copay.getAutopayInfo() != null) {
            autopayEligible = copay.getAutopayInfo().isEligible();
            autopaySignedUp = copay.getAutopayInfo().isSignedUp();
        }

        restoreState();

        // title and details are candidates. detail is what is finally shown, and stays null unless
        // isCopayPayable passes.
        final BigDecimal amountDue = copay.getAmountDue();
        DisplayText title;
        DisplayText details;
        DisplayText detail = null;

        if (isPositiveAmount(amountDue)) {
            final BigDecimal adjustmentAmount = copay.getAdjustmentAmount();
            // A positive adjustment means a reduced price. For example, 30 due with a 10
            // adjustment shows 30 next to a struck-through original price of 40.
            if (isPositiveAmount(adjustmentAmount)) {
                title = new DisplayText.CharSequenceTextSource(new DisplayText.CharSequenceTextSource.CharSequenceProvider() {
                    @Override
                    public CharSequence provideText(@NonNull Context context) {
                        // The amount due is shown next to the struck-through, grayed-out original price
                        String totalStr = NumberFormatUtil.getFormattedCurrency(amountDue.add(adjustmentAmount));
                        String amountDueStr = NumberFormatUtil.getFormattedCurrency(amountDue);
                        String originalPriceStr = context.getString(R.string.wp_future_appointment_copay_original_price_string, totalStr);
                        String detailContents = context.getString(R.string.wp_future_appointment_copay_main_details_message_string,
                                amountDueStr, originalPriceStr);

                        // The spans are placed by searching the formatted message for the two
                        // substrings, and indexOf returns the first match of each. The resource
                        // message must therefore contain the original price string, and that
                        // string the total, word for word.
                        int originalPriceIndex = detailContents.indexOf(originalPriceStr);
                        int totalIndex = detailContents.indexOf(totalStr);
                        Spannable spannableString = new SpannableString(detailContents);

                        spannableString.setSpan(new ForegroundColorSpan(UiHelpers.getColorFromAttribute(context, android.R.attr.textColorSecondary)), originalPriceIndex, originalPriceIndex + originalPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StrikethroughSpan(), totalIndex, totalIndex + totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        return spannableString;
                    }
                });
                details = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                    @Override
                    @NonNull
                    public String provideString(@NonNull Context context) {
                        StringBuilder detailString = new StringBuilder(context.getString(R.string.wp_future_appointment_copay_unpaid_details_message_string,
                                DateUtil.formatDate(context, appointment.getDate(), DateUtil.DateFormatType.DATE)));
                        // When autopay info exists, only its status line can be appended, and the
                        // payment plan offer is shown only when there is no autopay info at all.
                        if (copay.getAutopayInfo() != null) {
                            if (copay.getAutopayInfo().isSignedUp()) {
                                detailString.append("\n");
                                detailString.append(context.getString(R.string.wp_future_appointment_visit_autopay_signed_up_message));
                            } else if (copay.getAutopayInfo().isEligible()) {
                                detailString.append("\n");
                                detailString.append(context.getString(R.string.wp_future_appointment_visit_autopay_eligible_message));
                            }
                        } else if (copay.isPaymentPlanOffered()) {
                            detailString.append("\n");
                            detailString.append(context.getString(R.string.wp_future_appointment_payment_plan_offer_message));
                        }
                        return detailString.toString();
                    }
                });
            } else {
                // Title will display the amount due.
                String formattedAmountDue = NumberFormatUtil.getFormattedCurrency(amountDue);
                // A blank formatted amount leaves the title null instead of showing a template
                // with an empty amount.
                if (!StringUtils2.isNullOrWhiteSpace(formattedAmountDue)) {
                    title = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_prepay_amount_due_title, formattedAmountDue);
                } else {
                    title = null;
                }
                if (autopaySignedUp) {
                    details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_visit_autopay_signed_up_message);
                } else if (autopayEligible) {
                    details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_visit_autopay_eligible_message);
                } else if (copay.isPaymentPlanOffered()) {
                    details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_plan_offer_message);
                } else {
                    details = null;
                }
            }
        } else if (!isPositiveAmount(copay.getRemainingCopay())) {
            if (autopaySignedUp) {
                // Autopay is on
                title = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_visit_autopay_title);
                details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_visit_autopay_signed_up_message);
                completeAction();
            } else if (autopayEligible) {
                // Autopay is not on and they are eligible
                title = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_visit_autopay_title);
                details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_visit_autopay_eligible_additional_info);
            } else if (copay.isPaymentPlanOffered()) {
                title = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_plan_title);
                details = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_plan_offer_message);
            } else {
                details = null;
                title = null;
            }
        } else {
            // No positive amount due but a positive remaining copay, so the title shows that
            // remaining amount and no details are set.
            title = new DisplayText.FormattedResourceText(R.string.wp_futureappointment_prep_copay_topic,
                    NumberFormatUtil.getFormattedCurrency(copay.getRemainingCopay()));
            details = null;
        }

        // The detail is only shown when the copay can be paid
        if (isCopayPayable(copay)) {
            // Telemedicine visits without autopay replace the details with a telemedicine message,
            // but only when the copay is payable.
            if (appointment.isTelemedicine() && !autopaySignedUp && !autopayEligible){
                detail = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_copay_details_message_telemedicine);
            } else {
                detail = details;
            }

            int drawable = LocaleUtil2.currentPELocale().getRegion() == Region.getUnitedStates() ?
                    R.drawable.wp_icon_pay_copay :
                    R.drawable.wp_icon_pay_copay_world;

            final IconTextButtonViewModel payCopayButton = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_pay_copay_button_title), drawable);
            setButton(payCopayButton);
        }
        // In visit-titled layouts the computed title moves into the detail. For copay context, a
        // positive amount due picks the prepay title and anything else picks the copay title.
        if (type == TitleType.VISIT_TITLE || type == TitleType.VISIT_TITLE_WITH_COPAY_CONTEXT) {
            if (type == TitleType.VISIT_TITLE) {
                setTitle(appointment.getVisitTypeDisplay());
            } else {
                if (isPositiveAmount(copay.getAmountDue())) {
                    setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                        @NonNull
                        @Override
                        public String provideString(@NonNull Context context) {
                            return context.getString(R.string.wp_appointment_prepay_title_with_visit_title, appointment.getVisitTypeName(context));
                        }
                    }));
                } else {
                    setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                        @NonNull
                        @Override
                        public String provideString(@NonNull Context context) {
                            return context.getString(R.string.wp_appointment_copay_title_with_visit_title, appointment.getVisitTypeName(context));
                        }
                    }));
                }
            }

            // Final copies let the provider below capture values that were assigned in branches
            // above.
            final DisplayText finalTitle = title;
            final DisplayText finalDetail = detail;

            // Joins the resolved title and detail with a newline, keeps whichever one is
            // non-blank, or returns null when both are blank. Because detail is null for unpayable
            // copays, such a card shows only the amount title in its detail.
            setDetail(new DisplayText.CharSequenceTextSource(new DisplayText.CharSequenceTextSource.CharSequenceProvider() {
                @Nullable
                @Override
                public CharSequence provideText(@NonNull Context context) {
                    CharSequence titleString = (finalTitle == null) ? null : finalTitle.getText(context);
                    CharSequence detailString = (finalDetail == null) ? null : finalDetail.getText(context);
                    CharSequence ret;

                    boolean titleValid = !StringUtils2.isNullOrWhiteSpace(titleString);
                    boolean detailValid = !StringUtils2.isNullOrWhiteSpace(detailString);
                    if (titleValid && detailValid) {
                        ret = TextUtils.concat(titleString, "\n", detailString);
                    } else if (titleValid) {
                        ret = titleString;
                    } else if (detailValid) {
                        ret = detailString;
                    } else {
                        // No title or detail to display.
                        ret = null;
                    }
                    return ret;
                }
            }));
        } else {
            setTitle(title);
            setDetail(detail);
        }
    }

    /**
     * Runs for scheduled copays. completeAction is called first, and restoreState only when
     * autopay is eligible but not signed up. The amount shown is the paid amount when the external
     * billing feature is on and it is positive, otherwise a positive remaining copay, otherwise
     * nothing.
     */
    private void buildPaidDetails(@NonNull final Appointment enclosing, @NonNull final Copay detailedCopay, @NonNull final TitleType type) {

        completeAction();

        boolean isAutopayEligible = false;
        boolean isAutopaySignedUp = false;
        // Check if they're eligible and or enrolled in autopay
        if(detailedCopay.getAutopayInfo() != null) {
            isAutopayEligible = detailedCopay.getAutopayInfo().isEligible();
            isAutopaySignedUp = detailedCopay.getAutopayInfo().isSignedUp();
        }

        if (isAutopayEligible && !isAutopaySignedUp) {
            restoreState();
        }

        final String formattedAmount;
        // if external billing page feature is available, we show the amount that the patient paid.
        // otherwise we show the remaining copay amount
        BigDecimal paidAmount = detailedCopay.getPaidAmount();
        BigDecimal remainingCopay = detailedCopay.getRemainingCopay();

        //if the feature is on and the paid amount exists, we show the paid amount
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.EXTERNALBILLINGPAGE) && isPositiveAmount(paidAmount)) {
            formattedAmount = NumberFormatUtil.getFormattedCurrency(paidAmount);
        }
        //if the paid amount cannot be shown and remaining copay is available
        else if (isPositiveAmount(remainingCopay)) {
            formattedAmount = NumberFormatUtil.getFormattedCurrency(remainingCopay);
        }
        //if both can not be shown, set formatted amount to empty string
        else {
            // An empty amount makes the isNullOrWhiteSpace check below leave the title null.
            formattedAmount = "";
        }

        final boolean autopayEligible = isAutopayEligible;
        final boolean autopaySignedUp = isAutopaySignedUp;

        DisplayText title = null;
        if (!StringUtils2.isNullOrWhiteSpace(formattedAmount)){
            title = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_payment_made_title, formattedAmount);
        }
        // The authorized message is always the detail, whatever the amount case.
        final DisplayText detail = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_copay_authorized_detail_message);

        if (type == TitleType.VISIT_TITLE || type == TitleType.VISIT_TITLE_WITH_COPAY_CONTEXT) {
            if (type == TitleType.VISIT_TITLE) {
                setTitle(enclosing.getVisitTypeDisplay());
            } else {
                setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                    @NonNull
                    @Override
                    public String provideString(@NonNull Context context) {
                        return context.getString(R.string.wp_appointment_payment_title_with_visit_title, enclosing.getVisitTypeName(context));
                    }
                }));
            }

            final DisplayText finalTitle = title;

            // Merges the amount title, the authorized message and at most one status line, chosen
            // in priority order: signed up, eligible, on plan, plan offered. Each piece is placed
            // on its own line only after earlier text.
            setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @NonNull
                @Override
                public String provideString(@NonNull Context context) {
                    StringBuilder ret = new StringBuilder("");

                    String titleString = finalTitle == null ? null : finalTitle.getString(context);
                    String detailString = detail.getString(context);

                    if (!StringUtils2.isNullOrWhiteSpace(titleString)) {
                        ret.append(titleString);
                    }

                    if (!StringUtils2.isNullOrWhiteSpace(detailString)){
                        if (ret.length() != 0) {
                            ret.append("\n");
                        }
                        ret.append(detailString);
                    }

                    if(autopaySignedUp) {
                        if(ret.length() != 0) {
                            ret.append("\n");
                        }
                        ret.append(context.getString(R.string.wp_future_appointment_visit_autopay_signed_up_message));
                    }
                    else if(autopayEligible) {
                        if(ret.length() != 0) {
                            ret.append("\n");
                        }
                        ret.append(context.getString(R.string.wp_future_appointment_visit_autopay_eligible_message));
                    } else if (detailedCopay.isOnPaymentPlan()) {
                        if(ret.length() != 0) {
                            ret.append("\n");
                        }
                        ret.append(context.getString(R.string.wp_future_appointment_prepay_on_payment_plan_message));
                    } else if (detailedCopay.isPaymentPlanOffered()) {
                        if(ret.length() != 0) {
                            ret.append("\n");
                        }
                        ret.append(context.getString(R.string.wp_future_appointment_payment_plan_offer_message));
                    }

                    return ret.toString();
                }
            }));

        } else {
            setTitle(title);
            setDetail(detail);
        }
    }

    /**
     * A global billing switch overrides everything. Otherwise the copay must report itself payable
     * and the current account must have the COPAYPAY value.
     */
    private static boolean isCopayPayable(@NonNull Copay copayInfo) {
        if (BillingUtils.isBillingDisabled()) {
            return false;
        } else {
            return copayInfo.isPayable() && SessionUtil.hasCurrentAccountValue("COPAYPAY");
        }
    }

    /**
     * Null counts as not positive. compareTo ignores scale, so 0.00 is not positive and 0.01 is.
     */
    private static boolean isPositiveAmount(@Nullable BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return false;
        }
        return (bigDecimal.compareTo(BigDecimal.ZERO) > 0);
    }

    /**
     * Public alias of isPositiveAmount with the same null and zero handling.
     */
    public static boolean isAmountPositive(BigDecimal amount) {
        return isPositiveAmount(amount);
    }
}
