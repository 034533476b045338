/*
 * Ties each action of the to-do actions sheet to the string resource that labels its row;
 * BottomSheetManager reads the label whenever it builds the rows.
 */
package com.brivitra.patientengagement.todo.bottomsheet;

import androidx.annotation.StringRes;

import com.brivitra.patientengagement.todo.R;

/**
 * A row of the to-do actions sheet.
 */
public class BottomSheetItem {

    /** What a row of the sheet does, with its label. */
    public enum Action {
        /**
         * The order here does not set the order of rows; the manager's action list does.
         */
        SHOW_FINISHED_TASKS(R.string.wp_todo_bottomsheet_show_finished_tasks),
        CREATE_TASK(R.string.wp_todo_bottomsheet_create_task),
        MANAGE_CREATED_TASKS(R.string.wp_todo_bottomsheet_manage_created_tasks),
        MANAGE_REMINDERS(R.string.wp_todo_bottomsheet_manage_reminders),
        ANSWER_QUESTIONNAIRE(R.string.wp_todo_bottomsheet_answer_questionnaire),
        RECORD_SYMPTOM(R.string.wp_todo_bottomsheet_record_symptom);

        /**
         * A resource id, not text; the row resolves it when setText is called.
         */
        @StringRes
        private final int label;

        Action(@StringRes int label) {
            this.label = label;
        }

        @StringRes
        public int getLabel() {
            return label;
        }
    }
}
