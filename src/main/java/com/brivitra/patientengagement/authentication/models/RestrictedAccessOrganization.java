/*
 * Adapts a login response and a phonebook entry into an organization object for restricted-access
 * sessions. Identifier, names and website come from the phonebook entry. The allowed host list and
 * feature checks come from the authentication response. The theme is read from the shared
 * RestrictedAccessState singleton, so getTheme reflects whatever that state holds at call time.
 * Image, custom string and onboarding queries are handed to InternalBuildGuard instead of
 * returning data.
 */
package com.brivitra.patientengagement.authentication.models;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessState;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.InternalBuildGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class RestrictedAccessOrganization implements IPEOrganization {

    /**
     * Both fields are set once by the constructor and read directly by the getters, with no null
     * checks.
     */
    IAuthenticationComponentAPI.PhonebookEntry _phonebookEntry;
    AuthenticateResponse _authResponse;

    public RestrictedAccessOrganization(AuthenticateResponse authResponse, IAuthenticationComponentAPI.PhonebookEntry orgEntry) {
        _authResponse = authResponse;
        _phonebookEntry = orgEntry;
    }

    @Nullable
    @Override
    public String getBaseImageUrlPath() {
        // Delegates to InternalBuildGuard; the null return is reached only if that call returns
        // normally.
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return null;
    }

    @Override
    public String getCustomString(Context context, OrganizationCustomString key) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return null;
    }

    @Override
    public String getCustomString(Context context, OrganizationCustomString key, Map<String, String> replacements) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return null;
    }

    @Override
    public void getBrandHeader(Context context, ImageLoadListener listener) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }

    @Override
    public void getBrandLogo(Context context, ImageLoadListener listener, boolean shouldMask) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }

    @Override
    public boolean getHasAcordexLicense() {
        // Fixed result; nothing is read from the response or phonebook entry for this flag.
        return false;
    }

    @Override
    public String getIdentifier() {
        return _phonebookEntry.getOrgId();
    }

    @Override
    public String getMyChartBrandName() {
        return _phonebookEntry.getMyChartBrandName();
    }

    /**
     * Builds a new list from the response's allowed-host array and returns a further new copy, so
     * callers may modify the result without affecting the response's array.
     */
    public ArrayList<String> getOrganizationAllowedHosts() {
        ArrayList<String> hosts = new ArrayList<>();
        hosts.addAll(Arrays.asList(_authResponse.getAllowedHosts()));
        return new ArrayList<>(hosts);
    }

    @Override
    public String getOrganizationName() {
        return _phonebookEntry.getOrganizationName();
    }

    @Override
    public IPETheme getTheme() {
        return RestrictedAccessState.getInstance().getTheme();
    }

    @Override
    public String getWebsiteName() {
        return _phonebookEntry.getWebsiteName();
    }

    @Override
    public boolean isFeatureAvailable(SupportedFeature feature) {
        // Each feature is tested against the bit set for its group: HAPPY_TOGETHER against the
        // 2017 set, COVID_STATUS against the 2020 set, and the four other COVID features against
        // the 2021 set, with the feature's own bit value picking the bit. A feature outside these
        // cases falls through to false, and a null feature throws NullPointerException at the
        // switch.
        switch (feature) {
            case HAPPY_TOGETHER:
                return _authResponse.hasAvailableFeaturesHelper(_authResponse.getAvailable2017Features(), feature.getFeatureBitValue());
            case COVID_STATUS:
                return _authResponse.hasAvailableFeaturesHelper(_authResponse.getAvailable2020Features(), feature.getFeatureBitValue());
            case COVID_STATUS_ALWAYS_ON:
            case PRELOGIN_COVID_STATUS:
            case COVID_VACCINE_RECONCILIATION:
            case COVID_TEST_RESULTS:
                return _authResponse.hasAvailableFeaturesHelper(_authResponse.getAvailable2021Features(), feature.getFeatureBitValue());
        }
        return false;
    }

    @Override
    public boolean shouldSuppressHomepageOnboarding(Context context) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return false;
    }

}
