package org.kp.m.billpay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payment type of a bill payment. Written from its caller, BillPaymentPost, which writes it with
 * writeParcelable and reads it back through readParcelable (that is, through CREATOR).
 */
public class PaymentTypeInfo implements Parcelable {
    public static final Creator<PaymentTypeInfo> CREATOR = new Creator<PaymentTypeInfo>() {
        @Override
        public PaymentTypeInfo createFromParcel(Parcel source) {
            return new PaymentTypeInfo(source);
        }

        @Override
        public PaymentTypeInfo[] newArray(int size) {
            return new PaymentTypeInfo[size];
        }
    };

    public PaymentTypeInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
