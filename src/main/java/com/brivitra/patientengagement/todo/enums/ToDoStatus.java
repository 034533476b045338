package com.brivitra.patientengagement.todo.enums;

/**
 * Where loading or saving a to-do setting stands.
 */
public enum ToDoStatus {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
    ERROR
}
