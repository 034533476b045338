/*
 * Groups one person's alert Notifications under a relationship id and a full name. AlertManager
 * matches the relationship id against profile guids and relationship arguments. A parcel carries
 * only the id and the name, as a two-element string array, so a person read from a parcel has a
 * null notification list until setNotifications is called.
 */
package org.kp.m.commons.model.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NotificationsForPerson implements Parcelable {
	public String mRelationshipId;
	public String mFullName;
	public List mNotifications;

	/**
	 * readStringArray expects an array of the written length, two here, so any added field must
	 * change both sides.
	 */
	public NotificationsForPerson(Parcel in) {
		String[] info = new String[2];
		in.readStringArray(info);
		this.setRelationshipId(info[0]);
		this.setFullName(info[1]);
	}

	public NotificationsForPerson() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getFullName() {
		return mFullName;
	}

	/**
	 * Returns the stored list itself; resetPersonalActionPlanAlertCount changes counts through it.
	 */
	public List<Notification> getNotifications() {
		return mNotifications;
	}

	public String getRelationshipId() {
		return mRelationshipId;
	}

	public void setFullName(String fullName) {
		mFullName = fullName;
	}

	public void setNotifications(List<Notification> notifications) {
		mNotifications = notifications;
	}

	public void setRelationshipId(String relationshipId) {
		mRelationshipId = relationshipId;
	}

	@Override
	public String toString() {
		return "NotificationsForPerson [mRelationshipId=" + mRelationshipId
			+ ", mFullName=" + mFullName + ", mNotifications="
			+ mNotifications + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringArray(new String[]{getRelationshipId(),
										getFullName()});
	}

	public static final Creator<NotificationsForPerson> CREATOR = new Creator<NotificationsForPerson>() {
		@Override
		public NotificationsForPerson[] newArray(int size) {
			return new NotificationsForPerson[size];
		}

		@Override
		public NotificationsForPerson createFromParcel(Parcel in) {
			return new NotificationsForPerson(in);
		}
	};
}
