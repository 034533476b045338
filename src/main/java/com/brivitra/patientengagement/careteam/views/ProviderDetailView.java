/*
 * Inflates the outpatient provider detail layout for one CareTeamProvider2 and configures all of
 * it in the constructor. This covers the photo, the external-data and hidden badges, name, role,
 * specialty, the list of external organizations and an explanatory hide/unhide message. Four
 * action buttons each either get a click handler or are set to GONE, based on provider flags and
 * the features the patient's organization supports. Clicks go through private handlers to the
 * ProviderDetailListener. That listener must be set with setListener before the view can be
 * clicked, because the handlers call it without a null check.
 */
package com.brivitra.patientengagement.careteam.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.models.CareTeamOrganization;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider2;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

public class ProviderDetailView {
    public final View rootView;
    public final CareTeamProvider2 provider;
    /**
     * Stays null until setListener is called; the caller owns the listener and receives every
     * button action through it.
     */
    public ProviderDetailListener listener;

    @Nullable
    public View getView() {
        return rootView;
    }

    public void setListener(@NonNull ProviderDetailListener listener) {
        this.listener = listener;
    }

    public ProviderDetailView(@NonNull Context context, @NonNull CareTeamProvider2 provider, @NonNull PatientContext patientContext, boolean isForHiddenProvider) {
        this.provider = provider;
        // Inflated with a null parent, so the root element's layout params are not applied until
        // the caller adds rootView to its own container.
        rootView = LayoutInflater.from(context).inflate(R.layout.wp_careteam_outpatient_providerdetail_fragment, null);
        ProviderImageView image = rootView.findViewById(R.id.wp_fragment_pt_providers_photo);
        // When ImageLoader reports that the image cannot be loaded for this provider and patient,
        // the photo view is removed with GONE instead of being left empty.
        if (ImageLoader.canLoadImage(provider, patientContext)) {
            image.setProviderImage(provider, provider.getName(), patientContext);
        } else {
            image.setVisibility(View.GONE);
        }

        // The organization can be null, so it is checked before asking for the HAPPY_TOGETHER
        // feature; the external-data badge appears only with that feature and an external
        // provider.
        if (patientContext.getOrganization() != null && patientContext.getOrganization().isFeatureAvailable(SupportedFeature.HAPPY_TOGETHER)) {
            ImageView externalDataImageView = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_external_data_badge);
            if (provider.isExternalOrganization()) {
                // Converts 8dp to pixels and rounds half up when cast below; at a density of
                // 1.33125 this gives 10.65, plus 0.5 is 11.15, cast to 11 pixels of end padding on
                // the photo group.
                final float dp8InPixel = 8.0f * context.getResources().getDisplayMetrics().density;
                RelativeLayout imageLayout = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_photo_group);
                imageLayout.setPaddingRelative(0, 0, (int) (dp8InPixel + 0.5f), 0);
                externalDataImageView.setVisibility(View.VISIBLE);
            }
        }

        // The hidden-provider icon tracks isHidden on both branches.
        ImageView hiddenIcon = rootView.findViewById(R.id.wp_careteam_providerlist_item_hidden_provider_icon);
        if (provider.isHidden()) {
            hiddenIcon.setVisibility(View.VISIBLE);
        } else {
            hiddenIcon.setVisibility(View.GONE);
        }

        TextView name = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_name);
        name.setText(provider.getName());

        TextView role = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_role);
        // This view is freshly inflated for each instance, so only the branch that hides it needs
        // to touch visibility; the same holds for specialty below.
        String roleText = provider.getRoleText(role.getContext());
        if (!StringUtils2.isNullOrWhiteSpace(roleText)) {
            role.setText(roleText);
        } else {
            role.setVisibility(View.GONE);
        }

        TextView specialty = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_specialty);
        String specialtyText = provider.getSpecialty();
        if (!StringUtils2.isNullOrWhiteSpace(specialtyText)) {
            specialty.setText(specialtyText);
        } else {
            specialty.setVisibility(View.GONE);
        }

        // load external organization data
        if (provider.isExternalOrganization()) {
            // The organization list is filled only for external providers; with a null
            // organizations array it stays empty.
            LinearLayout externalOrgList = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_external_org_list);
            if (provider.getOrganizations() != null) {
                // add each external org to the list
                for (CareTeamOrganization careTeamOrganization : provider.getOrganizations()) {
                    // Each organization gets its own text view, inflated against externalOrgList
                    // with attachToRoot false so it picks up the list's layout params, and is then
                    // added explicitly.
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.wp_empty_text_view, externalOrgList, false);
                    textView.setText(careTeamOrganization.getOrganizationName());
                    textView.setTextAppearance(context, R.style.WP_Text_Subhead_Secondary);
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    externalOrgList.addView(textView);
                }
            }

            // The explanatory message is built only when the caller passes isForHiddenProvider and
            // the provider is external; otherwise the text view keeps its layout state.
            if (isForHiddenProvider) {
                TextView textView = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_cant_hide_provider);
                String bottomBar1TitleText = "";
                // The message is chosen from provider flags. When isCanHideProvider is true, a
                // hidden provider gets the cant_unhide text and a visible one gets the cant_hide
                // text. Otherwise the organization-not-supported text is used. With no provider
                // record the message is empty.
                if (provider.isCanHideProvider()) {
                    // text explaining why the provider can't be hidden or unhidden
                    if (provider.isHidden()) {
                        // The org-name variant is used only when there is more than one
                        // organization; a null array or a single organization falls through to the
                        // plain string. For example, two organizations fill the placeholder with
                        // getOrganization()'s name.
                        if (provider.getOrganizations() != null && provider.getOrganizations().length > 1) {
                            bottomBar1TitleText = context.getResources().getString(R.string.wp_care_team_popup_cant_unhide_provider_with_org_name,
                                    provider.getOrganization().getOrganizationName());
                        } else {
                            bottomBar1TitleText = context.getResources().getString(R.string.wp_care_team_popup_cant_unhide_provider);
                        }
                    } else {
                        if (provider.getOrganizations() != null && provider.getOrganizations().length > 1) {
                            bottomBar1TitleText = context.getResources().getString(R.string.wp_care_team_popup_cant_hide_provider_with_org_name,
                                    provider.getOrganization().getOrganizationName());
                        } else {
                            bottomBar1TitleText = context.getResources().getString(R.string.wp_care_team_popup_cant_hide_provider);
                        }
                    }
                } else {
                    // No provider record means no message at all; the check below then hides the
                    // text view, so this empty string is never shown.
                    if (provider.isNoProviderRecord()) {
                        bottomBar1TitleText = "";
                    } else {
                        // text for organizations that don't support hiding and unhiding providers
                        if (provider.getOrganizations() != null && provider.getOrganizations().length > 1) {
                            bottomBar1TitleText = context.getResources().getString(R.string.wp_care_team_popup_org_not_support_hide_provider_with_org_name,
                                    provider.getOrganization().getOrganizationName());
                        } else {
                            bottomBar1TitleText = context.getResources().getString(R.string.wp_care_team_popup_org_not_support_hide_provider);
                        }
                    }
                }

                // no text is shown when there is no provider record
                if (!provider.isNoProviderRecord()) {
                    textView.setText(bottomBar1TitleText);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

        CoreButton messageButton = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_messagebutton);
        // Messaging needs message-capable organizations, and for an external provider also the
        // H2G_ACTIONS feature. Because of the short-circuit, getOrganization() is only
        // dereferenced when the provider is external.
        if (provider.hasMessageOrgs()
                && (!provider.isExternalOrganization() || patientContext.getOrganization().isFeatureAvailable(SupportedFeature.H2G_ACTIONS))) {
            messageButton.setOnClickListener(v -> sendMessage(v));
        } else {
            messageButton.setVisibility(View.GONE);
        }

        CoreButton scheduleButton = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_schedulebutton);
        // Scheduling needs direct-schedule or request-appointment organizations, a non-null
        // organization with CARETEAM_SCHEDULING, and isNewSchedulingEnabled.
        if ((provider.hasDirectScheduleOrgs() || provider.hasRequestAppointmentOrgs())
                && patientContext.getOrganization() != null && patientContext.getOrganization().isFeatureAvailable(SupportedFeature.CARETEAM_SCHEDULING) && provider.isNewSchedulingEnabled()) {
            // When both kinds of organization exist, the direct-schedule label wins.
            if (provider.hasDirectScheduleOrgs()) {
                scheduleButton.setText(R.string.wp_care_team_popup_schedule_appointment);
            } else if (provider.hasRequestAppointmentOrgs()) {
                scheduleButton.setText(R.string.wp_care_team_popup_request_appointment);
            }
            // The label is set first, but an external provider without H2G_ACTIONS still has the
            // button removed.
            if (!provider.isExternalOrganization() || patientContext.getOrganization().isFeatureAvailable(SupportedFeature.H2G_ACTIONS)) {
                scheduleButton.setOnClickListener(v -> scheduleAppointment(v));
            } else {
                scheduleButton.setVisibility(View.GONE);
            }
        } else {
            scheduleButton.setVisibility(View.GONE);
        }

        CoreButton viewDetailsButton = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_viewdetailsbutton);
        // View details needs a non-null organization with MO_PROVIDER_DETAILS and a provider that
        // allows viewing details.
        if (patientContext.getOrganization() != null && patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MO_PROVIDER_DETAILS)
                && provider.isCanViewProviderDetails()) {
            viewDetailsButton.setOnClickListener(v -> viewDetails(v));
        } else {
            viewDetailsButton.setVisibility(View.GONE);
        }

        CoreButton hideButton = rootView.findViewById(R.id.wp_careteam_outpatient_providerdetail_fragment_hidebutton);
        // The hide button is never offered for external providers or for providers that cannot be
        // hidden.
        if (provider.isExternalOrganization() || !provider.isCanHideProvider()) {
            hideButton.setVisibility(View.GONE);
        } else {
            hideButton.setOnClickListener(v -> hideProvider(v));
            // Label and icon describe the action a tap will take: a hidden provider gets the
            // unhide text with the open eye, a visible one gets the hide text with the crossed-out
            // eye.
            if (provider.isHidden()) {
                hideButton.setText(R.string.wp_care_team_popup_unhide_provider);
                hideButton.setIcon(context.getResources().getDrawable(R.drawable.wp_eye));
            } else {
                hideButton.setText(R.string.wp_care_team_popup_hide_provider);
                hideButton.setIcon(context.getResources().getDrawable(com.brivitra.patientengagement.core.R.drawable.wp_eye_crossed_out));
            }
        }
    }

    /**
     * Each handler ignores the clicked view and passes the provider given at construction to the
     * matching listener method.
     */
    private void sendMessage(View v) {
        listener.sendMessage(provider);
    }

    private void scheduleAppointment(View v) {
        listener.scheduleAppointment(provider);
    }

    private void viewDetails(View v) {
        listener.viewDetails(provider);
    }

    private void hideProvider(View v) {
        listener.hideProvider(provider);
    }

    /**
     * Implemented by the screen that hosts this view; every callback receives the same provider
     * this view was built for.
     */
    public interface ProviderDetailListener {
        void sendMessage(@NonNull CareTeamProvider2 provider);

        void scheduleAppointment(@NonNull CareTeamProvider2 provider);

        void viewDetails(@NonNull CareTeamProvider2 provider);

        void hideProvider(@NonNull CareTeamProvider2 provider);
    }
}
