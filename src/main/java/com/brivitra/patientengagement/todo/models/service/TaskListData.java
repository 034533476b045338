package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.ToDoChange;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of gettodochanges: the latest changes to the patient's to-do list, newest first.
 */
public class TaskListData {
    @SerializedName("ToDoChanges")
    private List<ToDoChange> toDoChanges = new ArrayList<>();

    public List<ToDoChange> getToDoChanges() {
        return toDoChanges;
    }

    public List<ToDoChange> getTasks() {
        return toDoChanges;
    }
}
