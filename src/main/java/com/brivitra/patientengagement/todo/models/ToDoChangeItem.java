package com.brivitra.patientengagement.todo.models;

import android.os.Parcelable;

/**
 * One thing that a to-do change did (tasks added, a message sent), by the action type number
 * the server gives it.
 */
public abstract class ToDoChangeItem implements Parcelable {

    public enum ChangeType {
        UNKNOWN(0),
        TASKS_ADDED_CHANGE(1),
        MESSAGE_SENT_CHANGE(2);

        private final int value;

        ChangeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with that number; UNKNOWN for a number no type has. */
        public static ChangeType fromInt(int value) {
            for (ChangeType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public ChangeType changeActionType;

    public ToDoChangeItem() {
    }

    public ToDoChangeItem(ChangeType type) {
        this.changeActionType = type;
    }
}
