/*
 * Keeps the task being edited and a submit-finished flag for PtCreatedTaskFragment across
 * recreation.
 */
package com.brivitra.patientengagement.todo.ptcreatedtasks;

import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.todo.models.PatientTask;

public class PtCreatedTaskViewModel extends ViewModel {

    private PatientTask task;
    /**
     * Set when a submit succeeded while the fragment could not pop; onResume then pops the back
     * stack.
     */
    private boolean submitting;

    public PatientTask getTask() {
        return task;
    }

    public void setTask(PatientTask task) {
        this.task = task;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    public boolean isSubmitting() {
        return submitting;
    }
}
