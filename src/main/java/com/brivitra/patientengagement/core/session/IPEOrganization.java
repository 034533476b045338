package com.brivitra.patientengagement.core.session;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageLoadListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * Organization data used by the session contexts. OrganizationContext finds an organization by the
 * value returned from getIdentifier().
 */
public interface IPEOrganization {
    // ----- Properties -----

    /**
     * @return The organization name.
     */
    String getOrganizationName();

    /**
     * @return The organization identifier.
     */
    String getIdentifier();

    /**
     * @return An IPETheme object associated with this organization.
     */
    IPETheme getTheme();

    /**
     * @return The branded name of MyChart.
     */
    String getMyChartBrandName();

    /**
     * @return The MyChart website for this organization.
     */
    String getWebsiteName();

    /**
     * @return The MyChart base image URL for this organization.
     */
    @Nullable
    String getBaseImageUrlPath();

    // ----- Assets -----
    
    /**
     * Gets the organization's header image.
     * @param context The android context for accessing resources.
     * @param imageLoadListener The callback for the loaded image.
     */
    void getBrandHeader(Context context, ImageLoadListener imageLoadListener);
    
    /**
     * Gets the organization's brand logo.
     * @param context The android context for accessing resources.
     * @param imageLoadListener The callback for the loaded image.
     * @param plainLogo Whether the plain brand logo should be loaded.
     */
    void getBrandLogo(Context context, ImageLoadListener imageLoadListener, boolean plainLogo);

    // ----- Feature Availability -----

    /**
     * @param feature The feature to check for availability.
     * @return True if the feature is enabled for this organization, false otherwise.
     */
    boolean isFeatureAvailable(SupportedFeature feature);
    
    // ----- Methods -----

    /**
     * @param context The android context for resource lookups.
     * @return Whether homepage onboarding should be suppressed.
     */
    boolean shouldSuppressHomepageOnboarding(Context context);

    /**
     * @return Whether or not the organization has an acordex licence
     */
    boolean getHasAcordexLicense();

    /**
     * Returns the domain which is used to check cookies to be persisted for users logged in to saml orgs.
     * @return Domain string to be used for persisted cookie checks
     */
    default String getSamlLoginDomainToUseForCookiesToPersist() {
        // Default for organizations without SAML login: an empty domain, not null.
        return "";
    }

    /**
     * Returns a list of persisted cookies for saml login orgs.
     * @return permitted cookie names used by saml login orgs
     */
    default ArrayList<String> getSamlLoginCookiesToPersist() {
        // The default is null, not an empty list, so callers must null-check before iterating.
        return null;
    }

    /**
     * Getter method for an org customized string.
     * @param context the Context used for resource lookups
     * @param org the custom string to look up
     * @return the String represents corresponding string
     */
    String getCustomString(Context context, OrganizationCustomString org);
    /**
     * Getter method for an org customized string.
     * @param context the Context used for resource lookups
     * @param identifier the custom string to look up
     * @param assets additional values for the custom string
     * @return the String represents corresponding string
     */
    String getCustomString(Context context, OrganizationCustomString identifier, Map<String, String> assets);

    /**
     * Keys for getCustomString. Each constant selects one organization-specific string. Some keys,
     * such as the COVID screening ones, come in low, medium and high risk variants for current and
     * past status.
     */
    enum OrganizationCustomString {
        SHARE_EVERYWHERE_ADDITIONAL_TEXT,
        SHARE_EVERYWHERE,
        TEST_RESULTS_PRE_TEXT,
        TEST_RESULTS_POST_TEXT,
        LIST_SEPARATOR_PRIMARY,
        MEDICATIONS_HOSPITAL_ADMISSION_BANNER_TEXT,
        MEDICATIONS_HOSPITAL_ADMISSION_BANNER_PROXY_TEXT,
        TEST_RESULTS,
        MEDICATIONS,
        QUESTIONNAIRES,
        PREVENTIVE_CARE,
        EVISIT_NAME,
        /**
         * Unlike the other constants, this one is in mixed case. Code that refers to it by name
         * must use this exact spelling.
         */
        MyDocuments,
        TODO,
        PREGNANCY_HUB,
        MESSAGES,
        SHARE_MY_RECORD,
        SWITCH_PATIENTS,
        SELECT_PATIENT_TO_VIEW,
        SELECT_PATIENT_TO_VIEW_ACCESSIBILITY,
        EMERGENCY_PHONE_NUMBER,
        COVID_SCREENING_STATUS_LOW_RISK,
        COVID_SCREENING_STATUS_MEDIUM_RISK,
        COVID_SCREENING_STATUS_HIGH_RISK,
        COVID_PAST_SCREENING_STATUS_LOW_RISK,
        COVID_PAST_SCREENING_STATUS_MEDIUM_RISK,
        COVID_PAST_SCREENING_STATUS_HIGH_RISK,
        COVID_STATE_REGISTRY_NAME,
        COVID_ACTIVITY_TITLE

    }
}
