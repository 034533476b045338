/*
 * Carries bill-list filter choices through an Android Parcel: six status flags and an optional
 * start and end date. writeToParcel and the Parcel constructor use the same layout, six flag bytes
 * followed by two longs, and keeping that order identical on both sides is what keeps them
 * aligned.
 */
package org.kp.m.billpay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BillFilter implements Parcelable {
    public static final Creator<BillFilter> CREATOR = new Creator<BillFilter>() {
        @Override
        public BillFilter createFromParcel(Parcel source) {
            return new BillFilter(source);
        }

        @Override
        public BillFilter[] newArray(int size) {
            return new BillFilter[size];
        }
    };
    public boolean includeAutoPay;
    public boolean includeOpen;
    public boolean includeFailed;
    public boolean includePaid;
    public boolean includePending;
    public boolean includeRefunded;
    /**
     * A null date means no bound on that side of the range.
     */
    public Long startDate;
    public Long endDate;


    /**
     * Reads in exactly the order writeToParcel writes: open, paid, pending, autopay, failed,
     * refunded, then start and end. Reordering either side would shift every value after it.
     */
    public BillFilter(Parcel in) {
        includeOpen = in.readByte() != 0;
        includePaid = in.readByte() != 0;
        includePending = in.readByte() != 0;
        includeAutoPay = in.readByte() != 0;
        includeFailed = in.readByte() != 0;
        includeRefunded = in.readByte() != 0;
        long tempStartDate = in.readLong();
        // A stored 0 leaves the date null, so a null date round-trips as null, and a real
        // timestamp of 0 also comes back as null.
        if (tempStartDate != 0) {
            startDate = tempStartDate;
        }
        long tempEndDate = in.readLong();
        if (tempEndDate != 0) {
            endDate = tempEndDate;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (includeOpen ? 1 : 0));
        dest.writeByte((byte) (includePaid ? 1 : 0));
        dest.writeByte((byte) (includePending ? 1 : 0));
        dest.writeByte((byte) (includeAutoPay ? 1 : 0));
        dest.writeByte((byte) (includeFailed ? 1 : 0));
        dest.writeByte((byte) (includeRefunded ? 1 : 0));
        // 0 stands for a missing date, so both slots are always written
        dest.writeLong(startDate != null ? startDate : 0L);
        dest.writeLong(endDate != null ? endDate : 0L);
    }
}
