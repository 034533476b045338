/*
 * A Parcelable value object for one alert entry: category, type string, count, source and alert id
 * list. The Parcel constructor reads the fields in the order writeToParcel writes them (category,
 * count, type, src, ids), so the two must change together. CREATOR passes incoming parcels to that
 * constructor.
 */
package org.kp.m.commons.model.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Notification implements Parcelable {
	public String mCategory;
	public int mCount;
	public String mType;
	public String mSrc;
	public List mAlertIds;
	
	/**
	 * The list must exist before readStringList, which fills the given list in place.
	 */
	public Notification(Parcel in) {
		mAlertIds = new ArrayList();
		mCategory = in.readString();
		mCount = in.readInt();
		mType = in.readString();
		mSrc = in.readString();
		in.readStringList(mAlertIds);
	}

	public Notification() {
		mAlertIds = new ArrayList();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<String> getAlertIds() {
		return mAlertIds;
	}

	public String getCategory() {
		return mCategory;
	}

	public int getCount() {
		return mCount;
	}

	public String getSrc() {
		return mSrc;
	}

	public String getType() {
		return mType;
	}

	/**
	 * Stores the caller's list itself. getBillPayAlertDetails passes a stored notification's list
	 * this way, so the copy and the original share one list.
	 */
	public void setAlertIds(List<String> alertIds) {
		mAlertIds = alertIds;
	}

	public void setCategory(String category) {
		mCategory = category;
	}

	public void setCount(int count) {
		mCount = count;
	}

	public void setSrc(String src) {
		mSrc = src;
	}

	public void setType(String type) {
		mType = type;
	}

	@Override
	public String toString() {
		return "Notification [mCategory=" + mCategory + ", mCount=" + mCount
			+ ", mType=" + mType + ", mSrc=" + mSrc + ", mAlertIds"
			+ mAlertIds + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getCategory());
		dest.writeInt(getCount());
		dest.writeString(getType());
		dest.writeString(getSrc());
		dest.writeStringList(getAlertIds());
	}

	public static final Creator<Notification> CREATOR = new Creator<Notification>() {
		@Override
		public Notification[] newArray(int size) {
			return new Notification[size];
		}

		@Override
		public Notification createFromParcel(Parcel in) {
			return new Notification(in);
		}
	};
}
