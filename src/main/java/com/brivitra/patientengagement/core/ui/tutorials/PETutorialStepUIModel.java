/*
 * Holds one tutorial step as read from JSON by Gson, plus a substitution map that
 * TutorialLoader.parseTutorial attaches afterwards. Only the icon, view id and description string
 * are carried through a Parcel; the proxy string and the map are not.
 */
package com.brivitra.patientengagement.core.ui.tutorials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PETutorialStepUIModel implements Parcelable {
    @SerializedName("icon")
    private String icon;
    @SerializedName("viewId")
    private String viewId;
    @SerializedName("descriptionString")
    private String descriptionString;
    @SerializedName("descriptionStringProxy")
    private String descriptionStringProxy;
    /**
     * Raw map held by reference; parseTutorial gives the same instance to every step of a
     * tutorial, and it stays null when no substitutions are passed.
     */
    public HashMap substitutions;

    public PETutorialStepUIModel(Parcel in) {
        icon = in.readString();
        viewId = in.readString();
        // Reads the three strings in the order writeToParcel writes them; changing either order
        // swaps field contents.
        descriptionString = in.readString();
    }

    public void setSubstitutions(HashMap substitutions) {
        this.substitutions = substitutions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(viewId);
        dest.writeString(descriptionString);
    }

    /**
     * Also used by PETutorialUIModel to rebuild its step list from a parcel.
     */
    public static final Creator<PETutorialStepUIModel> CREATOR = new Creator<PETutorialStepUIModel>() {
        @Override
        public PETutorialStepUIModel createFromParcel(Parcel in) {
            return new PETutorialStepUIModel(in);
        }

        @Override
        public PETutorialStepUIModel[] newArray(int size) {
            return new PETutorialStepUIModel[size];
        }
    };

}
