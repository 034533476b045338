package com.brivitra.patientengagement.todo.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A to-do task as the server lists it (a newly added task, an open questionnaire): its id, title,
 * kind and the extra values that open it.
 */
public class MedicationEvent implements Parcelable {

    /**
     * The kinds of to-do tasks, by the number the server gives each. OVERALL stands for all kinds
     * together in the progress counts.
     */
    public enum TaskCategory {
        OVERALL(0),
        GENERIC(1),
        MAR(2),
        FLOWSHEET(3),
        EDUCATION(4),
        QUESTIONNAIRE(5),
        APPOINTMENT(6),
        LINK(7);

        private final long value;

        TaskCategory(long value) {
            this.value = value;
        }

        public long getLongValue() {
            return value;
        }

        /** The kind with that number; GENERIC for a number no kind has. */
        public static TaskCategory fromCategoryValue(int value) {
            for (TaskCategory category : values()) {
                if (category.value == value) {
                    return category;
                }
            }
            return GENERIC;
        }
    }

    /** Where a task instance stands, by the number the server gives each. */
    public enum TaskStatus {
        INCOMPLETE(1),
        COMPLETED(2),
        SKIPPED(3);

        private final long value;

        TaskStatus(long value) {
            this.value = value;
        }

        public long getLongValue() {
            return value;
        }

        /** The status with that number; INCOMPLETE for a number no status has. */
        public static TaskStatus fromLongValue(long value) {
            for (TaskStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return INCOMPLETE;
        }
    }

    /** How an appointment task is held. */
    public enum VisitType {
        IN_PERSON,
        VIDEO_VISIT
    }

    /** The values that open the task, keyed by the task's id. */
    public static class Details {
        private final Bundle extras;

        public Details(Bundle extras) {
            this.extras = extras;
        }

        public Bundle getExtras() {
            return extras;
        }
    }

    @SerializedName("ID")
    private String id;
    @SerializedName("Title")
    private String title;
    @SerializedName("Category")
    private int category;
    @SerializedName("QuestionnaireType")
    private int questionnaireType;
    @SerializedName("Extras")
    private java.util.Map<String, String> extras;

    public MedicationEvent() {
    }

    protected MedicationEvent(Parcel in) {
        id = in.readString();
        title = in.readString();
        category = in.readInt();
        questionnaireType = in.readInt();
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        if (bundle != null) {
            extras = new java.util.HashMap<>();
            for (String key : bundle.keySet()) {
                extras.put(key, bundle.getString(key));
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public TaskCategory getTaskType() {
        return TaskCategory.fromCategoryValue(category);
    }

    /** For a questionnaire: whether it is a general questionnaire or a symptom check-in. */
    public Questionnaire.Type getQuestionnaireType() {
        return Questionnaire.Type.fromValue(questionnaireType);
    }

    public Details getDetails() {
        return new Details(toBundle());
    }

    private Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (extras != null) {
            for (java.util.Map.Entry<String, String> entry : extras.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(category);
        dest.writeInt(questionnaireType);
        dest.writeBundle(toBundle());
    }

    public static final Creator<MedicationEvent> CREATOR = new Creator<MedicationEvent>() {
        @Override
        public MedicationEvent createFromParcel(Parcel in) {
            return new MedicationEvent(in);
        }

        @Override
        public MedicationEvent[] newArray(int size) {
            return new MedicationEvent[size];
        }
    };
}
