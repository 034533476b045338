package com.brivitra.patientengagement.education.titles;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.education.R;
import com.brivitra.patientengagement.education.book.BookFragment;
import com.brivitra.patientengagement.education.models.EducationTitle;
import com.brivitra.patientengagement.education.models.EducationTitleList;

/**
 * Fragment containing education titles to be displayed
 * <p>
 * Fragment containing education titles to be displayed
 */
public class EducationTitlesFragment extends Fragment implements TitlesAdapter.TitleClickListener, Observer<EducationTitleList>, EducationTitlesViewModel.TitlesErrorListener {

    /**
     * newInstance sets exactly one of the two context keys along with the activity title.
     */
    protected static final String KEY_ENCOUNTER_CONTEXT = "EducationTitlesFragment.KEY_ENCOUNTER_CONTEXT";
    protected static final String KEY_PATIENT_CONTEXT = "EducationTitlesFragment.KEY_PATIENT_CONTEXT";
    protected static final String KEY_ACTIVITY_TITLE = "EducationTitlesFragment.KEY_ACTIVITY_TITLE";

    public TitlesAdapter adapter;
    public ComponentHost componentHost;
    public RecyclerView recyclerView;
    public View loadingView;
    public TextView emptyListView;
    public String activityTitle;

    public PatientContext patientContext;
    public EncounterContext encounterContext;

    /**
     * Create a new instance of EducationTitlesFragment
     * @param encounterContext a valid EncounterContext
     * @param activityTitle the title for the activity
     * @return a new instance of EducationTitlesFragment
     */
    public static EducationTitlesFragment newInstance(EncounterContext encounterContext, String activityTitle) {
        // The encounter variant also makes the list sort into in-progress and complete sections.
        EducationTitlesFragment fragment = new EducationTitlesFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        args.putString(KEY_ACTIVITY_TITLE, activityTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create a new instance of EducationTitlesFragment
     * @param patientContext a valid PatientContext
     * @param activityTitle the title for the activity
     * @return a new instance of EducationTitlesFragment
     */
    public static EducationTitlesFragment newInstance(PatientContext patientContext, String activityTitle) {
        EducationTitlesFragment fragment = new EducationTitlesFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        args.putString(KEY_ACTIVITY_TITLE, activityTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Load the titles from the encounter or patient context
     */
    public final void loadTitles() {
        // The ViewModel is scoped to the activity, so it outlives a recreated fragment view and is
        // shared within that activity.
        if(getActivity() == null) {
            return;
        }
        LiveData<EducationTitleList> titleList = null;
        EducationTitlesViewModel educationTitlesViewModel = ViewModelProviders
                .of(getActivity())
                .get(EducationTitlesViewModel.class);

        // Set before titles are requested so an error from the request has a listener.
        educationTitlesViewModel.setErrorListener(this);

        // An encounter context takes precedence when both contexts are present.
        if(encounterContext != null) {
            titleList = educationTitlesViewModel.getEncounterTitles(encounterContext);
        }
        else if (patientContext != null) {
            titleList = educationTitlesViewModel.getPatientTitles(patientContext);
        }
        if(titleList != null) {
            // Observing uses this fragment as lifecycle owner. The explicit call shows any cached
            // value immediately, before the observer's first delivery once the fragment starts.
            titleList.observe(this, this);
            if(titleList.getValue() != null) {
                showTitles(titleList.getValue());
            }
        }
    }

    /**
     * Callback from LiveData when it fails to load the titles
     * @param webserviceError the webservice error
     */
    @Override
    public void onError(WebServiceException webserviceError) {
        // A host that handles the error suppresses the toast. A detached fragment shows nothing.
        if(componentHost != null && componentHost.handleWebServiceTaskFailed(webserviceError)) {
            return; // error handled
        }
        else if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback from the TitleAdapter when a title is clicked
     * @param title the title that was clicked
     */
    @Override
    public void onTitleClicked(EducationTitle title) {
        // Same precedence as loadTitles: an encounter context wins over a patient context.
        BookFragment fragment = null;
        if(encounterContext != null) {
            fragment = BookFragment.newInstance(title, encounterContext, activityTitle);
        }
        else if(patientContext != null) {
            fragment = BookFragment.newInstance(title, patientContext, activityTitle);
        }
        if(fragment != null) {
            componentHost.launchComponentFragment(fragment, NavigationType.DRILLDOWN);
        }
    }

    /**
     * Callback method used when there is a change in the data object being observed
     * @param titleList - updated data object containing list of titles.
     */
    @Override
    public void onChanged(@Nullable EducationTitleList titleList) {
        // Null updates are ignored and the current list stays shown.
        if (titleList != null) {
            showTitles(titleList);
        }
    }

    /**
     * Helper method to get the IPETheme from the current organization context
     * @return the IPETheme instance
     */
    public final IPETheme getTheme() {
        // Returns null when there is no organization or context, and callers must handle that.
        IPETheme theme = null;
        OrganizationContext organizationContext = SessionManager.get().getContext();
        if (organizationContext != null && organizationContext.getOrganization() != null) {
            theme = organizationContext.getOrganization().getTheme();
        }
        return theme;
    }

    /**
     * Bring the UI into a state that it can display the data properly
     * @param titleList the list of titles
     */
    public final void showTitles(EducationTitleList titleList) {
        if(adapter != null) {
            // An encounter context selects the sectioned layout.
            adapter.setTitles(titleList.getTitles(), encounterContext != null);
        }
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyListView != null && recyclerView != null) {
            // A null list and an empty list both show the empty-list text instead of the list.
            if (titleList.getTitles() == null || titleList.getTitles().size() == 0) {
                emptyListView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyListView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Update the component host with the activity title.
     */
    public final void updateComponentTitle() {
        if(componentHost != null) {
            componentHost.setComponentTitle(activityTitle);
        } else if(getActivity() != null) {
            getActivity().setTitle(activityTitle);
        }
    }


    /**
     * The host must implement ComponentHost. Any other context fails immediately at attach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ComponentHost");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments survive recreation, so the contexts and title are restored from them
        // each time.
        if(getArguments() != null) {
            patientContext = getArguments().getParcelable(KEY_PATIENT_CONTEXT);
            encounterContext = getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
            activityTitle = getArguments().getString(KEY_ACTIVITY_TITLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        // The list stays hidden and the loading indicator visible until showTitles runs.
        View view = inflater.inflate(R.layout.wp_education_titles_fragment, parent, false);
        IPETheme theme = getTheme();
        if (theme != null) {
            view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.wp_education_titles_recyclerview);
        adapter = new TitlesAdapter(this, theme);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.GONE);
        // Adapter changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        emptyListView = (TextView) view.findViewById(R.id.wp_education_titles_emptylist_textview);
        loadingView = view.findViewById(R.id.wp_education_titles_loading);
        loadingView.setVisibility(View.VISIBLE);

        // Must run after the adapter and views exist, because showTitles can run at once with
        // cached data.
        loadTitles();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once cleared, onError falls back to a toast and updateComponentTitle falls back to the
        // activity title.
        componentHost = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on every resume, such as when returning from a drill-down.
        updateComponentTitle();
    }
}
