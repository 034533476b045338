/*
 * Shows one header label above a group of medication rows, naming either a linked-medication
 * group's order-link type or a plain title, with branded background and text colors when a theme
 * is given.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.MedicationDetails;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView headerText;

    public SectionHeaderViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        bindViews();
    }

    public final void bindViews() {
        headerText = rootView.findViewById(R.id.event_details_med_admin_section_header_text);
    }

    /**
     * The header is shown only for a non-null group with a non-empty medication list; a null
     * group, a null list or an empty list hides it. With a null theme the colors are left
     * unchanged.
     */
    public void bind(MedicationDetails.LinkedMedication linkedMedications, IPETheme theme) {
        if (linkedMedications != null && linkedMedications.getMedications() != null && linkedMedications.getMedications().size() > 0) {
            headerText.setText(linkedMedications.getOrderLinkType().getName(rootView.getContext()));
            headerText.setVisibility(View.VISIBLE);
            if(theme != null) {
                headerText.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
                headerText.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            }
        } else {
            headerText.setVisibility(View.GONE);
        }
    }

    public void bindTitle(String title, IPETheme theme){
        // The title must not be null. It is upper-cased with the default locale, and visibility is
        // left as the last bind set it.
        headerText.setText(title.toUpperCase());
        if(theme != null) {
            headerText.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            headerText.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }
}
