/*
 * Holds the latest per-person alert lists as a process-wide singleton, derives per-category badge
 * counts from them, and tells registered observers when they change. setAlerts is the entry point:
 * it stores the lists, recomputes every counter through updateCounts, then notifies observers.
 * updateCounts sums matching notification counts across people, but only for people whom
 * EntitlementStore reports as holding every entitlement the category requires. The lookup methods
 * scan the same shared list by relationship id and type string, using NotificationType to map a
 * CategoryType to its string. clear drops the singleton reference, the list and all observers, so
 * the next getInstance builds a new manager.
 */
package org.kp.m.commons.model.alerts;

import static org.kp.m.commons.model.alerts.NotificationType.getCategoryTypeEntitlements;
import static org.kp.m.commons.model.alerts.NotificationType.getNotificationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.atomic.AtomicInteger;

import org.kp.m.commons.model.alerts.NotificationType.CategoryType;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.user.UserProfile2;

public class AlertManager extends Observable {

	/**
	 * Created lazily by getInstance and set back to null by clear.
	 */
	public static AlertManager mInstance;
	/**
	 * Nothing in this class writes it; getCacheId returns whatever a caller stored.
	 */
	public volatile String mCacheId;
	/**
	 * Replaced wholesale by setAlerts and clear. The loops call equals on each relationship id and
	 * type and iterate each notification list directly, so all three must be non-null.
	 */
	public List<NotificationsForPerson> mNotificationsForPersons;
	/**
	 * The counters are snapshots taken by updateCounts, not live views of the list, and change
	 * only through the methods below.
	 */
	public AtomicInteger mMessagesCount;
	public AtomicInteger mAppointmentsCount;
	public AtomicInteger mHealthReminderCount;
	public AtomicInteger mTestResultCount;
	public AtomicInteger mPersonalActionPlanCount;
	public AtomicInteger mQuestionaireCount;
	public AtomicInteger mBillPayCount;

	public AlertManager() {
		mNotificationsForPersons = new ArrayList<>();
		mMessagesCount = new AtomicInteger(0);
		mAppointmentsCount = new AtomicInteger(0);
		mHealthReminderCount = new AtomicInteger(0);
		mTestResultCount = new AtomicInteger(0);
		mPersonalActionPlanCount = new AtomicInteger(0);
		mQuestionaireCount = new AtomicInteger(0);
		mBillPayCount = new AtomicInteger(0);
	}

	/**
	 * Used by setAlerts when it receives null, so the badges match the emptied list.
	 */
	public final void resetCounts() {
		mMessagesCount.set(0);
		mAppointmentsCount.set(0);
		mHealthReminderCount.set(0);
		mTestResultCount.set(0);
		mPersonalActionPlanCount.set(0);
		mQuestionaireCount.set(0);
		mBillPayCount.set(0);
	}

	/**
	 * Each counter is a sum over all people. For example, NEW MESSAGES 2 for one entitled person
	 * plus EMAIL FROM PROVIDER 3 for another gives a message count of 5.
	 */
	public final void updateCounts() {
		mMessagesCount.set(getAlertCountForType(CategoryType.NewMessages)
			+ getAlertCountForType(CategoryType.EmailFromProvider));
		mAppointmentsCount.set(getAlertCountForType(CategoryType.UpcomingAppointments));
		mHealthReminderCount.set(getAlertCountForType(CategoryType.HealthReminders));
		mTestResultCount.set(getAlertCountForType(CategoryType.NewTestResults));
		mPersonalActionPlanCount.set(getAlertCountForType(CategoryType.PersonalActionPlan));
		mQuestionaireCount.set(getAlertCountForType(CategoryType.QuestionaireSeries));
		mBillPayCount.set(getAlertCountForType(CategoryType.NewMedicalBill)
			+ getAlertCountForType(CategoryType.NewBillCourtesy));
	}

	/**
	 * Callers still holding this object keep using it, but the next getInstance returns a new one,
	 * and this object's observers are dropped.
	 */
	public void clear() {
		mInstance = null;
		mNotificationsForPersons = new ArrayList<>();

		deleteObservers();
	}

	/**
	 * get Alert count by type and for a relation
	 */
	public int getAlertCountByTypeForRelation(CategoryType notificationType, String relationshipId) {
		// Returns the count of the first notification of the type under the first person whose id
		// matches. A negative count reads as 0. Entitlements are not checked here, unlike
		// getAlertCountForType.
		for (NotificationsForPerson forPerson : mNotificationsForPersons) {
			String alertTag = forPerson.getRelationshipId();
			if (alertTag.equals(relationshipId)) {
				List<Notification> notifications = forPerson.getNotifications();
				for (Notification notification : notifications) {
					String currentType = notification.getType();
					String notificationTypeString = getNotificationType(notificationType);
					if (currentType.equals(notificationTypeString)) {
						if (notification.getCount() < 0) {
							return 0;
						}
						return notification.getCount();
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Skips counts of 0 or below. For example, counts 4, -1 and 2 for entitled people add up to 6.
	 */
	public int getAlertCountForType(CategoryType notificationType) {
		int count = 0;
		for (NotificationsForPerson forPerson : mNotificationsForPersons) {
			List<Notification> notifications = forPerson.getNotifications();
			for (Notification notification : notifications) {
				String currentType = notification.getType();
				String notificationTypeString = getNotificationType(notificationType);

				if (currentType.equals(notificationTypeString) && hasEntitlements(forPerson.getRelationshipId(), notificationType)) {
					if (notification.getCount() > 0) {
						count += notification.getCount();
					}
				}
			}
		}
		return count;
	}

	public int getBillPayAlertCount() {
		return mBillPayCount.get();
	}

	/**
	 * Copies src, type, category and alert ids, but not the count, from the person whose id equals
	 * the profile guid. If both bill types are present, the later one in the list wins. The break
	 * limits the search to the first matching person, and with no match the result is an empty
	 * Notification rather than null.
	 */
	public Notification getBillPayAlertDetails(UserProfile2 currentProfile) {
		Notification notificationDetails = new Notification();

		for (NotificationsForPerson forPerson : mNotificationsForPersons) {

			if (!forPerson.getRelationshipId().equals(currentProfile.getGuid())) {
				continue;
			}

			List<Notification> notifications = forPerson.getNotifications();
			for (Notification notification : notifications) {

				String currentType = notification.getType();
				String billPayNotificationType = getNotificationType(CategoryType.NewMedicalBill);
				String billPayCourtesyNotificationType = getNotificationType(CategoryType.NewBillCourtesy);

				if (currentType.equals(billPayNotificationType) || currentType.equals(billPayCourtesyNotificationType)) {
					notificationDetails.setSrc(notification.getSrc());
					notificationDetails.setType(notification.getType());
					notificationDetails.setCategory(notification.getCategory());
					notificationDetails.setAlertIds(notification.getAlertIds());
				}
			}
			break;
		}
		return notificationDetails;
	}

	public String getCacheId() {
		return mCacheId;
	}

	/**
	 * Returns the stored object itself, so changes made through it alter the manager's state.
	 * Returns null when the person or the type is absent.
	 */
	public Notification getPersonalActionPlanNotification(String relationshipId) {
		for (NotificationsForPerson forPerson : mNotificationsForPersons) {

			if (!forPerson.getRelationshipId().equals(relationshipId)) {
				continue;
			}

			List<Notification> notifications = forPerson.getNotifications();
			for (Notification notification : notifications) {
				String currentType = notification.getType();
				String notificationTypeString = getNotificationType(CategoryType.PersonalActionPlan);
				if (currentType.equals(notificationTypeString)) {
					return notification;
				}
			}
		}
		return null;
	}

	/**
	 * True only when every mapped entitlement is held. An empty entitlement list returns true.
	 */
	public boolean hasEntitlements(String relationshipId, CategoryType notificationType) {
		List<Entitlement> requiredEntitlements = getCategoryTypeEntitlements(notificationType);

		EntitlementRepository entitlementStore = EntitlementStore.getInstance();
		for (Entitlement requiredEntitlement : requiredEntitlements) {
			if (!entitlementStore.hasEntitlement(relationshipId, requiredEntitlement))
				return false;
		}
		return true;
	}

	/**
	 * The synchronized lazy check keeps concurrent first callers from creating two managers.
	 */
	public static synchronized AlertManager getInstance() {
		if (mInstance == null) {
			mInstance = new AlertManager();
		}

		return mInstance;
	}

	/**
	 * Zeroes the shared counter at once, whatever other people hold, then zeroes the person's
	 * positive plan counts so that a later updateCounts does not restore them. Negative counts
	 * stay as they are.
	 */
	public void resetPersonalActionPlanAlertCount(String relationshipId) {
		mPersonalActionPlanCount.set(0);
		for (NotificationsForPerson forPerson : mNotificationsForPersons) {

			if (!forPerson.getRelationshipId().equals(relationshipId)) {
				continue;
			}

			List<Notification> notifications = forPerson.getNotifications();
			for (Notification notification : notifications) {

				String currentType = notification.getType();
				String notificationTypeString = getNotificationType(CategoryType.PersonalActionPlan);
				if (currentType.equals(notificationTypeString)) {
					if (notification.getCount() > 0) {
						notification.setCount(0);
					}
				}
			}
		}

	}

	public void setAlerts(List<NotificationsForPerson> notifications) {

		if (notifications != null) {
			mNotificationsForPersons = notifications;
			updateCounts();
		} else {
			// clear out previous data
			mNotificationsForPersons = new ArrayList<>();
			resetCounts();
		}

		// Observable delivers nothing without setChanged. Observers receive the argument as given,
		// which is null in the clearing case.
		setChanged();
		notifyObservers(notifications);
	}

	/**
	 * Notifies observers, with no argument, only when the count was positive, so repeated calls
	 * send nothing.
	 */
	public void setBillPayCountRead() {
		if (mBillPayCount.get() > 0) {
			mBillPayCount.set(0);
			setChanged();
			notifyObservers();
		}
	}

	/**
	 * Lowers the badge by one per read, stopping at 0. It notifies no observers and leaves the
	 * stored counts alone, so the next updateCounts recomputes the full total.
	 */
	public void setMessageRead() {
		if (mMessagesCount.get() > 0) {
			mMessagesCount.getAndDecrement();
		}
	}
}
