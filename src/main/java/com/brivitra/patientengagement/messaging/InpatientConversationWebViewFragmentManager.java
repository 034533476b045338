/*
 * Drives the lifecycle of an inpatient messages web fragment. The encounter context is kept in the
 * getArgs() bundle. onCreateView reads it back to load the messages tutorial. onResume registers
 * that tutorial and onPause unregisters it. On detach, it asks optional components to invalidate
 * the patient's alerts and, when an encounter was stored, the messages feature badge.
 */
package com.brivitra.patientengagement.messaging;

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

public class InpatientConversationWebViewFragmentManager extends MyChartWebFragmentDefaultHandler {

    /**
     * Key for the encounter context in the getArgs() bundle; the two public fields below are
     * filled from this entry, never set directly by create.
     */
    private static final String KEY_ENCOUNTER_CONTEXT = "InpatientConversationWebViewFragmentManager.KEY_ENCOUNTER_CONTEXT";


    /**
     * Cached encounter; stays null until onCreateView or onResume reads a non-null value stored
     * under the key.
     */
    public EncounterContext encounterContext;
    /**
     * Tutorial loaded from the raw messages_tutorial resource in onCreateView; remains null when
     * no encounter was stored at that point.
     */
    public PETutorialUIModel tutorialModel;

    /**
     * Stores the context in the arguments rather than the field, so later callbacks recover it
     * from the bundle; create(null) stores a null entry, which onCreateView treats like no entry.
     */
    @NonNull
    public static InpatientConversationWebViewFragmentManager create(@Nullable EncounterContext $encounterContext) {
        InpatientConversationWebViewFragmentManager inpatientConversationWebViewFragmentManager = new InpatientConversationWebViewFragmentManager();
        inpatientConversationWebViewFragmentManager.setEncounterContext($encounterContext);
        return inpatientConversationWebViewFragmentManager;
    }

    @Override
    public boolean allowLaunchOutsideApp() {
        // Unconditionally false, so this handler refuses launches outside the app for every link.
        return false;
    }

    public void setEncounterContext(@Nullable EncounterContext encounterContext) {
        getArgs().putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
    }

    @Override
    public void onCreateView(@NonNull MyChartWebViewFragment fragment) {
        super.onCreateView(fragment);
        // Both checks matter: after create(null) the key exists but holds null, and without the
        // second test a null encounter would reach the tutorial loader.
        if (getArgs().containsKey(KEY_ENCOUNTER_CONTEXT) && (getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT) != null)) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
            tutorialModel = TutorialLoader.loadTutorialFromJsonRes(fragment.getContext(), R.raw.messages_tutorial, encounterContext);
        }
    }

    @Override
    public void onDetach(@NonNull MyChartWebViewFragment fragment) {
        super.onDetach(fragment);
        Context $appContext = fragment.getContext();
        // Read straight from the arguments, not the cached field, so the badge step depends only
        // on what was stored.
        EncounterContext $context = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        // Without a context neither component can be called, so detach ends after the superclass
        // callback.
        if ($appContext == null) {
            return;
        }
        // Component APIs are looked up by key and may be absent; each invalidation is skipped when
        // its lookup returns null.
        IMyChartRefComponentAPI $myChartRefAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if ($myChartRefAPI != null) {
            $myChartRefAPI.invalidateAlertsForPatient($appContext);
        }
        // Alerts are invalidated for any patient, but the WB_MESSAGES badge only when an encounter
        // context was stored.
        if ($context != null) {
            IMyChartNowComponentAPI $myChartNow = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if ($myChartNow != null) {
                $myChartNow.invalidateFeatureBadge($appContext, $context, "WB_MESSAGES");
            }
        }
    }

    @Override
    public void onPause(@NonNull MyChartWebViewFragment fragment) {
        super.onPause(fragment);
        // Undoes the registration made in onResume.
        TutorialLoader.unregisterTutorial(tutorialModel);
    }

    @Override
    public void onResume(@NonNull MyChartWebViewFragment fragment) {
        super.onResume(fragment);
        Context $context = fragment.getContext();
        // Falls back to the arguments when the field is still null, for example when onCreateView
        // found nothing and setEncounterContext was called afterwards.
        if (encounterContext == null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }
        if ($context == null) {
            return;
        }
        if (encounterContext != null) {
            TutorialLoader.registerTutorial(tutorialModel, fragment);
        }
    }
}
