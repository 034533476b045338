/*
 * Carries an optional start and end date for payment filtering through a Parcel as two longs, with
 * a null date written as 0.
 */
package org.kp.m.billpay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentFilter implements Parcelable {
    public static final Creator<PaymentFilter> CREATOR = new Creator<PaymentFilter>() {
        @Override
        public PaymentFilter createFromParcel(Parcel source) {
            return new PaymentFilter(source);
        }

        @Override
        public PaymentFilter[] newArray(int size) {
            return new PaymentFilter[size];
        }
    };
    public Long startDate;
    public Long endDate;

    public PaymentFilter(Parcel in) {
        // Unlike BillFilter, a stored 0 comes back as 0L rather than null, so a date that was null
        // when written reads back as 0.
        startDate = in.readLong();
        endDate = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // both slots are always written so the reader stays aligned
        dest.writeLong(startDate != null ? startDate : 0L);
        dest.writeLong(endDate != null ? endDate : 0L);
    }
}
