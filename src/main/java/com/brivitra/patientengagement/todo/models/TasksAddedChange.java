/*
 * A change item listing the tasks that were added. It is built from a server response or rebuilt
 * from a parcel. The parcel holds the change kind's integer code followed by a typed list of
 * medication events. The parcel constructor assigns the inherited change kind field itself, after
 * the superclass's no-argument constructor.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TasksAddedChange extends ToDoChangeItem implements Parcelable {

    public List<MedicationEvent> getTasks() {
        return tasks;
    }

    /**
     * Declared as a raw List; getTasks hands it out unchecked as medication events.
     */
    public List tasks;

    public TasksAddedChange(ChangeType type, List<MedicationEvent> tasks){
        super(type);
        this.tasks = tasks;
    }

    public TasksAddedChange(Parcel in){
        ChangeType type = ChangeType.fromInt(in.readInt());
        this.changeActionType = type;
        tasks = new ArrayList();
        // readTypedList fills the list it is given, so a fresh ArrayList must exist first.
        in.readTypedList(tasks,MedicationEvent.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(changeActionType.getValue());
        dest.writeTypedList(tasks);
    }

    public static final Creator<TasksAddedChange> CREATOR = new Creator<TasksAddedChange>() {
        @Override
        public TasksAddedChange createFromParcel(Parcel in) {
            return new TasksAddedChange(in);
        }

        @Override
        public TasksAddedChange[] newArray(int size) {
            return new TasksAddedChange[size];
        }
    };


}
