/*
 * Hosts the encounter medications screen beneath a context switcher. The switcher fragment goes
 * into one container, and the content container holds either the encounter-specific list or the
 * general medications fragment from the registry, depending on the switcher's current context. It
 * acts as ComponentHost for its children, forwarding navigation, toolbar and web-service error
 * calls to its own host (parent fragment first, then activity), and it passes back navigation to
 * the content child. onViewCreated must obtain the switcher before attachSwitcherFragment runs,
 * and onSwitchContext replaces the content whenever it is called.
 */
package com.brivitra.patientengagement.medications.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.BackNavigationHandler;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.MedicationsComponent;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.medications.R;

public class EncounterSpecificMedicationsParentFragment extends Fragment implements IMyChartNowComponentAPI.SwitcherContextListener, ComponentHost, BackNavigationHandler {
    /**
     * These keys are shared by newInstance and onCreate.
     */
    private static final String KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.medications.EncounterSpecificMedicationsParentFragment.KEY_ENCOUNTER_CONTEXT";
    private static final String KEY_ACTIVITY_TITLE = "com.brivitra.patientengagement.medications.EncounterSpecificMedicationsParentFragment.KEY_ACTIVITY_TITLE";

    public EncounterContext encounterContext;
    public String activityTitle;

    /**
     * Set in onViewCreated. It stays null when the switcher component or its switcher is
     * unavailable, and then no child fragments are added.
     */
    public IMyChartNowComponentAPI.MyChartNowSwitcher switcher;

    public EncounterSpecificMedicationsParentFragment() { //Empty constructor is required for Fragment
    }

    public static EncounterSpecificMedicationsParentFragment newInstance(EncounterContext encounterContext, String activityTitle) {
        EncounterSpecificMedicationsParentFragment fragment = new EncounterSpecificMedicationsParentFragment();

        Bundle bundle = new Bundle();
        // Both values are stored as arguments so that they are still available after the fragment
        // is recreated through the empty constructor.
        bundle.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        bundle.putString(KEY_ACTIVITY_TITLE, activityTitle);
        fragment.setArguments(bundle);

        return fragment;
    }

    //=====================================================================================
    // ComponentHost implementation
    //=====================================================================================

    @Override
    public void launchComponentFragment(Fragment component, NavigationType navigationType) {
        // Each forwarding method looks up the host on every call and drops the request when there
        // is no host.
        if (getComponentHost() != null) {
            getComponentHost().launchComponentFragment(component, navigationType);
        }
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedElements) {
        if (getComponentHost() != null) {
            getComponentHost().launchComponentFragment(fragment, navigationType, sharedElements);
        }
    }

    @Override
    public void closeComponentFragment(int fragmentId) {
        // A close request is acted on only when it comes from the current content child, and then
        // the whole parent is closed by its own id through the outer host.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.wp_content_layout);

        if (fragment != null && fragment.getId() == fragmentId && getComponentHost() != null) {
            getComponentHost().closeComponentFragment(getId());
        }
    }

    @Override
    public void setToolBarExpanded(boolean expanded) {
        if (getComponentHost() != null) {
            getComponentHost().setToolBarExpanded(expanded);
        }
    }

    /**
     * Title requests from children have no effect here; updateTitle sets the title from
     * activityTitle instead.
     */
    @Override
    public void setComponentTitle(String componentTitle) {
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopups) {
    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException exception) {
        // Returns false when there is no host, so the caller knows the error was not handled.
        if (getComponentHost() != null) {
            return getComponentHost().handleWebServiceTaskFailed(exception);
        } else {
            return false;
        }
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException exception) {
        if (getComponentHost() != null) {
            return getComponentHost().handleWebServiceTaskFailedAndClose(exception);
        } else {
            return false;
        }
    }

    @Override
    public void onRetainedConfigurationChange() {
        //No implementation needed
    }

    //=====================================================================================
    // Private helpers
    //=====================================================================================

    public final void updateTitle() {
        // The host sets the title when one exists, otherwise the activity does, and nothing
        // happens when the fragment is detached.
        if (getComponentHost() != null) {
            getComponentHost().setComponentTitle(activityTitle);
        } else if (getActivity() != null) {
            getActivity().setTitle(activityTitle);
        }
    }

    public final void attachSwitcherFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // switcher must be non-null here; onViewCreated calls this only after checking it.
        transaction.replace(R.id.wp_switcher_layout, switcher.getFragment());
        transaction.commit();
    }

    public final ComponentHost getComponentHost() {
        // A parent fragment that acts as host takes precedence over the activity.
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        } else if (getActivity() instanceof ComponentHost) {
            return (ComponentHost) getActivity();
        }

        return null;
    }

    //=====================================================================================
    // Component lifecycle overrides
    //=====================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null; newInstance always puts both, although either
        // value may itself be null.
        if(getArguments() != null) {
            encounterContext = (EncounterContext) getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
            activityTitle = getArguments().getString(KEY_ACTIVITY_TITLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wp_med_encounterspecific_parent_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // If the registry has no such component, or it supplies no switcher, the screen keeps its
        // containers empty.
        IMyChartNowComponentAPI myChartNowComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);

        if (myChartNowComponent == null) {
            return;
        }

        switcher = myChartNowComponent.getMyChartNowSwitcherFragment(encounterContext, "WB_MEDICATIONS");

        if (switcher == null) {
            return;
        }

        attachSwitcherFragment();
        // Shows the content for the switcher's current context straight away, because attaching
        // the switcher does not itself add any content.
        onSwitchContext(switcher.getCurrentContext());
    }

    @Override
    public void onSwitchContext(IMyChartNowComponentAPI.MyChartNowSwitcherContext context) {
        Fragment fragment;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Only the Encounter context shows the encounter-specific list; every other context uses
        // the general medications fragment.
        if (context == IMyChartNowComponentAPI.MyChartNowSwitcherContext.Encounter) {
            fragment = EncounterSpecificMedicationsFragment.newInstance(encounterContext);
            transaction.replace(R.id.wp_content_layout, fragment);
        } else {
            MedicationsComponent medicationsComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MedicationsBridging, MedicationsComponent.class);

            if (medicationsComponent == null) {
                // When the bridging component is missing, the transaction is left uncommitted and
                // the current content stays.
                return;
            }

            fragment = medicationsComponent.getMedicationsFragment();
            transaction.replace(R.id.wp_content_layout, fragment);
        }

        // commit is asynchronous, so the new content is in place only after the transaction
        // executes.
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on every resume, so it comes back after another screen has
        // changed it.
        updateTitle();
    }

    @Override
    public boolean handleBackNavigation() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.wp_content_layout);
        // Returns true only when the content child handles back itself; otherwise it returns false
        // and leaves the back press to the caller.
        return fragment instanceof BackNavigationHandler && ((BackNavigationHandler) fragment).handleBackNavigation();
    }
}
