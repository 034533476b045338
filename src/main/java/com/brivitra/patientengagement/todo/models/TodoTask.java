/*
 * Represents one scheduled to-do task instance. Gson fills its server fields, and Android moves it
 * between components as a Parcelable. Its kind, mode and fallback status text come from the
 * attached MedicationOrder definition. Its status is stored as a Category holding the integer
 * status code and is converted back on each read. The due and display dates are both derived by
 * shifting the raw due time using the bucket and the two schedule zones. Static helpers map a
 * category and status to drawable and color resource IDs, so views can style a task without an
 * instance.
 */
package com.brivitra.patientengagement.todo.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.Category;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Data class for to-do task
 */
public class TodoTask implements ToDoItem, Parcelable {
    public boolean checked;
    public TimeZoneItem scheduleStart = ToDoHelper.createDefaultZone();
    public TimeZoneItem scheduleEnd = ToDoHelper.createDefaultZone();

    public PatientContext patientContext;
    public MedicationOrder definition;
    @SerializedName("AppointmentCSN")
    private String appointmentCsn;

    public TodoTask() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean visible;

    /**
     * A null status is stored as INCOMPLETE. Either way a new Category is created rather than
     * changing the previous one.
     */
    public void setStatus(MedicationEvent.TaskStatus status) {
        if (status == null)
        {
            this.status = new Category();
            this.status.setValue((int)(MedicationEvent.TaskStatus.INCOMPLETE.getLongValue()));
        } else {

            this.status = new Category();
            this.status.setValue((int) status.getLongValue());
        }
    }

    /**
     * Returns null when either the definition or its task details are absent.
     */
    public String getDefinitionName(){
        if (definition != null && definition.getTaskDetails() != null)
        {
            return definition.getTaskDetails().getName();
        }
        return null;
    }

    /**
     * Only GENERIC and MAR get the confirm icon; every other category gets 0, meaning no icon.
     */
    public static int iconResource(MedicationEvent.TaskCategory key)
    {
        if (key != MedicationEvent.TaskCategory.GENERIC && key != MedicationEvent.TaskCategory.MAR) {
            return 0;
        }
        return R.drawable.wp_icon_confirm;
    }

    /**
     * FLOWSHEET, EDUCATION, QUESTIONNAIRE, MAR and APPOINTMENT each get their own watermark. Every
     * other category, including GENERIC and LINK, gets the generic one, and a null key throws from
     * the switch.
     */
    public static int watermarkResource(MedicationEvent.TaskCategory key)
    {
        switch(key)
        {
            case FLOWSHEET: return R.drawable.flowsheet_task_watermark;
            case EDUCATION: return R.drawable.education_task_watermark;
            case QUESTIONNAIRE: return R.drawable.questionnaire_task_watermark;
            case MAR: return R.drawable.medication_task_watermark;
            case APPOINTMENT: return R.drawable.appointment_task_watermark;
            default: return R.drawable.generic_task_watermark;
        }
    }

    public static int statusIconResource(MedicationEvent.TaskCategory key,MedicationEvent.TaskStatus status){
        return statusIconResource(key,status, null);
    }

    /**
     * Each listed category shows the completed icon only for COMPLETED. Any other status,
     * including SKIPPED, shows the not-done icon. Unlisted categories return 0.
     */
    public static int statusIconResource(MedicationEvent.TaskCategory key,MedicationEvent.TaskStatus status, @Nullable CareCompanionViewModel.SecondaryDestination mode)
    {
        switch(key)
        {
            case FLOWSHEET:
            case EDUCATION:
            case QUESTIONNAIRE:
            case MAR:
            case APPOINTMENT:
            case LINK:
            case GENERIC:
                return (status == MedicationEvent.TaskStatus.COMPLETED)?R.drawable.wp_icon_completed_task:R.drawable.wp_icon_not_done;
            default:
                return 0;
        }
    }

    /**
     * Every category, listed or not, yields the clear color.
     */
    public static int statusBackgroundColor(MedicationEvent.TaskCategory key,MedicationEvent.TaskStatus status, @Nullable CareCompanionViewModel.SecondaryDestination mode)
    {
        switch (key){
            case FLOWSHEET:
            case QUESTIONNAIRE:
            case MAR:
            case EDUCATION:
            case APPOINTMENT:
            case LINK:
            case GENERIC:
            default:
                return R.color.wp_Clear;
        }
    }

    // Icon for the cancel/undo action, or 0 when the task has none
    public static int actionIconResource(boolean actionable, MedicationEvent.TaskStatus status, MedicationEvent.TaskCategory key)
    {
        // Open tasks (neither completed nor skipped) get the cancel icon only when actionable and
        // MAR or GENERIC. Finished tasks get the undo icon for MAR, LINK or GENERIC whatever
        // actionable is. E.g. a skipped LINK task yields undo, while an open LINK task yields 0.
        if (status != MedicationEvent.TaskStatus.COMPLETED && status != MedicationEvent.TaskStatus.SKIPPED) {
            if (actionable) {
                switch (key) {
                    case MAR:
                    case GENERIC:
                        return R.drawable.wp_icon_cancel;
                    default:
                        break;
                }
            }
        } else {
            switch (key) {
                case MAR:
                case LINK:
                case GENERIC:
                    return R.drawable.wp_icon_undo;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Statuses other than the three listed yield 0, and a null status throws from the switch.
     */
    public static int undoIconColor(MedicationEvent.TaskStatus status){
        switch(status){
            case INCOMPLETE:
                return R.color.wp_button_negative;
            case COMPLETED:
            case SKIPPED:
                return R.color.wp_todo_undo_icon_color;
            default:
                return 0;
        }
    }

    /**
     * Only INCOMPLETE maps to the positive button color; anything else gives 0.
     */
    public static int incompleteColor(MedicationEvent.TaskStatus status){
        return status == MedicationEvent.TaskStatus.INCOMPLETE ? R.color.wp_button_positive : 0;
    }

    /**
     * Statuses other than completed and skipped give 0, meaning no tint. A null status throws from
     * the switch, as it does in textColor.
     */
    public static int backgroundColor(MedicationEvent.TaskStatus status)
    {
        switch (status)
        {
            case COMPLETED: return R.color.wp_todo_completed_task_color;
            case SKIPPED: return R.color.wp_todo_skipped_task_color;
            default: return 0;
        }
    }

    public static int textColor(MedicationEvent.TaskStatus status)
    {
        switch (status)
        {
            case COMPLETED: return R.color.wp_todo_completed_task_text_color;
            case SKIPPED: return R.color.wp_todo_skipped_task_text_color;
            default: return 0;
        }
    }

    //region Todo Item

    public Date getDisplayDate() {
        // Same computation as getDueDate: dueTime is shifted using the bucket, then the end zone
        // and the start zone.
        return ToDoHelper.adjustDateToZone(dueTime,this.getBucket(), this.scheduleEnd, this.scheduleStart);
    }

    @Override
    public boolean isSameTask(ToDoItem other) {
        // Two tasks match when their due dates, instant strings and definition IDs are all equal.
        // A missing definition on either side means no match, and a null taskInstant on this side
        // throws.
        if (other instanceof TodoTask) {
            TodoTask otherTask = (TodoTask) other;
            return this.getDueDate().equals(otherTask.getDueDate()) && this.taskInstant.equals(otherTask.taskInstant) && this.definition != null && otherTask.definition != null && this.definition.getId().equals(otherTask.definition.getId());
        }

        return false;
    }
    //endregion

    //region Methods
    public Date getDueDate() {
        return ToDoHelper.adjustDateToZone(dueTime,this.getBucket(), this.scheduleEnd, this.scheduleStart);
    }

    /**
     * Reads the definition directly, so this throws when definition is null, unlike getTaskMode
     * and getDefinitionName, which check for it.
     */
    public MedicationEvent.TaskCategory getTaskType() {
        return definition.getTaskType();
    }

    /**
     * Falls back to GENERIC when the definition or its details are missing.
     */
    public CareCompanionViewModel.SecondaryDestination getTaskMode() {
        if (definition != null && definition.getTaskDetails() != null) {
            return definition.getTaskDetails().getMode();
        }

        return CareCompanionViewModel.SecondaryDestination.GENERIC;
    }

    /**
     * Converts the stored Category code back to a status on every call. This throws if status was
     * never set by setStatus, JSON or the parcel.
     */
    public MedicationEvent.TaskStatus getStatus() {
        return MedicationEvent.TaskStatus.fromLongValue(this.status.getValue());
    }

    public boolean isSkipped() {
        return getStatus() == MedicationEvent.TaskStatus.SKIPPED;
    }

    public String getAppointmentCsn() {return  appointmentCsn;}

    public boolean isActionable()
    {
        return (actionable && ToDoHelper.canViewOrderTask(definition,patientContext));
    }

    public String getQuestionnaireKey(){
        // Reads the definition directly, so a null definition throws here.
        CareGapMemberIdCardModel memberIdCard = this.definition.getMemberIdCard();

        // With a member ID card, the key is either the card's key for this definition and instant,
        // or assignedQuestionnaireId joined to the card ID with an underscore, e.g. "Q1" and "C9"
        // give "Q1_C9". Without a card the key is empty.
        if(memberIdCard != null) {
            // Prefer the assigned questionnaire ID when both IDs are present
            if (StringUtils2.isNullOrWhiteSpace(assignedQuestionnaireId) || memberIdCard.getId() == null)
                return memberIdCard.getKey(definition.getId(), taskInstant);

            return assignedQuestionnaireId + "_" + memberIdCard.getId();
        }

        return "";
    }

    /**
     * Undo is offered only for GENERIC or MAR tasks that pass isActionable.
     */
    public boolean isUndoable() {
        return isActionable() && (this.getTaskType() == MedicationEvent.TaskCategory.GENERIC || this.getTaskType() == MedicationEvent.TaskCategory.MAR);
    }


    /**
     * Finished tasks (completed or skipped) are completable for GENERIC, MAR or LINK whatever the
     * actionable flag. Open tasks need isActionable and GENERIC or MAR. E.g. a skipped LINK task
     * is completable, but an open one is not. This matches the cases where actionIconResource
     * returns a nonzero icon when it is passed isActionable().
     */
    public boolean isCompletable(){
        boolean completable = false;
        if ((this.getStatus() == MedicationEvent.TaskStatus.COMPLETED || this.getStatus() == MedicationEvent.TaskStatus.SKIPPED)){
            completable = (this.getTaskType() == MedicationEvent.TaskCategory.GENERIC || this.getTaskType() == MedicationEvent.TaskCategory.MAR||this.getTaskType() == MedicationEvent.TaskCategory.LINK);
        }else{
            completable = (this.isActionable() && (this.getTaskType() == MedicationEvent.TaskCategory.GENERIC || this.getTaskType() == MedicationEvent.TaskCategory.MAR));
        }

        return completable;
    }

    /**
     * Tests the start of the due day rather than the exact due time.
     */
    public boolean isPastDue() {
        return DateUtil.isDateInPast((DateUtil.getBeginningOfDay(this.getDueDate())));
    }

    /**
     * A task is future due when its display date is not before tomorrow, as DateUtil defines it.
     */
    public boolean isFutureDue(){
        return !DateUtil.isDateBeforeTomorrow(getDisplayDate());
    }

    /**
     * Same test as isFinished.
     */
    public boolean isDone(){return  isSkipped() || this.getStatus() == MedicationEvent.TaskStatus.COMPLETED;}

    public boolean isFinished()
    {
        return this.getStatus() == MedicationEvent.TaskStatus.COMPLETED || this.getStatus() == MedicationEvent.TaskStatus.SKIPPED;
    }

    public PatientContext getPatientContext() {
        return patientContext;
    }

    public void setPatientContext(PatientContext patientContext) {
        this.patientContext = patientContext;
    }

    public String getTaskInstant() {
        return taskInstant;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Wraps the current two zones in a new ReminderSettings on each call.
     */
    public ReminderSettings getSchedule() {
        return new ReminderSettings(this.scheduleStart, this.scheduleEnd);
    }

    /**
     * Replaces both zones at once; a null argument throws.
     */
    public void setSchedule(ReminderSettings reminderSettings){
        this.scheduleStart = reminderSettings.getScheduleStart();
        this.scheduleEnd = reminderSettings.getScheduleEnd();
    }

    public ReminderGroup getBucket() {
        return bucket;
    }

    public String getProgressValue(){
        return progressValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Sets the raw time; getDueDate and getDisplayDate compute the shifted dates from it on each
     * read.
     */
    public void setDueTime(Date dueTime){
        this.dueTime = dueTime;
    }

    public MedicationOrder getDefinition() {
        return definition;
    }

    public void setDefinition(MedicationOrder definition) {
        this.definition = definition;
    }

    /**
     * The kind the task is shown as; its definition still decides getTaskType.
     */
    public void setTaskType(MedicationEvent.TaskCategory taskType) {
        this.shownTaskType = taskType;
    }

    /**
     * Sets only the server flag; isActionable still applies the permission check.
     */
    public void setActionable(boolean actionable){
          this.actionable = actionable;
    }

    public boolean isVisible() {
        return visible;
    }

    public static String getStatusLabel(Context context, MedicationEvent.TaskCategory taskType, MedicationEvent.TaskStatus status) {
        return null;
    }

    public String getTitle(Context context) {
        return null;
    }

    public String getDetail(Context context) {
        return null;
    }

    /**
     * Only completed EDUCATION tasks use a mode-based string. QUESTIONS and UNDERSTAND pick their
     * resource strings, and any other mode returns null. Every other task defers to the
     * definition's status text, which throws if definition is null.
     */
    public String getStatusText(Context context) {
        String statusText = null;
        if (this.getTaskType() == MedicationEvent.TaskCategory.EDUCATION && this.getStatus() == MedicationEvent.TaskStatus.COMPLETED) {

            if (this.getTaskMode() == CareCompanionViewModel.SecondaryDestination.QUESTIONS) {
                statusText = context.getString(R.string.wp_todo_education_status_questions);
            } else if (this.getTaskMode() == CareCompanionViewModel.SecondaryDestination.UNDERSTAND) {
                statusText = context.getString(R.string.wp_todo_education_status_understanding);
            }

            return statusText;
        }

        return this.definition.getStatusText();
    }
    //endregion

    //region Parcelable
    public TodoTask(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them. Schedule zones, patient
        // context, visibility and the shown task type are not in the parcel, so they keep their
        // field defaults.
        definition = (MedicationOrder) in.readParcelable(MedicationOrder.class.getClassLoader());
        this.setDueTime(ToDoHelper.readNullableDate(in));
        taskInstant = in.readString();
        groupId = in.readString();
        // The two flags travel as one boolean array: index 0 is actionable, index 1 is checked.
        // The array length must match what writeToParcel wrote, or readBooleanArray throws.
        boolean[] boolArr = new boolean[2];
        in.readBooleanArray(boolArr);
        actionable = boolArr[0];
        checked = boolArr[1];
        bucket = in.readParcelable(ReminderGroup.class.getClassLoader());
        // Rebuilds the status Category from its integer code.
        status = new Category();
        status.setValue(in.readInt());
        progressValue = in.readString();
        assignedQuestionnaireId = in.readString();
        appointmentCsn = in.readString();

    }
    @Override
    public boolean equals(Object other) {
        return isSameTask(other instanceof ToDoItem ? (ToDoItem) other : null);
    }
    @Override
    public int hashCode() {
        // Hashes only taskInstant, which isSameTask also requires to be equal, so equal tasks hash
        // alike.
        return taskInstant == null ? 0 : taskInstant.hashCode();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(definition, i);
        // Writes the zone-adjusted getDueDate result rather than the raw dueTime. The reader
        // stores that value back as dueTime.
        ToDoHelper.writeNullableDate(parcel, this.getDueDate());
        parcel.writeString(taskInstant);
        parcel.writeString(groupId);
        parcel.writeBooleanArray(new boolean[] {actionable, checked});
        parcel.writeParcelable(bucket, i);
        // Throws if status was never set.
        parcel.writeInt(status.getValue());
        parcel.writeString(progressValue);
        parcel.writeString(assignedQuestionnaireId);
        parcel.writeString(appointmentCsn);
    }

    public static final Creator<TodoTask> CREATOR = new Creator<TodoTask>() {
        @Override
        public TodoTask createFromParcel(Parcel in) {
            return new TodoTask(in);
        }

        @Override
        public TodoTask[] newArray(int size) {
            return new TodoTask[size];
        }
    };
    //endregion

    @SerializedName("DueTime")
    private Date dueTime;
    @SerializedName("TaskInstant")
    private String taskInstant;
    @SerializedName("GroupID")
    private String groupId;
    @SerializedName("IsActionable")
    private boolean actionable;

    @SerializedName("Bucket")
    private ReminderGroup bucket;
    /**
     * Transient, so Gson skips it; it is set only through setTaskType.
     */
    private transient MedicationEvent.TaskCategory shownTaskType;
    @SerializedName("TaskStatus")
    private Category status;

    @SerializedName("ProgressValue")
    private String progressValue;

    @SerializedName("AssignedQnrID")
    private String assignedQuestionnaireId;
}
