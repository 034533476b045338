/*
 * Shows the details of one medication-administration event. newInstance stores the encounter and
 * event as arguments; onViewCreated reads them back, installs a MedAdminDetailsAdapter with no
 * details and starts loadDetails. The request's listeners send a result to showDetails, which
 * hands the MedicationDetails to the adapter, or send a failure to onLoadFailed, which offers it
 * to the ComponentHost before showing the error label. The host captured in onAttach also sets the
 * screen title and launches provider bios when the adapter reports a provider click.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.CareTeamComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.happeningsoon.HappeningSoonRequests;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.ProviderClickListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.MedicationDetails;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.PatientEventDetails;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.Provider2;

public class MedAdminDetailsFragment extends Fragment implements ProviderClickListener {

    public View loadingIndicator;
    public RecyclerView recyclerView;
    public TextView errorLabel;

    public ComponentHost componentHost;

    public EncounterContext encounterContext;
    public HappeningSoonEvent event;

    /**
     * These keys must match the ones read in onViewCreated. Both objects travel as Parcelables in
     * the arguments bundle.
     */
    public static MedAdminDetailsFragment newInstance(EncounterContext encounterContext,
                                                      HappeningSoonEvent event) {
        MedAdminDetailsFragment fragment = new MedAdminDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(".happeningSoon.MedAdminDetailsFragment#EncounterContext", encounterContext);
        bundle.putParcelable(".happeningSoon.MedAdminDetailsFragment#Event", event);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached Context must itself be the host. Any other context fails here, before views
        // or requests use componentHost.
        if (context instanceof ComponentHost) {
            componentHost = ((ComponentHost) context);
        } else {
            throw new IllegalStateException("MedAdminDetailsFragment requires a component host");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_med_admin_details_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when detached, because the title string needs a Context.
        if (componentHost != null && this.getContext() != null) {
            componentHost.setComponentTitle(this.getContext().getString(R.string.wp_happening_soon_details_view_title));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            encounterContext = getArguments().getParcelable(".happeningSoon.MedAdminDetailsFragment#EncounterContext");
            event = getArguments().getParcelable(".happeningSoon.MedAdminDetailsFragment#Event");
            // Uses the organization's branded background color. Without an organization, the
            // layout keeps its own background.
            if (encounterContext.getOrganization() != null) {
                view.setBackgroundColor(encounterContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            }
        }

        loadingIndicator = view.findViewById(R.id.timeline_med_admin_details_loading_indicator);
        recyclerView = view.findViewById(R.id.timeline_med_admin_details_recyclerview);
        errorLabel = view.findViewById(R.id.timeline_med_admin_details_error_label);

        // Starts with null details, so the adapter shows only its header rows until the request
        // returns.
        MedAdminDetailsAdapter adapter = new MedAdminDetailsAdapter(encounterContext, null, this.getContext(), event, this, componentHost, this);
        recyclerView.setAdapter(adapter);

        // Called after the views are found, because showLoading uses loadingIndicator.
        loadDetails();
    }

    /**
     * Shows the loading indicator, then sends a request only when the encounter context, its
     * encounter and the event are all present. Otherwise the indicator stays visible and nothing
     * is requested.
     */
    public final void loadDetails() {
        showLoading();

        if (encounterContext != null && event != null && encounterContext.getEncounter() != null) {
            String csn = encounterContext.getEncounter().getIdentifier();
            String csnTypeId = encounterContext.getEncounter().getUniversalIdentifier();
            HappeningSoonRequests.getInstance().getMedAdminEventDetails(encounterContext, csn, csnTypeId, event.getEventId())
                    .setCompleteListener(new CompleteListener() {
                        public void onEventDetailsLoaded(PatientEventDetails details) {
                            // A response without event details is treated as a failure. The error
                            // path is skipped once the fragment no longer has a Context.
                            if (details != null && details.getEventDetails() != null) {
                                handleDetailsLoaded(MedAdminDetailsFragment.this, details);
                            } else if (MedAdminDetailsFragment.this.getContext() != null) {
                                handleDetailsError(MedAdminDetailsFragment.this);
                            }
                        }

                        @Override
                        public void onWebServiceComplete(Object result) {
                            // The raw result is cast to PatientEventDetails, so the request must
                            // deliver that type.
                            onEventDetailsLoaded((PatientEventDetails) result);
                        }
                    }).setErrorListener(new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException e) {
                    // Errors that arrive after the fragment is detached are ignored.
                    if (MedAdminDetailsFragment.this.getContext() != null) {
                        handleDetailsError(MedAdminDetailsFragment.this);
                    }
                }
            }).run();
        }
    }

    public static void handleDetailsError(MedAdminDetailsFragment currentInstance) {
        currentInstance.onLoadFailed();
    }

    /**
     * The loading indicator is always hidden; the error label appears only if the host reports
     * that it did not handle the failure.
     */
    public final void onLoadFailed() {
        hideLoading();
        boolean handledError = componentHost.handleWebServiceTaskFailed(null);
        if (!handledError) {
            showError();
        }
    }

    public static void handleDetailsLoaded(MedAdminDetailsFragment currentInstance, PatientEventDetails details) {
        currentInstance.showDetails(details);
    }

    /**
     * setMedAdminDetails rebuilds the adapter's sections and refreshes the list. Loading and error
     * are hidden even when details is null.
     */
    public final void showDetails(PatientEventDetails details) {
        if (details != null) {
            MedicationDetails medicationDetails = details.getEventDetails();
            if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof MedAdminDetailsAdapter) {
                ((MedAdminDetailsAdapter) recyclerView.getAdapter()).setMedAdminDetails(medicationDetails);
            }
        }

        hideLoading();
        hideError();
    }

    /**
     * Does nothing when no CareTeam component is registered or it returns no bio fragment.
     * Otherwise the bio opens as an information popover.
     */
    public final void openProviderBio(Provider2 provider) {
        CareTeamComponent careTeamComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.CareTeam, CareTeamComponent.class);
        if (careTeamComponent != null) {
            Fragment providerBioFragment = careTeamComponent.getProviderBioFragment(encounterContext, provider.getProviderID(), provider.getName());
            if (providerBioFragment != null) {
                componentHost.launchComponentFragment(providerBioFragment, NavigationType.INFORMATION_POPOVER);
            }
        }
    }

    public final void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    public final void hideError() {
        errorLabel.setVisibility(View.GONE);
    }

    /**
     * The label becomes visible even without a Context, but its text is set only while attached.
     */
    public final void showError() {
        errorLabel.setVisibility(View.VISIBLE);

        if (getContext() != null) {
            errorLabel.setText(getContext().getString(com.brivitra.patientengagement.core.R.string.wp_generic_servererror));
        }
    }

    /**
     * Reached from provider taps in adapter rows, because this fragment is the adapter's
     * ProviderClickListener.
     */
    @Override
    public void onProviderClicked(Provider2 provider) {
        openProviderBio(provider);
    }
}
