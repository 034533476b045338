/*
 * Wraps a payment confirmation number so it can travel through a Parcel as a single string.
 */
package org.kp.m.billpay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PpsPaymentResponse implements Parcelable {
    public static final Creator<PpsPaymentResponse> CREATOR = new Creator<PpsPaymentResponse>() {
        @Override
        public PpsPaymentResponse createFromParcel(Parcel source) {
            return new PpsPaymentResponse(source);
        }

        @Override
        public PpsPaymentResponse[] newArray(int size) {
            return new PpsPaymentResponse[size];
        }
    };
    public String confirmationNumber;

    public PpsPaymentResponse(Parcel source) {
        // The confirmation number is the only value written or read, so the parcel holds exactly
        // one string, and a null number round-trips as null.
        confirmationNumber = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confirmationNumber);
    }
}
