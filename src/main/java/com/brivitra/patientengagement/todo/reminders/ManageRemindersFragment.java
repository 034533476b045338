/*
 * Shows a scrolling list of reminder groups, with a loading view and an empty view, and takes all
 * its data from the parent fragment. onAttach requires the parent to implement both
 * ReminderSettingsFragment2.ReminderDataProvider and ReminderChangeListener and keeps it in
 * dataProvider and listener. onCreateView then builds a ManageScheduleAdapter wired to both, and
 * onViewCreated attaches that adapter to the RecyclerView and sets viewReady. The parent pushes
 * updates through the notify and refresh methods, which rebind one row (found by position or group
 * id) or every row. updateEmptyState decides which of the three views is visible from the
 * provider's load state and group list.
 */
package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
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

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.shared.TimePickerFragment2;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

public class ManageRemindersFragment extends Fragment {
    /**
     * Implemented by the parent fragment; onCreateView hands it to the adapter as its action
     * listener.
     */
    public interface ReminderChangeListener {
        void onItemChanged(int position, int count, TimePickerFragment2.TimePickerListener listener);
    }

    /**
     * Chooses the empty-list message; loadAccessFlag sets it from the patient context before the
     * adapter is built.
     */
    public boolean canManageGroups = false;
    /**
     * True only between onViewCreated and onDestroyView, while the view fields point at live
     * views; the refresh methods do nothing while it is false.
     */
    public boolean viewReady = false;

    public View loadingView;
    public View containerView;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public ManageScheduleAdapter adapter;

    /**
     * Both fields hold the parent fragment, cast in onAttach, and both are passed to each adapter
     * created in onCreateView.
     */
    public ReminderSettingsFragment2.ReminderDataProvider dataProvider;
    public ReminderChangeListener listener;

    /**
     * Creates a new ManageRemindersFragment.
     * @param context The patient context associated with the settings to show.
     * @return A fragment showing the reminder settings for the given context.
     */
    public static ManageRemindersFragment newInstance(PatientContext context) {
        // The patient context travels in the arguments bundle, so getPatientContext can read it
        // back after the fragment is recreated.
        ManageRemindersFragment fragment = new ManageRemindersFragment();

        Bundle extras = new Bundle();
        extras.putParcelable("ToDo_PatientContext", context);

        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * The key is treated as a group id and resolved to a row by notifyGroupChanged.
     */
    public void onTimeZoneChanged(String positionKey) {
        notifyGroupChanged(positionKey);
    }

    /**
     * Sends a payload to the adapter's last row so that only the changed part of that row is
     * rebound; a negative position is skipped. The next two methods follow the same pattern with
     * other change types.
     */
    public void notifyTimeZoneChanging() {
        int position = adapter.getLastPosition();
        if (position >= 0) {
            ManageScheduleAdapter.ChangePayload change = adapter.createChange(
                    ManageScheduleAdapter.ChangeType.NotificationTimeZoneIsChanging, null);
            adapter.notifyItemChanged(position, change);
        }
    }

    /**
     * The alert value travels inside the payload, so the row can update without reading the
     * provider again.
     */
    public void notifyAlertChanged(boolean alertValue) {
        int position = adapter.getLastPosition();
        if (position >= 0) {
            ManageScheduleAdapter.ChangePayload change = adapter.createChange(
                    ManageScheduleAdapter.ChangeType.AlertWhenTimeZoneDifferDidChange, alertValue);
            adapter.notifyItemChanged(position, change);
        }
    }

    public void notifyTimeZoneChanged(String timeZoneString) {
        int position = adapter.getLastPosition();
        if (position >= 0) {
            ManageScheduleAdapter.ChangePayload change = adapter.createChange(
                    ManageScheduleAdapter.ChangeType.NotificationTimeZoneDidChange, timeZoneString);
            adapter.notifyItemChanged(position, change);
        }
    }

    /**
     * No payload is passed here, so the last row is fully rebound.
     */
    public void notifyReminderChanged() {
        int position = adapter.getLastPosition();
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Rebinds each position the adapter reports, with one notifyItemChanged call per index.
     */
    public void notifyAllGroupsChanged() {
        for (int index : adapter.getPositions()) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * findPositionForId maps the group id to a row; a negative result means no match, and nothing
     * is rebound.
     */
    public void notifyGroupChanged(String groupId) {
        int position = adapter.findPositionForId(groupId);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Rebinds every row, then works out again which of the loading, list and empty views is shown.
     */
    public void refreshAll() {
        if(!viewReady) {
            return; // View is not ready.
        }

        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Only works out the visible view again and leaves the row bindings as they are.
     */
    public void refreshIfReady() {
        if(!viewReady) {
            return; // View is not ready.
        }

        updateEmptyState();
    }

    /**
     * Only stores the flag on the adapter; no row is rebound here.
     */
    public void setAlertFlag(boolean alertEnabled) {
        adapter.alertWhenTimeZoneDiffers = alertEnabled;
    }

    public final void updateEmptyState() {
        // loadingView stays null until onViewCreated, so calls made before then are ignored.
        if(loadingView == null)
            return;

        loadingView.setVisibility(View.GONE);

        // Load state 1 means the settings have loaded: a provider with three groups shows the
        // list, while an empty or null group list shows the empty message.
        if(dataProvider.getLoadState() == 1) {
            if (dataProvider.getGroups() != null && !dataProvider.getGroups().isEmpty()) {
                containerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            else {
                emptyView.setVisibility(View.VISIBLE);
                containerView.setVisibility(View.GONE);

                // Without access, the empty list is explained as a permission matter rather than
                // as having no groups.
                if (canManageGroups)
                    emptyView.setText(R.string.wp_todo_manage_notification_groups_empty);
                else
                    emptyView.setText(R.string.wp_todo_manage_notification_groups_no_access);
            }
        }
        else {
            // Any load state other than 1, including 0, lands here and shows the load-failure
            // text.
            containerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.wp_todo_personalize_onoff_unable_to_load_settings);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both interfaces are checked on the parent fragment, not on the hosting activity, and a
        // parent that lacks either one stops the attach with an exception.
        Fragment target = getParentFragment();
        if (!(target instanceof ReminderSettingsFragment2.ReminderDataProvider))
        {
            throw new IllegalArgumentException(target.toString() + " must implement " + ReminderSettingsFragment2.ReminderDataProvider.class.getName());
        }

        dataProvider = (ReminderSettingsFragment2.ReminderDataProvider) target;

        if (!(target instanceof ReminderChangeListener))
        {
            throw new IllegalArgumentException(target.toString() + " must implement " + ReminderChangeListener.class.getName());
        }

        listener = (ReminderChangeListener) target;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wp_cpn_manage_reminders_fragment, container, false);

        if(SessionManager.get().getContext() != null &&
                SessionManager.get().getContext().getOrganization() != null &&
                SessionManager.get().getContext().getOrganization().getTheme() != null) {
            root.setBackgroundColor(SessionManager.get().getContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // The access flag has to be set before any updateEmptyState call reads it.
        loadAccessFlag();
        // A new adapter is made for each view, using dataProvider and listener, which onAttach set
        // earlier in the fragment lifecycle.
        adapter = new ManageScheduleAdapter(getPatientContext(), this);
        adapter.setDataSource(dataProvider);
        adapter.setActionListener(listener);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone now, so refreshes from the parent are ignored until the view is
        // created again.
        viewReady = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.wp_notificationgroups_loading);
        emptyView = (TextView) view.findViewById(R.id.wp_notificationgroups_emptyView);
        containerView = view.findViewById(R.id.wp_notificationGroupsContainer);
        recyclerView = (RecyclerView) view.findViewById(R.id.wp_notificationgroups_list);
        if(SessionManager.get().getContext() != null &&
                SessionManager.get().getContext().getOrganization() != null &&
                SessionManager.get().getContext().getOrganization().getTheme() != null) {
            recyclerView.setBackgroundColor(SessionManager.get().getContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Set only after the adapter is attached, so any refresh that arrives later finds a
        // complete view.
        viewReady = true;
        // State 0 means loading has not finished, so the spinner shows; any other state picks the
        // list or an empty message.
        if(dataProvider.getLoadState() == 0) {
            showLoading();
        }
        else {
            updateEmptyState();
        }
    }

    @Nullable
    public final PatientContext getPatientContext() {
        // Returns null when the fragment was not created through newInstance.
        if(getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return getArguments().getParcelable("ToDo_PatientContext");
        }

        return null;
    }

    public final void loadAccessFlag() {
        canManageGroups = ToDoHelper.canViewAssignedTaskList(getPatientContext());
    }

    /**
     * Shows only the spinner and hides the list and the empty message.
     */
    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        containerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }
}
