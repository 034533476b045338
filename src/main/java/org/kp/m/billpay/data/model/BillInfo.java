/*
 * Holds one bill's date, type, guarantor account, source system, statement balance and amount due,
 * and carries them through a Parcel. Both doubles are written first, then the four strings. equals
 * and hashCode use the date, type, account, source system and statement balance. amountDue is left
 * out, so two bills that differ only in amount due count as equal.
 */
package org.kp.m.billpay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BillInfo implements Parcelable {
    public static final Creator<BillInfo> CREATOR = new Creator<BillInfo>() {
        @Override
        public BillInfo createFromParcel(Parcel source) {
            return new BillInfo(source);
        }

        @Override
        public BillInfo[] newArray(int size) {
            return new BillInfo[size];
        }
    };
    public String billDate;
    public double statementBalance = Double.NaN;
    public double amountDue = Double.NaN;
    public String billType;
    public String guarantorAccountId;
    public String billSourceSystem;

    public BillInfo(Parcel in) {
        // Mirrors writeToParcel exactly: statementBalance, amountDue, billDate, billType,
        // guarantorAccountId, billSourceSystem.
        this.statementBalance = in.readDouble();
        this.amountDue = in.readDouble();
        this.billDate = in.readString();
        this.billType = in.readString();
        this.guarantorAccountId = in.readString();
        this.billSourceSystem = in.readString();
    }

    public double getStatementBalance() {
        return statementBalance;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillType() {
        return billType;
    }

    public String getGuarantorAccountId() {
        return guarantorAccountId;
    }

    public String getBillSourceSystem() {
        return billSourceSystem;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Adds 31 to a plain sum of the five field hashes, with no per-field multiplier. It uses
        // the same fields as equals, so equal bills hash the same. Because it is a plain sum,
        // swapping the billDate and billType values gives the same hash.
        int result = +prime + getBillDate().hashCode()
                + getBillType().hashCode() + getGuarantorAccountId().hashCode()
                + Double.valueOf(getStatementBalance()).hashCode()
                + getBillSourceSystem().hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof BillInfo)) {
            BillInfo bill = (BillInfo) obj;
            // Double.compare makes two NaN balances match and treats 0.0 and -0.0 as different.
            // This matches Double.hashCode. The four string fields on this object must be
            // non-null, or the equals calls throw.
            return getBillDate().equals(bill.getBillDate())
                    && getBillType().equals(bill.getBillType())
                    && getGuarantorAccountId().equals(bill.getGuarantorAccountId())
                    && Double.compare(getStatementBalance(), bill.getStatementBalance()) == 0
                    && getBillSourceSystem().equals(bill.getBillSourceSystem());
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.statementBalance);
        dest.writeDouble(this.amountDue);
        dest.writeString(this.billDate);
        dest.writeString(this.billType);
        dest.writeString(this.guarantorAccountId);
        dest.writeString(this.billSourceSystem);
    }
}
