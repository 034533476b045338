/*
 * Holds the to-do summary card of the home page item feed. Gson fills it from the server's JSON
 * with the overall task counts and a completion figure. For each of six task categories
 * (appointment, education, flowsheet, general patient, medication, questionnaire) it also fills a
 * count paired with a display text. The getters return these values as received. Nothing here
 * totals the category counts or derives the percentage from the done and total tasks, so any
 * relation between them comes from the server.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * The day's to-do summary: tasks done of the total and how far along the patient is.
 */
public class ToDoSummaryFeedItem extends FeedItem {
    @SerializedName("TitleDisplayText")
    private String _titleDisplayText;

    @SerializedName("CompletedText")
    private String _completedText;

    /**
     * Counts are primitive ints, so a reply missing one of these keys leaves it at 0 rather than
     * failing.
     */
    @SerializedName("DoneTasks")
    private int _doneTasks;

    @SerializedName("TotalTasks")
    private int _totalTasks;

    /**
     * Read as sent and never recomputed from _doneTasks and _totalTasks; a missing key gives 0.
     */
    @SerializedName("CompletionPercentage")
    private float _completionPercentage;

    /**
     * Each category comes as a count and a text. Several field and getter names differ from their
     * JSON keys, so find a key by its serialized name.
     */
    @SerializedName("NumAppointmentTasks")
    private int _numAppointmentTasks;

    @SerializedName("AppointmentTaskText")
    private String _appointmentTaskText;

    @SerializedName("NumEducationTasks")
    private int _numEduTasks;

    @SerializedName("EducationTaskText")
    private String _eduTaskText;

    @SerializedName("NumFlowsheetTasks")
    private int _numFlowsheetTasks;

    @SerializedName("FlowsheetTaskText")
    private String _flowsheetTaskText;

    @SerializedName("NumGeneralPatientTasks")
    private int _numGenPatTasks;

    @SerializedName("GeneralPatientTaskText")
    private String _genPatTaskText;

    @SerializedName("NumMedicationTasks")
    private int _numMedTasks;

    @SerializedName("MedicationTaskText")
    private String _medTaskText;

    @SerializedName("NumQuestionnaireTasks")
    private int _numQuestTasks;

    @SerializedName("QuestionnaireTaskText")
    private String _questTaskText;

    public int getNumAppointmentTasks() {
        return _numAppointmentTasks;
    }

    public String getAppointmentTaskText() {
        return _appointmentTaskText;
    }

    public int getNumEduTasks() {
        return _numEduTasks;
    }

    public String getEduTaskText() {
        return _eduTaskText;
    }

    public int getNumFlowsheetTasks() {
        return _numFlowsheetTasks;
    }

    public String getFlowsheetTaskText() {
        return _flowsheetTaskText;
    }

    public int getNumGenPatTasks() {
        return _numGenPatTasks;
    }

    public String getGenPatTaskText() {
        return _genPatTaskText;
    }

    public int getNumMedTasks() {
        return _numMedTasks;
    }

    public String getMedTaskText() {
        return _medTaskText;
    }

    public int getNumQuestTasks() {
        return _numQuestTasks;
    }

    public String getQuestTaskText() {
        return _questTaskText;
    }

    public String getTitleDisplayText() {
        return _titleDisplayText;
    }

    public String getCompletedText() {
        return _completedText;
    }

    public int getDoneTasks() {
        return _doneTasks;
    }

    public int getTotalTasks() {
        return _totalTasks;
    }

    public float getCompletionPercentage() {
        return _completionPercentage;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_todo_summary;
    }
}
