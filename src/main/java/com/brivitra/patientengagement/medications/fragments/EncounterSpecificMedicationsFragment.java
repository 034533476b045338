/*
 * Shows the medications for one encounter. It reads the encounter context from its arguments,
 * inflates and themes a list, requests the medications once the view exists, and then shows either
 * the list with a bottom banner or an empty-list message. Lifecycle order matters: onCreate
 * restores encounterContext, onCreateView binds the views and creates the adapter, and
 * onViewCreated starts the request, whose listeners call refreshView, which in turn calls
 * displayMedications. When the context has no encounter, no request is made and the empty state
 * appears at once, while request failures go to a hosting context first and otherwise fall back to
 * a short toast.
 */
package com.brivitra.patientengagement.medications.fragments;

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
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.medications.MedicationsRequestProvider;
import com.brivitra.patientengagement.medications.R;
import com.brivitra.patientengagement.medications.models.service.EncounterMedicationsResponse;
import com.brivitra.patientengagement.medications.viewadapters.MedicationsAdapter;

import java.util.HashMap;
import java.util.Map;

public class EncounterSpecificMedicationsFragment extends Fragment {

    /**
     * These view references are bound in onCreateView and stay null until then; the adapter also
     * stays null when the context or its organization is missing.
     */
    public RecyclerView recyclerView;
    public MedicationsAdapter adapter;
    public TextView emptyListTextView;
    public View loadingView;
    public TextView bottomWarningTextView;
    public View warningView;

    /**
     * The same key must be used by newInstance and readEncounterContextArgument.
     */
    private static final String KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.medications.fragments.EncounterSpecificMedicationsFragment.KEY_ENCOUNTER_CONTEXT";
    public EncounterContext encounterContext;

    public EncounterSpecificMedicationsFragment() { //Empty constructor is required for Fragment
    }

    public static EncounterSpecificMedicationsFragment newInstance(EncounterContext encounterContext) {
        EncounterSpecificMedicationsFragment fragment = new EncounterSpecificMedicationsFragment();

        Bundle bundle = new Bundle();
        // The context is stored as a Parcelable argument so that it can be read back after the
        // framework recreates the fragment through the empty constructor.
        bundle.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * An organization-customized string is preferred, and the bundled resource string is used when
     * the organization is absent or returns null or blank text. Proxy viewers get wording with the
     * patient's nickname, which is passed to the custom string as the PatientNickname token and to
     * the resource as a format argument.
     */
    public final String getAdmissionBannerText() {
        if (encounterContext == null) {
            return "";
        }

        String adminBannerText = "";
        IPEOrganization organization = encounterContext.getOrganization();

        // Proxy wording needs a patient, whose nickname fills the text, so a proxy context without
        // a patient falls to the non-proxy branch.
        if (encounterContext.isPatientProxy() && encounterContext.getPatient() != null) {
            if (organization != null) {
                Map<String, String> tokens = new HashMap<>();
                tokens.put("PatientNickname", encounterContext.getPatient().getNickname());
                adminBannerText = organization.getCustomString(getContext(), IPEOrganization.OrganizationCustomString.MEDICATIONS_HOSPITAL_ADMISSION_BANNER_PROXY_TEXT, tokens);
            }
            if (StringUtils2.isNullOrWhiteSpace(adminBannerText)) {
                adminBannerText = getString(R.string.wp_medications_encounterspecific_administer_warning_label_proxy, encounterContext.getPatient().getNickname());
            }
        } else {
            if (organization != null) {
                adminBannerText = organization.getCustomString(getContext(), IPEOrganization.OrganizationCustomString.MEDICATIONS_HOSPITAL_ADMISSION_BANNER_TEXT);
            }
            if (StringUtils2.isNullOrWhiteSpace(adminBannerText)) {
                adminBannerText = getString(R.string.wp_medications_encounterspecific_administer_warning_label);
            }
        }
        return adminBannerText;
    }

    public final void showServerError() {
        // A null context means the fragment is detached, so the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadMedications(EncounterContext encounterContext, CompleteListener completeListener, ErrorListener errorListener) {
        // Without an encounter, nothing is sent and neither listener is ever called.
        if (encounterContext != null && encounterContext.getEncounter() != null) {
            // Both encounter identifiers are added as parameters to the factory-built request
            // before run starts it, and results arrive only through the listeners.
            MedicationsRequestProvider.getFactory().createRequest(encounterContext)
                    .addParameter("NowEncounterCSN", encounterContext.getEncounter().getIdentifier())
                    .addParameter("NowEncounterUCI", encounterContext.getEncounter().getUniversalIdentifier())
                    .setCompleteListener(completeListener)
                    .setErrorListener(errorListener)
                    .run();
        }
    }

    public final void displayMedications(EncounterMedicationsResponse response) {
        // This needs the adapter that setupRecyclerView creates; without it nothing is shown and
        // the list stays hidden.
        if (adapter != null && getContext() != null) {
            adapter.loadMedications(getContext(), response);
            adapter.notifyDataSetChanged();

            //Insert blank padding at the end of the recycler view to ensure the admission notice banner does
            //not overlap the last recycler view cell
            bottomWarningTextView.setText(getAdmissionBannerText());
            bottomWarningTextView.setVisibility(View.VISIBLE);
            // The banner is measured by hand at its parent's width with unbounded height, so its
            // wrapped height is known before the next layout pass; if the parent has not been laid
            // out yet, its width is 0.
            bottomWarningTextView.measure(
                    View.MeasureSpec.makeMeasureSpec(((View)bottomWarningTextView.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // The bottom padding is the banner height plus 12 pixels, so a 48-pixel banner gives
            // 60; setPadding takes pixels, and the list is made visible only once this padding is
            // set.
            recyclerView.setPadding(0, 0, 0, bottomWarningTextView.getMeasuredHeight() + 12);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final ComponentHost getComponentHost() {
        // A parent fragment that acts as host is preferred over the context.
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            return (ComponentHost) getContext();
        }

        return null;
    }

    public final void setupRecyclerView(IPETheme theme) {
        // Returns early when detached. Otherwise the adapter starts with an empty response and is
        // filled later by displayMedications.
        if (getContext() == null) {
            return;
        }

        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // a relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MedicationsAdapter(getContext(), encounterContext, new EncounterMedicationsResponse(), getComponentHost(), this);
        recyclerView.setAdapter(adapter);

        if (theme != null) {
            recyclerView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    public final void refreshView(EncounterMedicationsResponse response, EncounterContext encounterContext) {
        // With a null context or a detached fragment, the views are left unchanged.
        if (encounterContext == null || getContext() == null) {
            return;
        }

        // The warning follows the response's own flag whether or not there are medications, and a
        // null response hides it.
        if (response != null && response.shouldShowWarning()) {
            warningView.setVisibility(View.VISIBLE);
        } else {
            warningView.setVisibility(View.GONE);
        }

        if (response != null && response.hasMedications()) {
            emptyListTextView.setVisibility(View.GONE);
            displayMedications(response);
        } else {
            String labelText;
            // As with the banner, proxy wording is used only when a patient is present to supply
            // the nickname.
            if (encounterContext.isPatientProxy() && encounterContext.getPatient() != null) {
                labelText = getString(R.string.wp_medications_encounterspecific_no_meds_label_proxy, encounterContext.getPatient().getNickname());
            } else {
                labelText = getString(R.string.wp_medications_encounterspecific_no_meds_label);
            }
            emptyListTextView.setText(labelText);
            emptyListTextView.setVisibility(View.VISIBLE);
        }
    }

    public final EncounterContext readEncounterContextArgument() {
        // Returns null when there are no arguments or they lack the key.
        if (getArguments() != null && getArguments().containsKey(KEY_ENCOUNTER_CONTEXT)) {
            return getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read before onCreateView, which themes the views and builds the adapter from
        // this context.
        encounterContext = readEncounterContextArgument();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View toReturn = inflater.inflate(R.layout.wp_med_encounterspecific_list_fragment, container, false);

        recyclerView = (RecyclerView) toReturn.findViewById(R.id.wp_recyclerview);
        //Don't display recyclerview yet because it has padding which is calculated later
        recyclerView.setVisibility(View.GONE);
        emptyListTextView = (TextView) toReturn.findViewById(R.id.wp_emptylist_textview);
        loadingView = toReturn.findViewById(R.id.wp_loadingview);
        bottomWarningTextView = (TextView) toReturn.findViewById(R.id.wp_bottom_warning_textview);
        warningView = toReturn.findViewById(R.id.wp_warningview);

        //Will setup theming on onCreateView, but on onViewCreated the data will be loaded
        if (encounterContext != null && encounterContext.getOrganization() != null) {
            IPETheme theme = encounterContext.getOrganization().getTheme();
            setupRecyclerView(theme);
            toReturn.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            warningView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        }

        return toReturn;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The loading view is shown first and then hidden by whichever path finishes: the
        // no-encounter shortcut, success or error.
        loadingView.setVisibility(View.VISIBLE);
        // A context without an encounter has nothing to request, so the empty-list message is
        // shown at once.
        if (encounterContext != null && encounterContext.getEncounter() == null) {
            loadingView.setVisibility(View.GONE);
            refreshView(null, encounterContext);
            return;
        }

        loadMedications(encounterContext, new CompleteListener<EncounterMedicationsResponse>() {
            @Override
            public void onWebServiceComplete(EncounterMedicationsResponse response) {
                loadingView.setVisibility(View.GONE);
                refreshView(response, encounterContext);
            }
        }, new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException exception) {
                loadingView.setVisibility(View.GONE);

                boolean errorHandled = false;
                // Only the context is asked to handle the error; a parent fragment acting as host
                // is not consulted here.
                ComponentHost host = getContext() instanceof ComponentHost ? (ComponentHost) getContext() : null;
                if (host != null) {
                    errorHandled = host.handleWebServiceTaskFailed(exception);
                }
                // The toast appears when there is no host or the host returns false.
                if (!errorHandled) {
                    showServerError();
                }
            }
        });
    }
}
