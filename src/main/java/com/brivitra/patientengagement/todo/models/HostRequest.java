package com.brivitra.patientengagement.todo.models;

/**
 * Which to-do screen reports a result.
 */
public enum HostRequest {
    MANAGE_REMINDER_HOST,
    MANAGE_REMINDER_SCHEDULE_HOST,
    MEDS_BUCKET_TASK_HOST,
    PATIENT_CREATED_TASK
}
