/*
 * Holds a tutorial's id and ordered step list parsed from JSON, together with the patient context
 * that TutorialLoader attaches after parsing. Only the step list is written to and read from a
 * Parcel, so the id and patient context are absent after unparcelling.
 */
package com.brivitra.patientengagement.core.ui.tutorials;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PETutorialUIModel implements Parcelable {
    @SerializedName("tutorialId")
    private String tutorialId;
    @SerializedName("tutorialSteps")
    private List<PETutorialStepUIModel> tutorialSteps;

    public PatientContext patientContext;

    public PETutorialUIModel(Parcel in) {
        // Must mirror writeTypedList below, using the step class's CREATOR to rebuild each
        // element.
        tutorialSteps = in.createTypedArrayList(PETutorialStepUIModel.CREATOR);
    }

    public List getTutorialSteps() {
        // Returns the held list itself, so changes made by callers alter this model.
        return tutorialSteps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPatientContext(PatientContext patientContext) {
        this.patientContext = patientContext;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tutorialSteps);
    }

    public static final Creator<PETutorialUIModel> CREATOR = new Creator<PETutorialUIModel>() {
        @Override
        public PETutorialUIModel createFromParcel(Parcel in) {
            return new PETutorialUIModel(in);
        }

        @Override
        public PETutorialUIModel[] newArray(int size) {
            return new PETutorialUIModel[size];
        }
    };
}
