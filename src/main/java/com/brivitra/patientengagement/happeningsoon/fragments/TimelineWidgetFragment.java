package com.brivitra.patientengagement.happeningsoon.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonItems;
import com.brivitra.patientengagement.happeningsoon.models.HappeningSoonData;

import java.util.ArrayList;

/**
 * Horizontal timeline widget. The delegate in its arguments loads the events and handles taps on
 * them.
 */
public class TimelineWidgetFragment extends Fragment {
    private final static String DELEGATE_KEY = ".happeningSoon.TimelineWidgetFragment#Delegate";
    private final static String ENCOUNTER_CONTEXT_KEY = ".happeningSoon.TimelineWidgetFragment#EncounterContext";
    private TimelineAdapter adapter;
    private View loadingView;
    private TextView errorLabel;
    private RecyclerView recyclerView;
    private HappeningSoonItems delegate;
    /**
     * Parent from onCreateView; the adapter uses it as the parent when measuring rows.
     */
    ViewGroup container;

    /**
     * Factory method for creating the fragment
     *
     * @param encounterContext The encounter context
     * @param delegate         The timeline delegate
     * @return The newly created fragment
     */
    public static TimelineWidgetFragment newInstance(EncounterContext encounterContext, HappeningSoonItems delegate) {
        TimelineWidgetFragment fragment = new TimelineWidgetFragment();

        Bundle args = new Bundle();
        args.putParcelable(ENCOUNTER_CONTEXT_KEY, encounterContext);
        args.putParcelable(DELEGATE_KEY, delegate);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.timeline_widget_fragment, container, false);
        this.container = container;

        // The delegate comes only from the arguments, so newInstance must be used to create this
        // fragment.
        if (getArguments() == null) {
            throw new IllegalStateException("No delegate for the Timeline Widget");
        }

        delegate = getArguments().getParcelable(DELEGATE_KEY);

        // Built before the data loads. Until then the delegate's events may be null, and the
        // adapter then reports 0 items.
        adapter = new TimelineAdapter(delegate, getComponentHost(), getContext(), getEncounterContext());

        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.timeline_loading);
        errorLabel = (TextView) view.findViewById(R.id.timeline_error_label);
        recyclerView = (RecyclerView) view.findViewById(R.id.timeline_recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Starts in the loading state with the list hidden, until the load either succeeds or
        // fails.
        showLoading();
        hideRecyclerView();
        loadSchedule();
    }

    /**
     * Kicks off the service request
     */
    private void loadSchedule() {
        // Exactly one of the two callbacks is expected to run, and it moves the UI out of the
        // loading state.
        delegate.confirm(new Runnable() {
            @Override
            public void run() {
                renderSchedule();
            }
        }, new Runnable() {
            @Override
            public void run() {
                showServerError();
            }
        }, this.getContext());
    }

    /**
     * Defines the UI to show when the service reuqest fails
     */
    private void showServerError() {
        hideLoading();

        // When there is no component host, no message is shown at all; only the loading view is
        // hidden.
        if (getComponentHost() != null && !getComponentHost().handleWebServiceTaskFailed(null)) {
            // Only show the error message if the component host doesn't handle it.
            if (getContext() != null)
                showError(getContext().getString(R.string.wp_generic_servererror));
        }
    }

    /**
     * Displays the error UI with the provided message
     *
     * @param errorString The string to be shown in the error UI
     */
    private void showError(String errorString) {
        errorLabel.setVisibility(View.VISIBLE);
        errorLabel.setText(errorString);
    }

    /**
     * Removes the error text UI
     */
    private void hideError() {
        errorLabel.setVisibility(View.GONE);
    }

    /**
     * Displays the schedule data that has been loaded
     */
    private void renderSchedule() {
        hideLoading();

        // The list is shown even when it is empty, with the empty-schedule message beside it.
        showRecyclerView();
        if (delegate.getEvents() != null && delegate.getEvents().size() > 0) {
            hideError();
            //Render the schedule
            adapter.measureEvents(container);
            refreshAdapter();
            // Scrolling comes after the refresh, so the positions exist.
            scrollToCurrentEvent();
        } else {
            if (getContext() != null) {
                showError(getString(R.string.wp_happening_soon_empty_schedule));
            }
        }
    }

    /**
     * Removes the UI for showing that a network operation is loading
     */
    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Reloads the events into the recycler view adapter
     */
    private void refreshAdapter() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Scrolls the schedule to the Current Event
     */
    private void scrollToCurrentEvent() {
        if (delegate == null || delegate.getEvents() == null || delegate.getEvents().size() <= 0)
            return;

        ArrayList<HappeningSoonData> allEventsGroups = delegate.getEvents();
        int position = 0;
        int i = 0;
        // Counts the items in the leading run of enabled sections, which is the first item of the
        // first disabled or null section. With enabled sections of 2 and 3 items followed by a
        // disabled one, the position is 5. If every section is enabled, it equals the item count.
        while (i < allEventsGroups.size() && allEventsGroups.get(i) != null && allEventsGroups.get(i).getEnabled()) {
            position += allEventsGroups.get(i).getItems().size();
            i++;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (getContext() != null && getContext().getResources() != null) {
            // Leaves a 60dp offset from the start edge, so that earlier events stay partly in
            // view.
            layoutManager.scrollToPositionWithOffset(position, (int) UiHelpers.convertDPtoPX(getContext(), 60));
        }
    }

    /**
     * Displays the loading UI
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the recycler view that displays the schedule data
     */
    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the recycler view that displays the schedule data
     */
    private void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Gets the component host to handle navigation to launch detail views
     *
     * @return The component host that has been identified to hold this fragment
     */
    private ComponentHost getComponentHost() {
        // A parent fragment host is preferred over the hosting context.
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            return (ComponentHost) getContext();
        } else {
            return null;
        }
    }

    /**
     * Gets the EncounterContext – The context of the fragment
     *
     * @return EncounterContext passed from the hosted card
     */
    public EncounterContext getEncounterContext() {
        // Null when the fragment was created without an encounter context.
        if (getArguments() != null && getArguments().containsKey(ENCOUNTER_CONTEXT_KEY)) {
            return getArguments().getParcelable(ENCOUNTER_CONTEXT_KEY);
        } else {
            return null;
        }
    }
}
