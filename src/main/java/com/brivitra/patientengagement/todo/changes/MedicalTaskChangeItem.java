/*
 * Renders one MedicationEvent as a change item: the title comes from the task, there is no detail
 * text so bind hides the details view, and the icon is chosen by task type. The Object-typed
 * overrides cast to MedicationEvent and delegate to the typed helpers.
 */
package com.brivitra.patientengagement.todo.changes;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MedicationEvent;

public class MedicalTaskChangeItem extends ChangeItem {
    public MedicalTaskChangeItem(Context context) {
        super(context);
    }

    public String getTaskTitle(Context context, MedicationEvent task) {
        return task.getTitle();
    }

    public String getTaskDetail(Context context, MedicationEvent task) {
        // Returning null details makes ChangeItem.bind set the details view to GONE for every
        // task.
        return null;
    }

    public Drawable getTaskIcon(Context context, MedicationEvent task) {
        int icon_id;
        // Five task types have dedicated icons; any other type falls through to the general task
        // icon.
        switch (task.getTaskType()) {
            case MAR:
                icon_id = R.drawable.wp_icon_med_task;
                break;
            case FLOWSHEET:
                icon_id = R.drawable.wp_icon_flowsheet_task;
                break;
            case EDUCATION:
                icon_id = R.drawable.wp_icon_education_task;
                break;
            case QUESTIONNAIRE:
                icon_id = R.drawable.wp_icon_questionnaire;
                break;
            case APPOINTMENT:
                icon_id = R.drawable.wp_icon_appointment_task;
                break;
            default:
                icon_id = R.drawable.wp_icon_general_task;
        }
        return context.getDrawable(icon_id);
    }

    @Override
    public String getTitle(Context context, Object task) {
        return getTaskTitle(context, (MedicationEvent)task);
    }

    @Override
    public String getDetailText(Context context, Object item) {
        return getTaskDetail(context, (MedicationEvent)item);
    }

    @Override
    public Drawable getIcon(Context context, Object task) {
        return getTaskIcon(context, (MedicationEvent)task);
    }
}
