/*
 * Hooks into the web-view fragment's lifecycle for the document center pages. The setters store
 * the encounter and patient contexts in the handler's argument bundle, and onCreateView copies
 * them into fields, with onResume filling any that are still missing. With an encounter present,
 * it loads a tutorial, registers it on resume and unregisters it on pause. After each page load it
 * invalidates patient alerts and the encounter's consents badge. Page loads whose URL carries a
 * document id are turned into an attachment deep link instead of the default handling.
 */
package com.brivitra.patientengagement.mydocuments;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialUIModel;
import com.brivitra.patientengagement.core.ui.tutorials.TutorialLoader;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MyDocumentsWebViewFragmentManager extends MyChartWebFragmentDefaultHandler {
    /**
     * Bundle keys under which the setters keep the contexts in the argument bundle, each prefixed
     * with the class name.
     */
    private static final String KEY_ENCOUNTER_CONTEXT = "MyDocumentsWebViewFragmentManager.KEY_ENCOUNTER_CONTEXT";
    private static final String KEY_PATIENT_CONTEXT = "MyDocumentsWebViewFragmentManager.KEY_PATIENT_CONTEXT";

    /**
     * Null until onCreateView finds a non-null encounter context in the arguments.
     */
    public PETutorialUIModel tutorialModel;
    public EncounterContext encounterContext;
    public PatientContext patientContext;

    // Refresh the badges
    public final void refreshBadges(@NonNull final MyChartWebViewFragment fragment) {
        // Reads the encounter from the arguments rather than the field, so it does not depend on
        // the field being filled. Alerts are invalidated whenever a context is available, but the
        // consents badge only when an encounter context was stored. If the registry lacks either
        // API, that step is skipped.
        Context context = fragment.getContext();
        EncounterContext encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        if (context == null) {
            return;
        }

        // recalculate consents in MyChartREF (alerts)
        IMyChartRefComponentAPI myCharRefApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (myCharRefApi != null) {
            myCharRefApi.invalidateAlertsForPatient(context);
        }

        // recalculate consents in MyChartNOW (feature badges)
        if (encounterContext != null) {
            IMyChartNowComponentAPI myChartNOWApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if (myChartNOWApi != null) {
                myChartNOWApi.invalidateFeatureBadge(context, encounterContext, "WB_CONSENTS");
            }
        }
    }

    public void setEncounterContext(@Nullable EncounterContext encounterContext) {
        // Must be called before the fragment creates its view for the tutorial to load. A null
        // value is stored but treated as absent.
        getArgs().putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
    }

    public void setPatientContext(@Nullable PatientContext patientContext) {
        getArgs().putParcelable(KEY_PATIENT_CONTEXT, patientContext);
    }

    @Override
    public void onCreateView(@NonNull MyChartWebViewFragment fragment){
        super.onCreateView(fragment);

        // The tutorial is loaded only when a non-null encounter context is present.
        if (getArgs().containsKey(KEY_ENCOUNTER_CONTEXT) && getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT) != null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);

            // Setup tutorial infra
            tutorialModel = TutorialLoader.loadTutorialFromJsonRes(fragment.getContext(), R.raw.mydocuments_tutorial, encounterContext);
        }

        if (getArgs().containsKey(KEY_PATIENT_CONTEXT) && getArgs().getParcelable(KEY_PATIENT_CONTEXT) != null) {
            patientContext = getArgs().getParcelable(KEY_PATIENT_CONTEXT);
        }

    }

    @Override
    public void onPageFinished(@NonNull MyChartWebViewFragment fragment){
        super.onPageFinished(fragment);
        // Runs after every finished page, not only the first.
        refreshBadges(fragment);
    }

    @Override
    public void onPause(@NonNull MyChartWebViewFragment fragment) {
        super.onPause(fragment);
        // Pairs with the registration in onResume, so the tutorial is attached only while the
        // fragment is resumed.
        TutorialLoader.unregisterTutorial(tutorialModel);
    }

    @Override
    public void onResume(@NonNull MyChartWebViewFragment fragment) {
        super.onResume(fragment);

        Context context = fragment.getContext();

        // Any field that is still null is read again from the arguments, so a context set after
        // onCreateView is picked up here.
        if (encounterContext == null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }

        if (patientContext == null) {
            patientContext = getArgs().getParcelable(KEY_PATIENT_CONTEXT);
        }


        if (context == null) {
            return;
        }

        // Registers the tutorial model loaded in onCreateView.
        if (encounterContext != null) {
            TutorialLoader.registerTutorial(tutorialModel, fragment);
        }
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return false;
    }

    @Override
    public boolean shouldOverrideAllowedPageLoad(@NonNull MyChartWebViewFragment fragment, Uri uri, boolean redirected) {
        DeepLinkComponent deepLinkManager = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        // Without a deep-link API or a patient, every URL gets the default handling.
        Patient2 patient = patientContext != null ? patientContext.getPatient() : null;
        if (deepLinkManager == null || patient == null) {
            return super.shouldOverrideAllowedPageLoad(fragment, uri, redirected);
        }

        // Query parameter names are matched case-sensitively, so only "dcsid" and "docExt" exactly
        // as written trigger this path.
        String dcsId = uri.getQueryParameter("dcsid");
        String docExt = uri.getQueryParameter("docExt"); // File extension

        if (dcsId != null) {
            HashMap<String, String> attachmentProperties = new HashMap<>();
            attachmentProperties.put("dcsId", dcsId);

            // A blank extension is left out rather than sent empty.
            if (!StringUtils2.isNullOrWhiteSpace(docExt)) {
                attachmentProperties.put("dcsExt", docExt);
            }

            IPEOrganization currentOrg = patientContext.getOrganization();
            // Example: docExt "TIF" for an organization whose license flag is true gives
            // TIFF_ATTACHMENT. "tiff" without the license, or no docExt at all, gives
            // OPEN_ATTACHMENT.
            DeepLinkFeatureIdentifier featureID = ("tiff".equalsIgnoreCase(docExt) ||
                    "tif".equalsIgnoreCase(docExt))
                    && currentOrg != null && currentOrg.getHasAcordexLicense() ?
                            DeepLinkFeatureIdentifier.TIFF_ATTACHMENT :
                            DeepLinkFeatureIdentifier.OPEN_ATTACHMENT;

            String deeplinkUrl = deepLinkManager.constructEpicHttpDeepLink(featureID, attachmentProperties).getUrl();

            Map<DeepLinkParam, Object> deeplinkParams = new HashMap<>();
            if (patientContext.getPatient() != null) {
                deeplinkParams.put(DeepLinkParam.WprId, patientContext.getPatient().getWPRID());
            }
            // The remote organization id is added only when the fragment's organization is
            // external.
            if (fragment.getArgs() != null && fragment.getArgs().getOrganization() != null) {
                if (fragment.getArgs().getOrganization().isExternal()) {
                    deeplinkParams.put(DeepLinkParam.RemoteOrgId, fragment.getArgs().getOrganization().getOrganizationID());
                }
            }

            Set<DeepLinkOption> deepLinkOptions = new HashSet<>();
            deepLinkOptions.add(DeepLinkOption.SwitchPersonContext);

            deepLinkManager.execute(fragment.getContext(), deeplinkUrl, deeplinkParams, deepLinkOptions);
            // Returning true reports the URL as handled here, after the deep link has been
            // executed.
            return true;
        }
        return super.shouldOverrideAllowedPageLoad(fragment, uri, redirected);
    }
}
