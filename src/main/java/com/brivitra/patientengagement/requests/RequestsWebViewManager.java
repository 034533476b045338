/*
 * Adds requests-specific behavior to the shared web-view fragment. It keeps the encounter context
 * in its argument bundle and loads the requests tutorial when the view is created. It registers
 * that tutorial on resume and unregisters it on pause. The context is read back from the bundle
 * rather than held directly, so it lasts as long as those arguments do.
 */
package com.brivitra.patientengagement.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialUIModel;
import com.brivitra.patientengagement.core.ui.tutorials.TutorialLoader;

public class RequestsWebViewManager extends MyChartWebFragmentDefaultHandler {
    private static final String KEY_ENCOUNTER_CONTEXT = "RequestsWebViewFragmentManager.KEY_ENCOUNTER_CONTEXT";

    /**
     * Both fields stay null until onCreateView finds a non-null context in the arguments;
     * tutorialModel is then loaded from the raw tutorial resource.
     */
    public EncounterContext encounterContext;
    public PETutorialUIModel tutorialModel;

    @NonNull
    public static RequestsWebViewManager newInstance(@Nullable EncounterContext encounterContext) {
        RequestsWebViewManager requestsWebViewManager = new RequestsWebViewManager();
        requestsWebViewManager.setEncounterContext(encounterContext);
        return requestsWebViewManager;
    }

    public void setEncounterContext(@Nullable EncounterContext encounterContext) {
        // A null context is still stored under the key, which is why onCreateView checks the value
        // as well as the key.
        getArgs().putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
    }

    @Override
    public void onCreateView(@NonNull MyChartWebViewFragment fragment) {
        super.onCreateView(fragment);
        if (getArgs().containsKey(KEY_ENCOUNTER_CONTEXT) && getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT) != null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
            tutorialModel = TutorialLoader.loadTutorialFromJsonRes(fragment.getContext(), R.raw.requests_tutorial, encounterContext);
        }
    }

    @Override
    public void onPause(@NonNull MyChartWebViewFragment fragment) {
        super.onPause(fragment);
        // Passes whatever model onCreateView loaded, which may be null if no context was found
        // there.
        TutorialLoader.unregisterTutorial(tutorialModel);
    }

    @Override
    public void onResume(@NonNull MyChartWebViewFragment fragment) {
        super.onResume(fragment);
        if (fragment.getContext() == null)
            return;

        // Restores the context from the arguments if the field is still null; the tutorial model
        // is not reloaded here.
        if (this.encounterContext == null) {
            this.encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }
        TutorialLoader.registerTutorial(tutorialModel, fragment);
    }
}
