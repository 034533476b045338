/*
 * Shows a single-choice list of patients for a new appointment. The list holds the session's
 * proxies that have both scheduling and HCO entitlements, with the signed-in user's own entry
 * first, then a final "book for someone else" row. A row click records its text here and in the
 * parent NCalAppointmentFragment and enables Next, and reloadSelection restores the parent's
 * stored name into the list. When Next is pressed, takeNextButtonAction either returns
 * BOOK_FOR_OTHER or matches the stored name against proxies to set the patient and session
 * identity. Most steps cast getParentFragment to NCalAppointmentFragment, so the parent must be of
 * that type.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.content.Intent;
import android.graphics.Typeface;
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
import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.AppointmentsModule.NcalApptForWhoHeader;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.proxy.Proxy;

public class NCalChoosePatientFragment extends NCalAppointmentBaseFragment {
    /**
     * Entitled proxies in display order, so index i is list row i; the extra "someone else" row
     * sits at index proxies.size() and is not in this list.
     */
    public List<Proxy> proxies;
    public ListView patientListView;
    /**
     * Text of the chosen row. Later lookups match proxies by this name, so when two proxies share
     * a name the first one wins.
     */
    public String selectedProxyName;

    public NCalChoosePatientFragment() {
    }

    // Wraps the item click handler with Dynatrace click tracking.
    public static void instrumentedOnItemClick(NCalChoosePatientFragment fragment, AdapterView<?> parent, View viewChild, int position, long id) {
        // Tracking is entered before the handler and exited on both the normal and the throwing
        // path, so each enter is paired with an exit; the throwable is then rethrown unchanged.
        Callback.onItemClick_enter(viewChild, position);
        try {
            fragment.onPatientItemClick(parent, viewChild, position, id);
            Callback.onItemClick_exit();
        } catch (Throwable throwable) {
            Callback.onItemClick_exit();
            throw throwable;
        }
    }

    // Wraps the click handler with Dynatrace click tracking.
    public static void instrumentedOnClick(NCalChoosePatientFragment fragment, View v) {
        Callback.onClick_enter(v);
        try {
            fragment.openMedicalEmergency(v);
            Callback.onClick_exit();
        } catch (Throwable throwable) {
            Callback.onClick_exit();
            throw throwable;
        }
    }

    private void onPatientItemClick(AdapterView<?> parent, View viewChild, int position, long id) {
        // The adapter item is the row's display string, so the last row yields the "someone else"
        // title rather than a proxy name.
        String selectedItemText = patientListView.getAdapter().getItem(position).toString();
        selectedProxyName = selectedItemText;
        getNCalCreateFragment().enableNextButton();
        ((NCalAppointmentFragment) getParentFragment()).setSelectedItemProxy(selectedItemText);
    }

    /**
     * The parent is attached before the instance is returned, because onCreateView and
     * reloadSelection cast getParentFragment right away.
     */
    public static NCalChoosePatientFragment newInstance(NCalAppointmentFragment parentFragment) {
        NCalChoosePatientFragment ncalChoosePatientFragment = new NCalChoosePatientFragment();
        ncalChoosePatientFragment.setParentFragment(parentFragment);
        return ncalChoosePatientFragment;
    }

    public boolean bookForSomeoneElseSelected() {
        // The blank check runs first so that a null name returns false instead of being
        // dereferenced by equals.
        return !TextUtils2.isKpBlank(selectedProxyName) && selectedProxyName.equals(getString(R.string.appts_new_appointments_book_for_someone_else_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.appts_activity_fragment__ncal_choose_patient;
        View view = inflater.inflate(layoutId, container, false);

        if (isAdded()) {
            getActivity().setTitle(R.string.appts_new_appointments_title);
        }

        patientListView = view.findViewById(R.id.new_appointment_choose_patient_list_view);
        patientListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        NCalChoosePatientFragment fragment = this;
        patientListView.setOnItemClickListener((parent, viewChild, position, id) -> instrumentedOnItemClick(fragment, parent, viewChild, position, id));

        view.findViewById(R.id.ncal_risk_mitigation_layout).setOnClickListener(v -> instrumentedOnClick(fragment, v));

        // Proxies are kept only when both entitlements hold for their relationship id.
        Collection<Proxy> proxiesCollection = KpSessionManager.getInstance().getUserSession().getProxyList().values();
        proxies = new ArrayList<>();
        for (Proxy proxy : proxiesCollection) {
            if (EntitlementStore.getInstance().hasEntitlement(proxy.getRelationshipId(), Entitlement.KP_SCHEDULE_APPOINTMENT)
                    && EntitlementStore.getInstance().hasEntitlement(proxy.getRelationshipId(), Entitlement.HCO_FEATURES)) {
                // The proxy whose id equals the session GUID is inserted at index 0, and the
                // others are appended in the collection's iteration order.
                if (proxy.getProxyId().equals(KpSessionManager.getInstance().getGuId())) {
                    proxies.add(0, proxy);
                } else {
                    proxies.add(proxy);
                }
            }
        }

        int count = 0;
        // The array is one longer than proxies to hold the trailing row; for example, two proxies
        // give three rows, with the title at index 2.
        String[] proxyNames = new String[proxies.size() + 1];
        for (Proxy proxy : proxies) {
            proxyNames[count++] = proxy.getName();
        }

        proxyNames[count] = getString(R.string.appts_new_appointments_book_for_someone_else_title);
        this.patientListView.setAdapter(new ArrayAdapter<String>(
                getContext(),
                R.layout.appts_custom_single_list_item_single_choice,
                R.id.proxy_picker_row,
                proxyNames) {

            @Override
            @NonNull
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // super.getView may hand back a recycled convertView, so both typeface branches
                // below are needed to reset a row's previous style.
                View listItem = super.getView(position, convertView, parent);
                TextView textListItem = listItem.findViewById(R.id.proxy_picker_row);
                textListItem.setTextColor(ContextCompat.getColor(getContext(), org.kp.m.commons.R.color.BLACK_TEXT));
                // Row 0 is bold; it is the user's own entry only if that proxy passed the filter,
                // otherwise the first other proxy, or the "someone else" row when proxies is
                // empty.
                if (position == 0) {
                    textListItem.setTypeface(null, Typeface.BOLD);
                } else {
                    textListItem.setTypeface(null, Typeface.NORMAL);
                }
                return listItem;
            }
        });

        // Next is enabled even before a click, since reloadSelection below checks row 0 when the
        // parent has no stored choice.
        getNCalCreateFragment().enableNextButton();
        reloadSelection();

        ((NCalAppointmentFragment) getParentFragment()).clearSelections();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restore on resume runs only while the session manager reports a logged-in user.
        if (KpSessionManager.getInstance().isLoggedIn()) {
            reloadSelection();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The forced focus on the back button happens only when accessibility is enabled.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            getNCalCreateFragment().forceAccessibilityFocusToBackButton(1200);
        }
    }

    private void openMedicalEmergency(View v) {
        Intent medicalEmergencyIntent = AppointmentIntents.buildIntentForMedicalEmergency(getActivity());
        startActivity(medicalEmergencyIntent);
    }

    public void reloadSelection() {
        String selectedItemProxy = ((NCalAppointmentFragment) getParentFragment()).getSelectedItemProxy();
        if (selectedItemProxy != null) {
            int position = 0;
            String proxyName = ((NCalAppointmentFragment) getParentFragment()).getSelectedItemProxy();
            // A stored name equal to the "someone else" title matches no proxy, so no row is
            // checked here and selectedProxyName keeps its previous value.
            for (Proxy proxy : proxies) {
                if (proxy.getName().equals(proxyName)) {
                    patientListView.setItemChecked(position, true);
                    selectedProxyName = proxy.getName();
                    ((NCalAppointmentFragment) getParentFragment()).setSelectedItemProxy(selectedProxyName);
                    break;
                }
                // position counts proxies walked, which equals the list row because proxies fill
                // rows 0 to n-1 in order.
                position++;
            }
        } else {
            // With no stored choice, row 0 is checked. When proxies is empty, selectedProxyName
            // becomes the "someone else" title, since row 0 is then that row.
            patientListView.setItemChecked(0, true);
            selectedProxyName = proxies.isEmpty() ? getString(R.string.appts_new_appointments_book_for_someone_else_title) : proxies.get(0).getName();

        }
    }

    @Override
    public NCalNewAppointmentState takeNextButtonAction() {
        String patientRelationshipId = null;
        NCalAppointmentFragment appointmentFragment = getNCalCreateFragment();

        // Choosing "someone else" returns early, before any patient name or identity is set on the
        // parent.
        if (bookForSomeoneElseSelected()) {
            return NCalNewAppointmentState.BOOK_FOR_OTHER;
        }
        NcalApptForWhoHeader ncalApptForWhoHeader = null;
        for (Proxy proxy : proxies) {
            if (proxy.getName().equals(selectedProxyName)) {
                appointmentFragment.setPatientName(proxy.getName());
                patientRelationshipId = proxy.getRelationshipId();
                // A relation of exactly "Adult_Self" maps to SELF, and any other relation maps to
                // SUBJECT.
                ncalApptForWhoHeader = proxy.getRelation().equals("Adult_Self") ? NcalApptForWhoHeader.SELF : NcalApptForWhoHeader.SUBJECT;
                break;
            }
        }
        // If no proxy name matches, both the relationship id and the header are passed as null.
        appointmentFragment.setUserIdentityForSession(patientRelationshipId, ncalApptForWhoHeader);
        // For a proxy selection null is returned, unlike the BOOK_FOR_OTHER result above.
        return null;
    }
}
