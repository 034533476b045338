/*
 * Drives the lifecycle of the continuing-care web view. It keeps the encounter in the handler's
 * args bundle, loads a tutorial when the view is created, registers it while the fragment is
 * resumed, and refreshes alert and badge state after each page finishes loading. The encounter
 * must be set through forEncounter or setEncounterContext before the view is created, because
 * onCreateView loads the tutorial only when the bundle holds a non-null encounter. The
 * encounterContext and tutorialModel fields are filled there and reused by onResume and onPause.
 */
package com.brivitra.patientengagement.continuingcare;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialUIModel;
import com.brivitra.patientengagement.core.ui.tutorials.TutorialLoader;

public class ContinuingCareWebViewFragmentManager extends MyChartWebFragmentDefaultHandler {
    /**
     * Key for the encounter in the args bundle. onCreateView and onPageFinished read the encounter
     * from the bundle, not from the field.
     */
    private static final String KEY_ENCOUNTER_CONTEXT = "ContinuingCareWebViewFragmentManager.KEY_ENCOUNTER_CONTEXT";
    /**
     * Cached encounter. It stays null until onCreateView or onResume copies it from the args.
     */
    public EncounterContext encounterContext;
    /**
     * Loaded in onCreateView, registered with the fragment in onResume and unregistered in
     * onPause.
     */
    public PETutorialUIModel tutorialModel;

    @NonNull
    public static ContinuingCareWebViewFragmentManager forEncounter(@Nullable EncounterContext context) {
        ContinuingCareWebViewFragmentManager manager = new ContinuingCareWebViewFragmentManager();
        manager.setEncounterContext(context);
        return manager;
    }

    // Disallow launching this page outside the app.
    @Override
    public boolean allowLaunchOutsideApp() {
        return false;
    }

    public void setEncounterContext(@Nullable EncounterContext context) {
        // A null context is still stored. The key then exists with a null value, and onCreateView
        // skips the tutorial.
        getArgs().putParcelable(KEY_ENCOUNTER_CONTEXT, context);
    }

    @Override
    public void onCreateView(@NonNull MyChartWebViewFragment fragment) {
        super.onCreateView(fragment);
        // Both checks are needed because forEncounter(null) leaves the key present with a null
        // value.
        if (getArgs().containsKey(KEY_ENCOUNTER_CONTEXT) && getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT) != null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
            tutorialModel = TutorialLoader.loadTutorialFromJsonRes(fragment.getContext(), R.raw.continuingcare_tutorial, encounterContext);
        }
    }

    @Override
    public void onPageFinished(@NonNull MyChartWebViewFragment fragment) {
        super.onPageFinished(fragment);
        Context context = fragment.getContext();
        // Read from the args rather than the field, so this works even if onCreateView never set
        // the field.
        EncounterContext encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        if (context == null) {
            return;
        }

        // The MyChartRef component may be absent from the registry, and alert invalidation is then
        // skipped. When it is present, alerts are invalidated after every finished page, with or
        // without an encounter.
        IMyChartRefComponentAPI myChartRef = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

        if (myChartRef != null) {
            myChartRef.invalidateAlertsForPatient(context);
        }

        // The badge refresh needs an encounter, so it runs under the WB_CONTINUINGCARE code only
        // when an encounter exists and MyChartNow is registered.
        if (encounterContext != null) {
            IMyChartNowComponentAPI myChartNow =
                    ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if (myChartNow != null) {
                myChartNow.invalidateFeatureBadge(context, encounterContext, "WB_CONTINUINGCARE");
            }
        }
    }

    @Override
    public void onPause(@NonNull MyChartWebViewFragment fragment) {
        super.onPause(fragment);
        // Pairs with registerTutorial in onResume, so the tutorial stays registered only while the
        // fragment is resumed.
        TutorialLoader.unregisterTutorial(tutorialModel);
    }

    @Override
    public void onResume(@NonNull MyChartWebViewFragment fragment) {
        super.onResume(fragment);
        Context context = fragment.getContext();

        // Falls back to the args when the field is still null, so a resume can still find the
        // encounter.
        if (encounterContext == null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }

        if (context == null) {
            return;
        }

        // The tutorial is registered only when both a context and an encounter are available.
        if (encounterContext != null) {
            TutorialLoader.registerTutorial(tutorialModel, fragment);
        }
    }
}
