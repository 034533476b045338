/*
 * Holds one reason for an encounter: a name and a flag that marks whether it is the principal
 * reason. Gson fills it from the Name and IsPrincipal keys, and CREATOR rebuilds it from a Parcel.
 * The Parcel constructor must read the fields in the same order that writeToParcel writes them:
 * the name first, then the flag.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EncounterReason implements Parcelable {

    public String getName() {
        return name;
    }

    @SerializedName("Name")
    private String name;

    public boolean isPrincipal() {
        return isPrincipal;
    }

    @SerializedName("IsPrincipal")
    private boolean isPrincipal;

    public EncounterReason(){
        // Constructor for Gson parsing
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EncounterReason(Parcel in) {
        this.name = in.readString();
        // The flag is stored as one byte, and any nonzero byte reads back as true.
        this.isPrincipal = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.isPrincipal ? (byte) 1 : (byte) 0);
    }

    public static final Creator<EncounterReason> CREATOR = new Creator<EncounterReason>() {
        @Override
        public EncounterReason createFromParcel(Parcel source) {
            return new EncounterReason(source);
        }

        @Override
        public EncounterReason[] newArray(int size) {
            return new EncounterReason[size];
        }
    };

    @Override
    public String toString() {
        // Returns only the name, which is null if the JSON had no Name key.
        return name;
    }
}
