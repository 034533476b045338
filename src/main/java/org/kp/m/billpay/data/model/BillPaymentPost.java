/*
 * Bundles a payment submission for passing through a Parcel: the payment type, guarantor accounts,
 * account number, receipt choice, email address and comments. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them. The payment type travels as a nested
 * parcelable and the accounts as a typed list.
 */
package org.kp.m.billpay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.billpay.BillPayConstants;

public class BillPaymentPost implements Parcelable, BillPayConstants {
    public static final Creator<BillPaymentPost> CREATOR = new Creator<BillPaymentPost>() {
        @Override
        public BillPaymentPost createFromParcel(Parcel source) {
            return new BillPaymentPost(source);
        }

        @Override
        public BillPaymentPost[] newArray(int size) {
            return new BillPaymentPost[size];
        }
    };
    public PaymentTypeInfo paymentType;
    public List guarantorAccounts = new ArrayList();
    public String accountNumber;

    public boolean sendReceipt;
    public String emailAddress;
    public String comments;

    public BillPaymentPost(Parcel source) {
        // Passes PaymentTypeInfo's class loader so the nested object's class can be found when it
        // is read back.
        paymentType = (PaymentTypeInfo) source.readParcelable(PaymentTypeInfo.class.getClassLoader());
        // Replaces the list created by the field initializer. The writer uses writeTypedList, so
        // the elements must be GuarantorAccount objects for this CREATOR to rebuild them.
        guarantorAccounts = source.createTypedArrayList(GuarantorAccount.CREATOR);
        accountNumber = source.readString();
        sendReceipt = source.readByte() != 0;
        emailAddress = source.readString();
        comments = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentType, flags);
        dest.writeTypedList(guarantorAccounts);
        dest.writeString(accountNumber);
        // The receipt flag is written as one byte, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (sendReceipt ? 1 : 0));
        dest.writeString(this.emailAddress);
        dest.writeString(this.comments);
    }
}
