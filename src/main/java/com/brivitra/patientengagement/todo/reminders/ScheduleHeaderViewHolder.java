/*
 * Holds one section-header row of a reminder schedule list. The constructor looks up the header
 * TextView once and paints it with the branded colors. setHeaderText then only changes the text,
 * so the colors set here stay across rebinds.
 */
package com.brivitra.patientengagement.todo.reminders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.todo.R;

/**
 * Displays a section header using the organization's branded colors.
 */
public class ScheduleHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;

    public ScheduleHeaderViewHolder(View itemView){
        super(itemView);

        headerText = (TextView) itemView.findViewById(R.id.wp_reminder_schedule_info_header);
        // Each link of the session chain is checked because any of them may be null. If one is
        // null, the header keeps the colors from its layout.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null && SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();

            headerText.setBackgroundColor(organization.getTheme().getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            headerText.setTextColor(organization.getTheme().getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }

    public void setHeaderText(String text) {
        headerText.setText(text);
    }
}
