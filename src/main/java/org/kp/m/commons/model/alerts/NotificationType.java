/*
 * Maps alert categories between three forms: the enum used in code, the upper-case type strings
 * carried in Notification types, and the entitlements a person needs to see each category.
 * getCategoryType and getNotificationType are inverses for all twelve constants, so a string added
 * to one switch must be added to the other. AlertManager uses getNotificationType to match stored
 * notifications and getCategoryTypeEntitlements to gate counts. The class has only static members
 * and is never instantiated.
 */
package org.kp.m.commons.model.alerts;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.domain.models.entitlements.Entitlement;

public abstract class NotificationType {

	/**
	 * Each constant has a case in all three switches below.
	 */
	public enum CategoryType {
		NewTestResults, NewMessages, EmailFromProvider, HealthReminders, UpcomingAppointments, QuestionaireSeries, PersonalActionPlan, NewMedicalBill, NewBillCourtesy, PastVists, UpcomingTest,SchedulingTickets
	}

	/**
	 * Matching is exact and case-sensitive; for example, "PAP GAP" gives PersonalActionPlan, while
	 * "pap gap" gives null. Any unlisted string returns null, and a null argument throws
	 * NullPointerException because a String switch calls hashCode.
	 */
	public static CategoryType getCategoryType(String notificationCategoryType) {
		switch (notificationCategoryType) {
			case "NEW TEST RESULTS":
				return CategoryType.NewTestResults;
			case "NEW MESSAGES":
				return CategoryType.NewMessages;
			case "EMAIL FROM PROVIDER":
				return CategoryType.EmailFromProvider;
			case "EPIC HEALTH CARE REMINDERS":
				return CategoryType.HealthReminders;
			case "UPCOMING APPOINTMENTS":
				return CategoryType.UpcomingAppointments;
			case "QUESTIONNAIRE SERIES":
				return CategoryType.QuestionaireSeries;
			case "PAP GAP":
				return CategoryType.PersonalActionPlan;
			case "NEW MEDICAL BILL ALERT":
				return CategoryType.NewMedicalBill;
			case "NEW BILL COURTESY ALERT":
				return CategoryType.NewBillCourtesy;
			case "PAST VISITS":
				return CategoryType.PastVists;
			case "UPCOMING TEST":
				return CategoryType.UpcomingTest;
			case "TICKETS":
				return CategoryType.SchedulingTickets;
			default:
				return null;

		}
	}

	/**
	 * Builds a new list on each call, so callers may change it. EmailFromProvider needs two
	 * entitlements, and both bill categories share one. hasEntitlements demands all of them. A
	 * null category throws NullPointerException at the switch.
	 */
	public static List<Entitlement> getCategoryTypeEntitlements(CategoryType categoryType) {
		List<Entitlement> entitlements = new ArrayList<Entitlement>();

		switch (categoryType) {
			case NewTestResults:
				entitlements.add(Entitlement.KP_TEST_RESULTS);
				break;
			case NewMessages:
				entitlements.add(Entitlement.KP_KANA_INBOX);
				break;
			case EmailFromProvider:
				entitlements.add(Entitlement.KP_EPIC_INBOX);
				entitlements.add(Entitlement.KP_EPIC_OUTBOX);
				break;
			case HealthReminders:
				entitlements.add(Entitlement.KP_HEALTH_CARE_REMINDERS);
				break;
			case QuestionaireSeries:
				entitlements.add(Entitlement.KP_QUESTIONNAIRES);
				break;
			case PersonalActionPlan:
				entitlements.add(Entitlement.KP_PERSONAL_ACTION_PLAN);
				break;
			case NewMedicalBill:
			case NewBillCourtesy:
				entitlements.add(Entitlement.KP_MC_BILL_PAY);
				break;
			case UpcomingAppointments:
				entitlements.add(Entitlement.KP_VIEW_MANAGE_APPOINTMENT);
				break;
			case PastVists:
				entitlements.add(Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST);
				break;
			case UpcomingTest:
				entitlements.add(Entitlement.KP_UPCOMING_TEST);
				break;
			case SchedulingTickets:
				entitlements.add(Entitlement.EPIC_SCHEDULING_INFOCARD);
				break;
			default:
		}

		return entitlements;
	}

	/**
	 * The inverse of getCategoryType; for example, NewBillCourtesy gives "NEW BILL COURTESY
	 * ALERT". AlertManager compares the result with equals against each Notification type, so
	 * spelling and case must match the stored strings exactly.
	 */
	public static String getNotificationType(CategoryType categoryType) {
		String notificationType;
		switch (categoryType) {
			case NewTestResults:
				notificationType = "NEW TEST RESULTS";
				break;
			case NewMessages:
				notificationType = "NEW MESSAGES";
				break;
			case EmailFromProvider:
				notificationType = "EMAIL FROM PROVIDER";
				break;
			case HealthReminders:
				notificationType = "EPIC HEALTH CARE REMINDERS";
				break;
			case UpcomingAppointments:
				notificationType = "UPCOMING APPOINTMENTS";
				break;
			case QuestionaireSeries:
				notificationType = "QUESTIONNAIRE SERIES";
				break;
			case PersonalActionPlan:
				notificationType = "PAP GAP";
				break;
			case NewMedicalBill:
				notificationType = "NEW MEDICAL BILL ALERT";
				break;
			case NewBillCourtesy:
				notificationType = "NEW BILL COURTESY ALERT";
				break;
			case PastVists:
				notificationType = "PAST VISITS";
				break;
			case UpcomingTest:
				notificationType = "UPCOMING TEST";
				break;
			case SchedulingTickets:
				notificationType = "TICKETS";
				break;
			// Reached by no current constant.
			default:
				notificationType = "";
				break;
		}
		return notificationType;
	}
}
