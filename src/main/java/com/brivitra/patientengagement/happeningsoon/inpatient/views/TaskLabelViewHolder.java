/*
 * Shows a task's comments as a plain label when the task is opened, using one TextView found once
 * at construction.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.EventOpenListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonTask;

public class TaskLabelViewHolder extends RecyclerView.ViewHolder implements EventOpenListener{
    public View rootView;
    public TextView label;

    public TaskLabelViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        bindViews();
    }

    public final void bindViews() {
        label = rootView.findViewById(R.id.event_details_task_label);
    }

    @Override
    public void onEventOpened(HappeningSoonTask event, EncounterContext encounterContext) {
        label.setText(event.getComments());
    }
}
