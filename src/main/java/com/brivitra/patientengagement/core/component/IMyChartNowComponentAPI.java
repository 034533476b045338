/*
 * Declares the MyChartNow component: an access check, available contexts, callback-based activity
 * loading, deep-link intents and URLs, per-section icons, themes and titles, and widget,
 * fullscreen, classic and switcher fragments. Other features call invalidateFeatureBadge to
 * refresh a badge for an encounter; the continuing-care web view handler is one of them. A
 * per-patient "has shown" flag is kept through a setter and getter, and onPatientContextChanged
 * signals a patient switch.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;

import java.util.List;
import java.util.Map;

public interface IMyChartNowComponentAPI extends Component {
    /**
     * The result is annotated non-null even when the context is null, so callers always get a
     * ComponentAccessResult to switch on.
     */
    @NonNull
    ComponentAccessResult hasAccessForMyChartNow(@Nullable PatientContext context);

    List<String> getMyChartNowAvailableContexts();

    void onPatientContextChanged();

    String getMyChartNowOnboardingURL();

    void getMyChartNowActivities(PatientContext patientContext, ActivitiesCallback callback);

    /**
     * The context, the params and the result may all be null, so callers must check before
     * starting the intent.
     */
    @Nullable
    Intent getMyChartNowDeepLinkIntent(@Nullable Context context, @Nullable Map<String, String> params);

    @Nullable
    String getMyChartNowDeepLinkURL(@Nullable Map<String, String> params);

    /**
     * The section key selects the icon, theme, titles and switcher for one area of the feature.
     */
    @DrawableRes int getMyChartNowIcon(String sectionKey);

    ItemFeedTheme getMyChartNowItemFeedTheme(String sectionKey);

    /**
     * Returns nothing. The title is delivered through completeListener.
     */
    void getTitleForMyChartNowActivity(Context context, PatientContext patientContext, String sectionKey, CompleteListener completeListener);

    CharSequence getMyChartNowOtherActivityListTitle(Context context, String sectionKey);

    void setMyChartNowHasShownForCurrPatient(boolean hasShown);

    boolean getMyChartNowHasShownForCurrPatient();

    @Nullable
    Fragment getMyChartNowWidgetFragment(PatientContext patientContext);

    /**
     * Both fullscreen overloads may return null. The one-argument form takes no activity type and
     * no modal-background flag.
     */
    @Nullable
    Fragment getMyChartNowFullscreenFragment(PatientContext patientContext, String activityType, boolean hasModalBackground);

    @Nullable
    Fragment getMyChartNowFullscreenFragment(PatientContext patientContext);

    Fragment getMyChartNowClassicFragment(PatientContext patientContext);

    /**
     * featureCode names the badge to refresh. The continuing-care handler passes
     * WB_CONTINUINGCARE.
     */
    void invalidateFeatureBadge(Context context, EncounterContext encounterContext, String featureCode);

    @Nullable
    MyChartNowSwitcher getMyChartNowSwitcherFragment(EncounterContext encounterContext, String sectionKey);

    interface ActivitiesCallback {
        void myChartNowActivitiesLoaded(List<String> activites);
        /**
         * Errors arrive as an int code, not as a message.
         */
        void myChartNowActivitiesError(int error);
    }

    interface SwitcherContextListener {
        void onSwitchContext(MyChartNowSwitcherContext context);
    }

    /**
     * The two contexts a switcher can show. SwitcherContextListener.onSwitchContext receives the
     * newly chosen one.
     */
    enum MyChartNowSwitcherContext {
        Patient,
        Encounter
    }

    interface MyChartNowSwitcher {
        MyChartNowSwitcherContext getCurrentContext();
        Fragment getFragment();
    }

    /**
     * Theme for an item-feed header. Colors are packed ARGB ints and icons and backgrounds are
     * drawable resource ids; the background image and color getters accept a null Context.
     */
    interface ItemFeedTheme {
        @ColorInt
        int getHeaderTextColor(Context context);

        @Nullable Drawable getHeaderBackgroundImage(@Nullable final Context context);

        @ColorInt int getHeaderBackgroundColor(@Nullable final Context context);

        @DrawableRes
        int getStartDateIcon();

        @DrawableRes
        int getEndDateIcon();

        @DrawableRes
        int getLocationIcon();

        @DrawableRes
        int getStartBackgroundImage();

        @DrawableRes
        int getEndBackgroundImage();
    }
}
