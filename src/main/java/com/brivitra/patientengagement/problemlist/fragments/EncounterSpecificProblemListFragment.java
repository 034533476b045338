/*
 * Shows the problem list for one encounter in a RecyclerView, with a loading indicator and an
 * empty-list message. The encounter context arrives through fragment arguments and is read in
 * onCreate. onCreateView inflates the layout, applies the organization's background color and sets
 * up an empty adapter. onViewCreated either shows the empty message at once, when there is a
 * context but no encounter, or starts the web request. On success the returned problems fill the
 * adapter. On failure the host may handle the error; if it does not, a generic toast is shown.
 */
package com.brivitra.patientengagement.problemlist.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.problemlist.ProblemListRequestFactory;
import com.brivitra.patientengagement.problemlist.R;
import com.brivitra.patientengagement.problemlist.models.ProblemList;
import com.brivitra.patientengagement.problemlist.viewadapters.ProblemListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment for displaying the problem list for an encounter.
 */
public class EncounterSpecificProblemListFragment extends Fragment
{
    private static final String KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.problemlist.encounterspecific.EncounterSpecificProblemListFragment.KEY_ENCOUNTER_CONTEXT";

    /**
     * Create a new instance of EncounterSpecificProblemListFragment.
     *
     * @param encounterContext The context, including patient, encounter, organization and user information
     * @return the new fragment
     */
    public static EncounterSpecificProblemListFragment newInstance(EncounterContext encounterContext) {
        // Storing the context in the arguments bundle lets getEncounterContextArgument read it
        // again when the system recreates the fragment.
        EncounterSpecificProblemListFragment fragment = new EncounterSpecificProblemListFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreate from the arguments; null when none were given.
     */
    public EncounterContext encounterContext;
    /**
     * These views and the adapter are assigned in onCreateView and then used by onViewCreated and
     * the load callbacks.
     */
    public ProblemListAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyListView;
    public View loadingView;

    /**
     * Load problem list data via a web service
     *
     * @param encounterContext   The context, including patient, encounter, organization and user information
     * @param onCompleteListener A complete listener to execute upon completion of the web service call
     * @param onErrorListener    An error listener to execute when the web service call fails
     */
    public void loadProblemList(EncounterContext encounterContext, CompleteListener onCompleteListener, ErrorListener onErrorListener) {
        // Returns without calling either listener, so a caller waiting on them gets no result in
        // this case.
        if (encounterContext == null || encounterContext.getEncounter() == null) {
            return;
        }

        // The shared provider builds the base request. The encounter's identifier and universal
        // identifier are then added as the NowEncounterCSN and NowEncounterUCI parameters before
        // the listeners are attached and the request runs.
        ProblemListRequestFactory.getRequestProvider().buildRequest(encounterContext)
                .addParameter("NowEncounterCSN", encounterContext.getEncounter().getIdentifier())
                .addParameter("NowEncounterUCI", encounterContext.getEncounter().getUniversalIdentifier())
                .setCompleteListener(onCompleteListener)
                .setErrorListener(onErrorListener)
                .run();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView, because the theme lookup and the adapter both use it.
        encounterContext = getEncounterContextArgument();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wp_problemlist_encounterspecificproblem_fragment, container, false);

        IPETheme theme = null;
        // Without an organization the theme stays null, and neither the root view nor the
        // RecyclerView gets the branded background.
        if(encounterContext != null && encounterContext.getOrganization() != null) {
            theme = encounterContext.getOrganization().getTheme();
            rootView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        recyclerView = rootView.findViewById(R.id.wp_problemlist_recyclerview);
        // Hidden until populateAdapter has items to show.
        recyclerView.setVisibility(View.GONE);
        // Runs before emptyListView and loadingView are looked up; it only needs recyclerView.
        setupRecyclerView(theme);
        emptyListView = rootView.findViewById(R.id.wp_problemlist_emptylist_textview);
        loadingView = rootView.findViewById(R.id.wp_problemlist_encounterspecific_loading);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadingView.setVisibility(View.VISIBLE);
        // A context with no encounter cannot be loaded, so the loading view is hidden and the
        // empty message shows at once.
        if (encounterContext != null && encounterContext.getEncounter() == null) {
            loadingView.setVisibility(View.GONE);
            showProblems(null);
            return;
        }
        loadProblemList(encounterContext, new CompleteListener() {
            // The response array is wrapped with Arrays.asList, so an empty array leads to the
            // empty message.
            public void onProblemListLoaded(ProblemList items) {
                loadingView.setVisibility(View.GONE);
                showProblems(Arrays.asList(items.getProblemList()));
            }

            @Override
            public void onWebServiceComplete(Object o) {
                // The request's response processor was built for ProblemList, so the result is
                // cast to it here.
                onProblemListLoaded((ProblemList) o);
            }
        }, new ErrorListener() {

            @Override
            public void onWebServiceError(WebServiceException e) {
                loadingView.setVisibility(View.GONE);
                // The hosting context gets the first chance to handle the failure. The generic
                // toast shows only when the context is not a host or the host returns false.
                ComponentHost componentHost = getContext() instanceof ComponentHost ? (ComponentHost) getContext() : null;
                boolean wasHandled = componentHost != null && componentHost.handleWebServiceTaskFailed(e);
                if (!wasHandled) {
                    showServerError();
                }
            }
        });
    }

    public final void showServerError() {
        // A null context means the fragment is no longer attached, so a late callback shows
        // nothing.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
    }

    public final void showProblems(List listItems) {
        if (getContext() == null) {
            return;
        }
        // Null and empty lists both show the message and leave the RecyclerView hidden.
        // emptyListView is the text view itself, so looking it up by its own ID returns it.
        if (listItems == null || listItems.isEmpty()) {
            ((TextView) emptyListView.findViewById(R.id.wp_problemlist_emptylist_textview)).setText(getString(R.string.wp_problem_list_no_problems_show_message));
            emptyListView.setVisibility(View.VISIBLE);
        } else {
            emptyListView.setVisibility(View.GONE);
            populateAdapter(listItems);
        }
    }

    /**
     * Prefers a parent fragment acting as host over the context; returns null when neither is one.
     */
    public final ComponentHost getComponentHost() {
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        }
        if (getContext() instanceof ComponentHost) {
            return (ComponentHost) getContext();
        }
        return null;
    }

    public final void setupRecyclerView(IPETheme theme) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list and is filled later by populateAdapter. It also
        // receives this fragment and the host, which may be null.
        adapter = new ProblemListAdapter(getContext(), encounterContext, new ArrayList<>(), theme, getComponentHost(), this);
        recyclerView.setAdapter(adapter);

        if (theme != null) {
            recyclerView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    public final EncounterContext getEncounterContextArgument() {
        // Returns null when there are no arguments or the key is absent, so a fragment created
        // without newInstance has no context.
        if (getArguments() == null || !getArguments().containsKey(KEY_ENCOUNTER_CONTEXT)) {
            return null;
        }
        return getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
    }

    public final void populateAdapter(List response) {
        if (adapter != null) {
            // The adapter rebuilds its items from the list before a full refresh. The RecyclerView
            // is made visible even when no adapter exists.
            adapter.buildItems(getContext(), response);
            adapter.notifyDataSetChanged();
        }
        recyclerView.setVisibility(View.VISIBLE);
    }
}
