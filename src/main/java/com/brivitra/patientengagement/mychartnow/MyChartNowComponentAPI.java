/*
 * Builds the patient-facing Now screens and answers questions about them for the rest of the app.
 * Fragment getters first check, through hasAccessForMyChartNow, whether the patient context
 * carries a non-blank Now context id. Deep-link parameter maps become redirect URLs or intents
 * through the registered deep link component. Title and activity queries go through
 * loadActivities, which returns a cached OnboardingInfo per PatientContext while it is under a
 * minute old. Otherwise it runs the current-context request from the request provider and caches
 * the result. The cache, the onboarding URL and the shown flag are per-instance state.
 */
package com.brivitra.patientengagement.mychartnow;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.mychartnow.fragments.MyChartNowClassicFragment;
import com.brivitra.patientengagement.mychartnow.fragments.MyChartNowFragment;
import com.brivitra.patientengagement.mychartnow.fragments.MyChartNowFragment2;
import com.brivitra.patientengagement.mychartnow.fragments.NowSwitcherFragment;
import com.brivitra.patientengagement.mychartnow.models.ActivityType;
import com.brivitra.patientengagement.mychartnow.models.ContextType;
import com.brivitra.patientengagement.mychartnow.models.Feature2;
import com.brivitra.patientengagement.mychartnow.models.ItemFeedStyle;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyChartNowComponentAPI implements IMyChartNowComponentAPI {

    /**
     * Maps a PatientContext key to its CacheEntry. The map is raw, so reads cast to CacheEntry,
     * and lookups go through the key's equals and hashCode.
     */
    public HashMap contextCache;
    /**
     * Only read and written through its getter and setter; onPatientContextChanged leaves it
     * unchanged.
     */
    public boolean shownForCurrentPatient;
    /**
     * Starts as the empty string and is set back to it when the patient context changes.
     */
    public String onboardingUrl;

    /**
     * Pairs a response with the wall-clock time it was stored; as a non-static inner class, each
     * entry holds a reference to its enclosing API object.
     */
    public class CacheEntry {
        public OnboardingInfo getResponse;
        public Long timestamp;

        /**
         * The time is stamped here, so the freshness window runs from when the response is cached,
         * not from when the request was sent.
         */
        public CacheEntry(OnboardingInfo response) {
            getResponse = response;
            timestamp = System.currentTimeMillis();
        }

        public OnboardingInfo getResponse() {
            return getResponse;
        }

        // Cached responses expire after one minute.
        public boolean isExpired() {
            // The comparison is strictly greater-than, so an entry exactly 60000 ms old is still
            // fresh: stored at t=1000, it is valid at 61000 and expired at 61001.
            return System.currentTimeMillis() - timestamp > 60000L;
        }
    }

    public MyChartNowComponentAPI() {
        contextCache = new HashMap<>();
        shownForCurrentPatient = false;
        onboardingUrl = "";
    }

    /**
     * The checks run in order. No context or no patient gives NOT_AUTHENTICATED, and a Now context
     * id that is null, empty or whitespace gives MISSING_SECURITY; anything else is allowed. The
     * fragment getters below treat both failures alike.
     */
    @NonNull
    @Override
    public ComponentAccessResult hasAccessForMyChartNow(PatientContext patCtx) {
        if (patCtx == null || patCtx.getPatient() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (StringUtils2.isNullOrWhiteSpace(patCtx.getPatient().getNowContextId())) {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Returns null instead of a fragment whenever access is not allowed, so callers must
     * null-check. The same gate guards the fullscreen and classic getters.
     */
    @Nullable
    @Override
    public Fragment getMyChartNowWidgetFragment(PatientContext patientContext) {
        if (hasAccessForMyChartNow(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
            return MyChartNowFragment.newInstance(patientContext);
        }
        return null;
    }

    @Nullable
    @Override
    public Fragment getMyChartNowFullscreenFragment(PatientContext patientContext) {
        if (hasAccessForMyChartNow(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
            return MyChartNowFragment2.newInstance(patientContext);
        }
        return null;
    }

    /**
     * Passes the deep-link target and the authenticate flag unchanged to the fullscreen fragment,
     * after the same access gate.
     */
    @Nullable
    @Override
    public Fragment getMyChartNowFullscreenFragment(PatientContext patientContext, String modeDeeplinkTarget, boolean authenticate) {
        if (hasAccessForMyChartNow(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
            return MyChartNowFragment2.newInstance(patientContext, modeDeeplinkTarget, authenticate);
        }
        return null;
    }

    @Nullable
    @Override
    public Fragment getMyChartNowClassicFragment(PatientContext patientContext) {
        if (hasAccessForMyChartNow(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
            return MyChartNowClassicFragment.newInstance(patientContext);
        }
        return null;
    }

    /**
     * Unlike the other fragment getters, this one applies no access check; the activity string is
     * converted to an ActivityType before the switcher is built.
     */
    @Override
    public MyChartNowSwitcher getMyChartNowSwitcherFragment(EncounterContext encounterContext, String activityType) {
        return NowSwitcherFragment.newInstance(encounterContext, ActivityType.enumFromActivity(activityType));
    }

    @Override
    public List<String> getMyChartNowAvailableContexts() {
        // Builds a fresh list in enum declaration order, skipping only ContextType.None, so the
        // list is empty if None is the only constant.
        List<String> contexts = new ArrayList<>();
        for (ContextType type : ContextType.values()) {
            if (type != ContextType.None) {
                contexts.add(ContextType.getStringFromValue(type));
            }
        }
        return contexts;
    }

    @Nullable
    @Override
    public Intent getMyChartNowDeepLinkIntent(@Nullable Context context, @Nullable Map<String, String> parameters) {
        // Null is returned at three points: no Android context, no URL from
        // getMyChartNowDeepLinkURL, or no deep link component registered.
        if (context == null) { return null; }

        String nowDeepLinkRedirectURL = getMyChartNowDeepLinkURL(parameters);
        if (nowDeepLinkRedirectURL == null) { return null; }

        //Get reference to DeepLinkManager component to build intent.
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        if (deepLinkComponent == null) { return null; }

        //Make our intent!
        return deepLinkComponent.makeIntentForActivity(nowDeepLinkRedirectURL, context);
    }

    /**
     * There are two routes to a URL. A non-blank redirecturi is used as given; otherwise only mode
     * telehealth, in any case, yields a URL, built by the deep link component. Either way the mode
     * is then checked, so redirecturi with mode wb_messages passes, but with mode foo it returns
     * null.
     */
    @Nullable
    @Override
    public String getMyChartNowDeepLinkURL(@Nullable Map<String, String> parameters) {
        //Fail out if we were given no map.
        if (parameters == null) {
            return null;
        }

        //Check to see if the deep link explicitly declares the full URL to redirect to.
        String nowDeepLinkRedirectURL = parameters.get("redirecturi");
        if (StringUtils2.isNullOrWhiteSpace(nowDeepLinkRedirectURL)) {
            //If it didn't declare a redirect URL, it should declare which mode within
            //this existing app the user needs to be shown.
            HashMap<String, String> parameterCopy = new HashMap<>(parameters);
            String nowDeepLinkMode = parameterCopy.get("mode");
            parameterCopy.remove("mode");

            //Get the appropriate feature identifier based on this mode of operation.
            DeepLinkFeatureIdentifier identifier;
            if ("telehealth".equalsIgnoreCase(nowDeepLinkMode)) {
                identifier = DeepLinkFeatureIdentifier.FDI;
            } else {
                //Other modes are not supported.
                identifier = null;
            }
            if (identifier == null) { return null; }

            //Get reference to DeepLinkManager component to construct the redirect URL.
            DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
            if (deepLinkComponent == null) { return null; }

            //Construct deep link.
            nowDeepLinkRedirectURL = deepLinkComponent.constructEpicHttpDeepLink(identifier, parameterCopy).getUrl();
        }

        //Make sure the mode this deep link asks for is actually supported.
        if (!isSupportedMode(parameters.get("mode"))) {
            return null;
        }

        return nowDeepLinkRedirectURL;
    }

    @Override
    public void getTitleForMyChartNowActivity(final Context context, final PatientContext patientContext, String activityName, final CompleteListener listener) {
        // The listener is called exactly once, with a String or null, but only when both
        // patientContext and activityName are non-null; otherwise the method returns without
        // calling it.
        if (patientContext != null && activityName != null) {

            //Inspect the specific patient context given, convert into normal patient context for this request,
            // if necessary.
            final PatientContext ctx;
            // An encounter context is swapped for the patient-level context, so loadActivities
            // fetches and caches under the patient-level key rather than the encounter one.
            if (patientContext instanceof EncounterContext) {
                //This was a specific encounter context. Convert into normal patient context.
                ctx = SessionManager.get().getContext(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient());
            } else {
                ctx = patientContext;
            }

            //Convert the activity string into an activity type, to compare below.
            final ActivityType activityType = ActivityType.enumFromActivity(activityName);

            //Get current data for the context.
            loadActivities(ctx, new CompleteListener() {
                @Override
                public void onWebServiceComplete(Object response) {
                    OnboardingInfo info = (OnboardingInfo) response;

                    if (info != null && info.getEncounter() != null) {
                        // The first feature whose activity matches supplies the title, and its
                        // display name is resolved against the patient-level context.
                        for (Feature2 feature : info.getEncounter().getFeatures()) {
                            if (feature.getActivity() == activityType) {
                                String title = feature.getDisplayName(context, ctx);
                                listener.onWebServiceComplete(title);
                                return;
                            }
                        }
                    }
                    //We don't know.
                    listener.onWebServiceComplete(null);
                }
            }, new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException e) {
                    //Report no title.
                    listener.onWebServiceComplete(null);
                }
            });
        }
    }

    @Override
    public CharSequence getMyChartNowOtherActivityListTitle(Context context, String contextType) {
        // An unknown context string maps to null; otherwise the title comes from the matching enum
        // constant.
        ContextType type = ContextType.getValueFromString(contextType);
        return type == null ? null : type.getOtherActivityListTitle(context);
    }

    @DrawableRes
    @Override
    public int getMyChartNowIcon(String contextType) {
        // Returns 0 for an unknown context type, which is not a valid Android resource id, so
        // callers can test for it.
        ContextType type = ContextType.getValueFromString(contextType);
        return type == null ? 0 : type.getIcon();
    }

    /**
     * Get MyChart Now activities
     */
    @Override
    public void getMyChartNowActivities(final PatientContext patientContext, final ActivitiesCallback callback) {
        // Without a patient or a user, the callback gets null at once. Otherwise it receives
        // either the descriptor list, possibly empty, or an error message resource id.
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getUser() == null) {
            callback.myChartNowActivitiesLoaded(null);
        } else {
            loadActivities(patientContext,
                    new CompleteListener() {
                        @Override
                        public void onWebServiceComplete(Object response) {
                            callback.myChartNowActivitiesLoaded(fetchDescriptors((OnboardingInfo) response, patientContext));
                        }
                    },
                    new ErrorListener()  {
                        @Override
                        public void onWebServiceError(WebServiceException error) {
                            //Show the generic error message for the patient's context.
                            String ctxId = patientContext.getPatient().getNowContextId();
                            // A blank or unrecognised context id leaves ct null, so the callback
                            // receives 0 instead of a message resource.
                            ContextType ct = (!StringUtils2.isNullOrWhiteSpace(ctxId)) ? ContextType.getValueFromString(ctxId) : null;

                            int errorMessage = ct != null ? ct.getGenericErrorMessage() : 0;
                            callback.myChartNowActivitiesError(errorMessage);
                        }
                    });
        }
    }

    /**
     * Expiry is lazy: a stale entry is removed only when it is looked up here. A null context
     * returns null without touching the map.
     */
    public final OnboardingInfo getCachedResponse(PatientContext patientContext) {
        if (patientContext == null) {
            return null;
        }
        CacheEntry ce = (CacheEntry) contextCache.get(patientContext);
        if (ce != null) {
            if (!ce.isExpired()) {
                return ce.getResponse();
            } else {
                contextCache.remove(patientContext);
            }
        }
        return null;
    }

    /**
     * Any earlier entry for the same context is replaced, restarting its one-minute window. A null
     * response is stored too; getCachedResponse then returns null for it, and loadActivities
     * requests again.
     */
    public final void cacheResponse(PatientContext patientContext, OnboardingInfo response) {
        CacheEntry ce = (CacheEntry) contextCache.get(patientContext);
        if (ce != null) {
            contextCache.remove(patientContext);
        }
        CacheEntry _cacheEntry = new CacheEntry(response);
        contextCache.put(patientContext, _cacheEntry);
    }

    /**
     * Accepts null or blank, and otherwise only the five listed modes after lower-casing:
     * WB_Education passes, telehealth2 does not. The boxed result is never null.
     */
    public static Boolean isSupportedMode(String mode) {
        //First check for null or empty, which is perfectly okay.
        if (StringUtils2.isNullOrWhiteSpace(mode)) {
            return true;
        }

        String lowerCaseMode = mode.toLowerCase();

        //Now check to make sure the mode matches one of our expected referrers.
        switch (lowerCaseMode) {
            case "wb_messages":
            case "wb_questionnaires":
            case "wb_education":
            case "wb_continuingcare":
            case "telehealth":
                return true;
        }
        return false;
    }

    // Fetches the Now Activity descriptors
    public final ArrayList<String> fetchDescriptors(OnboardingInfo response, PatientContext patientContext) {
        ArrayList<String> activityDescriptors = new ArrayList<>();
        if (response == null) {
            return activityDescriptors;
        }

        NowEncounter encounter = response.getEncounter();
        if (encounter == null) {
            return activityDescriptors;
        }

        //Make sure the encounter is a part of our session
        SessionManager.get().updateEncounters(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient(), Collections.singletonList(encounter));

        // Get the activity level security context
        BedsideContext encounterContext = SessionManager.get().getContext(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient(), encounter);
        // The lookup comes after updateEncounters, so the encounter is registered before its
        // context is requested; a null result ends with an empty list.
        if (encounterContext == null) {
            return activityDescriptors;
        }

        //Now cycle through the features and add the descriptors of the activities the encounter has security for
        ArrayList<Feature2> features = encounter.getFeatures();
        if (features != null) {
            // Null features, null activity types, activities without security and null descriptors
            // are each skipped. The order follows the feature list, and duplicates are kept.
            for (Feature2 feature : features) {
                if (feature != null) {
                    ActivityType actType = feature.getActivity();
                    if (actType != null && actType.hasSecurityForEncounter(encounterContext)) {
                        String descriptor = ActivityType.getFeatureActivityDescriptor(feature.getActivity());
                        if (descriptor != null) {
                            activityDescriptors.add(descriptor);
                        }
                    }
                }
            }
        }

        return activityDescriptors;
    }

    //Retrieve the patient's current context, using the cached response while it is still fresh.
    public void loadActivities(final PatientContext patientContext, final CompleteListener completeListener, final ErrorListener errorListener) {
        // A cache hit calls the listener directly, before this method returns. A miss calls it
        // when the request completes. Only the completion path caches, so after an error the next
        // call requests again.
        OnboardingInfo cacheResponse = getCachedResponse(patientContext);
        if (cacheResponse != null) {
            completeListener.onWebServiceComplete(cacheResponse);
        } else {
            // This path always asks for non-original features to be included.
            MyChartNowRequestProvider.getInstance()
                    .createCurrentContextRequest(patientContext, true)
                    .setCompleteListener(
                            new CompleteListener() {
                                @Override
                                public void onWebServiceComplete(Object response) {
                                    OnboardingInfo onboardingInfo = (OnboardingInfo)response;
                                    // Caching before notifying means a listener that calls back
                                    // into loadActivities already finds the cached response.
                                    cacheResponse(patientContext, onboardingInfo);
                                    completeListener.onWebServiceComplete(onboardingInfo);
                                }
                            }
                    ).setErrorListener(errorListener)
                     .run();
        }
    }

    @Override
    public IMyChartNowComponentAPI.ItemFeedTheme getMyChartNowItemFeedTheme(String theme) {
        // Each call builds a new ItemFeedStyle from the theme string.
        return new ItemFeedStyle(theme);
    }

    @Override
    public String getMyChartNowOnboardingURL() { return onboardingUrl; }

    public void setMyChartNowOnboardingURL(String url) { onboardingUrl = url; }

    @Override
    public boolean getMyChartNowHasShownForCurrPatient() { return shownForCurrentPatient; }

    @Override
    public void setMyChartNowHasShownForCurrPatient(boolean shown) {
        shownForCurrentPatient = shown;
    }

    @Override
    public void onPatientContextChanged() {
        // Clears every cached response and the onboarding URL; the shown flag is left as it is.
        contextCache.clear();
        setMyChartNowOnboardingURL("");
    }

    @Override
    public synchronized void invalidateFeatureBadge(Context context, EncounterContext encounterContext, String activityType) {
        //Broadcast that the badge for the given activity is no longer valid.
        Intent invalidationIntent = new Intent("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED");

        //Attach information about what type of activity we want invalidated.
        invalidationIntent.putExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ENCOUNTER", encounterContext);
        invalidationIntent.putExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ACTIVITY", activityType);

        //Now, fire it off locally.
        LocalBroadcastManager.getInstance(context).sendBroadcast(invalidationIntent);
    }
}
