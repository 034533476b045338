/*
 * Model of the last dispensed drug's NDC, description, image URL and imprint details. Gson fills
 * it through the SerializedName keys, and it can be written to and read from an Android Parcel.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them, so the
 * two must change together. areDrugDetailsAvailable tells callers whether any imprint detail is
 * present.
 */
package org.kp.m.pharmacy.data.bff.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.domain.TextUtils2;

public class LastDispensedRxInfo implements Parcelable {
	@SerializedName("lastDispensedNDC")
	private String lastDispensedNDC;
	@SerializedName("desc")
	private String desc;
	@SerializedName("imageUrl")
	private String imageUrl;
	@SerializedName("imprintDoseFormDesc")
	private String imprintDoseFormDesc;
	@SerializedName("imprintCoatingDesc")
	private String imprintCoatingDesc;
	@SerializedName("imprintSide1")
	private String imprintSide1;
	@SerializedName("imprintSide2")
	private String imprintSide2;
	@SerializedName("imprintShapeDesc")
	private String imprintShapeDesc;
	/**
	 * Starts as an empty list when the no-argument constructor is used. Gson, the parcel
	 * constructor or setImprintColors can replace it, even with null, and areDrugDetailsAvailable
	 * handles that null.
	 */
	@SerializedName("imprintColors")
	private List<String> imprintColors = new ArrayList<>();

	public LastDispensedRxInfo() {
	}

	public LastDispensedRxInfo(Parcel in) {
		lastDispensedNDC = in.readString();
		desc = in.readString();
		imageUrl = in.readString();
		imprintDoseFormDesc = in.readString();
		imprintCoatingDesc = in.readString();
		imprintSide1 = in.readString();
		imprintSide2 = in.readString();
		imprintShapeDesc = in.readString();
		// createStringArrayList reads back the list written by writeStringList. A null list
		// written there comes back as null.
		imprintColors = in.createStringArrayList();

	}

	/**
	 * CREATOR rebuilds each instance through the parcel constructor.
	 */
	public static final Creator<LastDispensedRxInfo> CREATOR = new Creator<LastDispensedRxInfo>() {
		@Override
		public LastDispensedRxInfo createFromParcel(Parcel in) {
			return new LastDispensedRxInfo(in);
		}

		@Override
		public LastDispensedRxInfo[] newArray(int size) {
			return new LastDispensedRxInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(lastDispensedNDC);
		parcel.writeString(desc);
		parcel.writeString(imageUrl);
		parcel.writeString(imprintDoseFormDesc);
		parcel.writeString(imprintCoatingDesc);
		parcel.writeString(imprintSide1);
		parcel.writeString(imprintSide2);
		parcel.writeString(imprintShapeDesc);
		parcel.writeStringList(imprintColors);
	}

	/**
	 * True when at least one imprint text field is not blank, according to TextUtils2.isKpBlank,
	 * or when imprintColors has an entry. It is false only if all five imprint text fields are
	 * blank and imprintColors is null or empty. The NDC, description and image URL are not
	 * checked. Example: only imprintSide1 set and every other field blank gives true.
	 */
	public boolean areDrugDetailsAvailable() {
		return !(TextUtils2.isKpBlank(imprintDoseFormDesc)
				&& TextUtils2.isKpBlank(imprintCoatingDesc)
				&& TextUtils2.isKpBlank(imprintShapeDesc)
				&& TextUtils2.isKpBlank(imprintSide1)
				&& TextUtils2.isKpBlank(imprintSide2)
				&& (imprintColors == null
				|| imprintColors.isEmpty()));
	}

	public String getDesc() {
		return desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImprintCoatingDesc() {
		return imprintCoatingDesc;
	}

	public List<String> getImprintColors() {
		return imprintColors;
	}

	public String getImprintDoseFormDesc() {
		return imprintDoseFormDesc;
	}

	public String getImprintShapeDesc() {
		return imprintShapeDesc;
	}

	public String getImprintSide1() {
		return imprintSide1;
	}

	public String getImprintSide2() {
		return imprintSide2;
	}

	public String getLastDispensedNDC() {
		return lastDispensedNDC;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImprintCoatingDesc(String imprintCoatingDesc) {
		this.imprintCoatingDesc = imprintCoatingDesc;
	}

	public void setImprintColors(List<String> imprintColors) {
		this.imprintColors = imprintColors;
	}

	public void setImprintDoseFormDesc(String imprintDoseFormDesc) {
		this.imprintDoseFormDesc = imprintDoseFormDesc;
	}

	public void setImprintShapeDesc(String imprintShapeDesc) {
		this.imprintShapeDesc = imprintShapeDesc;
	}

	public void setImprintSide1(String imprintSide1) {
		this.imprintSide1 = imprintSide1;
	}

	public void setImprintSide2(String imprintSide2) {
		this.imprintSide2 = imprintSide2;
	}

}
