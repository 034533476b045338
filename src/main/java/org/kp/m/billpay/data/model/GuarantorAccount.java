/*
 * Groups one guarantor account's open, past-due and paid bills with its ID, name and deployment
 * ID, and carries them through a Parcel. An object comes either from an ID alone, with all three
 * bill lists empty, or from a Parcel. The Parcel path reads the three lists and then three
 * strings, in the order writeToParcel writes them.
 */
package org.kp.m.billpay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GuarantorAccount implements Parcelable {
    public static final Creator<GuarantorAccount> CREATOR = new Creator<GuarantorAccount>() {
        @Override
        public GuarantorAccount createFromParcel(Parcel source) {
            return new GuarantorAccount(source);
        }

        @Override
        public GuarantorAccount[] newArray(int size) {
            return new GuarantorAccount[size];
        }
    };
    public List openBills = new ArrayList();
    public List pastDueBills = new ArrayList();
    public List paidBills = new ArrayList();
    public String guarantorAccountId;
    public String guarantorName;
    public String deploymentId;


    /**
     * BillPaymentDataCache uses this to create an empty account on first lookup; the name and
     * deployment ID stay null until their setters are called.
     */
    public GuarantorAccount(String guarantorAccountId) {
        this.guarantorAccountId = guarantorAccountId;
    }

    public GuarantorAccount(Parcel in) {
        // openBills and pastDueBills are rebuilt as BillInfo and paidBills as PaidBillInfo. Each
        // list must hold that type when written, or the reader falls out of step with the stream.
        this.openBills = in.createTypedArrayList(BillInfo.CREATOR);
        this.pastDueBills = in.createTypedArrayList(BillInfo.CREATOR);
        this.paidBills = in.createTypedArrayList(PaidBillInfo.CREATOR);
        this.guarantorAccountId = in.readString();
        this.guarantorName = in.readString();
        this.deploymentId = in.readString();
    }

    public void setGuarantorName(String guarantorName) {
        this.guarantorName = guarantorName;
    }

    public void setDeploymentID(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(openBills);
        dest.writeTypedList(pastDueBills);
        dest.writeTypedList(paidBills);
        dest.writeString(guarantorAccountId);
        dest.writeString(guarantorName);
        dest.writeString(deploymentId);
    }
}
