/*
 * Implements the home page component's API: it builds item feed views, returns the home page and
 * shortcut personalization fragments, answers feature access checks, and sends local broadcasts
 * asking the feed and menu to refresh. Feed building picks the stored default person, or else the
 * first listed person, sets it on an ItemFeedViewModel and binds a new FeedView to it. Access
 * checks gate the fragment factory, and the personalization fragment's callback invokes the two
 * notify methods when it detaches. Static menu groups live in one class-wide map shared by every
 * instance.
 */
package com.brivitra.patientengagement.homepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.itemfeed.FeedView;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.ItemFeedViewModel;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A single point of callout for getting all information out of
 * the homepage component.
 */

public class HomePageComponentAPI implements IHomePageComponentAPI {

    // This is the staticMenus for the homepage
    private static Map<String, MenuGroup[]> staticMenus = new HashMap<>();

    /**
     * Mode value put into the web args so the embedded page opens its shortcut personalization
     * view.
     */
    private static final String SHORTCUT_PERSONALIZATION_MODE = "changeshortcuts";

    /**
     * The view model is scoped to the given fragment, so it is reused while that fragment lives.
     * The selected person must be set before observeFeed and bindFeed so the first load targets
     * that person.
     */
    @Override
    public View getHomePageFeed(Context context, Fragment owningFragment, UserContext userContext){
        FeedView feedView = new FeedView(context);
        ItemFeedViewModel itemFeedViewModel = ViewModelProviders.of(owningFragment).get(ItemFeedViewModel.class);

        Person selectedOrganization = DefaultPersonHelper.getDefaultPerson(userContext);
        if (selectedOrganization == null) {
            // Without a stored default, or for a proxy-restricted user, the first person in the
            // session list is used; the list must not be empty or get(0) throws.
            selectedOrganization = userContext.getPersonList().get(0);
        }
        itemFeedViewModel.setSelectedOrganization(selectedOrganization, userContext.getPersonList());
        itemFeedViewModel.observeFeed(context, userContext);

        FeedView.FeedViewActions emptyDefaultFeedViewActions = new FeedView.FeedViewActions();
        // Binds with zero for both numeric arguments and a default-constructed FeedViewActions,
        // then marks the view ready so it can show.
        feedView.bindFeed(owningFragment, userContext, 0, 0, itemFeedViewModel, emptyDefaultFeedViewActions);
        feedView.setReadyForDisplay(true);
        return feedView;
    }

    /**
     * Same steps as the fragment overload, but the view model is scoped to the activity, so
     * fragments of that activity asking for ItemFeedViewModel share one instance.
     */
    @Override
    public View getHomePageFeed(Context context, FragmentActivity hostActivity, UserContext userContext) {
        FeedView feedView = new FeedView(context);
        ItemFeedViewModel itemFeedViewModel = ViewModelProviders.of(hostActivity).get(ItemFeedViewModel.class);

        Person selectedOrganization = DefaultPersonHelper.getDefaultPerson(userContext);
        if (selectedOrganization == null) {
            selectedOrganization = userContext.getPersonList().get(0);
        }
        itemFeedViewModel.setSelectedOrganization(selectedOrganization, userContext.getPersonList());
        itemFeedViewModel.observeFeed(context, userContext);

        FeedView.FeedViewActions emptyDefaultFeedViewActions = new FeedView.FeedViewActions();
        feedView.bindFeed(hostActivity, userContext, 0, 0, itemFeedViewModel, emptyDefaultFeedViewActions);
        feedView.setReadyForDisplay(true);
        return feedView;
    }

    /**
     * Returns the live class-wide map itself, not a copy, so changes made by callers are seen by
     * every user of the static menus.
     */
    public static Map<String, MenuGroup[]> getStaticMenus(){
        return staticMenus;
    }

    /**
     * Replaces the whole map reference rather than merging; entries only in the old map are
     * dropped.
     */
    public static void setStaticMenus(Map<String, MenuGroup[]> newStaticMenus){
        staticMenus = newStaticMenus;
    }

    /**
     * Returns null unless hasAccessForHomePage allows access, for example with a null context or a
     * server lacking the home page feature; callers must handle null.
     */
    @Override
    public Fragment getHomePageFragment(@Nullable UserContext userContext, HomepageOverlayType homepageOverlayType, @Nullable Person selectedPerson) {
        if (hasAccessForHomePage(userContext) == ComponentAccessResult.ACCESS_ALLOWED){
            return HomePageFragment.newInstance(userContext, homepageOverlayType, selectedPerson);
        }

        return null;
    }

    /**
     * Order of choice: a null patient context or a blank or missing nickname gives the self title;
     * a proxy patient with nickname "Sam" gives the proxy title filled with "Sam"; anything else
     * gives the self title.
     */
    @Override
    public String getPersonalizeShortcutsActivityTitle(PatientContext patientContext, Context context) {
        if (patientContext == null) {
            return context.getString(R.string.wp_shortcut_personalization_title_self);
        }

        Person patient = patientContext.getPatient();
        String patientName = patient != null ? patient.getNickname() : "";
        if (StringUtils2.isNullOrWhiteSpace(patientName)) {
            // We don't have enough information to use the proxy string, so default to using the self string.
            return context.getString(R.string.wp_shortcut_personalization_title_self);
        }

        if (patientContext.isPatientProxy()) {
            return context.getString(R.string.wp_shortcut_personalization_title_proxy, patientName);
        }

        return context.getString(R.string.wp_shortcut_personalization_title_self);
    }

    /**
     * Opens the embedded web page in shortcut personalization mode with a
     * PersonalizeShortcutsCallback, whose detach handling reloads the menu and invalidates the
     * feed so edits appear once the screen closes.
     */
    @Override
    public MyChartWebViewFragment getPersonalizeShortcutsFragment(UserContext userContext, PatientContext patientContext, Context context) {
        MyChartWebViewFragment webViewFragment = MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(userContext, patientContext, SHORTCUT_PERSONALIZATION_MODE, null),
                new PersonalizeShortcutsCallback(),
                getPersonalizeShortcutsActivityTitle(patientContext, context),
                MyChartWebViewFragment.ButtonStyle.FINISH_LATER
        );
        return webViewFragment;
    }

    /**
     * Checks to see if the homepage is available based on the authentication context.
     *
     * @param userContext The authentication context to check. May be null.
     * @return Returns the result of the authentication check. If accessible, returns access allowed; if the server
     * lacks the feature, missing server update; otherwise not authenticated.
     */
    @Override
    public ComponentAccessResult hasAccessForHomePage(@Nullable UserContext userContext) {
        if (userContext == null || userContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (!userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Both HOME_PAGE and HOME_PAGE_MENU_AUDIT must be available; lacking either one gives
     * MISSING_SERVER_UPDATE.
     */
    @Override
    public ComponentAccessResult hasAccessForHomePageMenuAudit(@Nullable UserContext userContext) {
        if (userContext == null || userContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (    !userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE) ||
                !userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE_MENU_AUDIT)
                ) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Checks only the shortcut personalization feature, not HOME_PAGE; a missing organization is
     * treated as not authenticated.
     */
    @Override
    public ComponentAccessResult hasAccessForPersonalizeShortcuts(UserContext userContext) {
        IPEOrganization organization = userContext.getOrganization();
        if(organization == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!organization.isFeatureAvailable(SupportedFeature.MO_SHORTCUT_PERSONALIZATION)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;

    }

    /**
     * Sends a local broadcast that the active feed (if it exists) should refresh.
     */
    @Override
    public void notifyFeedInvalidated(Context context) {
        // Receivers react only to this exact action string, so a change here must be matched
        // wherever it is listened for; the broadcast stays inside the app process.
        Intent feedInvalidatedIntent = new Intent("FeedLiveModel.Feed_Invalidated");
        LocalBroadcastManager.getInstance(context).sendBroadcast(feedInvalidatedIntent);
    }

    /**
     * Sends a local broadcast that the menu should be reloaded.
     */
    @Override
    public void notifyReloadMenu(Context context) {
        Intent reloadIntent = new Intent("MenuLiveModel.Reload_Menu");
        LocalBroadcastManager.getInstance(context).sendBroadcast(reloadIntent);
    }

    /**
     * Views that are not a FeedView are ignored without error; for a FeedView the new patient and
     * the session's person list go to its live model so the feed follows that patient.
     */
    @Override
    public void setItemFeedContext(View itemfeedView, UserContext userContext, Person patient) {
        //Set the selected person on the item feed's live model
        if (itemfeedView instanceof FeedView) {
            FeedView feedView = (FeedView) itemfeedView;
            feedView.getLiveModel().setSelectedOrganization(patient,userContext.getPersonList());
        }
    }
}
