/*
 * A Gson-filled topic with due, postponed and last-done dates, a server status key, a priority and
 * optional update information. getTopicStatus maps the status key to a TopicStatus and caches it
 * in a public field, and pending update information overrides it. The scheduling checks and
 * isActionableNow read that status. Topics sort by ascending priority key, and isSameTask never
 * matches any other item.
 */
package com.brivitra.patientengagement.todo.models;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TodoTopic implements Comparable<TodoTopic>, ToDoItem {

    @Override
    public boolean isSameTask(ToDoItem other) {
        return false;
    }

    public enum TopicStatus {
        UNKNOWN,
        OVERDUE,
        DUE,
        DUE_SOON,
        POSTPONED,
        NOT_DUE,
        ADDRESSED,
        COMPLETED,
        AGED_OUT,
        EXCLUDED,
        PENDING
    }

    @SerializedName("TopicId")
    private String topicId;

    @SerializedName("Name")
    private String name;

    @SerializedName("LastDoneDate")
    private Date lastDoneDate;

    @SerializedName("PostponedDate")
    private Date postponedDate;

    @SerializedName("Status")
    private String statusKey;

    /**
     * Cache filled by getTopicStatus. Once it is non-null, the status key is no longer consulted.
     */
    public TopicStatus topicStatus;

    @SerializedName("StatusText")
    private String statusText;

    @SerializedName("DueDate")
    private Date dueDate;

    @SerializedName("DueDateOverride")
    private String dueDateOverride;

    @SerializedName("PriorityKey")
    private int priorityKey;

    @SerializedName("UpdateInformation")
    private UpdateInformation updateInformation;

    @SerializedName("HasScheduledOrder")
    private Boolean hasScheduledOrder;

    public String getDueDateOverride() {
        return dueDateOverride;
    }

    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Checks run in order and stop at the first failure: an already scheduled appointment, a
     * pending status, the organization's scheduling feature, the appointment permission, then a
     * non-blank visit reason ID. A null patientContext throws once the first two checks pass.
     */
    public boolean isSchedulable(PatientContext patientContext){

        if (hasSchedAppointment()){
            return false;
        }

        if (this.getTopicStatus() == TopicStatus.PENDING){
            return false;
        }

        if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.HM_SCHEDULING)){
            return false;
        }

        if ( !ToDoHelper.canMakeAppointment(patientContext)){
            return false;
        }

        if (getSchedReasonForVisitId().isEmpty()){
            return false;
        }

        return true;

    }

    /**
     * Same first three checks as isSchedulable, but it ends with the health-reminder permission
     * and needs no visit reason ID.
     */
    public boolean isHmSchedulable(PatientContext patientContext){

        if (hasSchedAppointment()){
            return false;
        }

        if (this.getTopicStatus() == TopicStatus.PENDING){
            return false;
        }

        if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.HM_SCHEDULING)){
            return false;
        }

        return ToDoHelper.canScheduleHealthReminder(patientContext);

    }

    /**
     * A postponed date, when present, replaces the due date.
     */
    public Date getDisplayDueDate(){
        if(postponedDate == null){
            return dueDate;
        } else {
            return postponedDate;
        }
    }

    public Date getLastDoneDate() {
        return lastDoneDate;
    }

    public String getName() {
        return name;
    }

    public Date getPostponedDate() {
        return postponedDate;
    }

    /**
     * Null or whitespace-only IDs become the empty string, which isSchedulable treats as not
     * schedulable.
     */
    public String getSchedReasonForVisitId() {
        if (StringUtils2.isNullOrWhiteSpace(schedReasonForVisitId))
            return "";
        else
            return schedReasonForVisitId;
    }

    @SerializedName("SchedReasonForVisitId")
    private String schedReasonForVisitId;


    @SerializedName("SchedAppointmentDate")
    private Date schedAppointmentDate;

    public Date getSchedAppointmentDate() {
        return schedAppointmentDate;
    }

    public boolean hasSchedAppointment(){
        return (schedAppointmentDate != null);
    }

    public TopicStatus getTopicStatus() {
        // Pending update information forces PENDING on every call, even over an earlier cached
        // value.
        if (updateInformation != null && updateInformation.isPending()) {
            topicStatus = TopicStatus.PENDING;
        }
        if (topicStatus == null) {
            // Keys are matched exactly, e.g. "200_DUE" gives DUE. Unrecognized keys map to
            // UNKNOWN, and no key maps to PENDING. A null statusKey throws here, since switching
            // on a null string fails.
            switch (statusKey) {
                case "100_OVERDUE":
                    topicStatus = TopicStatus.OVERDUE;
                    break;
                case "200_DUE":
                    topicStatus = TopicStatus.DUE;
                    break;
                case "300_DUESOON":
                    topicStatus = TopicStatus.DUE_SOON;
                    break;
                case "400_POSTPONED":
                    topicStatus = TopicStatus.POSTPONED;
                    break;
                case "500_NOTDUE":
                    topicStatus = TopicStatus.NOT_DUE;
                    break;
                case "600_ADDRESSED":
                    topicStatus = TopicStatus.ADDRESSED;
                    break;
                case "700_SATISFIED":
                    topicStatus = TopicStatus.COMPLETED;
                    break;
                case "800_AGED_OUT":
                    topicStatus = TopicStatus.AGED_OUT;
                    break;
                case "900_EXCLUDED":
                    topicStatus = TopicStatus.EXCLUDED;
                    break;
                default:
                    topicStatus = TopicStatus.UNKNOWN;
                    break;
            }
        }
        return topicStatus;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTopicId() {
        return topicId;
    }

    public UpdateInformation getUpdateInformation() {
        return updateInformation;
    }

    /**
     * A flag absent from the JSON leaves the Boolean null, which is read as false.
     */
    public boolean hasScheduledOrderFlag() {
        if(hasScheduledOrder == null) return false;
        return hasScheduledOrder;
    }

    @Override
    public int compareTo(@NonNull TodoTopic o) {
        // Lower priority keys sort first, e.g. keys 1 and 3 compare as -2.
        return priorityKey - o.priorityKey;
    }

    /**
     * Only overdue, due and due-soon topics are actionable; pending and every other status are
     * not.
     */
    public boolean isActionableNow() {
        TopicStatus status = getTopicStatus();
        switch (status) {
            case OVERDUE:
            case DUE:
            case DUE_SOON:
                return true;

            default:
                return false;
        }
    }
}
