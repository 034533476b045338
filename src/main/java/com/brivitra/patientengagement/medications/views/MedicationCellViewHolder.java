package com.brivitra.patientengagement.medications.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.InlineEducationView;
import com.brivitra.patientengagement.medications.R;
import com.brivitra.patientengagement.medications.models.Medication2;

import java.util.List;

/**
 * This class represents how the top non linked medications card should be displayed
 */
public class MedicationCellViewHolder extends MedicationViewHolder {

    /**
     * Represents the context information of the device and the application
     */
    public final Context context;

    /**
     * Represents the container that contains the medication name
     */
    public final ConstraintLayout nameContainer;

    /**
     * Represents the medications title name
     */
    public final TextView titleView;

    /**
     * Contains the medication information (route, dosage, and frequency)
     */
    public final TextView detailsView;

    /**
     *  Represent the inline education information source that builds a rich text block for displaying to the user
     */
    public final InlineEducationView inlineEducationView;

    /**
     * Contains the confidential icon info
     */
    public final View confidentialContainer;

    /**
     * Contains the description text for the confidential icon info
     */
    public final TextView confidentialInfoText;

    /**
     * Contains the info icon for confidential medications
     */
    public final ImageView confidentialInfoIcon;

    /**
     * The data bound to a medication cell.
     */
    public static class MedicationData {
        /**
         * Contains the medications information
         */
        public final Medication2 medication;

        /**
         * Contains the boolean state of the confidentiality of the medication
         */
        public final boolean isConfidential;

        /**
         * List of proxy names that the medication will be hidden from.
         */
        public final List proxyNames;

        /**
         * The constructor of MedicationData
         * @param medication medication data
         * @param isConfidential if medication is confidential
         * @param proxyNames List of proxy names that the medication will be hidden from.
         */
        public MedicationData(Medication2 medication, boolean isConfidential, @Nullable List<String> proxyNames) {
            this.medication = medication;
            this.isConfidential = isConfidential;
            this.proxyNames = proxyNames;
        }

        /**
         * Get the medication data
         * @return Medication information
         */
        public Medication2 getMedication() {
            return medication;
        }

        /**
         * Get the proxy names
         * @return Proxy names information
         */
        public List getProxyNames() {
            return proxyNames;
        }

        /**
         * @return If medication is confidential or not
         */
        public boolean isConfidential() {
            return isConfidential;
        }
    }

    /**
     * @param itemView Represents the view card object of the medications
     * @param ctx The state information of the device and application status
     */
    public MedicationCellViewHolder(View itemView, Context ctx) {
        super(itemView);
        titleView = itemView.findViewById(R.id.wp_standard_cell_title);
        detailsView = itemView.findViewById(R.id.wp_standard_cell_details);
        inlineEducationView = itemView.findViewById(R.id.wp_medication_cell_inlineeducation);
        nameContainer = itemView.findViewById(R.id.wp_medication_cell_name_container);
        confidentialContainer = itemView.findViewById(R.id.wp_medication_confidential_med_container);
        confidentialInfoText = itemView.findViewById(R.id.wp_medication_confidential_med_info_text);
        confidentialInfoIcon = itemView.findViewById(R.id.wp_medication_confidential_med_info_icon);
        context = ctx;
    }

    /**
     * Set up the inline education data and make a appropriate updates for the UI component and content description according to the inline education state condition
     * @param source Represents the information source that builds a rich text block for displaying to the user
     * @param educationSource Represents the source where the inline education exists
     * @param encounterContext Represents the current encounter context for the medications
     * @param fragment Represents the current page where the medications exists
     */
    public void setInlineEducation(InlineEducationSource source, ComponentHost educationSource, EncounterContext encounterContext, Fragment fragment) {
        // Returns whether education can be shown. The encounter context fills two of its
        // parameters.
        if (inlineEducationView.setInlineEducationSource(source, educationSource, encounterContext, encounterContext, fragment)) {
            // The whole name area opens the education, not only the education view itself.
            nameContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inlineEducationView.onInlineEducationViewClick();
                }
            });

            inlineEducationView.setVisibility(View.VISIBLE);
            // Refreshed because the now-visible education view adds its accessibility text. bind
            // ran earlier, before the view was visible.
            updateContentDescription();
        } else {
            inlineEducationView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the medication title, details, and confidential info icon
     * @param data contains medications information
     */
    public void bind(@NonNull MedicationData data) {
        Medication2 medication = data.getMedication();
        boolean isConfidential = data.isConfidential();
        List proxyNames = data.getProxyNames();
        // A null medication returns before any view is updated.
        if (medication == null) return;
        titleView.setText(medication.getName());

        String details = formatDetails(context, medication.getDose(), medication.getDoseUnits(), medication.getRoute(), medication.getFrequency());
        detailsView.setText(details);

        // Holders are recycled, so the confidential banner, icon and dialog listener are reset on
        // every bind. Without this, one medication's banner could appear on another.
        confidentialContainer.setOnClickListener(null);
        confidentialContainer.setClickable(false);
        confidentialContainer.setVisibility(View.GONE);
        confidentialInfoIcon.setVisibility(View.GONE);

        // The banner needs both the list-wide hide setting and this medication's own flag.
        if (isConfidential && medication.isHiddenFromProxies()) {
            confidentialContainer.setVisibility(View.VISIBLE);
            // A null or empty proxy list falls to the generic text for all proxies.
            if (proxyNames != null && proxyNames.size() > 0) {
                switch (proxyNames.size()) {
                    case 1:
                        confidentialInfoText.setText(context.getString(R.string.wp_medications_encounterspecific_confidential_meds_hidden_from_one_proxy, proxyNames.get(0)));
                        break;
                    case 2:
                        confidentialInfoText.setText(context.getString(R.string.wp_medications_encounterspecific_confidential_meds_hidden_from_two_proxies, proxyNames.get(0), proxyNames.get(1)));
                        break;
                    // More than two proxy, where we show number of other proxies
                    default:
                        // For example, four names show the first name and "3" others. Only this
                        // case shows the icon and opens a dialog listing every name.
                        confidentialInfoText.setText(context.getString(R.string.wp_medications_encounterspecific_confidential_meds_hidden_from_more_than_two_proxies, proxyNames.get(0), String.valueOf(proxyNames.size() - 1)));
                        confidentialInfoIcon.setVisibility(View.VISIBLE);
                        confidentialContainer.setOnClickListener(new ProxyNamesClickListener(proxyNames));
                        break;
                }
            } else {
                confidentialInfoText.setText(R.string.wp_medications_encounterspecific_confidential_meds_all);
            }

            // update color of the info icon
            if (confidentialInfoIcon.getVisibility() == View.VISIBLE) {
                if (SessionManager.getThemeForCurrentOrganization() != null) {
                    IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                    confidentialInfoIcon.setColorFilter(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.LINK_COLOR));
                } else {
                    confidentialInfoIcon.setColorFilter(Color.GRAY);
                }
            }
        }
        // Called after the confidential state is settled so the description matches the views.
        updateContentDescription();
    }

    /**
     * Will update both the medication cell's content description.
     * Should be called whenever any part of the view card changes state.
     */
    public final void updateContentDescription() {
        // Built from the text currently in the views, so it must run after they are set.
        String cellDescription = titleView.getText().toString() +
                ", " +
                detailsView.getText().toString();

        // Include Confidential Meds info if configured to do so
        if (confidentialContainer.getVisibility() == View.VISIBLE
                && confidentialInfoIcon.getVisibility() == View.GONE) {
            cellDescription += ", " + confidentialInfoText.getText().toString();
        }

        // Append education title if we have education
        if (inlineEducationView.getVisibility() == View.VISIBLE) {
            cellDescription += ", " + inlineEducationView.getAccessibilityText();
        }

        nameContainer.setContentDescription(cellDescription);
    }

    /**
     * Combine the medications information in the line below the medication name
     *
     * @param dose      The medication dose
     * @param doseUnits The dose units
     * @param route     The medication route
     * @param frequency The medication frequency
     * @return The formatted details string with repeated spaces collapsed
     */
    public final String formatDetails(Context context, String dose, String doseUnits, String route, String frequency) {
        // A null context yields empty details rather than throwing.
        if (context == null) return "";

        // The format resource receives dose, units, route and frequency in that order. Empty
        // values can leave stray spaces, which trim removes at the ends.
        String details = context.getString(R.string.wp_medications_encounterspecific_medication_detail_label, dose, doseUnits, route, frequency).trim();

        // Collapses runs of two or more space characters, for example "10 mg  daily" to "10 mg
        // daily". Tabs and newlines are left as is.
        return details.replaceAll(" {2,}", " ");
    }

    /**
     * Listener for ProxyNames click.
     */
    public static class ProxyNamesClickListener implements View.OnClickListener {
        public final List proxyNames;

        public ProxyNamesClickListener(List proxyNames) {
            this.proxyNames = proxyNames;
        }

        @Override
        public void onClick(View v) {
            // Without a view context or names there is nothing to show, so no dialog opens.
            if (v == null || v.getContext() == null || proxyNames == null) return;

            Context dialogContext = v.getContext();
            final Drawable drawable = dialogContext.getDrawable(R.drawable.wp_med_encounterspecific_hidden_medications_icon);
            if (drawable != null) {
                // The dialog icon is tinted with a fixed blue, not the theme's link color.
                DrawableCompat.setTint(drawable, dialogContext.getResources().getColor(R.color.wp_Blue));
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setTitle(R.string.wp_medications_encounterspecific_confidential_meds_dialog_header);
            // One proxy name per line.
            builder.setMessage(TextUtils.join("\n", proxyNames));
            builder.setIcon(drawable);
            builder.setPositiveButton(R.string.wp_generic_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
