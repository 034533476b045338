/*
 * Handles web view events for education content. The constructors write the patient, task and name
 * values into the argument bundle, and onCreateView copies them into public fields that the later
 * callbacks read, so onCreateView must run before the URL handler or the deep link methods. When
 * the page loads an allowed URL that carries a result query parameter, a status update is sent by
 * local broadcast and a follow-up question or medical advice deep link may be launched. A page on
 * a host outside the allowed list opens in a new web view fragment through the component host.
 * Page finish invalidates alerts and, for encounter contexts, a feature badge, while pause and
 * resume unregister and register the tutorial.
 */
package com.brivitra.patientengagement.education.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.mychartweb.DirectUrlArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialUIModel;
import com.brivitra.patientengagement.core.ui.tutorials.TutorialLoader;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/*
*
* MyChartWebViewFragment controller for education. It reports education point status updates
* and launches follow up questions through deep links.
*
* */
public class EducationWebViewFragmentManager extends MyChartWebFragmentDefaultHandler {

    /**
     * Action of the intent sent for the read, understand and questions results; receivers get the
     * taskID, taskInstant, iedID and status extras on it.
     */
    private static final String EDUCATION_POINT_STATUS_UPDATE = "EDUCATION_POINT_STATUS_UPDATE";
    /**
     * Restored from the bundle in onCreateView; when true, a questions result launches a follow-up
     * deep link, or shows an alert if neither deep link can be launched.
     */
    public boolean shouldLaunchMedAdvice;
    /**
     * Formatted into the subject of the medical advice deep link; stays null when the bundle has
     * no name.
     */
    public String educationName;
    /**
     * Set in onCreateView only when the bundle holds a non-null value; both deep link methods read
     * its patient through this field.
     */
    public PatientContext patientContext;
    /**
     * Copied with taskInstant into every broadcast built by prepareStatusBroadcast; stays null
     * when the single-argument or no-argument constructor was used.
     */
    public String taskId;
    public String taskInstant;
    /**
     * Loaded together with patientContext in onCreateView, then registered on resume and
     * unregistered on pause.
     */
    public PETutorialUIModel tutorial;
    /**
     * Written by getHostComponent; true makes an off-list page open with no button instead of a
     * close button.
     */
    public boolean launchedFromParentFragment;

    /**
     * Keys for the values onCreateView restores; an absent key leaves the matching field at its
     * Java default.
     */
    private static final String KEY_SHOULD_LAUNCH_MED_ADVICE = "EducationWebViewFragmentManager.KEY_SHOULD_LAUNCH_MED_ADVICE";
    private static final String KEY_EDUCATION_NAME = "EducationWebViewFragmentManager.KEY_EDUCATION_NAME";
    private static final String KEY_PATIENT_CONTEXT = "EducationWebViewFragmentManager.KEY_PATIENT_CONTEXT";
    private static final String KEY_TASK_ID = "EducationWebViewFragmentManager.KEY_TASK_ID";
    private static final String KEY_TASK_INSTANT = "EducationWebViewFragmentManager.KEY_TASK_INSTANT";

    // Use arguments to hold the parcelable PatientContext so if the fragment is restored
    // we still have access to PatientContext
    public EducationWebViewFragmentManager(PatientContext patientContext) {
        // Only the patient context is stored, so after onCreateView shouldLaunchMedAdvice stays
        // false and the name and task fields stay null.
        getArgs().putParcelable(KEY_PATIENT_CONTEXT, patientContext);
    }

    /**
     * Values go into the bundle rather than straight into the fields, so they become visible in
     * the fields only once onCreateView has run.
     */
    public EducationWebViewFragmentManager(
            boolean shouldLaunchMedAdvice, String educationName, PatientContext patientContext, String taskId, String taskInstant) {
        getArgs().putBoolean(KEY_SHOULD_LAUNCH_MED_ADVICE, shouldLaunchMedAdvice);
        getArgs().putString(KEY_EDUCATION_NAME, educationName);
        getArgs().putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        getArgs().putString(KEY_TASK_ID, taskId);
        getArgs().putString(KEY_TASK_INSTANT, taskInstant);
    }

    /**
     * With an empty bundle onCreateView sets nothing, patientContext stays null, and onResume then
     * skips registering the tutorial.
     */
    public EducationWebViewFragmentManager() {
    }

    /**
     * Adds the taskID, taskInstant and iedID extras to the given intent and returns the local
     * broadcast manager for the fragment's context. If the context, the fragment args or their
     * parameter list is null, it returns null and leaves the intent unchanged;
     * sendBroadcastIfAvailable then sends nothing.
     */
    public final LocalBroadcastManager prepareStatusBroadcast(
            MyChartWebViewFragment fragment, Intent broadcastIntent) {
        if (fragment.getContext() == null || fragment.getArgs() == null
                || fragment.getArgs().getParameters() == null) {
            return null;
        }

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(fragment.getContext());
        String iedID = null;
        // Takes the first parameter named iedID and ignores later duplicates; if none matches, the
        // iedID extra is put as null.
        for (Parameter parameter : fragment.getArgs().getParameters()) {
            if ("iedID".equals(parameter.getName())) {
                iedID = parameter.getValue();
                break;
            }
        }
        broadcastIntent.putExtra("taskID", taskId);
        broadcastIntent.putExtra("taskInstant", taskInstant);
        broadcastIntent.putExtra("iedID", iedID);

        return broadcastManager;
    }

    /**
     * Checks the parent fragment before the activity and records which one it used in
     * launchedFromParentFragment. Returns null and leaves the flag untouched when neither
     * implements ComponentHost.
     */
    @Nullable
    public final ComponentHost getHostComponent(MyChartWebViewFragment fragment) {
        ComponentHost host;

        if (fragment.getParentFragment() instanceof ComponentHost) {
            host = (ComponentHost) fragment.getParentFragment();
            launchedFromParentFragment = true;
        } else if (fragment.getActivity() instanceof ComponentHost) {
            host = (ComponentHost) fragment.getActivity();
            launchedFromParentFragment = false;
        } else {
            return null;
        }
        return host;
    }

    public final void sendBroadcastIfAvailable(LocalBroadcastManager broadcastManager, Intent intent) {
        // Lets callers pass the possibly null result of prepareStatusBroadcast without their own
        // check.
        if (broadcastManager == null) {
            return;
        }
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Builds an education question deep link whose ltkID query value is the follow-up task id and
     * runs it for the patient's getWPRID() value with the SwitchPersonContext option. Returns
     * false without launching when no deep link component is registered or the patient is null,
     * and true once execute has been called, whatever the deep link then does.
     */
    public final boolean launchEducationQuestionDeepLink(MyChartWebViewFragment fragment, String taskLtkId) {
        DeepLinkComponent deepLinkManager = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        Patient2 ltkPatient = patientContext.getPatient();

        // do not execute the deep link if deep link manager is not available or patient is null
        if (deepLinkManager == null || ltkPatient == null) {
            return false;
        }

        HashMap<String, String> queryParameters = new HashMap<>();
        // Same fromActivity value as the medical advice link; only ltkID differs between the two
        // query maps.
        queryParameters.put("fromActivity", "4");
        queryParameters.put("ltkID", taskLtkId); // Use task ID to address follow up questions

        Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();
        deepLinkParams.put(DeepLinkParam.WprId, ltkPatient.getWPRID());

        Set<DeepLinkOption> deepLinkOptions = new HashSet<>();
        deepLinkOptions.add(DeepLinkOption.SwitchPersonContext);

        deepLinkManager.execute(fragment.getContext(),
                deepLinkManager.constructEpicHttpDeepLink(
                        DeepLinkFeatureIdentifier.EDUCATION_QUESTION, queryParameters).getUrl(),
                deepLinkParams, deepLinkOptions);

        return true;
    }

    /**
     * Same flow as launchEducationQuestionDeepLink but targets the medical advice feature and
     * sends a subject built from educationName instead of a task id.
     */
    public final boolean launchMedicalAdviceDeepLink(MyChartWebViewFragment fragment){
        DeepLinkComponent deepLinkManager = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        Patient2 ltkPatient = patientContext.getPatient();
        if (deepLinkManager == null || ltkPatient == null) {
            return false;
        }

        // Subject comes from a string resource that takes educationName as its format argument.
        String subject = fragment.getString(R.string.wp_todo_education_question_subject, educationName);

        HashMap<String, String> queryParameters = new HashMap<>();
        queryParameters.put("subject", subject);
        queryParameters.put("fromActivity", "4");

        Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();
        deepLinkParams.put(DeepLinkParam.WprId, ltkPatient.getWPRID());

        Set<DeepLinkOption> deepLinkOptions = new HashSet<>();
        deepLinkOptions.add(DeepLinkOption.SwitchPersonContext);

        // For Medical Advice deep links, make sure to switch person context.
        deepLinkManager.execute(fragment.getContext(),
                deepLinkManager.constructEpicHttpDeepLink(
                        DeepLinkFeatureIdentifier.MEDICAL_ADVICE, queryParameters).getUrl(),
                deepLinkParams, deepLinkOptions);

        return true;
    }

    /**
     * Copies each bundle value into its field only when the key exists and, for object values, is
     * non-null. A missing value keeps whatever the field already held, which matters if the view
     * is created again.
     */
    @Override
    public void onCreateView(@NonNull MyChartWebViewFragment fragment) {
        super.onCreateView(fragment);

        //Acquire arguments if they exist.
        if(getArgs().containsKey(KEY_SHOULD_LAUNCH_MED_ADVICE)) {
            shouldLaunchMedAdvice = getArgs().getBoolean(KEY_SHOULD_LAUNCH_MED_ADVICE);
        }

        if(getArgs().containsKey(KEY_EDUCATION_NAME)) {
            if(getArgs().getString(KEY_EDUCATION_NAME) != null) {
                educationName = getArgs().getString(KEY_EDUCATION_NAME);
            }
        }
        if(getArgs().containsKey(KEY_PATIENT_CONTEXT)) {
            if(getArgs().getParcelable(KEY_PATIENT_CONTEXT) != null) {
                patientContext = getArgs().getParcelable(KEY_PATIENT_CONTEXT);
                // The tutorial is loaded here because loading needs the fragment's context, which
                // is not available in the constructors.
                tutorial = TutorialLoader.loadTutorialFromJsonRes(
                        fragment.getContext(),
                        R.raw.education_tutorial,
                        patientContext);
            }
        }
        if(getArgs().containsKey(KEY_TASK_ID)) {
            if(getArgs().getString(KEY_TASK_ID) != null) {
                taskId = getArgs().getString(KEY_TASK_ID);
            }
        }
        if(getArgs().containsKey(KEY_TASK_INSTANT)) {
            if(getArgs().getString(KEY_TASK_INSTANT) != null) {
                taskInstant = getArgs().getString(KEY_TASK_INSTANT);
            }
        }
    }

    /**
     * Does nothing after the base call if the fragment has no context. Alert invalidation runs
     * whenever the reference component is registered. The patient context is read from the bundle
     * into a local that shadows the field.
     */
    @Override
    public void onPageFinished(@NonNull MyChartWebViewFragment fragment) {
        super.onPageFinished(fragment);
        Context context = fragment.getContext();
        PatientContext patientContext = getArgs().getParcelable(KEY_PATIENT_CONTEXT);
        if (context == null) {
            return;
        }

        IMyChartRefComponentAPI ref = ComponentRegistry
                .getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (ref != null) {
            ref.invalidateAlertsForPatient(context);
        }

        // Invalidate the education feature badge for encounter contexts.
        if (patientContext instanceof EncounterContext) {
            EncounterContext encounterContext = (EncounterContext) patientContext;
            IMyChartNowComponentAPI now = ComponentRegistry
                    .getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if (now != null) {
                now.invalidateFeatureBadge(context, encounterContext, "WB_EDUCATION");
            }
        }
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return false;
    }

    @Override
    public void onPause(@NonNull MyChartWebViewFragment fragment) {
        super.onPause(fragment);
        // Pauses page media through a script call before the tutorial is unregistered.
        fragment.runJavascript("$$WP.Education.Utilities.PauseMedia()", null);
        TutorialLoader.unregisterTutorial(tutorial);
    }

    @Override
    public void onResume(@NonNull MyChartWebViewFragment fragment) {
        super.onResume(fragment);
        // A non-null patientContext means onCreateView also loaded the tutorial, so the tutorial
        // is registered only in that case.
        if (patientContext != null) {
            TutorialLoader.registerTutorial(tutorial, fragment);
        }
    }

    /**
     * Returns true when this handler dealt with the URL and false to leave it to default handling.
     * The broadcast and host are prepared first, and getHostComponent must run before
     * launchedFromParentFragment is read in the off-list branch.
     */
    @Override
    public boolean shouldOverrideAllowedPageLoad(@NonNull MyChartWebViewFragment fragment, Uri url, boolean isAllowedHost) {
        Intent eduBroadcastIntent = new Intent(EDUCATION_POINT_STATUS_UPDATE);
        LocalBroadcastManager broadcastManager = prepareStatusBroadcast(fragment, eduBroadcastIntent);
        ComponentHost host = getHostComponent(fragment);
        // Off-list hosts are always answered with true, even with no host to launch into, so that
        // page is never loaded in this fragment.
        if (!isAllowedHost) {
            DirectUrlArgs directArgs = null;

            // With a null allowed-host list, directArgs stays null and newInstance receives null
            // args.
            if (fragment.getAllowedHosts() != null) {
                ArrayList<String> allowedHosts = new ArrayList<>(fragment.getAllowedHosts());
                UserContext userContext = null;

                if (fragment.getArgs() != null) {
                    userContext = fragment.getArgs().getUserContext();
                }

                directArgs = new DirectUrlArgs(url.toString(), allowedHosts, null, userContext);
            }

            // Reuses this fragment's title; the button is NONE when a parent fragment hosts it and
            // CLOSE when the activity does.
            MyChartWebViewFragment webViewFragment = MyChartWebViewFragment.newInstance(directArgs, null,
                    fragment.getArguments() == null ? null : fragment.getArguments().getString("MyChartWebViewFragment.KEY_TITLE"),
                    launchedFromParentFragment ?
                            MyChartWebViewFragment.ButtonStyle.NONE : MyChartWebViewFragment.ButtonStyle.CLOSE);
            if (host != null) {
                host.launchComponentFragment(webViewFragment, NavigationType.NEW_WORKFLOW);
            }
            return true;
        }

        // From here on, only URLs on allowed hosts are handled.
        String parameter = url.getQueryParameter("result");
        // If there is no result parameter, then we are finished.
        if (StringUtils2.isNullOrWhiteSpace(parameter)) {
            return false;
        }

        // Example: a URL with result=Questions&task=123 matches because the comparison ignores
        // case. It broadcasts status 4 and, when shouldLaunchMedAdvice is set, launches the
        // education question link with ltkID 123; without a task value it launches the medical
        // advice link instead.
        if (parameter.equalsIgnoreCase("questions")) {
            eduBroadcastIntent.putExtra("status", 4);
            sendBroadcastIfAvailable(broadcastManager, eduBroadcastIntent);
            boolean questionDeepLinkLaunched = false;
            if (shouldLaunchMedAdvice) {
                //Acquire task id of the follow up task if there is one
                String taskLtkId = url.getQueryParameter("task");

                if (!StringUtils2.isNullOrEmpty(taskLtkId)) {
                    questionDeepLinkLaunched = launchEducationQuestionDeepLink(fragment, taskLtkId);
                } else {
                    // If did not return a task, launch the more general question generation deep link
                    questionDeepLinkLaunched = launchMedicalAdviceDeepLink(fragment);
                }
            }
            // The alert is shown only when a deep link was wanted but neither method launched one,
            // and both a context and a host exist to show it.
            if (shouldLaunchMedAdvice && !questionDeepLinkLaunched && fragment.getContext() != null && host != null) { // Could not launch deep link, alert the user.
                AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(
                        fragment.getContext(),
                        patientContext,
                        fragment.getString(R.string.wp_education_web_questions_title),
                        fragment.getString(R.string.wp_education_web_questions_message),
                        true);
                alertFragment.addOKButton(fragment.getContext(), null);
                host.launchComponentFragment(alertFragment, NavigationType.ALERT);
            }
        } else if (parameter.equalsIgnoreCase("understand")) {
            eduBroadcastIntent.putExtra("status", 2);
            sendBroadcastIfAvailable(broadcastManager, eduBroadcastIntent);
        } else if (parameter.equalsIgnoreCase("read")) {
            eduBroadcastIntent.putExtra("status", 1);
            sendBroadcastIfAvailable(broadcastManager, eduBroadcastIntent);
        }

        // Check to see if there is a moworkflow parameter
        String mowParameter = url.getQueryParameter("moworkflow");
        // After any non-empty result, a missing or blank moworkflow counts as handled.
        if (StringUtils2.isNullOrWhiteSpace(mowParameter)) {
            return true;
        }

        // On a completed workflow, send a refresh broadcast and close the workflow.
        if (mowParameter.equalsIgnoreCase("complete")
                || mowParameter.equalsIgnoreCase("completeandclose")) {
            Intent refreshBroadcastIntent = new Intent("MyChartWebViewFragmentManager.ACTION_REFRESH");
            broadcastManager = prepareStatusBroadcast(fragment, refreshBroadcastIntent);
            sendBroadcastIfAvailable(broadcastManager, refreshBroadcastIntent);
            onWorkflowCompleteAndClose(fragment);
            return true;
        }

        // If the value is none of the valid values above, assume we did not handle this case.
        return false;
    }
}
