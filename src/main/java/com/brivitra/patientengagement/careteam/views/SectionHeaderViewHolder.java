/*
 * Binds a String title to a section header row of the care team list, using it as both the text
 * and the content description. When the organization and its theme are both present, the title
 * takes the theme's header text color. Items that are not Strings leave the row unchanged.
 */
package com.brivitra.patientengagement.careteam.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * View holder for section header of care team list
 */
public class SectionHeaderViewHolder extends CareTeamViewHolder {
    @NonNull
    public final TextView titleText;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.wp_careteam_sectionheader_textview);
    }

    @Override
    public void bind(@NonNull Object item, @NonNull PatientContext patientContext) {
        String title = item instanceof String ? (String) item : null;
        if (title == null) {
            return;
        }
        this.titleText.setText(title);
        this.titleText.setContentDescription(title);

        IPEOrganization organization = patientContext.getOrganization();
        IPETheme theme = organization == null ? null : organization.getTheme();

        // With a null organization or theme, the text color is not touched, so the layout's or
        // previous color remains.
        if (theme != null) {
            this.titleText.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }
}
