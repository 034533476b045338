package com.brivitra.patientengagement.todo.models;

import android.content.Context;
import android.os.Parcel;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Medication tasks shown as one row (a dose of one medication, or all doses due in one
 * time-of-day group). The row is finished when all its tasks are; it is done when all are
 * completed, skipped (marked not done) when all are finished and any was skipped.
 */
public abstract class GroupedItems implements ToDoItem {
    @SerializedName("Tasks")
    protected List<TodoTask> tasks = new ArrayList<>();
    @SerializedName("ReminderGroup")
    protected ReminderGroup reminderGroup;

    protected GroupedItems() {
    }

    protected GroupedItems(Parcel in) {
        in.readTypedList(tasks, TodoTask.CREATOR);
        reminderGroup = in.readParcelable(ReminderGroup.class.getClassLoader());
    }

    protected void writeGroup(Parcel dest, int flags) {
        dest.writeTypedList(tasks);
        dest.writeParcelable(reminderGroup, flags);
    }

    public List<TodoTask> getItems() {
        return tasks;
    }

    public List<TodoTask> getTasks() {
        return tasks;
    }

    public ReminderGroup getReminderGroup() {
        return reminderGroup;
    }

    public MedicationEvent.TaskStatus getStatus() {
        if (!isFinished()) {
            return MedicationEvent.TaskStatus.INCOMPLETE;
        }
        for (TodoTask task : tasks) {
            if (task.isSkipped()) {
                return MedicationEvent.TaskStatus.SKIPPED;
            }
        }
        return MedicationEvent.TaskStatus.COMPLETED;
    }

    public boolean isFinished() {
        if (tasks.isEmpty()) {
            return false;
        }
        for (TodoTask task : tasks) {
            if (!task.isFinished()) {
                return false;
            }
        }
        return true;
    }

    public boolean isMarkedNotDone() {
        return getStatus() == MedicationEvent.TaskStatus.SKIPPED;
    }

    public boolean isActionable() {
        for (TodoTask task : tasks) {
            if (task.isActionable()) {
                return true;
            }
        }
        return false;
    }

    public int getStatusIcon() {
        return TodoTask.statusIconResource(MedicationEvent.TaskCategory.MAR, getStatus());
    }

    public String getStatusLabel(Context context) {
        return TodoTask.getStatusLabel(context, MedicationEvent.TaskCategory.MAR, getStatus());
    }

    /** The first task's definition (all tasks of a row share it). */
    public MedicationOrder getDefinition() {
        return tasks.isEmpty() ? null : tasks.get(0).getDefinition();
    }

    protected PatientContext patientContext() {
        return tasks.isEmpty() ? null : tasks.get(0).getPatientContext();
    }

    /** The medication's instructions. */
    public String getDescription(Context context) {
        MedicationOrder definition = getDefinition();
        return definition == null ? null
                : ToDoHelper.MedicationDisplay.getMedicationDescription(definition.getDetails(), context, patientContext());
    }

    /** When the first task is due. */
    public Date getScheduledDate() {
        return tasks.isEmpty() ? null : tasks.get(0).getDisplayDate();
    }

    /** Same row: another row of the same kind in the same group due at the same time. */
    @Override
    public boolean isSameTask(ToDoItem other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        GroupedItems group = (GroupedItems) other;
        Date date = getScheduledDate();
        return date != null && date.equals(group.getScheduledDate())
                && (reminderGroup == null ? group.reminderGroup == null
                : group.reminderGroup != null && reminderGroup.getId() == group.reminderGroup.getId());
    }
}
