/*
 * Declares the home page component. It covers access checks that accept a null UserContext, the
 * personalize-shortcuts web fragment and its title, notifications that invalidate the feed or
 * reload the menu, and builders for the home page fragment and its feed view. HomepageOverlayType
 * is passed to getHomePageFragment to choose an overlay mode, and its ids can be turned back into
 * constants with fromId.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

public interface IHomePageComponentAPI extends Component {

    enum HomepageOverlayType {
        /**
         * Each constant carries a fixed integer id that fromId matches against.
         */
        NONE(0),
        USE_DEFAULT_LOGIC(1),
        PROXY_SPLASH_SCREEN(2),
        ONBOARDING_SCREEN(3);

        private int _id;

        private HomepageOverlayType(int id) {
            _id = id;
        }

        /**
         * Unknown ids fall back to NONE rather than null. For example, fromId(3) gives
         * ONBOARDING_SCREEN and fromId(7) gives NONE, so callers never get null.
         */
        public static HomepageOverlayType fromId(int id) {
            HomepageOverlayType[] ovts = HomepageOverlayType.values();
            for (HomepageOverlayType ovt : ovts) {
                if (ovt.getId() == id) {
                    return ovt;
                }
            }
            return NONE;
        }

        public int getId() {
            return _id;
        }
    }

    ComponentAccessResult hasAccessForHomePage(@Nullable UserContext context);

    ComponentAccessResult hasAccessForHomePageMenuAudit(@Nullable UserContext context);

    ComponentAccessResult hasAccessForPersonalizeShortcuts(UserContext userContext);

    MyChartWebViewFragment getPersonalizeShortcutsFragment(UserContext context, PatientContext patientContext, Context activityContext);
    String getPersonalizeShortcutsActivityTitle(PatientContext patientContext, Context context);

    void notifyFeedInvalidated(final Context context);

    void notifyReloadMenu(Context context);

    Fragment getHomePageFragment(@Nullable UserContext currUser, HomepageOverlayType overlayType, @Nullable Person person);

    /**
     * The two overloads build the feed for either a Fragment host or a FragmentActivity host.
     * setItemFeedContext later points an existing feed view at a user and a person.
     */
    View getHomePageFeed(Context context, Fragment fragment, UserContext userContext);

    View getHomePageFeed(Context context, FragmentActivity activity, UserContext userContext);

    void setItemFeedContext(View feedView, UserContext userContext, Person person);
}
