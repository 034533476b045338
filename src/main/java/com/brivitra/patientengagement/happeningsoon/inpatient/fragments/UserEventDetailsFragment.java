/*
 * Shows a user-created event: a HappeningSoonHeaderView is bound straight from the event in the
 * fragment arguments, then the event's comment text is fetched from HappeningSoonRequests and
 * shown as the body. onViewCreated reads the arguments, builds the header, looks up the views and
 * starts loadDetails. The reply either stores userEventDetails and binds the body, or is offered
 * to the ComponentHost before a local error label appears. The host captured in onAttach also sets
 * the screen title, both at attach and on each resume.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.happeningsoon.HappeningSoonRequests;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.EventComment;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.EventDetailsPayload;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.views.HappeningSoonHeaderView;

public class UserEventDetailsFragment extends Fragment {

    public static final String EVENT_DETAILS_ENCOUNTER_CONTEXT_ARG_KEY = ".happeningSoon.UserEventDetailsFragment#EncounterContext";
    public static final String EVENT_DETAILS_EVENT_ARG_KEY = ".happeningSoon.UserEventDetailsFragment#Event";

    private HappeningSoonHeaderView headerView;
    private TextView bodyText;
    private View loadingIndicator;
    private TextView errorLabel;

    private EncounterContext encounterContext;
    private HappeningSoonEvent event;
    /**
     * Filled only by a successful reply just before onDetailsLoaded runs; bindBodyText reads it,
     * so it must not be called before that.
     */
    private EventComment userEventDetails;

    ComponentHost componentHost;

    /**
     * The framework recreates fragments through a public no-argument constructor, which is why the
     * event travels in arguments rather than constructor parameters.
     */
    public UserEventDetailsFragment() {
    }

    /**
     * Stores both values in the argument Bundle under the keys that onViewCreated reads back.
     */
    public static Fragment newInstance(EncounterContext encounterContext, HappeningSoonEvent event) {
        Fragment fragment = new UserEventDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(EVENT_DETAILS_ENCOUNTER_CONTEXT_ARG_KEY, encounterContext);
        args.putParcelable(EVENT_DETAILS_EVENT_ARG_KEY, event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
            // The title is set here and again in onResume, so it is shown at first attach and
            // restored each time the fragment resumes.
            componentHost.setComponentTitle(context.getString(R.string.wp_happening_soon_details_view_title));
        }
        else {
            // Since the host is required, componentHost is never null after attach, and
            // handleLoadFailure relies on that.
            throw new IllegalStateException("UserEventDetailsFragment requires a component host");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_user_event_details_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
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

            // The branded background colour is applied only when the encounter has an
            // organization.
            if (encounterContext.getOrganization() != null)
                view.setBackgroundColor(
                        encounterContext.getOrganization().getTheme()
                                .getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        //binds the header for user event details view
        headerView = new HappeningSoonHeaderView(getContext());
        // Clearing the container leaves exactly one header in it; the header is bound from the
        // passed event, so it shows even if the detail request later fails.
        LinearLayout headerLayout = view.findViewById(R.id.event_details_user_event_details_header);
        headerLayout.removeAllViews();
        headerLayout.addView(headerView);
        headerView.bind(event);

        bodyText = view.findViewById(R.id.event_details_user_event_body_text);
        loadingIndicator = view.findViewById(R.id.timeline_event_details_loading_indicator);
        errorLabel = view.findViewById(R.id.timeline_event_details_error_label);

        loadDetails();
    }

    private void loadDetails() {
        showLoading();
        // With no encounter record or no event, no request is sent and the loading indicator stays
        // visible.
        if (encounterContext.getEncounter() == null || event == null) {
            return;
        }
        // The request is keyed by the encounter's identifier, its universal identifier and the
        // event id.
        String csn = encounterContext.getEncounter().getIdentifier();
        String deploymentId = encounterContext.getEncounter().getUniversalIdentifier();
        HappeningSoonRequests.getInstance().getUserEventDetails(encounterContext, csn, deploymentId, event.getEventId())
                .setCompleteListener(new CompleteListener<EventDetailsPayload>() {
                    @Override
                    public void onWebServiceComplete(EventDetailsPayload detailsPayload) {
                        // Success needs a payload with event details and an attached context. For
                        // example, a full payload that arrives after the fragment has lost its
                        // context is neither stored nor treated as a failure.
                        if (detailsPayload != null && detailsPayload.getEventDetails() != null && getContext() != null) {
                            userEventDetails = detailsPayload.getEventDetails();
                            onDetailsLoaded();
                        } else if (getContext() != null) {
                            onDetailsFailed();
                        } // No context means we have moved away: do nothing.
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        // Errors go to the same failure path as an empty payload.
                        onDetailsFailed();
                    }
                })
                .run();
    }

    /**
     * Binds the details after receiving them from the API
     */
    private void showDetails() {
        // Both the loading indicator and the error label are hidden before the body is bound, so
        // an earlier error does not stay visible.
        hideLoading();
        hideErrorLabel();
        bindBodyText();
    }

    /**
     * Binds the main body of the event views, if there is nothing to bind, it hides the body text
     */
    private void bindBodyText() {
        // A null or whitespace-only comment, such as "   ", hides the body view instead of showing
        // an empty area.
        if (StringUtils2.isNullOrWhiteSpace(userEventDetails.getComments())) {
            bodyText.setVisibility(View.GONE);
            return;
        }

        bodyText.setText(userEventDetails.getComments());
        // Text, a white background and visibility are set together whenever a comment is present.
        bodyText.setBackgroundColor(getResources().getColor(R.color.wp_White));
        bodyText.setVisibility(View.VISIBLE);
    }

    private void onDetailsLoaded() {
        showDetails();
    }

    private void onDetailsFailed() {
        handleLoadFailure();
    }

    /**
     * Hides loading indicator.  Shows error message to user unless the host handles the failure.
     */
    private void handleLoadFailure() {
        hideLoading();
        // The host is asked first, with no exception passed; only a false result shows the generic
        // error label.
        boolean handledByHost = componentHost.handleWebServiceTaskFailed(null);
        if (!handledByHost) {
            showErrorLabel();
        }
    }

    /**
     * Shows a generic "wp_generic_servererror" error message to the user.
     */
    private void showErrorLabel() {
        // Visibility does not depend on a context; the message text is set only when one is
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
}
