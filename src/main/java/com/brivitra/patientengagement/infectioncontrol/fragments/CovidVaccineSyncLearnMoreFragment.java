/*
 * Shows what the last vaccine query and sync reported, using the QueryAndSyncInfo inside the
 * CovidStatus passed to newInstance. onCreateView inflates the layout, looks up every view,
 * attaches any close listener stored earlier and calls setupViews. setupViews then runs
 * readArguments, bindText, populateRows and applyBrandedColors in that order. readArguments turns
 * the arguments into the boolean flags and the organization list that the later steps read. The
 * theme comes from the patient's organization, or from the current session organization, or from
 * the application default, in that order.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.QueryAndSyncInfo;
import com.brivitra.patientengagement.infectioncontrol.models.UnreconciledVaccineOrganization;
import com.brivitra.patientengagement.infectioncontrol.views.VaccineSyncOrganizationRow;

import java.util.List;

/**
 * Vaccine Syncing Info Fragment designed to show info views for "What is vaccination syncing".
 * Shows what the CovidStatus passed to it reports about the last query and sync.
 */
public class CovidVaccineSyncLearnMoreFragment extends Fragment {

    /**
     * Set to true in readArguments as soon as any queried organization reports unreconciled
     * vaccinations.
     */
    public boolean hasUnreconciledVaccines = false;
    public boolean hasRegistry = false;
    /**
     * Keeps its default of false when the status carries no query and sync info.
     */
    public boolean hasUnsupportedOrgs;
    public boolean updateSuccessful;
    public boolean canEnterDetails;
    /**
     * Organizations from the last query, in the order returned. It stays null when no query and
     * sync info exists.
     */
    public List<UnreconciledVaccineOrganization> vaccineSyncItems;
    public PatientContext patientContext;
    public TextView titleView;
    public TextView moreInfoText;
    public TextView unsupportedWarningText;
    public TextView updateSourcesText;
    public TextView unreconciledWarningText;
    /**
     * Taken from CovidStatus.getOrganizationName(). bindText uses it in place of the organization
     * brand name whenever it is not blank.
     */
    public String registryNameOverride;

    public LinearLayout mainView;
    public View rootView;
    public LinearLayout updateSourcesRows;
    public LinearLayout queryRegistryRow;
    public ImageView queryRegistryIcon;
    public TextView queryRegistryTitle;
    public ImageView closeButton;
    /**
     * Holds a listener set before the close button exists, so that onCreateView can attach it
     * later.
     */
    public View.OnClickListener closeListener;

    /**
     * Only creation method for CovidVaccineSyncLearnMoreFragment. Requires patientContext and CovidStatus (to get information from the Query and Sync Info).
     * @param patientContext The patient context for the current user.
     * @param covidStatus The current CovidStatus to use for Vaccination Syncing information.
     * @return A reference to a new instance of CovidVaccineSyncLearnMoreFragment.
     */
    public static CovidVaccineSyncLearnMoreFragment newInstance(@NonNull PatientContext patientContext, @NonNull CovidStatus covidStatus, boolean updateSuccessful, boolean canEnterDetails) {
        CovidVaccineSyncLearnMoreFragment fragment = new CovidVaccineSyncLearnMoreFragment();
        Bundle args = new Bundle();
        // The four keys must match the ones read in readArguments.
        args.putParcelable(".infectioncontrol.CovidVaccineSyncLearnMoreFragment.KEY_PATIENT_CONTEXT", patientContext);
        args.putSerializable(".infectioncontrol.CovidVaccineSyncLearnMoreFragment.KEY_COVID_STATUS", covidStatus);
        args.putBoolean(".infectioncontrol.CovidVaccineSyncLearnMoreFragment.UPDATE_SUCCESSFUL", updateSuccessful);
        args.putBoolean(".infectioncontrol.CovidVaccineSyncLearnMoreFragment.CAN_ENTER_DETAILS", canEnterDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no theme can be found or the fragment has no context. The root view and
     * the main view both get the background color so they match.
     */
    public final void applyBrandedColors() {
        IPETheme theme = getTheme();
        Context context = getContext();
        if (theme != null && context != null) {
            int backgroundColor = theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR);
            rootView.setBackgroundColor(backgroundColor);
            mainView.setBackgroundColor(backgroundColor);
            titleView.setTextColor(theme.getBrandedColor(context, IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }

    /**
     * Sets the listener for the close button, allowing for the parent to control hiding or transitance of this fragment.
     * @param closeListener Listener to use for deciding what to do when the close button is tapped (Needs to wrap the decision logic)
     */
    public void setCloseListener(View.OnClickListener closeListener) {
        // Once the view exists, the listener goes straight onto the button. Otherwise it is stored
        // for onCreateView to attach.
        if (closeButton != null) {
            closeButton.setOnClickListener(closeListener);
        } else {
            this.closeListener = closeListener;
        }
    }

    public final IPETheme getTheme() {
        IPETheme theme = null;
        // The organization and its theme must both be non-null before the patient's own theme is
        // used.
        if (patientContext != null && patientContext.getOrganization() != null && patientContext.getOrganization().getTheme() != null) {
            theme = patientContext.getOrganization().getTheme();
        } else if (SessionManager.getThemeForCurrentOrganization() != null) {
            theme = SessionManager.getThemeForCurrentOrganization();
        } else {
            // Last fallback: the default theme of the registered application component. The method
            // returns null if that component is also missing.
            ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            if (appComponent != null) {
                theme = appComponent.getDefaultTheme();
            }
        }
        return theme;
    }

    /**
     * Reads the values passed in the arguments Bundle into the fields of this fragment.
     */
    public final void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            patientContext = args.getParcelable(".infectioncontrol.CovidVaccineSyncLearnMoreFragment.KEY_PATIENT_CONTEXT");
            CovidStatus covidStatus = (CovidStatus) args.getSerializable(".infectioncontrol.CovidVaccineSyncLearnMoreFragment.KEY_COVID_STATUS");
            // When getQueryAndSyncInfo returns null, vaccineSyncItems stays null, so no rows are
            // added and neither warning flag is set.
            QueryAndSyncInfo info = covidStatus.getQueryAndSyncInfo();
            if (info != null) {
                this.vaccineSyncItems = info.getLastQueriedOrganizations();
                hasRegistry = info.getLastQueryIncludedRegistries();
                hasUnsupportedOrgs = info.getLastQueryHadUnsupportedOrgs();
            }
            // Stops at the first flagged organization. With three organizations where only the
            // second is flagged, the loop runs twice and sets the flag.
            if (vaccineSyncItems != null && !vaccineSyncItems.isEmpty()) {
                for (UnreconciledVaccineOrganization organization : vaccineSyncItems) {
                    if (organization.getHasUnreconciledVaccinations()) {
                        hasUnreconciledVaccines = true;
                        break;
                    }
                }
            }
            registryNameOverride = covidStatus.getOrganizationName();
            updateSuccessful = args.getBoolean(".infectioncontrol.CovidVaccineSyncLearnMoreFragment.UPDATE_SUCCESSFUL");
            canEnterDetails = args.getBoolean(".infectioncontrol.CovidVaccineSyncLearnMoreFragment.CAN_ENTER_DETAILS");
        }
    }

    /**
     * readArguments must run first because every later step reads the fields it fills.
     * applyBrandedColors runs last because getTheme depends on patientContext.
     */
    public final void setupViews() {
        readArguments();
        bindText();
        populateRows();
        applyBrandedColors();
    }

    /**
     * Responsible for making sure all the text on the screen is filled in. (Includes the warning texts, as well as the bullets and information texts found in the Sync Icon section)
     */
    public final void bindText() {
        Context context = getContext();
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // If the context, the application component or the patient's organization is missing, the
        // whole bind is skipped and the views keep the text from the layout.
        if (context != null && appComponent != null) {
            if (patientContext != null && patientContext.getOrganization() != null) {
                String registryName = null;
                // For example, a blank override such as "  " falls back to the organization's
                // brand name, while a non-blank override is used as given.
                if (!StringUtils2.isNullOrWhiteSpace(registryNameOverride)) {
                    registryName = registryNameOverride;
                } else {
                    registryName = patientContext.getOrganization().getMyChartBrandName();
                }
                String appName = appComponent.getAppDisplayName(context);
                titleView.setText(context.getString(R.string.wp_infection_control_vaccine_sync_learn_more_title, appName));
                updateSourcesText.setText(context.getString(R.string.wp_infection_control_update_sources_text, appName));
                // The organization's custom registry name takes priority. If it is blank, a
                // formatted string containing registryName is used instead. Without a registry
                // only the title is cleared, and populateRows hides the row.
                if (hasRegistry) {
                    String stateRegistryName = patientContext.getOrganization().getCustomString(context, IPEOrganization.OrganizationCustomString.COVID_STATE_REGISTRY_NAME);
                    if (StringUtils2.isNullOrWhiteSpace(stateRegistryName)) {
                        stateRegistryName = context.getString(R.string.wp_infection_control_update_sources_query_registry, registryName);
                    }
                    queryRegistryTitle.setText(stateRegistryName);
                    queryRegistryIcon.setImageResource(R.drawable.wp_icon_circle_check_outline);
                } else {
                    queryRegistryTitle.setText("");
                }
                // Each warning is either filled in and shown, or cleared and removed from the
                // layout with GONE.
                if (hasUnreconciledVaccines) {
                    unreconciledWarningText.setText(R.string.wp_infection_control_learn_more_warning_unreconciled_vaccines);
                    unreconciledWarningText.setVisibility(View.VISIBLE);
                } else {
                    unreconciledWarningText.setText("");
                    unreconciledWarningText.setVisibility(View.GONE);
                }
                if (hasUnsupportedOrgs) {
                    unsupportedWarningText.setText(R.string.wp_infection_control_learn_more_warning_unsupported_orgs);
                    unsupportedWarningText.setVisibility(View.VISIBLE);
                } else {
                    unsupportedWarningText.setText("");
                    unsupportedWarningText.setVisibility(View.GONE);
                }
                // A successful update names the registry. A failed one asks to try again, followed
                // by entering details or contacting the provider, depending on canEnterDetails.
                if (updateSuccessful) {
                    moreInfoText.setText(context.getString(R.string.wp_infection_control_vaccine_sync_updated_information_text, registryName));
                } else {
                    int id = canEnterDetails ? R.string.wp_infection_control_vaccine_sync_try_again_or_enter_details : R.string.wp_infection_control_vaccine_sync_try_again_or_contact_provider;
                    moreInfoText.setText(context.getString(id));
                }
                closeButton.setContentDescription(context.getString(R.string.wp_core_mychartweb_close));
            }
        }
    }

    /**
     * Populates the Rows View with information about which organizations the Vaccine Sync Operated on, and shows the registry row if a registry was queried.
     */
    public final void populateRows() {
        // Runs even when bindText skipped its work, so the registry row's visibility always
        // follows hasRegistry.
        queryRegistryRow.setVisibility(hasRegistry ? View.VISIBLE : View.GONE);
        Context context = getContext();
        if (vaccineSyncItems != null && context != null) {
            getTheme();
            // Adds one row per organization in list order, after any children already in the
            // container.
            for (UnreconciledVaccineOrganization organization : vaccineSyncItems) {
                VaccineSyncOrganizationRow row = new VaccineSyncOrganizationRow(context);
                row.bindOrganization(organization);
                updateSourcesRows.addView(row);
                row.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        rootView = inflater.inflate(R.layout.vaccine_sync_learn_more_fragment, container, false);
        mainView = rootView.findViewById(R.id.covid_vaccine_sync_learn_more_main_view);
        titleView = rootView.findViewById(R.id.covid_vaccine_sync_learn_more_title);
        moreInfoText = rootView.findViewById(R.id.covid_vaccine_sync_more_info_text);
        updateSourcesText = rootView.findViewById(R.id.covid_vaccine_sync_update_sources_text);
        unreconciledWarningText = rootView.findViewById(R.id.covid_vaccine_sync_unreconciled_warning_text);
        updateSourcesRows = rootView.findViewById(R.id.covid_vaccine_sync_update_sources_rows);
        queryRegistryRow = rootView.findViewById(R.id.covid_vaccine_sync_query_registry_row);
        queryRegistryIcon = rootView.findViewById(R.id.covid_vaccine_sync_query_registry_row_icon);
        queryRegistryTitle = rootView.findViewById(R.id.covid_vaccine_sync_query_registry_row_title);
        unsupportedWarningText = rootView.findViewById(R.id.covid_vaccine_sync_unsupported_warning_text);
        closeButton = rootView.findViewById(R.id.covid_vaccine_sync_learn_more_close);
        // Attaches a listener that setCloseListener stored before the close button existed.
        if (closeListener != null) {
            closeButton.setOnClickListener(closeListener);
        }
        // All text, rows and colors are bound before the view is returned.
        setupViews();
        return rootView;
    }
}
