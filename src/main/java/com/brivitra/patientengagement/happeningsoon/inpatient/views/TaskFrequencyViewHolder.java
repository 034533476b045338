/*
 * Builds the top of a task's details: a HappeningSoonHeaderView for the event, created in code and
 * placed in the layout's container, plus a frequency line. Both are colored from the theme when
 * one is given.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonTask;
import com.brivitra.patientengagement.happeningsoon.views.HappeningSoonHeaderView;

public class TaskFrequencyViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView frequencyText;
    public HappeningSoonHeaderView headerView;

    public TaskFrequencyViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // The header view is created and added once per holder, so rebinding a recycled holder
        // reuses it instead of stacking new headers.
        LinearLayout container = rootView.findViewById(R.id.event_details_header_view_container);
        headerView = new HappeningSoonHeaderView(rootView.getContext());
        container.addView(headerView);
        bindViews();
    }

    public final void bindViews() {
        frequencyText = rootView.findViewById(R.id.event_details_task_frequency);
    }

    /**
     * task must not be null. The backgrounds and the frequency text color change only when a theme
     * is given, while the frequency text itself is set on every bind.
     */
    public void bind(HappeningSoonEvent header, HappeningSoonTask task, IPETheme theme) {
        headerView.bind(header);
        if(theme != null){
            rootView.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            frequencyText.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            frequencyText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
        }
        frequencyText.setText(task.getFrequencyText(itemView.getContext()));
    }
}
