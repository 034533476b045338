/*
 * Turns the alerts the server sent into display models, and orders and filters the resulting list.
 * buildAlerts maps each DummyAlert through buildAlert by its alert type to one BaseAlert subclass,
 * dropping types with no case there. processAlerts sorts a list by priority and filterLegacyAlerts
 * removes the alerts that lead to a screen. The other methods make alerts the app adds itself: the
 * proxy access expiration alert and new feature announcements, whose display is checked against a
 * flag ThisDevice keeps per feature.
 */
package epic.mychart.android.library.alerts;

import android.content.Context;

import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.models.*;
import epic.mychart.android.library.api.alerts.IWPNewFeatureAlert;
import epic.mychart.android.library.utilities.ThisDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the alerts the app shows from the alerts the server sent (one model per alert type), and
 * the alerts the app adds itself.
 */
public final class AlertBuilder {

    /**
     * Only static methods are offered, so no instance is ever made.
     */
    private AlertBuilder() {
    }

    /** The alerts of the types the app knows; the others are left out. */
    public static List<BaseAlert> buildAlerts(Context context, List<DummyAlert> dummyAlerts) {
        // A new list in the input order is returned and the caller's list is left as it is; an
        // empty input gives an empty list.
        List<BaseAlert> alerts = new ArrayList<>();
        for (DummyAlert dummyAlert : dummyAlerts) {
            BaseAlert alert = buildAlert(context, dummyAlert);
            if (alert != null) {
                alerts.add(alert);
            }
        }
        return alerts;
    }

    @Nullable
    private static BaseAlert buildAlert(Context c, DummyAlert d) {
        // Each model whose constructor takes a Context gets it as c; the others are built from the
        // server alert alone.
        switch (d.getAlertType()) {
            case TODO_TASKS:
                return new ToDoTasksAlert(d);
            case TODO_CHANGE_TASKS:
                return new ToDoChangeAlert(d);
            case HEALTH_REMINDERS:
                return new HealthRemindersAlert(d);
            // NEW_LABS and NEW_OUTPATIENT_LAB both build OutpatientLabsAlert, so the two types are
            // shown the same way.
            case NEW_LABS:
                return new OutpatientLabsAlert(c, d);
            case NEW_OUTPATIENT_LAB:
                return new OutpatientLabsAlert(c, d);
            case NEW_INPATIENT_LAB:
                return new InpatientLabsAlert(c, d);
            case RECENT_ENCOUNTER:
                return new VisitSummaryAlert(c, d);
            case NEW_COMMUNITY_CONNECTION:
                return new NewCommunityConnectionAlert(c, d);
            case MESSAGES:
                return new MessagesAlert(d);
            case BILLING_AUTOPAY_ERRORS:
                return new BillingAutopayErrorsAlert(d);
            case BILLING_BALANCE_DUE:
                return new BillingBalanceDueAlert(d);
            case FAST_PASS_OFFER:
                return new FastPassOfferAlert(d);
            case FAST_PASS_OFFER_EXPIRED:
                return new FastPassOfferExpiredAlert(d);
            case LETTERS:
                return new LettersAlert(d);
            case NEW_BILLING_LETTERS:
                return new NewBillingLettersAlert(d);
            case NEW_BILLING_STATEMENTS:
                return new NewBillingStatementsAlert(c, d);
            case NEW_ESTIMATES:
                return new NewEstimatesAlert(d);
            case NEW_FINANCIAL_ASSISTANCE_LETTERS:
                return new NewFinancialAssistanceLettersAlert(d);
            case NO_EMAIL_ON_FILE:
                return new NoEmailOnFileAlert(d);
            case PAPERLESS_SIGNUP:
                return new PaperlessSignupAlert(d);
            case PASSWORD_EXPIRE:
                return new PasswordExpireAlert(c, d);
            case PREMIUM_BILLING:
                return new PremiumBillingAlert(d);
            case QUESTIONNAIRE_REMINDERS:
                return new QuestionnaireRemindersAlert(d);
            case RELEASED_DOCUMENT:
                return new ReleasedDocumentAlert(d);
            case RESEARCH_STUDIES:
                return new ResearchStudiesAlert(d);
            case RX_REFILLS_DELIVERED:
                return new RxRefillsDeliveredAlert(d);
            case RX_REFILLS_DUE:
                return new RxRefillsDueAlert(d);
            case RX_REFILLS_READY:
                return new RxRefillsReadyAlert(d);
            case RX_REFILLS_READY_FOR_PICKUP:
                return new RxRefillsReadyForPickupAlert(d);
            case SCHEDULING_TICKET:
                return new SchedulingTicketAlert(d);
            case TELEMEDICINE:
                return new TelemedicineAlert(c, d);
            case UPCOMING_APPOINTMENTS:
                return new UpcomingAppointmentsAlert(c, d);
            case UPDATE_NOTIFICATION_PREFERENCES:
                return new UpdateNotificationPreferencesAlert(d);
            // Any type without a case gives null, which buildAlerts drops, so an alert type the
            // app does not know is skipped instead of stopping the whole list.
            default:
                return null;
        }
    }

    /** The alert that a proxy's access expires soon. */
    public static BaseAlert buildExpiringSoonAlert(int patientIndex, String expirationDateText) {
        return new ProxyAccessExpirationAlert(patientIndex, expirationDateText);
    }

    /** A new feature is announced until the user has seen its alert. */
    public static boolean shouldShowNewFeatureAlert(IWPNewFeatureAlert.WPAPINewFeatureKey key) {
        // The flag is looked up by the enum constant's name, so renaming a WPAPINewFeatureKey
        // constant would make its alert show again because the stored flag no longer matches.
        return !ThisDevice.isNewFeatureAlertShown(key.name());
    }

    /** The alert announcing a new feature, for the signed-in user's own record. */
    @Nullable
    public static BaseAlert buildNewFeatureAlert(Context context, IWPNewFeatureAlert.WPAPINewFeatureKey key) {
        // HappyTogether has its own text and every other key falls back to the family access text,
        // so a new key needs its own branch here to get its own wording.
        int textResId = key == IWPNewFeatureAlert.WPAPINewFeatureKey.HappyTogether
                ? R.string.wp_new_feature_alert_happy_together
                : R.string.wp_new_feature_alert_family_access;
        return new NewFeatureAlert(context.getString(textResId), R.drawable.wp_feature_icon, null, 0, key);
    }

    /** Orders the alerts by priority, highest first (equal priorities keep their order). */
    public static void processAlerts(List<BaseAlert> alerts) {
        // Comparing second to first puts higher priorities first, and Integer.compare avoids the
        // overflow a subtraction could hit; Collections.sort is stable, so priorities 2, 5, 2
        // become 5, 2, 2 with the two 2s in their former order.
        Collections.sort(alerts, (first, second) -> Integer.compare(second.getPriority(), first.getPriority()));
    }

    /** Without the alerts feature (legacy alerts), alerts that lead to a screen are not shown. */
    public static void filterLegacyAlerts(List<BaseAlert> alerts) {
        // The walk runs from the end so that removing index i does not shift items still to be
        // visited; going forward over two navigable alerts A, B would remove A at 0, move B to 0,
        // then move on to index 1 and leave B in place.
        for (int i = alerts.size() - 1; i >= 0; i--) {
            if (alerts.get(i).isNavigable()) {
                alerts.remove(i);
            }
        }
    }
}
