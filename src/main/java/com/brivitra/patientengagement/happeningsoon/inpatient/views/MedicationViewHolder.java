/*
 * Fills one medication row of an event's details list: the name, with an icon and spoken text when
 * the medication is hidden from proxies, the dose line, the ordering provider, and the
 * administration status with who documented it. The constructor finds every child view once
 * through bindViews. onEventAction then sets text, colors, visibility and click handlers for each
 * medication bound to the recycled holder, and bindInlineEducation separately wires the info
 * button. Most sections set both their shown and hidden states so a previous medication's data
 * does not leak into the row. Provider taps go to the ProviderClickListener given to
 * onEventAction.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.InlineEducationView;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.EventActionListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.ProviderClickListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.MedicationDetails;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.Provider2;

import java.util.List;

public class MedicationViewHolder extends RecyclerView.ViewHolder implements EventActionListener {
    public View rootView;
    public TextView medName;
    public TextView doseRouteFrequency;
    public View dividerLine;
    public InlineEducationView infoButton;
    public ConstraintLayout infoContainer;
    public ConstraintLayout orderingProviderContainer;
    public TextView orderingProviderName;
    public ProviderImageView orderingProviderImage;
    public ImageView orderingProviderChevron;
    public ImageView hiddenMedicationsIcon;
    public ConstraintLayout medAdminContainer;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView statusProvider;
    public ImageView statusProviderChevron;
    public ConstraintLayout providerDivider;


    /**
     * bindViews runs here so the view fields are filled before any bind method reads them.
     */
    public MedicationViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        bindViews();
    }

    /**
     * Each field is looked up by id in rootView; an id missing from the inflated layout leaves the
     * field null, and the first bind that touches it throws a NullPointerException.
     */
    public final void bindViews() {
        medName = rootView.findViewById(R.id.event_details_med_admin_med_name);
        doseRouteFrequency = rootView.findViewById(R.id.event_details_med_admin_dose_route_frequency);
        dividerLine = rootView.findViewById(R.id.event_details_med_admin_divider_line);
        infoButton = rootView.findViewById(R.id.event_details_med_admin_info_button);
        infoContainer = rootView.findViewById(R.id.event_details_med_info_container);
        hiddenMedicationsIcon = rootView.findViewById(R.id.event_details_hidden_medications_icon);
        orderingProviderContainer = rootView.findViewById(R.id.event_details_med_admin_ordering_provider_container);
        orderingProviderName = rootView.findViewById(R.id.event_details_med_admin_ordering_provider_name);
        orderingProviderImage = rootView.findViewById(R.id.event_details_med_admin_ordering_provider_image);
        orderingProviderChevron = rootView.findViewById(R.id.event_details_med_admin_ordering_provider_chevron);
        providerDivider = rootView.findViewById(R.id.event_details_med_provider_divider);
        medAdminContainer = rootView.findViewById(R.id.event_details_med_admin_container);
        statusIcon = rootView.findViewById(R.id.event_details_med_admin_status_icon);
        statusText = rootView.findViewById(R.id.event_details_med_admin_status_text);
        statusProvider = rootView.findViewById(R.id.event_details_med_admin_status_provider);
        statusProviderChevron = rootView.findViewById(R.id.event_details_med_admin_status_provider_chevron);
    }

    /**
     * setInlineEducationSource reports whether the source can be shown. Only then is the button
     * made visible and the info container set to forward taps to it, so a tap anywhere on the
     * container acts like a tap on the button.
     */
    public void bindInlineEducation(InlineEducationSource inlineEducationSource, ComponentHost componentHost, EncounterContext encounterContext, Fragment fragment) {
        if (infoButton.setInlineEducationSource(inlineEducationSource, componentHost, encounterContext, encounterContext, fragment)) {
            infoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoButton.onInlineEducationViewClick();
                }
            });
            infoButton.setVisibility(View.VISIBLE);
        } else {
            infoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one medication. needsToShowDivider is unboxed and so must not be null.
     * medicationDetails is read only when the medication is hidden from proxies, and
     * providerClickListener only when a provider is tapped.
     */
    @Override
    public void onEventAction(final MedicationDetails.Medication2 medication, EncounterContext encounterContext, Boolean isCurrentEvent, IPETheme theme, final ProviderClickListener providerClickListener, Boolean needsToShowDivider, MedicationDetails medicationDetails) {
        if (needsToShowDivider) {
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
        }

        medName.setText(medication.getName());
        // The name color is set on every bind, overriding whatever color the layout declares.
        medName.setTextColor(rootView.getContext().getResources().getColor(R.color.wp_Black));

        if (medication.isHiddenFromProxies()) {
            hiddenMedicationsIcon.setVisibility(View.VISIBLE);
            String hiddenAccessibilityText;

            // The proxy names feed only the accessibility text; the visible marker is just the
            // icon.
            List<String> proxiesList = medicationDetails.getProxiesWhoCantAccessConfMeds();

            // A null or empty list selects the generic hidden-medication text, which takes no
            // names.
            if (proxiesList == null || proxiesList.size() <= 0) {
               hiddenAccessibilityText = rootView.getContext().getString(R.string.wp_happening_soon_medications_hidden_all_accessibility);
            } else {
                // Example: a list of A gives the one-proxy text naming A, a list of A and B names
                // both, and a list of A, B, C and D names A and passes 3, the count of the
                // remaining proxies.
                switch (proxiesList.size()) {
                    case 1:
                        hiddenAccessibilityText = rootView.getContext().getString(R.string.wp_happening_soon_medication_hidden_from_one_proxy_accessibility,
                            proxiesList.get(0));
                        break;
                    case 2:
                        hiddenAccessibilityText = rootView.getContext().getString(R.string.wp_happening_soon_medication_hidden_from_two_proxies_accessibility,
                            proxiesList.get(0),
                            proxiesList.get(1));
                        break;
                    default:
                        hiddenAccessibilityText = rootView.getContext().getString(R.string.wp_happening_soon_medication_hidden_from_more_than_two_proxies_accessibility,
                            proxiesList.get(0), String.valueOf(proxiesList.size() - 1));
                }
            }

            // The hidden text is appended to what the screen reader announces for the name, giving
            // the name, a comma, then the hidden text; the visible name is unchanged.
            medName.setContentDescription(medName.getText().toString() + ", " + hiddenAccessibilityText);
        } else {
            hiddenMedicationsIcon.setVisibility(View.GONE);
            // Clearing the description makes the view fall back to reading its text, so a recycled
            // row does not keep announcing an earlier medication as hidden.
            medName.setContentDescription(null);
        }
        String doseRouteFrequencyText = medication.getDoseDescription();
        // A null, empty or whitespace-only dose description hides the line instead of showing a
        // blank row.
        if (!StringUtils2.isNullOrWhiteSpace(doseRouteFrequencyText)) {
            doseRouteFrequency.setText(doseRouteFrequencyText);
            doseRouteFrequency.setVisibility(View.VISIBLE);
            doseRouteFrequency.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
        } else {
            doseRouteFrequency.setVisibility(View.GONE);
        }


        //ordering provider
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                providerClickListener.onProviderClicked(medication.getOrderingProvider());
            }
        };
        orderingProviderContainer.setOnClickListener(onClickListener);
        // tintImage mutates the chevron's drawable, so the chevron must already have an image; the
        // tint is reapplied on each bind.
        TaskStatusViewHolder.tintImage(orderingProviderChevron, itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
        Provider2 orderingProvider = medication.getOrderingProvider();
        // With no ordering provider the container is hidden, and its name and image keep whatever
        // an earlier bind set.
        if (orderingProvider != null) {
            orderingProviderContainer.setVisibility(View.VISIBLE);
            orderingProviderImage.setProviderImage(orderingProvider, orderingProvider.getName(), encounterContext);
            if(rootView.getContext() != null){
                // The ordered-by text is a format string filled with the provider's name.
                orderingProviderName.setText(rootView.getContext().getString(R.string.wp_happening_soon_medications_ordered_by, orderingProvider.getName()));
                orderingProviderName.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
            }
        } else {
            orderingProviderContainer.setVisibility(View.GONE);
        }

        //administering provider
        TaskStatusViewHolder.tintImage(statusProviderChevron, itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
        // Only a recorded administration shows the status icon, the status text and
        // providerDivider; otherwise all three are hidden.
        if(medication.isAdministrationRecorded()){
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            providerDivider.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(medication.getStatusIconRes());
            String text = medication.getStatusDescription(rootView.getContext());
            statusText.setText(text);
            // The spoken status wraps the same description in an accessibility format string.
            String accText = rootView.getContext().getString(R.string.wp_happening_soon_acc_medication_status, text);
            statusText.setContentDescription(accText);
            // COMPLETED colors the text and icon with the positive branded color, and every other
            // status uses the negative one. With no theme or no status, the colors are left as the
            // layout or an earlier bind set them.
            if(theme != null&&medication.getAdminStatus()!=null){
                switch(medication.getAdminStatus()){
                    case COMPLETED:
                        statusText.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
                        TaskStatusViewHolder.tintImage(statusIcon, theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
                        break;
                    default:
                        statusText.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR));
                        TaskStatusViewHolder.tintImage(statusIcon, theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR));
                }
            }
        } else {
            statusIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            providerDivider.setVisibility(View.GONE);
        }

        // The documented-by text color is set before the check, so it applies even when that text
        // is then hidden.
        statusProvider.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
        // An administering provider shows the documented-by line and chevron and makes
        // medAdminContainer open that provider on tap. Without one the listener is removed, so a
        // recycled row cannot open an earlier medication's provider.
        if(medication.getAdministeringProvider() != null){
            statusProvider.setText(rootView.getContext().getString(R.string.wp_happening_soon_task_details_documented_by, medication.getAdministeringProvider().getName()));
        // The spoken wording differs from the visible one: a status-set-by string rather than
        // documented-by.
        statusProvider.setContentDescription(rootView.getContext().getString(R.string.wp_happening_soon_medication_status_set_by, medication.getAdministeringProvider().getName()));
            statusProvider.setVisibility(View.VISIBLE);
            statusProviderChevron.setVisibility(View.VISIBLE);
            View.OnClickListener documentedByOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    providerClickListener.onProviderClicked(medication.getAdministeringProvider());
                }
            };
            medAdminContainer.setOnClickListener(documentedByOnClickListener);
        } else {
            statusProvider.setVisibility(View.GONE);
            statusProviderChevron.setVisibility(View.GONE);
            medAdminContainer.setOnClickListener(null);
        }
    }
}
