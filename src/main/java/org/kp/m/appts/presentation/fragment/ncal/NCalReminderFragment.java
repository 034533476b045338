/*
 * Shows the reminder methods that the chosen appointment slot allows as a single-choice list, and
 * turns the user's pick into a one-letter reminder type on the create fragment. onCreateView first
 * resets the type to "N", then filters the full reminder_types resource array by the slot's
 * availability flags. It restores any earlier pick held by the parent NCalAppointmentFragment and
 * wires the click handler. Both clicks and restored picks end in updateReminderType. That method
 * finds the chosen label in the full array rather than the filtered list, stores the label on the
 * parent and maps its index to a letter.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.model.appointments.ncal.AppointmentDetails;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.util.AccessibilityLinkUtils;

/**
 * Fragment that displays and captures user input selection for choosing their reminder type during
 * the NCAL flow.
 */
public class NCalReminderFragment extends NCalAppointmentBaseFragment {

    /**
     * Holds the chosen label text itself, not a letter, or "N" after a deselect;
     * updateReminderType turns it into a letter.
     */
    public String reminderCode = null;
    public String selectedReminderItem = null;
    public ListView reminderListView;
    /**
     * Full resource array; its index order 0 to 3 decides the letter mapping in
     * updateReminderType, whatever subset is shown.
     */
    public String[] reminderTypes = null;
    /**
     * Labels actually shown, in the order email, text, mail, phone, which differs from the index
     * order of reminderTypes.
     */
    public String[] reminderChoices;

    /**
     * Click handler for the reminder list in the page
     *
     * @param adapterView The adapter view holding the reminder choices
     * @param row         The element in the view for an reminder
     * @param pos         The position in the list of the reminder selected by the user
     * @param id          The id of the reminder selected by the user
     */
    @SuppressWarnings("UnusedParameters")
    private void onReminderItemClick(AdapterView<?> adapterView, View row, int pos, long id) {
        String mSelectedItem = (String) adapterView.getAdapter().getItem(pos);
        // Tapping the item that is already selected toggles it off instead of re-selecting it.
        if (!StringUtil2.isKpNull(selectedReminderItem) && selectedReminderItem.equals(mSelectedItem)) {
            selectedReminderItem = null;
            // Unless a reminder label equals "N", no index matches, so updateReminderType takes
            // its default branch and sets type "N".
            reminderCode = "N";
            // Removes the visible check so the list matches the cleared selection.
            reminderListView.clearChoices();
            reminderListView.setItemChecked(-1, true);
        } else {
            selectedReminderItem = mSelectedItem;
            // The label is stored as the code; the letter is derived later by position in
            // reminderTypes.
            reminderCode = mSelectedItem;
        }
        updateReminderType();
    }

    public static NCalReminderFragment newInstance(NCalAppointmentFragment parentFragment) {
        NCalReminderFragment mInstance = new NCalReminderFragment();
        mInstance.setParentFragment(parentFragment);

        return mInstance;
    }

    public final void updateReminderType() {
        int selectedReminderType = -1;
        // A null or empty code sets "N" up front; the loop below then finds no match either, so
        // the default branch sets "N" again.
        if (StringUtil2.isKpNull(reminderCode)) {
            getNCalCreateFragment().setReminderType("N");
        }

        // Searches the unfiltered array so the index stays fixed; e.g. with only text and phone
        // offered, tapping the second row gives reminderTypes[2], found at i=2, type "T".
        for (int i = 0; i < reminderTypes.length; i++) {
            if (reminderTypes[i].equals(reminderCode)) {
                selectedReminderType = i;
                break;
            }
        }

        ((NCalAppointmentFragment) getParentFragment()).setSelectedItemReminder(reminderCode);

        // Maps index 0 to E, 1 to X, 2 to T, 3 to Y, and no match (-1) to N, after the parent has
        // been given the raw label.
        switch (selectedReminderType) {
            case 0:
                getNCalCreateFragment().setReminderType("E");
                break;
            case 1:
                getNCalCreateFragment().setReminderType("X");
                break;
            case 2:
                getNCalCreateFragment().setReminderType("T");
                break;
            case 3:
                getNCalCreateFragment().setReminderType("Y");
                break;
            default:
                getNCalCreateFragment().setReminderType("N");
                break;
        }
    }

    /**
     * Records a "Reminder" screen view tagged as the reminder step of the appointments funnel.
     */
    public final void trackReminderScreenView() {
        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("page_category_primaryCategory", "appointments");
        contextData.put("funnel_name", "appointments");
        contextData.put("funnel_step", "reminder");
        AnalyticsManager.INSTANCE.recordScreenView("Reminder", contextData);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts from "N" so the type stays "N" unless reloadSelection restores a pick that this
        // slot still offers.
        getNCalCreateFragment().setReminderType("N");
        View retView = inflater.inflate(R.layout.appts_activity_fragment__ncal_reminder, container, false);

        reminderListView = retView.findViewById(R.id.ncal_new_appointment_reminder_list_view);
        reminderListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        AppointmentDetails slot = getNCalCreateFragment().getSlot().getAppointmentDetails();
        reminderTypes = getResources().getStringArray(R.array.reminder_types);
        List<String> filteredReminderTypes = new ArrayList<>(reminderTypes.length);

        // Reminder types are added only when the slot reports them available.
        if (slot.getEmailReminderAvailable()) {
            filteredReminderTypes.add(reminderTypes[0]);
        }

        if (slot.getTextReminderAvailable()) {
            filteredReminderTypes.add(reminderTypes[1]);
        }

        if (slot.getMailReminderAvailable()) {
            filteredReminderTypes.add(reminderTypes[3]);
        }

        if (slot.getPhoneReminderAvailable()) {
            filteredReminderTypes.add(reminderTypes[2]);
        }

        // These are the labels the adapter shows and that reloadSelection matches stored picks
        // against.
        reminderChoices = filteredReminderTypes.toArray(new String[1]);
        reminderListView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.appts_custom_single_list_item_single_choice,
                R.id.proxy_picker_row, reminderChoices) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Each row comes from the default ArrayAdapter view, with its text forced to
                // black.
                View view = super.getView(position, convertView, parent);
                TextView proxyNameText = view.findViewById(R.id.proxy_picker_row);
                proxyNameText.setTextColor(Color.BLACK);
                return view;
            }
        });
        // Runs after the adapter is set so setItemChecked refers to positions that exist.
        reloadSelection();

        // Attached after restoring, so the restored check does not go through the toggle logic;
        // reloadSelection updates the type itself.
        reminderListView.setOnItemClickListener(this::onReminderItemClick);

        // Next is enabled even with no pick, in which case the reminder type stays "N".
        getNCalCreateFragment().enableNextButton();

        // Guards against setting the title while the fragment is detached from its activity.
        if (isAdded()) {
            getActivity().setTitle(R.string.appts_new_appointment_create_reminder_title);
        }

        trackReminderScreenView();

        return retView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With accessibility on, the create fragment moves focus to its back button, passing the
        // value 1200.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            getNCalCreateFragment().forceAccessibilityFocusToBackButton(1200);
        }
    }

    public void reloadSelection() {
        // The pick is kept on the parent fragment, so it outlives this fragment's view and is read
        // back here.
        selectedReminderItem = ((NCalAppointmentFragment) getParentFragment()).getSelectedItemReminder();
        if (selectedReminderItem != null && reminderChoices != null && reminderChoices.length > 0) {
            for (int pos = 0; pos < reminderChoices.length; pos++) {
                // Matches by label text; if the stored label is not among this slot's choices,
                // nothing is checked and the type stays "N".
                if (selectedReminderItem.equals(reminderChoices[pos])) {
                    reminderListView.setItemChecked(pos, true);
                    reminderCode = selectedReminderItem;
                    updateReminderType();
                    break;
                }
            }
        }
    }

    @Override
    public NCalNewAppointmentState takeNextButtonAction() {
        // Next always leads to the review step, with or without a reminder.
        return NCalNewAppointmentState.REVIEW;

    }
}
