/*
 * Shows the details screen for one event. It takes the encounter and event from its arguments,
 * attaches an AppointmentDetailsAdapter to a RecyclerView, and loads the details by event type.
 * onAttach captures the host, and onViewCreated reads the arguments, builds the adapter and calls
 * loadDetails. loadDetails shows the loading indicator and starts a web request. On success the
 * record is passed to the adapter and the indicator and error label are hidden; on failure the
 * host may handle the error, and otherwise a generic server error appears. Provider rows call back
 * into onProviderClicked, which opens a provider bio as a popover.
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
import com.brivitra.patientengagement.happeningsoon.inpatient.models.AppointmentDetailsResponse;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.Provider2;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.EventDetailsRecord;

/**
 * Shows details of an appointment including procedures and providers.
 */

public class AppointmentDetailsFragment extends Fragment implements ProviderClickListener {
    public RecyclerView recyclerView;
    public EncounterContext encounterContext;
    public ComponentHost componentHost;
    public HappeningSoonEvent event;
    public View loadingIndicator;
    public TextView errorLabel;

    /**
     * These argument keys must match the ones read back in onViewCreated. Both values are stored
     * as Parcelables, so they survive the fragment being recreated.
     */
    public static Fragment newInstance(EncounterContext encounterContext, HappeningSoonEvent event) {
        Fragment fragment = new AppointmentDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(".happeningSoon.AppointmentDetailsFragment#EncounterContext", encounterContext);
        args.putParcelable(".happeningSoon.AppointmentDetailsFragment#Event", event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is required later for the screen title, failure handling and provider
        // navigation, so attaching to any other context fails at once.
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        } else {
            throw new IllegalStateException("AppointmentDetailsFragment requires a component host");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_appointment_details_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // restore this screen's title
        if (componentHost != null && getContext() != null) {
            componentHost.setComponentTitle(getContext().getString(R.string.wp_happening_soon_details_view_title));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            encounterContext = arg.getParcelable(".happeningSoon.AppointmentDetailsFragment#EncounterContext");
            event = arg.getParcelable(".happeningSoon.AppointmentDetailsFragment#Event");
            if (encounterContext.getOrganization() != null) {
                // use the organization's branded background color
                view.setBackgroundColor(encounterContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            }
        }
        loadingIndicator = view.findViewById(R.id.timeline_event_details_loading_indicator);
        errorLabel = view.findViewById(R.id.timeline_event_details_error_label);
        recyclerView = view.findViewById(R.id.wp_appointment_details_recyclerview);
        // This fragment is passed twice: as the provider click listener and as the Fragment used
        // for inline education binding. Until a response arrives, the adapter shows only the
        // header row.
        AppointmentDetailsAdapter adapter = new AppointmentDetailsAdapter(encounterContext, this.getContext(), event, this, componentHost, this);
        recyclerView.setAdapter(adapter);
        loadDetails();
    }

    /**
     * The indicator is shown first. When there is no encounter or no event, the method returns and
     * the indicator stays visible. APPOINTMENT and SURGERY fetch records. HOV_APPOINTMENT makes no
     * request and only hides the indicator and error, leaving just the header row. Any other event
     * type matches no case and leaves the indicator showing.
     */
    public final void loadDetails() {
        showLoading();
        if (encounterContext.getEncounter() == null || event == null) {
            return;
        }
        // The encounter's identifier and its identifier type are sent along with the event id to
        // pick the record.
        String patId = encounterContext.getEncounter().getIdentifier();
        String patIdType = encounterContext.getEncounter().getUniversalIdentifier();
        switch (event.getType()) {
            case APPOINTMENT:
                HappeningSoonRequests.getInstance().getAppointmentEventDetails(encounterContext, patId, patIdType, event.getEventId())
                        .setCompleteListener(new CompleteListener() {
                            @Override
                            public void onWebServiceComplete(Object result) {
                                AppointmentDetailsResponse obj = (AppointmentDetailsResponse) result;
                                // A null result, or one without event details, counts as a
                                // failure. The getContext check skips failure handling once the
                                // fragment is detached. The error listener below does not make
                                // that check.
                                if (obj == null || obj.getEventDetails() == null) {
                                    if (getContext() != null) {
                                        handleLoadFailure();
                                    }
                                    return;
                                }
                                bindAppointment(obj);
                            }
                        }).setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException error) {
                            handleLoadFailure(error);
                        }
                    }).run();
                break;
            case HOV_APPOINTMENT:
                displayContent();
                break;
            case SURGERY:
                // Same flow as the appointment case, but the result is read as an
                // EventDetailsRecord and bound as a surgery.
                HappeningSoonRequests.getInstance().
                        getSurgeryEventDetails(encounterContext, patId, patIdType, event.getEventId())
                        .setCompleteListener(new CompleteListener() {
                            @Override
                            public void onWebServiceComplete(Object result) {
                                EventDetailsRecord obj = (EventDetailsRecord) result;
                                if (obj == null || obj.getEventDetails() == null) {
                                    if (getContext() != null) {
                                        handleLoadFailure();
                                    }
                                    return;
                                }
                                bindSurgery(obj);
                            }
                        }).setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException error) {
                        handleLoadFailure(error);
                    }
                }).run();
                break;
        }
    }

    /**
     * Passes null, so the host is told of a failure without an exception.
     */
    public final void handleLoadFailure() {
        handleLoadFailure(null);
    }

    private void handleLoadFailure(WebServiceException error) {
        hideLoading();
        // When the host's handler returns true the failure is treated as handled. Otherwise the
        // label shows the generic server error text.
        if (!componentHost.handleWebServiceTaskFailed(error)) {
            showServerError();
        }
    }

    public final void bindAppointment(AppointmentDetailsResponse appt) {
        // The adapter set in onViewCreated receives the record and rebuilds its rows. The
        // indicator and error label are then hidden whether or not an adapter was found.
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof AppointmentDetailsAdapter) {
            ((AppointmentDetailsAdapter) recyclerView.getAdapter()).setAppointment(appt.getEventDetails());
        }
        refreshContent();
    }

    public final void bindSurgery(EventDetailsRecord surg) {
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof AppointmentDetailsAdapter) {
            ((AppointmentDetailsAdapter) recyclerView.getAdapter()).setSurgery(surg.getEventDetails());
        }
        refreshContent();
    }

    /**
     * Used for the event type that needs no request: it only clears the loading and error state.
     */
    public final void displayContent() {
        refreshContent();
    }

    public final void refreshContent() {
        hideLoading();
        hideError();
    }

    public final void showServerError() {
        // The label is made visible before the text is set. Without a context it shows whatever
        // text it already holds.
        errorLabel.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            errorLabel.setText(getContext().getString(com.brivitra.patientengagement.core.R.string.wp_generic_servererror));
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

    @Override
    public void onProviderClicked(Provider2 provider) {
        openProviderBio(provider);
    }

    /**
     * The care team component is looked up from the registry on each click. If it is not
     * registered, or returns no bio fragment for this provider id and name, the click does
     * nothing.
     */
    public final void openProviderBio(Provider2 prov) {
        CareTeamComponent api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.CareTeam, CareTeamComponent.class);
        if (api != null) {
            Fragment providerBioFragment = api.getProviderBioFragment(encounterContext, prov.getProviderID(), prov.getName());
            if (providerBioFragment != null) {
                componentHost.launchComponentFragment(providerBioFragment, NavigationType.INFORMATION_POPOVER);
            }
        }
    }
}
