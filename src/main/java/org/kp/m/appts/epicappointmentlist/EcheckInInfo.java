/*
 * Parcelable holder for an appointment's e-check-in data: five strings, a numeric status code and
 * a warnings flag. statusCode is derived from statusNumber by parseStatusCode only in the full
 * constructor, falling back to 1. The Parcel constructor and clone copy statusCode as stored
 * instead of reparsing it, so a value set directly survives both.
 */
package org.kp.m.appts.epicappointmentlist;

import android.os.Parcel;
import android.os.Parcelable;

import org.kp.m.commons.util.StringUtil2;

public class EcheckInInfo implements Parcelable {
    public String barCode = null;
    public String dateAvailable = null;
    public String statusAbbreviation = null;
    public String statusNumber = null;
    public String statusTitle = null;
    /**
     * 1 is both the starting value and the fallback whenever statusNumber cannot be parsed.
     */
    public int statusCode = 1;
    public boolean checkInWarnings = false;

    public EcheckInInfo() {
    }

    /**
     * A manual field copy, including statusCode.
     */
    @Override
    public EcheckInInfo clone() {
        EcheckInInfo echeckInInfo = new EcheckInInfo();
        echeckInInfo.barCode = barCode;
        echeckInInfo.dateAvailable = dateAvailable;
        echeckInInfo.statusAbbreviation = statusAbbreviation;
        echeckInInfo.statusNumber = statusNumber;
        echeckInInfo.statusTitle = statusTitle;
        echeckInInfo.statusCode = statusCode;
        echeckInInfo.checkInWarnings = checkInWarnings;
        return echeckInInfo;
    }

    /**
     * checkInWarnings is a boxed Boolean assigned to a primitive, so passing null throws
     * NullPointerException. parseStatusCode runs last, after statusNumber has been stored.
     */
    public EcheckInInfo(String barCode, String dateAvailable, String statusAbbreviation, String statusNumber, String statusTitle, Boolean checkInWarnings) {
        this.barCode = barCode;
        this.dateAvailable = dateAvailable;
        this.statusAbbreviation = statusAbbreviation;
        this.statusNumber = statusNumber;
        this.statusTitle = statusTitle;
        this.checkInWarnings = checkInWarnings;
        parseStatusCode(this.statusNumber);
    }

    /**
     * The five strings travel through a Parcel, followed by statusCode and checkInWarnings.
     */
    public EcheckInInfo(Parcel in) {
        String[] strings = new String[5];
        in.readStringArray(strings);
        barCode = strings[0];
        dateAvailable = strings[1];
        statusAbbreviation = strings[2];
        statusNumber = strings[3];
        statusTitle = strings[4];
        statusCode = in.readInt();
        // The flag travels as an int, so any nonzero value reads back as true.
        checkInWarnings = in.readInt() != 0;
    }

    /**
     * Being final, it cannot be overridden, so the constructor's call always runs this body. For
     * example "3" gives 3, "abc" throws NumberFormatException and gives 1, and an input that
     * isKpNull accepts gives 1 without parsing.
     */
    public final void parseStatusCode(String sCode) {
        if (!StringUtil2.isKpNull(sCode)) {
            try {
                // Integer.parseInt does not trim, so an input such as " 3" fails and falls back to
                // 1.
                statusCode = Integer.parseInt(sCode);
            } catch (Exception ignored) {
                statusCode = 1;
            }
        } else {
            statusCode = 1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: barCode, dateAvailable, statusAbbreviation,
     * statusNumber, statusTitle, then statusCode and checkInWarnings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String[] strings = {barCode, dateAvailable, statusAbbreviation, statusNumber, statusTitle};
        dest.writeStringArray(strings);
        dest.writeInt(statusCode);
        dest.writeInt(checkInWarnings ? 1 : 0);
    }

    public String getBarCode() {
        return barCode;
    }

    public boolean getCheckInWarnings() {
        return checkInWarnings;
    }

    public String getDateAvailable() {
        return dateAvailable;
    }

    public String getStatusAbbreviation() {
        return statusAbbreviation;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusNumber() {
        return statusNumber;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    /**
     * One field per line; statusCode is not included.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("barCode: ").append(barCode).append("\n");
        stringBuilder.append("dateAvailable ").append(dateAvailable).append("\n");
        stringBuilder.append("StatusAbbreviation ").append(statusAbbreviation).append("\n");
        stringBuilder.append("StatusNumber").append(statusNumber).append("\n");
        stringBuilder.append("StatusTitle").append(statusTitle).append("\n");
        stringBuilder.append("CheckInWarnings").append(checkInWarnings).append("\n");
        return stringBuilder.toString();
    }

    public static final Creator<EcheckInInfo> CREATOR = new Creator<EcheckInInfo>() {
        @Override
        public EcheckInInfo createFromParcel(Parcel in) {
            return new EcheckInInfo(in);
        }

        @Override
        public EcheckInInfo[] newArray(int size) {
            return new EcheckInInfo[size];
        }
    };
}
