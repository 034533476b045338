package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ProblemListComponent;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.EmbeddedVideoFragment;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.mychartnow.R;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The activity a MyChart Now feature launches. The server names it in a feature's "Activity"
 * field by its descriptor; the parcel keeps the ordinal.
 */
public enum ActivityType {
    @SerializedName("problems")
    Problems("problems"),
    @SerializedName("onboardingvideo")
    OnboardingVideo("onboardingvideo"),
    @SerializedName("custom")
    Custom("custom");

    private final String descriptor;

    ActivityType(String descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * The type whose descriptor matches the activity name (case ignored); null when none does.
     */
    @Nullable
    public static ActivityType enumFromActivity(@Nullable String activity) {
        if (activity == null) {
            return null;
        }
        for (ActivityType type : values()) {
            if (type.descriptor.equalsIgnoreCase(activity) || type.name().equalsIgnoreCase(activity)) {
                return type;
            }
        }
        return null;
    }

    /**
     * The descriptor the server and the badge-count request use for the type; null for no type.
     */
    @Nullable
    public static String getFeatureActivityDescriptor(@Nullable ActivityType type) {
        return type == null ? null : type.descriptor;
    }

    /**
     * Widgets are shown in their own container above the activity buttons; no activity here is one.
     */
    public boolean isWidget() {
        return false;
    }

    /**
     * Button-plus activities are listed apart from the plain buttons; no activity here is one.
     */
    public boolean isButtonPlus() {
        return false;
    }

    /**
     * How the activity's fragment is shown when launched from the activity list.
     */
    public NavigationType getNavigationType() {
        return NavigationType.NEW_WORKFLOW;
    }

    /**
     * The alert types whose encounter alerts badge the activity's button.
     */
    public List<IPEAlert.PEAlertType> getEncounterSpecificAlertTypes() {
        return Collections.emptyList();
    }

    /**
     * The alert types whose patient alerts badge the activity's patient tab.
     */
    public List<IPEAlert.PEAlertType> getAlertTypes() {
        return Collections.emptyList();
    }

    @DrawableRes
    public int getIcon() {
        switch (this) {
            case Problems:
                return R.drawable.wp_now_activity_problems_icon;
            case OnboardingVideo:
                return R.drawable.wp_now_activity_video_icon;
            case Custom:
            default:
                return R.drawable.wp_now_icon_missing;
        }
    }

    @DrawableRes
    public int getClassicIcon() {
        return getIcon();
    }

    /**
     * Whether the activity can be opened for the whole patient (a patient tab beside the
     * encounter's): only the problem list has a patient-wide form.
     */
    public boolean hasSecurityForPatient(@Nullable EncounterContext encounterContext) {
        if (this != Problems) {
            return false;
        }
        ProblemListComponent problems = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ProblemList, ProblemListComponent.class);
        return problems != null && problems.hasAccessForOutpatientProblemList(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Whether the patient of the encounter may open this activity.
     */
    public boolean hasSecurityForEncounter(@Nullable EncounterContext encounterContext) {
        switch (this) {
            case Problems:
                ProblemListComponent problems = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ProblemList, ProblemListComponent.class);
                return problems != null && problems.hasAccessForEncounterSpecificProblemList(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED;
            case OnboardingVideo:
            case Custom:
            default:
                return encounterContext != null;
        }
    }

    /**
     * The name shown for the activity when the server sends none.
     */
    public String getDefaultName(@NonNull Context context, @Nullable PatientContext patientContext) {
        switch (this) {
            case Problems:
                return context.getString(R.string.wp_now_activity_problems_title);
            case OnboardingVideo:
                return context.getString(R.string.wp_now_activity_onboarding_video_title);
            case Custom:
            default:
                return "";
        }
    }

    /**
     * The fragment that shows the activity; null when the activity has none (Custom opens a
     * deep link instead) or its component is not registered.
     */
    @Nullable
    public Fragment getLaunchFragment(@Nullable PatientContext patientContext, @Nullable EncounterContext encounterContext, @Nullable Context context, @Nullable String title) {
        switch (this) {
            case Problems:
                ProblemListComponent problems = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ProblemList, ProblemListComponent.class);
                return problems == null ? null : problems.getProblemListParentFragment(encounterContext, title);
            case OnboardingVideo:
                IMyChartNowComponentAPI now = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
                String url = now == null ? null : now.getMyChartNowOnboardingURL();
                return StringUtils2.isNullOrWhiteSpace(url) ? null : EmbeddedVideoFragment.getInstance(url);
            case Custom:
            default:
                return null;
        }
    }

    /**
     * Opens a custom feature's launch URI through the deep-link component.
     */
    public void launchDeepLinkActivity(@NonNull Context context, @NonNull Patient2 patient, @Nullable String launchUri) {
        if (StringUtils2.isNullOrWhiteSpace(launchUri)) {
            return;
        }
        DeepLinkComponent deepLinks = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        if (deepLinks != null) {
            deepLinks.execute(context, deepLinks.constructDeepLinkFromUri(Uri.parse(launchUri)));
        }
    }
}
