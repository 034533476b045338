/*
 * Displays one organization as a row holding an icon, a title and a warning line, inflated from a
 * layout into this LinearLayout. The constructor inflates the layout and finds the three child
 * views through initViews. bindOrganization must run after that to fill them from an
 * UnreconciledVaccineOrganization, setting the icon, warning text and visibility by whether it has
 * unreconciled vaccinations.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.UnreconciledVaccineOrganization;

/**
 * Custom view representing an organization row. Sets the content based on if the contained organization
 * has unreconciled vaccines.
 */
public class VaccineSyncOrganizationRow extends LinearLayout {
    public ImageView icon;
    public TextView title;
    public TextView warning;

    public VaccineSyncOrganizationRow(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = View.inflate(context, getLayoutId(), this);
        icon = view.findViewById(R.id.covid_vaccine_sync_row_icon);
        title = view.findViewById(R.id.covid_vaccine_sync_row_title);
        warning = view.findViewById(R.id.covid_vaccine_sync_row_warning);
    }

    /**
     * Called from the constructor through initViews, so an override runs before subclass fields
     * are set. Any layout it returns must contain the three row ids, or the fields stay null.
     */
    public int getLayoutId() {
        return R.layout.vaccine_sync_enabled_organization_row;
    }

    public void bindOrganization(@NonNull UnreconciledVaccineOrganization organization) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        title.setText(organization.getOrganizationName());
        // Both branches set the icon, its description, the text and the visibility, so a row bound
        // again with the other state keeps nothing from its earlier binding.
        if (organization.getHasUnreconciledVaccinations()) { // Creates and sets Unreconciled content
            icon.setImageResource(R.drawable.warning_banner_icon);
            icon.setContentDescription(context.getString(R.string.wp_infection_control_warning_banner_icon_accessibility_text));
            warning.setText(context.getString(R.string.wp_infection_control_update_sources_warning_unreconciled_vaccines));
            warning.setVisibility(View.VISIBLE);
        } else { // Creates and then sets Reconciled content
            icon.setImageResource(R.drawable.wp_icon_circle_check_outline);
            icon.setContentDescription(null);
            warning.setText("");
            warning.setVisibility(View.GONE);
        }
    }
}
