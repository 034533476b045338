/*
 * Carries a payment plan's autopay flag, amount, ID, type, down payment, remaining balance and
 * status through a Parcel.
 */
package org.kp.m.billpay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentPlan implements Parcelable {
    public static final Creator<PaymentPlan> CREATOR = new Creator<PaymentPlan>() {
        @Override
        public PaymentPlan createFromParcel(Parcel in) {
            return new PaymentPlan(in);
        }

        @Override
        public PaymentPlan[] newArray(int size) {
            return new PaymentPlan[size];
        }
    };

    public boolean autoPayEnabled;
    public double planAmount;
    public String planId;
    public String planType;
    public double downPayment;
    public double remainingBalance;
    public String planStatus;

    /**
     * Reads in write order: flag byte, planAmount, planId, planType, downPayment,
     * remainingBalance, planStatus. Doubles and strings are interleaved, so a new field has to go
     * in at the same position in both methods.
     */
    public PaymentPlan(Parcel in) {
        this.autoPayEnabled = in.readByte() != 0;
        this.planAmount = in.readDouble();
        this.planId = in.readString();
        this.planType = in.readString();
        this.downPayment = in.readDouble();
        this.remainingBalance = in.readDouble();
        this.planStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as 1 for true and 0 for false, and the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.autoPayEnabled ? 1 : 0));
        dest.writeDouble(this.planAmount);
        dest.writeString(this.planId);
        dest.writeString(this.planType);
        dest.writeDouble(this.downPayment);
        dest.writeDouble(this.remainingBalance);
        dest.writeString(this.planStatus);
    }
}
