/*
 * Shows a task event's details in a list: the encounter and event are passed as fragment
 * arguments, read back in onViewCreated, handed to a TaskDetailsAdapter and used to request the
 * task's details from HappeningSoonRequests. A good reply is pushed into the adapter and clears
 * the loading and error views. An empty or failed reply is first offered to the ComponentHost, and
 * the error label appears only if the host declines it. The fragment is also the adapter's
 * ProviderClickListener and opens provider bios through the same host, so onAttach must have
 * stored that host first.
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

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.CareTeamComponent;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.HappeningSoonRequests;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.ProviderClickListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.EventDetailsSummary;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonTask;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.Provider2;

/**
 * Shows the details of a task event.
 */
public class TaskDetailsFragment extends Fragment implements ProviderClickListener {

    /**
     * Creates the fragment for a task event.
     * @param encounterContext encounter related to the task
     * @param event the task itself
     * @return the task details fragment
     */
    public static TaskDetailsFragment newInstance(EncounterContext encounterContext, HappeningSoonEvent event) {
        // The values go into the argument Bundle rather than fields, because the framework keeps a
        // fragment's arguments when it recreates the fragment; onViewCreated reads them back under
        // the same keys.
        TaskDetailsFragment fragment = new TaskDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(EVENT_DETAILS_ENCOUNTER_CONTEXT_ARG_KEY, encounterContext);
        args.putParcelable(EVENT_DETAILS_EVENT_ARG_KEY, event);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * newInstance writes and onViewCreated reads under these keys, so renaming one side alone
     * leaves encounterContext and event null.
     */
    public static final String EVENT_DETAILS_ENCOUNTER_CONTEXT_ARG_KEY = ".happeningSoon.TaskDetailsFragment#EncounterContext";
    public static final String EVENT_DETAILS_EVENT_ARG_KEY = ".happeningSoon.TaskDetailsFragment#Event";

    private RecyclerView recyclerView;
    private View loadingIndicator;
    private TextView errorLabel;

    private EncounterContext encounterContext;
    private HappeningSoonEvent event;

    /**
     * Set only in onAttach; handleLoadFailure and openProviderBio use it without a null check.
     */
    ComponentHost componentHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing for any other context means componentHost is never null once the fragment is
        // attached.
        if(context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
        else {
            throw new IllegalStateException("TaskDetailsFragment requires a component host");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_task_details_fragment, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume rather than once, so it is restored whenever this
        // fragment becomes active again.
        if (componentHost != null) {
            if (getContext() != null) {
                componentHost.setComponentTitle(getContext().getString(R.string.wp_happening_soon_details_view_title));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            encounterContext = args.getParcelable(EVENT_DETAILS_ENCOUNTER_CONTEXT_ARG_KEY);
            event = args.getParcelable(EVENT_DETAILS_EVENT_ARG_KEY);

            // The background takes the organization's branded background colour only when the
            // encounter has an organization; otherwise the layout's own background stays.
            if (encounterContext.getOrganization() != null)
                view.setBackgroundColor(encounterContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        loadingIndicator = view.findViewById(R.id.timeline_event_details_loading_indicator);
        recyclerView = view.findViewById(R.id.timeline_event_details_recyclerview);
        errorLabel = view.findViewById(R.id.timeline_event_details_error_label);

        // The adapter is built from the event before the request starts; the fetched task reaches
        // it later through setDetails in bindDetails.
        TaskDetailsAdapter adapter = new TaskDetailsAdapter(encounterContext, getContext(), event, this);
        recyclerView.setAdapter(adapter);

        // This runs after the views are looked up, because loadDetails and its callbacks change
        // the loading indicator and error label.
        loadDetails();
    }

    /**
     * Loads details for a given event from the web service.
     * Called by {@link #onViewCreated(View, Bundle)};
     */
    private void loadDetails(){
        // Loading is shown before the guard, so a missing context, event or encounter returns with
        // the indicator visible and no request sent.
        showLoading();
        if(encounterContext == null ||  event == null || encounterContext.getEncounter() == null){
            return;
        }
        // The request is keyed by the encounter's identifier, its universal identifier and the
        // event id.
        String csn = encounterContext.getEncounter().getIdentifier();
        String deploymentId = encounterContext.getEncounter().getUniversalIdentifier();
        HappeningSoonRequests.getInstance().getTaskEventDetails(encounterContext, csn, deploymentId, event.getEventId())
                .setCompleteListener(new CompleteListener<EventDetailsSummary>() {
                    @Override
                    public void onWebServiceComplete(EventDetailsSummary eventSummary) {
                        // A null summary or a summary without event details counts as a failure.
                        // For example, a reply holding only a summary with null details goes to
                        // onDetailsFailed while the fragment has a context, and is ignored once it
                        // has none.
                        if (eventSummary != null && eventSummary.getEventDetails() != null) {
                            onDetailsReceived(eventSummary);
                        } else if (getContext() != null) {
                            onDetailsFailed();
                        } // No context means we have moved away: do nothing.
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        // Transport errors take the same failure path as an empty reply.
                        onDetailsFailed();
                    }
                })
                .run();
    }

    /**
     * Binds details retrieved from the API to views.
     * Called as complete listener by {@link #loadDetails()}
     */
    private void onDetailsReceived(EventDetailsSummary details){
        // Delegates to bindDetails, which both fills the adapter and resets the loading and error
        // views.
        bindDetails(details);
    }

    private void bindDetails(EventDetailsSummary details){
        // The details are given to the adapter only when it is a TaskDetailsAdapter; the views are
        // reset either way.
        if(recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof TaskDetailsAdapter)
        {
            HappeningSoonTask task = details.getEventDetails();
            ((TaskDetailsAdapter)recyclerView.getAdapter()).setDetails(task);
        }
        // Both views are hidden so a successful load after an earlier error leaves neither one
        // showing.
        hideLoading();
        hideErrorLabel();
    }

    /**
     * Hides loading indicator and reports the failure.
     * Called by {@link #loadDetails()} when the details could not be loaded.
     */
    private void onDetailsFailed() {
        handleLoadFailure();
    }

    /**
     * Hides loading indicator.  Shows error message to user unless the host handles the failure.
     */
    private void handleLoadFailure() {
        hideLoading();
        // The host gets the first chance to handle the failure, with no exception passed; a true
        // result means it did, and the local label stays hidden.
        boolean handledByHost = componentHost.handleWebServiceTaskFailed(null);
        if(!handledByHost) {
            showErrorLabel();
        }
    }

    /**
     * Shows a generic "wp_generic_servererror" error message to the user.
     */
    private void showErrorLabel() {
        // The label is made visible even without a context; its text is set only when a context is
        // available.
        errorLabel.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            errorLabel.setText(getContext().getString(com.brivitra.patientengagement.core.R.string.wp_generic_servererror));
        }
    }

    private void hideErrorLabel() {
        errorLabel.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onProviderClicked(Provider2 provider) {
        // Fired by the adapter when a provider is clicked.
        openProviderBio(provider);
    }

    private void openProviderBio(Provider2 provider) {
        // If the CareTeam component is not registered, or it returns no bio fragment, the click
        // has no effect.
        CareTeamComponent component = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.CareTeam, CareTeamComponent.class);

        if(component != null) {
            Fragment fragment = component.getProviderBioFragment(encounterContext, provider.getProviderID(), provider.getName());
            if(fragment != null) {
                // The bio opens through the host as an information popover rather than being added
                // by this fragment itself.
                componentHost.launchComponentFragment(fragment, NavigationType.INFORMATION_POPOVER);
            }
        }
    }
}
