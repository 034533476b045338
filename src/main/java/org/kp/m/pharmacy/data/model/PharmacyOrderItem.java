/*
 * Holds a member's day, evening and mobile phone numbers and email address, and lets Android pass
 * them between components as a Parcel.
 */
package org.kp.m.pharmacy.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PharmacyOrderItem implements Parcelable
{
    public String dayPhoneNumber;
    public String eveningPhoneNumber;
    public String emailAddress;
    public String mobilePhoneNumber;

    /**
     * Reads the four strings in the order writeToParcel writes them: evening, day, mobile, then
     * email. Changing either order without the other swaps values between fields.
     */
    public PharmacyOrderItem(Parcel in) {
        eveningPhoneNumber = in.readString();
        dayPhoneNumber = in.readString();
        mobilePhoneNumber = in.readString();
        emailAddress = in.readString();
    }
    public PharmacyOrderItem(){

    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single objects and typed
     * arrays from a Parcel.
     */
    public static final Creator<PharmacyOrderItem> CREATOR = new Creator<PharmacyOrderItem>() {
        @Override
        public PharmacyOrderItem createFromParcel(Parcel in) {
            return new PharmacyOrderItem(in);
        }

        @Override
        public PharmacyOrderItem[] newArray(int size) {
            return new PharmacyOrderItem[size];
        }
    };
    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getDayPhoneNumber()
    {
        return dayPhoneNumber;
    }

    public void setDayPhoneNumber(String dayPhoneNumber)
    {
        this.dayPhoneNumber = dayPhoneNumber;
    }

    public String getEveningPhoneNumber()
    {
        return eveningPhoneNumber;
    }

    public void setEveningPhoneNumber(String eveningPhoneNumber)
    {
        this.eveningPhoneNumber = eveningPhoneNumber;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public String getMobilePhoneNumber()
    {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber)
    {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    /**
     * The order must match the Parcel constructor; a null string is written as null and read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eveningPhoneNumber);
        dest.writeString(dayPhoneNumber);
        dest.writeString(mobilePhoneNumber);
        dest.writeString(emailAddress);
    }
}
