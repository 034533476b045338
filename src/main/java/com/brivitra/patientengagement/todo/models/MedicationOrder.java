/*
 * Describes a to-do task's definition as Gson reads it from the server, with the nested task
 * details, medication details and flowsheet rows. getTaskType turns the stored category number
 * into a TaskCategory, and hasProgress and isProgressTask read the flowsheet rows to decide
 * whether the task records toward a goal. To pass between Android components, writeToParcel writes
 * the plain fields first and then the three nested values as Gson JSON strings. The Parcel
 * constructor reads them back in that same order.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * What a to-do task is (its definition, shared by all its instances): id, name and kind, and
 * what the kind needs to open it (the medication, the education point, the flowsheet and its
 * rows, the video visit type, the questionnaire).
 */
public class MedicationOrder implements Parcelable {

    /** The task's name and the mode an education task opens in. */
    public static class TaskDetails {
        @SerializedName("Name")
        private String name;
        @SerializedName("Mode")
        private int mode;

        public String getName() {
            return name;
        }

        /** GENERIC (0), QUESTIONS (1) or UNDERSTAND (2); GENERIC for any other number. */
        public CareCompanionViewModel.SecondaryDestination getMode() {
            // Example: a mode of 2 gives UNDERSTAND, while 0, 5 or a missing key (which leaves 0)
            // gives GENERIC.
            switch (mode) {
                case 1:
                    return CareCompanionViewModel.SecondaryDestination.QUESTIONS;
                case 2:
                    return CareCompanionViewModel.SecondaryDestination.UNDERSTAND;
                default:
                    return CareCompanionViewModel.SecondaryDestination.GENERIC;
            }
        }
    }

    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Category")
    private int category;
    @SerializedName("StatusText")
    private String statusText;
    @SerializedName("TaskDetails")
    private TaskDetails taskDetails;
    @SerializedName("MedicationDetails")
    private MedicationDetails details;
    @SerializedName("EducationPointID")
    private String educationPointId;
    @SerializedName("FlowsheetID")
    private String flowsheetId;
    /**
     * Starts empty so a JSON without this key still gives a list; hasProgress also allows null,
     * which the parcel path can produce.
     */
    @SerializedName("FlowsheetRows")
    private List<FlowsheetRow> flowsheetRows = new ArrayList<>();
    @SerializedName("IsVideoVisit")
    private boolean videoVisit;
    @SerializedName("VideoVisitTypeID")
    private String videoVisitTypeId;
    @SerializedName("IsUpcomingOrder")
    private boolean upcomingOrder;
    @SerializedName("Questionnaire")
    private CareGapMemberIdCardModel memberIdCard;

    /**
     * Reads in the exact order that writeToParcel writes; adding or moving a field in one without
     * the other shifts every later read.
     */
    protected MedicationOrder(Parcel in) {
        id = in.readString();
        name = in.readString();
        category = in.readInt();
        statusText = in.readString();
        educationPointId = in.readString();
        flowsheetId = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false.
        videoVisit = in.readInt() != 0;
        videoVisitTypeId = in.readString();
        upcomingOrder = in.readInt() != 0;
        // The nested objects come back from the JSON strings that writeToParcel wrote; a null
        // value, written as the JSON null, reads back as null.
        Gson gson = new Gson();
        taskDetails = gson.fromJson(in.readString(), TaskDetails.class);
        details = gson.fromJson(in.readString(), MedicationDetails.class);
        flowsheetRows = gson.fromJson(in.readString(), new TypeToken<List<FlowsheetRow>>() { }.getType());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public MedicationEvent.TaskCategory getTaskType() {
        // Category numbers that no TaskCategory has become GENERIC; for example, 3 gives FLOWSHEET
        // and 42 gives GENERIC.
        return MedicationEvent.TaskCategory.fromCategoryValue(category);
    }

    public String getStatusText() {
        return statusText;
    }

    public TaskDetails getTaskDetails() {
        return taskDetails;
    }

    public MedicationDetails getDetails() {
        return details;
    }

    public String getEducationPointId() {
        return educationPointId;
    }

    public String getFlowsheetId() {
        return flowsheetId;
    }

    public List<FlowsheetRow> getFlowsheetRows() {
        return flowsheetRows;
    }

    /** Whether the task records toward a goal (a flowsheet with rows). */
    public boolean hasProgress() {
        // Null rows and empty rows both count as no progress.
        return flowsheetRows != null && !flowsheetRows.isEmpty();
    }

    /** Whether the task is a flowsheet task that records toward a goal. */
    public boolean isProgressTask() {
        // Example: category 3 with two rows gives true; category 3 with no rows, or category 1
        // with rows, gives false.
        return getTaskType() == MedicationEvent.TaskCategory.FLOWSHEET && hasProgress();
    }

    public MedicationEvent.VisitType getVisitType() {
        // Any order without the video flag, including one whose JSON leaves it out, counts as in
        // person.
        return videoVisit ? MedicationEvent.VisitType.VIDEO_VISIT : MedicationEvent.VisitType.IN_PERSON;
    }

    public String getVideoVisitTypeId() {
        return videoVisitTypeId;
    }

    /** Whether the task is an upcoming order (which the patient-created-task rights cover). */
    public boolean isUpcomingOrder() {
        return upcomingOrder;
    }

    public CareGapMemberIdCardModel getMemberIdCard() {
        return memberIdCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(category);
        dest.writeString(statusText);
        dest.writeString(educationPointId);
        dest.writeString(flowsheetId);
        dest.writeInt(videoVisit ? 1 : 0);
        dest.writeString(videoVisitTypeId);
        dest.writeInt(upcomingOrder ? 1 : 0);
        // Gson turns the nested objects into JSON strings, so they need not be Parcelable
        // themselves; the constructor parses them back with the same types.
        Gson gson = new Gson();
        dest.writeString(gson.toJson(taskDetails));
        dest.writeString(gson.toJson(details));
        dest.writeString(gson.toJson(flowsheetRows));
    }

    public static final Creator<MedicationOrder> CREATOR = new Creator<MedicationOrder>() {
        @Override
        public MedicationOrder createFromParcel(Parcel in) {
            return new MedicationOrder(in);
        }

        @Override
        public MedicationOrder[] newArray(int size) {
            return new MedicationOrder[size];
        }
    };
}
