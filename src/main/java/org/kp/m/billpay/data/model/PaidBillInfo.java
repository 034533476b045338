package org.kp.m.billpay.data.model;

import android.os.Parcel;

/**
 * A bill of a guarantor account that has been paid. Written from its caller, GuarantorAccount, which
 * keeps its paid bills in a list of this type and reads them back with CREATOR; it carries what a
 * BillInfo carries.
 */
public class PaidBillInfo extends BillInfo {
    public static final Creator<PaidBillInfo> CREATOR = new Creator<PaidBillInfo>() {
        @Override
        public PaidBillInfo createFromParcel(Parcel source) {
            return new PaidBillInfo(source);
        }

        @Override
        public PaidBillInfo[] newArray(int size) {
            return new PaidBillInfo[size];
        }
    };

    public PaidBillInfo(Parcel in) {
        super(in);
    }
}
