/*
 * Server response describing one change to the to-do list. createChange turns the raw action code
 * into a typed change item that carries only the fields that apply to that kind.
 */
package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskChangeResponse {
    @SerializedName("ChangeActionType")
    private int changeActionType;
    @SerializedName("TasksAdded")
    private List<MedicationEvent> tasksAdded;
    @SerializedName("SingleRecipientInfoAvailable")
    private boolean singleRecipientInfoAvailable;
    @SerializedName("ProviderContacted")
    private MessageRecipient providerContacted;
    /**
     * Codes other than the two handled kinds fall to the default branch and return null, so
     * callers must check the result.
     */
    public ToDoChangeItem createChange(){
        ToDoChangeItem.ChangeType changeType = ToDoChangeItem.ChangeType.fromInt(changeActionType);
        switch (changeType){
            case TASKS_ADDED_CHANGE:
                return new TasksAddedChange(changeType,tasksAdded);
            case MESSAGE_SENT_CHANGE:
                return new MessageSentChange(changeType,singleRecipientInfoAvailable,providerContacted);
            default:
                return null;

        }
    }
}
