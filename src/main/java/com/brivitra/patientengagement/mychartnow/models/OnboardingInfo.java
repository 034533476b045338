/*
 * Pairs an encounter with an onboarding message. Gson fills both from the Encounter and
 * OnboardingMessage keys, and the object is passed between components as a Parcelable. The context
 * type is read through the encounter.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OnboardingInfo implements Parcelable {
    @SerializedName("Encounter")
    private NowEncounter encounter;
    @SerializedName("OnboardingMessage")
    private String onboardingMessage;

    public NowEncounter getEncounter() {
        return encounter;
    }

    public ContextType getNowContextType() {
        // Without an encounter the result is ContextType.None. With one, the encounter's own type
        // is returned, which may itself be null.
        if(encounter != null) {
            return encounter.getNowContextType();
        } else {
            return ContextType.None;
        }
    }

    public String getOnboardingMessage() {
        return onboardingMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class as well as the contents, so a null encounter is
        // written and read back as null.
        dest.writeParcelable(this.encounter, flags);
        dest.writeString(this.onboardingMessage);
    }

    public OnboardingInfo(Parcel in) {
        // The NowEncounter class loader lets readParcelable find that class. This read must stay
        // first to match the write order.
        this.encounter = in.readParcelable(NowEncounter.class.getClassLoader());
        this.onboardingMessage = in.readString();
    }

    public static final Parcelable.Creator<OnboardingInfo> CREATOR = new Parcelable.Creator<OnboardingInfo>() {
        @Override
        public OnboardingInfo createFromParcel(Parcel source) {
            return new OnboardingInfo(source);
        }

        @Override
        public OnboardingInfo[] newArray(int size) {
            return new OnboardingInfo[size];
        }
    };
}
