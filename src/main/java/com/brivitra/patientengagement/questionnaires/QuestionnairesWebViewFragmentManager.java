/*
 * Handles lifecycle callbacks for a questionnaire web fragment. An optional encounter context is
 * written into the handler's args by saveEncounterContext. onCreateView, onPageFinished and
 * onResume read it back. When it is present, it drives tutorial loading, feature-badge
 * invalidation and the screen title lookup. The tutorial is registered on resume and unregistered
 * on pause. The closeRequested flag stops the inherited error handling from running after the page
 * has asked to close or finished its workflow.
 */
package com.brivitra.patientengagement.questionnaires;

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
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;

public class QuestionnairesWebViewFragmentManager extends MyChartWebFragmentDefaultHandler {

    /**
     * Args key under which the encounter context is stored, so the context stays with the
     * handler's args.
     */
    private static final String KEY_ENCOUNTER_CONTEXT = "QuestionnairesWebViewFragmentManager.KEY_ENCOUNTER_CONTEXT";

    /**
     * Filled from the args in onCreateView, or later in onResume; stays null when no encounter
     * context was saved.
     */
    public EncounterContext encounterContext;
    public PETutorialUIModel tutorialModel;

    // Set once MyChart requests a close or the workflow completes; later MyChart errors are
    // then suppressed.
    public boolean closeRequested;

    /**
     * Must be called before the fragment's view is created, because onCreateView reads this entry.
     * Passing null stores a null entry, which the reads treat the same as none.
     */
    public void saveEncounterContext(@Nullable EncounterContext encounterContext) {
        getArgs().putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
    }

    @Override
    public void onCreateView(@NonNull MyChartWebViewFragment fragment) {
        super.onCreateView(fragment);
        // The tutorial is only loaded when a non-null encounter context was saved; otherwise both
        // fields stay unset here.
        if (getArgs().containsKey(KEY_ENCOUNTER_CONTEXT) && getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT) != null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
            tutorialModel = TutorialLoader.loadTutorialFromJsonRes(fragment.getContext(), R.raw.questionnaires_tutorial, encounterContext);
        }
    }

    @Override
    public boolean allowLaunchOutsideApp() {
        return false;
    }

    @Override
    public void onMyChartError(@NonNull MyChartWebViewFragment fragment) {
        if (!closeRequested) {
            super.onMyChartError(fragment);
        }
    }

    @Override
    public void onMyChartRequestsClose(@NonNull MyChartWebViewFragment fragment) {
        super.onMyChartRequestsClose(fragment);
        // Set after the superclass has handled the close, so any later MyChart error is ignored.
        closeRequested = true;
    }

    @Override
    public void onWorkflowCompleteAndClose(@NonNull MyChartWebViewFragment fragment) {
        super.onWorkflowCompleteAndClose(fragment);
        closeRequested = true;
    }

    @Override
    public void onPageFinished(@NonNull MyChartWebViewFragment fragment) {
        super.onPageFinished(fragment);
        Context context = fragment.getContext();
        // Read straight from the args instead of the field, so this works even if onCreateView
        // found nothing.
        EncounterContext encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        if (context == null) {
            return;
        }
        // Patient alerts are invalidated after every page load, with or without an encounter. A
        // component that is not registered is simply skipped.
        final IMyChartRefComponentAPI ref = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (ref != null) {
            ref.invalidateAlertsForPatient(context);
        }
        if (encounterContext != null) {
            final IMyChartNowComponentAPI nw = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if (nw != null) {
                nw.invalidateFeatureBadge(context, encounterContext, "WB_QUESTIONNAIRES");
            }
        }
    }

    @Override
    public void onPause(@NonNull MyChartWebViewFragment fragment) {
        super.onPause(fragment);
        // Pairs with the registration in onResume.
        TutorialLoader.unregisterTutorial(tutorialModel);
    }

    @Override
    public void onResume(@NonNull final MyChartWebViewFragment fragment) {
        super.onResume(fragment);
        final Context context = fragment.getContext();
        // Covers the case where the field is still unset at resume time by loading it from the
        // args.
        if (encounterContext == null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }
        if (context == null) {
            return;
        }
        if (encounterContext != null) {
            IMyChartNowComponentAPI nw = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if (nw != null) {
                // The title arrives asynchronously. Blank results are ignored, so the current
                // title stays.
                nw.getTitleForMyChartNowActivity(context, encounterContext, "WB_QUESTIONNAIRES", new CompleteListener<String>() {
                    @Override
                    public void onWebServiceComplete(String data) {
                        applyTitle(data);
                    }

                    private void applyTitle(String title) {
                        if (!StringUtils2.isNullOrWhiteSpace(title)) {
                            fragment.setActivityTitle(title);
                        }
                    }
                });
            }
            // Registered only when an encounter context exists; uses the model loaded in
            // onCreateView.
            TutorialLoader.registerTutorial(tutorialModel, fragment);
        }
    }
}
