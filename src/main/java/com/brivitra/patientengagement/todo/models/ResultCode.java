package com.brivitra.patientengagement.todo.models;

/**
 * How a to-do screen that was opened for a result ended.
 */
public enum ResultCode {
    OK,
    CANCEL
}
