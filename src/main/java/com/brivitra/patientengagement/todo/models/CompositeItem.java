package com.brivitra.patientengagement.todo.models;

import android.content.Context;

import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.google.gson.annotations.SerializedName;

/**
 * The doses of one medication due together, shown as one row.
 */
public class CompositeItem extends GroupedItems {
    @SerializedName("IsDiscontinued")
    private boolean discontinued;

    public boolean isDiscontinued() {
        return discontinued;
    }

    public boolean isSkipped() {
        return getStatus() == MedicationEvent.TaskStatus.SKIPPED;
    }

    public MedicationEvent.TaskCategory getTaskType() {
        MedicationOrder definition = getDefinition();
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
}
