package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.models.service.TimeZoneList;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * Allows the user to select a time zone out of the supported time zones the client is able to handle.
 */
public class TimeZoneSelectionFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the initial zone string. getInitialTimeZone
     * reads it back when the initialTimeZone field is unset.
     */
    public static String selectedTimeZoneTitleKey = "ToDo.reminders.TimeZoneSelectionHostFragment.selectedTimeZoneTitle";

    public View loadingView;
    public TextView emptyView;
    public TimeZoneAdapter adapter = new TimeZoneAdapter(this);
    public RecyclerView listView;
    public View listContainer;
    public View rootView;
    public EditText searchBox;
    /**
     * Set once populateTimeZones finds a zone for the device; the later matching passes are
     * skipped once it is true.
     */
    public boolean timeZoneMatched = false;
    public ArrayList<TimeZoneItem> timeZones = new ArrayList<>();
    /**
     * Despite its name, this holds the zone matched to the device's current time zone, as set by
     * populateTimeZones.
     */
    public TimeZoneItem selectedTimeZone;
    /**
     * Set only through setInitialTimeZone, which create calls. It is not stored in the arguments
     * bundle.
     */
    public TimeZoneItem initialTimeZone;
    public String searchQuery = "";
    /**
     * Becomes true after the request succeeds or fails. Until then updateVisibility keeps the
     * loading view up, and once it is true updateContent does not request again.
     */
    public boolean dataLoaded = false;

    @Nullable
    public PatientContext getPatientContext() {
        // Returns null when there are no arguments or no patient context in them, and in that case
        // loadTimeZones sends no request.
        if (getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }
    /**
     * Creates an instance of the TimeZoneSelectionHost fragment.
     * @param patientContext The PatientContext for the patient we are setting up.
     * @param initialSelectedTimeZoneTitle The current TimeZone title highlights to the user as the current Time Zone.
     * @return An instance of TimeZoneSelectionFragment.
     */
    public static TimeZoneSelectionFragment newInstance(@NonNull PatientContext patientContext, @NonNull String initialSelectedTimeZoneTitle) {
        TimeZoneSelectionFragment fragment = new TimeZoneSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", patientContext);
        args.putString(selectedTimeZoneTitleKey, initialSelectedTimeZoneTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wp_cpn_time_zone_selection_fragment, container, false);
        // The root gets the branded background only when the session, organization and theme are
        // all present.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null && SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();

            rootView.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
        return rootView;
    }

    /**
     * @see Fragment#onViewCreated(View, Bundle)
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.wp_time_zone_list_loading);
        emptyView = (TextView) view.findViewById(R.id.wp_time_zone_emptyView);
        searchBox = (EditText) view.findViewById(R.id.wp_time_zone_searchbox);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Don't check before changed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterTimeZones(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Don't check after change
            }
        });

        listContainer = view.findViewById(R.id.wp_time_zone_list_container);
        listView = (RecyclerView) view.findViewById(R.id.wp_time_zone_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created together with the fragment, so it exists before any view and
        // keeps its items when the view is recreated.
        listView.setAdapter(adapter);

        updateContent();

        // enables accessibility on this page
        setAccessibilityFocusable(true);
    }

    public final void updateContent() {
        // When this instance has already loaded data, only the visibility is refreshed, so a
        // recreated view does not send a second request.
        if (dataLoaded) {
            updateVisibility();
        } else {
            loadTimeZones();
        }
    }

    public final void loadTimeZones() {

        showLoading();

        // Without a patient context and a patient, no request is made and the loading view stays
        // visible, because dataLoaded never becomes true.
        if (getPatientContext() != null && getPatientContext().getPatient() != null) {
            ToDoRequestFactory.getInstance().getToDoSummary(getPatientContext())
                    .setCompleteListener(new CompleteListener<TimeZoneList>() {
                        @Override
                        public void onWebServiceComplete(TimeZoneList result) {
                            // The adapter receives the same list instance as timeZones, so both
                            // hold the full set until the first search.
                            populateTimeZones(result.getTimeZoneItems());
                            setAdapterItems(timeZones);
                            dataLoaded = true;
                            updateVisibility();
                        }
                    })
                    .setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException e) {
                            // On failure the list is still marked loaded, so updateVisibility
                            // shows the empty message when no zones are present.
                            ToastUtils.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_LONG).show();
                            dataLoaded = true;
                            updateVisibility();
                        }
                    })
                    .run();
        }

    }

    public void filterTimeZones(@NonNull String searchText) {
        ArrayList<TimeZoneItem> filteredList = new ArrayList<>();
        // When the text gets longer, the current adapter list is filtered further; otherwise the
        // search restarts from the full timeZones list. For example, going from "lo" to "lon"
        // narrows the shown rows, while deleting back to "lo" rescans everything.
        ArrayList<TimeZoneItem> baseList = searchText.length() > searchQuery.length() ? getAdapterTimeZones() : timeZones;
        searchQuery = searchText;
        for (TimeZoneItem item : baseList) {
            String compare1 = item.getStandardName().toLowerCase();
            String compare2 = item.getCityName().toLowerCase();
            String compare3 = item.getAbbreviation().toLowerCase();
            // Matching is a case-insensitive substring test on the standard name, city name and
            // abbreviation, so empty text keeps every item. The current and selected zones are
            // kept whatever the text.
            if (compare1.contains(searchText.toLowerCase()) || compare2.contains(searchText.toLowerCase()) || compare3.contains(searchText.toLowerCase()) || item.isCurrent() || item.isSelected()) {
                filteredList.add(item);
            }
        }
        setAdapterItems(filteredList);
    }

    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    public final void updateVisibility() {
        // Does nothing until loading ends, so an early call cannot hide the spinner.
        if (!dataLoaded) {
            return;
        }

        loadingView.setVisibility(View.GONE);

        //update content visibility based on if there are time zones
        if (getAdapterTimeZones().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);

            emptyView.setText(R.string.wp_todo_timezonelist_empty);

        } else {
            listContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }

    public final void setAdapterItems(@NonNull ArrayList<TimeZoneItem> items) {
        adapter.setTimeZones(items);
        adapter.notifyDataSetChanged();
    }

    public final ArrayList<TimeZoneItem> getAdapterTimeZones() {
        return adapter.getTimeZones();
    }

    public final void populateTimeZones(ArrayList<TimeZoneItem> initialTimeZones) {
        // Matching to the device zone is tried in three passes, each run only if the earlier ones
        // failed: equality with the default zone, then an equal standard name, then an equal raw
        // offset. The first hit is flagged current and stored in selectedTimeZone.
        TimeZoneItem currentZone = ToDoHelper.createDefaultZone();
        List<String> timeZoneIds = Arrays.asList(TimeZone.getAvailableIDs());
        //populate Time Zones that the client can handle
        for (TimeZoneItem zone : initialTimeZones) {
            // Server zones whose id the runtime does not list are dropped; the rest are appended
            // to timeZones.
            if (timeZoneIds.contains(zone.getTimeZoneId())) {
                timeZones.add(zone);
                if (zone.equals(currentZone)) {
                    zone.setCurrent(true);
                    selectedTimeZone = zone;
                    timeZoneMatched = true;
                }
                // Every kept zone equal to the initial zone is flagged selected, so one zone can
                // be both current and selected.
                if (zone.equals(getInitialTimeZone())) {
                    zone.setSelected(true);
                }
            }
        }
        if (!timeZoneMatched) {
            for (TimeZoneItem z : timeZones) {
                if (z.getStandardName().equals(currentZone.getStandardName())) {
                    z.setCurrent(true);
                    timeZoneMatched = true;
                    selectedTimeZone = z;
                    break;
                }
            }
        }
        if (!timeZoneMatched) {
            for (TimeZoneItem z : timeZones) {
                // If no item equals the device zone and none shares its standard name, the first
                // item in list order with the same raw offset is taken.
                if (z.getRawOffset() == currentZone.getRawOffset()) {
                    z.setCurrent(true);
                    timeZoneMatched = true;
                    selectedTimeZone = z;
                    break;
                }
            }
        }
        Collections.sort(timeZones);
    }

    public TimeZoneItem getSelectedTimeZone() {
        if (selectedTimeZone != null) {
            return selectedTimeZone;
        } else {
            // if the users current timezone could not be matched, fall back to the default zone
            return ToDoHelper.createDefaultZone();
        }
    }

    public TimeZoneItem getInitialTimeZone() {
        // Prefers the object given to create, then a zone rebuilt from the argument string, and
        // finally a GMT zone when neither exists.
        if (initialTimeZone != null) {
            return initialTimeZone;
        } else if (getArguments() != null && getArguments().containsKey(selectedTimeZoneTitleKey)) {
            return new TimeZoneItem(getArguments().getString(selectedTimeZoneTitleKey));
        } else {
            return new TimeZoneItem("GMT");
        }
    }

    public final void setInitialTimeZone(TimeZoneItem timeZone) {
        initialTimeZone = timeZone;
    }

    @Override
    public void onStop() {
        super.onStop();
        // On leaving, the host refreshes its title when it is a ManageScheduleHostFragment.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof ManageScheduleHostFragment) {
            ManageScheduleHostFragment fragmentToReturnTo = (ManageScheduleHostFragment) targetFragment;

            fragmentToReturnTo.updateTitle();
        }

        // disables accessibility as we leave this page
        setAccessibilityFocusable(false);
    }

    /**
     * Given {@code isAccessibilityFocusable} we can set the whole monitor to be the only focusable
     * in the eyes of the TalkBack service.
     *
     * @param isAccessibilityFocusable True if the entire time zone listview should be focusable as if it
     *                                 were a visually presented modal.
     */
    public final void setAccessibilityFocusable(boolean isAccessibilityFocusable) {
        // AUTO lets TalkBack read this screen and requests focus for the root. NO_HIDE_DESCENDANTS
        // hides the root and all its children from accessibility services. Both branches do
        // nothing when the root view is absent.
        if (isAccessibilityFocusable) {
            if (rootView != null) {
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                rootView.requestFocus();
            }
        } else {
            if (rootView != null) {
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    public void returnSelectedTimeZone(@NonNull TimeZoneItem timeZone) {
        Fragment targetFragment = getTargetFragment();
        // Only a ManageScheduleHostFragment target is handled. With any other target, the tap does
        // nothing beyond the row disabling itself.
        if (targetFragment instanceof ManageScheduleHostFragment) {
            ManageScheduleHostFragment fragmentToReturnTo = (ManageScheduleHostFragment) targetFragment;
            // The keyboard is hidden before the pop, while this fragment's view is still available
            // for its window token.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            // this dismisses and removes this fragment from the backstack
            fragmentToReturnTo.commitChanges();
            getFragmentManager().popBackStack();
            // The save runs after the pop and only when the choice differs from the initial zone,
            // so picking the already-chosen zone just closes the screen.
            if (!timeZone.equals(getInitialTimeZone())) {
                fragmentToReturnTo.saveTimeZone(timeZone);
            }
        }
    }


    /**
     * @see Fragment#onActivityCreated(Bundle)
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.wp_todo_title_notificationtimezone);

    }

    public static TimeZoneSelectionFragment create(
            @NonNull PatientContext patientContext,
            @NonNull Fragment targetFragment,
            @NonNull TimeZoneItem selectedTimeZone) {
        // The zone id goes into the arguments as the initial zone string, and the item itself goes
        // into initialTimeZone. getInitialTimeZone therefore returns this exact object until the
        // fragment is recreated, after which it is rebuilt from the id.
        TimeZoneSelectionFragment frag = TimeZoneSelectionFragment.newInstance(patientContext, selectedTimeZone.getTimeZoneId());
        frag.setInitialTimeZone(selectedTimeZone);
        return frag;
    }

    /**
     * @see Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // The title is set here as well as in onActivityCreated, so it is restored when returning
        // to this screen.
        getActivity().setTitle(R.string.wp_todo_title_notificationtimezone);
    }
}
