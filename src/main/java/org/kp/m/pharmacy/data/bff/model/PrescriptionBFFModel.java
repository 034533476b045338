/*
 * Parcelable holder of a raw-typed string list and a list of PrescriptionDetails. The two lists
 * are written and read back in the same order. The third list field is not parcelled, so it starts
 * empty again after unparcelling.
 */
package org.kp.m.pharmacy.data.bff.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;

public class PrescriptionBFFModel implements Parcelable {
	public List stringItems = new ArrayList();
	public ArrayList prescriptionDetails = new ArrayList();
	public List list = new ArrayList();

	public PrescriptionBFFModel(Parcel in) {
		stringItems = in.createStringArrayList();
		// Elements are rebuilt with PrescriptionDetails.CREATOR, so each written entry must be a
		// PrescriptionDetails parcelable.
		prescriptionDetails = in.createTypedArrayList(PrescriptionDetails.CREATOR);
	}

	public static final Creator<PrescriptionBFFModel> CREATOR = new Creator<PrescriptionBFFModel>() {
		@Override
		public PrescriptionBFFModel createFromParcel(Parcel in) {
			return new PrescriptionBFFModel(in);
		}

		@Override
		public PrescriptionBFFModel[] newArray(int size) {
			return new PrescriptionBFFModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeStringList(stringItems);
		parcel.writeTypedList(prescriptionDetails);
	}
}
