/*
 * Adds the discontinued flag and medication name lookups to GroupedItems and makes the row
 * Parcelable: the parcel holds the group's tasks and reminder group, then the flag, and is read
 * back in that order. Name, secondary text and task type come from the first task's medication
 * order, with the first task's patient context; with no tasks the texts are null.
 */
package com.brivitra.patientengagement.todo.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.google.gson.annotations.SerializedName;

/**
 * The doses of one medication due together, shown as one row.
 */
public class CompositeItem extends GroupedItems implements Parcelable {
    @SerializedName("IsDiscontinued")
    private boolean discontinued;

    public CompositeItem() {
    }

    protected CompositeItem(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the flag after writeGroup; reading in
        // any other order would misread the parcel.
        discontinued = in.readInt() != 0;
    }

    public boolean isDiscontinued() {
        return discontinued;
    }

    public boolean isSkipped() {
        // True only when every task is finished and at least one was skipped, as
        // GroupedItems.getStatus decides.
        return getStatus() == MedicationEvent.TaskStatus.SKIPPED;
    }

    public MedicationEvent.TaskCategory getTaskType() {
        MedicationOrder definition = getDefinition();
        // With no tasks, or no definition, the row counts as MAR.
        return definition == null ? MedicationEvent.TaskCategory.MAR : definition.getTaskType();
    }

    /** The medication's name. */
    public String getTitle(Context context) {
        MedicationOrder definition = getDefinition();
        return definition == null ? null
                : ToDoHelper.MedicationDisplay.getMedicationName(definition.getDetails(), context, patientContext());
    }

    /** The medication's other name. */
    public String getSecondaryText(Context context) {
        MedicationOrder definition = getDefinition();
        return definition == null ? null
                : ToDoHelper.MedicationDisplay.getMedicationSecondaryName(definition.getDetails(), context, patientContext());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeGroup(dest, flags);
        // Written as 1 or 0; the parcel constructor turns any non-zero back into true.
        dest.writeInt(discontinued ? 1 : 0);
    }

    public static final Creator<CompositeItem> CREATOR = new Creator<CompositeItem>() {
        @Override
        public CompositeItem createFromParcel(Parcel in) {
            return new CompositeItem(in);
        }

        @Override
        public CompositeItem[] newArray(int size) {
            return new CompositeItem[size];
        }
    };
}
