/*
 * Drives the signed-in home screen: a collapsing header, a quick-link strip, a scrolling feed, and
 * a pop-up menu shown over a blurred snapshot, plus onboarding and proxy-person splash overlays
 * that may cover them on entry. The arguments bundle (user context, overlay type id, preset
 * person) feeds onCreate, which picks the selected person and subscribes to the activity-scoped
 * feed and menu view models. The first window-insets pass from onCreateView then runs setupViews.
 * The collapse progress, the menu-open flags and the overlay-handled flag are shared across all
 * callbacks and decide when quick links, the menu backdrop and pop-up interruptions may appear.
 * Person changes funnel through setCurrentPerson, and feature launches go out through the
 * deep-link component.
 */
package com.brivitra.patientengagement.homepage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.BackNavigationHandler;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.CovidStatusComponent;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.onboarding.OnboardingDismissListener;
import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.onboarding.OnboardingView;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditEvent;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditEventUtils;
import com.brivitra.patientengagement.homepage.header.BlurredBackgroundView;
import com.brivitra.patientengagement.homepage.header.HeaderEventListener;
import com.brivitra.patientengagement.homepage.header.HeaderView;
import com.brivitra.patientengagement.homepage.itemfeed.FeedView;
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.MyChartNowFeedCell;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FeedSubject;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.ItemFeedViewModel;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.MyChartNowFeedItem;
import com.brivitra.patientengagement.homepage.menu.HomePageMenuListener;
import com.brivitra.patientengagement.homepage.menu.HomePageMenuView;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;
import com.brivitra.patientengagement.homepage.menu.quicklink.QuickLinksListener;
import com.brivitra.patientengagement.homepage.menu.quicklink.QuickLinksView;
import com.brivitra.patientengagement.homepage.menu.webservice.MenusLiveModel;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;
import com.brivitra.patientengagement.homepage.onboarding.CovidQuickAccessOnboardingFragment;
import com.brivitra.patientengagement.homepage.onboarding.FeedOnboardingFragment;
import com.brivitra.patientengagement.homepage.onboarding.MenuOnboardingFragment;
import com.brivitra.patientengagement.homepage.onboarding.ProxyOnboardingFragment;
import com.brivitra.patientengagement.homepage.onboarding.WelcomeOnboardingFragment;
import com.brivitra.patientengagement.homepage.splashscreen.ProxySplashScreenView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Home page fragment which contains a header, quick links, and a feed view.
 */
public class HomePageFragment extends Fragment implements FeedView.FeedScrollListener, HeaderEventListener,
        QuickLinksListener, HomePageMenuListener, BackNavigationHandler, ProxySplashScreenView.SplashScreenListener,
        OnboardingDismissListener {

    /**
     * Blur strength passed to captureAndBlur when the menu backdrop is built from a snapshot of
     * the content view.
     */
    private static final float menuBackdropBlurRatio = 20;
    /**
     * A near-white tint laid over the blurred snapshot, with alpha 175 of 255, which is about 69%
     * opaque.
     */
    private static final int menuBackdropColor = Color.argb(175, 250, 250, 250);
    /**
     * Duration in milliseconds of the backdrop fade-out in hideMenu and of the Covid quick-access
     * fade-in in onFeedShown.
     */
    private static final int animTime = 200;
    /**
     * Arguments key for the overlay type id. personKey and userContextKey are the other arguments
     * keys, while handledKey and savedPersonKey are written into saved instance state.
     */
    private static final String overlayKey = "HomePageFragment_Overlay";
    private static final String personKey = "HomePageFragment_PRESET_PERSON_ID";
    private static final String handledKey = "HomePageFragment_Overlay_Handle";
    /**
     * Serves both as the SharedPreferences file name and as the key inside that file. An empty
     * stored value is read as general onboarding not yet being finished.
     */
    private static final String onboardingKey = "isOnboardingComplete";
    private static final String userContextKey = "HomePageFragment_UserContext";
    private static final String savedPersonKey = "HomePageFragment_Saved_Person";
    /**
     * Written on dismissal to mark onboarding as done. The readers only test whether the stored
     * value is empty, so its exact content is never compared.
     */
    private static final String onboardingVersion = "10.7.2";
    private FrameLayout mRootLayout;
    private FrameLayout mContentLayout;
    private FeedView mFeedView;
    private QuickLinksView mQuickLinksView;
    private FrameLayout mQuickLinkContainer;
    private HeaderView mHeaderView;
    private FrameLayout mMenuContent;
    private FrameLayout mBlurHolder;
    private BlurredBackgroundView mMenuBackdrop;
    /**
     * Set to true only after the quick-link menus load successfully. Until then,
     * updateCovidQuickAccess leaves the header item untouched.
     */
    private boolean mCovidQuickAccessReady = false;
    private ComponentHost mComponentHost;
    /**
     * The person whose feed, quick links and menu are on screen. It stays null until onCreate
     * chooses one, and updateReadyForDisplay and openMenu both wait on it.
     */
    private Person mSelectedPerson;
    private ItemFeedViewModel mFeedLiveModel;
    private MenusLiveModel mMenusLiveModel;
    /**
     * Kept in a field so that the same observer instance is attached to the quick-link menus
     * LiveData in onCreate.
     */
    private Observer<Map<String, MenuItem[]>> mMenuObserver;
    /**
     * Cached menu view. hideMenu(false, ...) keeps it, so it can be re-added with its search state
     * intact. openMenu rebuilds it when the selected person's identifier differs.
     */
    private HomePageMenuView mMenuView;
    private boolean mMenuOpen = false;
    /**
     * Set when the feed hides while the menu is open. onFeedShown then reopens the menu instead of
     * showing quick links.
     */
    private boolean mMenuOpenPending = false;
    /**
     * Last collapse progress reported by the feed. At 1 or more the menu backdrop may capture its
     * blur, and at exactly 0 onFeedShown fades in the Covid item.
     */
    private float mExpansionProgress = 0.0f;
    /**
     * Ensures setupViews and the initial reveal of the root layout run on the first insets pass
     * only.
     */
    private boolean mInsetsApplied = false;
    private ProxySplashScreenView mProxySplashScreen;
    private OnboardingView mOnboardingView;
    /**
     * True once no overlay is pending or the overlay has finished. It gates readiness for display
     * and the Now pop-ups, and it survives recreation through saved state.
     */
    private boolean mOverlayHandled = false;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy. It stays null when onCreate
     * returns early.
     */
    private BroadcastReceiver mPersonChangeReceiver;
    /**
     * Set by buildOnboardingPages. onboardingDismissed checks it to decide whether to also store
     * the Covid onboarding flag.
     */
    private boolean mCovidOnboardingEnabled;

    /**
     * Everything the fragment needs is stored as arguments, so a copy the framework recreates
     * reads the same values back. A null person just leaves personKey absent, and getPresetPerson
     * then returns null.
     */
    public static Fragment newInstance(UserContext userContext, IHomePageComponentAPI.HomepageOverlayType overlayType,
                                       @Nullable Person person) {
        Fragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(userContextKey, userContext);
        args.putInt(overlayKey, overlayType.getId());
        if (person != null) {
            args.putString(personKey, person.getIdentifier());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is kept for title, toolbar, pop-up and fragment-launch calls. Pop-up
        // interruptions are switched off here, and checkPopUpInterruptions turns them back on once
        // no overlay blocks the screen.
        if (context instanceof ComponentHost) {
            mComponentHost = (ComponentHost) context;
            mComponentHost.setComponentTitle("");
            mComponentHost.setAllowPopUpInterruptions(false);
        } else {
            // Fails at attach time, because later code calls mComponentHost without checking for
            // null.
            throw new IllegalStateException("MainViewFragment requires a component host");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //Update margins
        DisplayMetrics metrics = new DisplayMetrics();
        // Current display size, used to recompute the aspect ratio and the quick-link margins for
        // the new orientation.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        HomePageLayout.updateAspectRatio(metrics);

        updateLayoutMetrics(metrics);

        // One-shot listener for the next layout under the new configuration. On that layout it
        // expands the feed and resets its adapter, so items are rebuilt at the new size.
        mFeedView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private boolean handled = false;

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                if (!handled) {
                    handled = true;
                    mFeedView.expandFeed();
                    mFeedView.resetAdapter();
                }
                // The listener removes itself on its first call, so later layouts do not reset the
                // adapter again. After a rotation the menu is closed, an open proxy selection is
                // closed, and the splash screen is refreshed.
                mFeedView.removeOnLayoutChangeListener(this);
            }
        });

        //Close menu
        closeMenu();

        //Close proxy selection
        mHeaderView.closeProxySelectionIfOpen();

        //Handle splash screen
        if (mProxySplashScreen != null) {
            // Lets the splash screen lay out its selection view again for the new display size.
            mProxySplashScreen.refreshSelectionView();
        }
    }

    /** Lays out the quick links for the given display metrics and reapplies the collapse progress */
    private void updateLayoutMetrics(DisplayMetrics metrics) {
        // The quick links start at half the screen width plus the header's background overflow.
        // For example, a 1080-pixel-wide display with an overflow of 40 gives a left margin of 540
        // + 40 = 580. The height argument is the expanded header height plus two default margins.
        int leftMargin = (metrics.widthPixels / 2) + HomePageLayout.getHeaderBackgroundOverflowWidth(getContext());
        int topMargin = HomePageLayout.getCollapsedHeaderOffset(getContext());
        mQuickLinksView.layoutItems(mHeaderView.getExpandedHeight() + HomePageLayout.getDefaultMargin(getContext()) * 2,
                leftMargin, topMargin);
        // Reapplies the stored progress, so the re-laid-out quick links and header match the
        // current collapse state.
        onCollapseProgress(mExpansionProgress);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.Application, ApplicationComponent.class);

        // Returns before any state is set when the session is not fully authenticated.
        // mFeedLiveModel then stays null, so setupViews does nothing, and no receiver is
        // registered. A missing application component does not stop setup.
        if (applicationComponent != null && !applicationComponent.isFullyAuthenticated()) {
            return;
        }

        Person selectedPerson = null;
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(handledKey)) {
                // Restores whether an overlay was already dismissed, so a recreated fragment does
                // not show onboarding or the splash screen again.
                mOverlayHandled = savedInstanceState.getBoolean(handledKey);
            }
            if (savedInstanceState.containsKey(handledKey)) {
                // Matches the saved identifier against the user's persons. If nothing matches,
                // selectedPerson stays null and the fallbacks below choose a person.
                String selected = savedInstanceState.getString(savedPersonKey);
                for (Person person : getUserContext().getPersonList()) {
                    if (person.getIdentifier().equals(selected)) {
                        selectedPerson = person;
                        break;
                    }
                }
            }
        }

        //Register Observers
        mMenuObserver = createQuickLinksObserver();
        // Both view models are scoped to the activity, so they are shared with its other fragments
        // and outlive this fragment's recreation.
        mFeedLiveModel = ViewModelProviders.of(getActivity()).get(ItemFeedViewModel.class);
        // Subscribes with this fragment as the lifecycle owner, so feed changes reach
        // onFeedItemsChanged only while the fragment is active.
        mFeedLiveModel.observeFeed(getActivity(), getUserContext()).observe(this, this::onFeedItemsChanged);
        mMenusLiveModel = ViewModelProviders.of(getActivity()).get(MenusLiveModel.class);
        // Called only to start loading the full menus. The result is read later through
        // getMenuGroupsByPerson.
        mMenusLiveModel.getMenus(getContext(), getUserContext());
        mMenusLiveModel.getQuickLinkMenus(getContext(), getUserContext()).observe(this, mMenuObserver);
        // True only when the person list has exactly one entry. It becomes the force flag in the
        // first-person fallback.
        boolean singlePerson = getUserContext().getPersonList() != null && getUserContext().getPersonList().size() == 1;
        // Selection priority is: the restored person, then the preset person (only when no overlay
        // is requested and none was handled), then the first person when no default exists, and
        // otherwise the default person. For example, three persons with no default gives the first
        // person with force false, so switchCurrentPerson runs only if the user is restricted to
        // proxy access.
        if (selectedPerson != null) {
            //Restore the saved person.
            setCurrentPerson(selectedPerson, true);
        } else if (!mOverlayHandled && getHomepageOverlayType() == IHomePageComponentAPI.HomepageOverlayType.NONE &&
                getPresetPerson() != null) {
            //Use the preset person from the arguments.
            setCurrentPerson(getPresetPerson(), true);
        } else if (DefaultPersonHelper.getDefaultPerson(getUserContext()) == null) {
            //Use the first person in the list
            setCurrentPerson(getUserContext().getPersonList().get(0), singlePerson);
        } else {
            //User has a default person preference set.
            setCurrentPerson(DefaultPersonHelper.getDefaultPerson(getUserContext()), true);
        }

        // On a preferences-updated broadcast, re-runs selection for the current person, which
        // rebinds the header, quick links and menu theme. It then asks the home-page component to
        // invalidate the feed.
        mPersonChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                HomePageFragment.this.onSelectionChosen(mSelectedPerson);
                IHomePageComponentAPI homePageComponentAPI = ComponentRegistry
                        .getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
                homePageComponentAPI.notifyFeedInvalidated(context);
            }
        };
        // Listens only for the local "personalPreferencesUpdated" action. onDestroy unregisters
        // it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mPersonChangeReceiver,
                new IntentFilter("personalPreferencesUpdated"));
    }

    @Override
    public void onRetainedConfigurationChange() {
        //no-op
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootLayout = (FrameLayout) inflater.inflate(R.layout.wp_hmp_main, container, false);
        mContentLayout = mRootLayout.findViewById(R.id.wp_content);
        mFeedView = mRootLayout.findViewById(R.id.wp_feed);
        mQuickLinksView = mRootLayout.findViewById(R.id.wp_quicklinks);
        mQuickLinkContainer = mRootLayout.findViewById(R.id.wp_quicklink_container);
        mHeaderView = mRootLayout.findViewById(R.id.wp_header);
        mMenuContent = mRootLayout.findViewById(R.id.wp_menu_content);
        mBlurHolder = mRootLayout.findViewById(R.id.wp_blur_holder);
        // Hidden until the first window insets arrive, because the layout math depends on the top
        // system inset recorded by HomePageLayout.
        mRootLayout.setVisibility(View.INVISIBLE);
        mRootLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                // Records the top inset before any margin calculation on this pass reads it.
                HomePageLayout.updateSystemInsetTop(windowInsets);
                // Only the first insets pass reveals the root and runs setupViews. Later passes
                // only redo the margins below.
                if (!mInsetsApplied) {
                    mInsetsApplied = true;
                    mRootLayout.setVisibility(View.VISIBLE);
                    setupViews();
                }

                //Update margins
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                updateLayoutMetrics(metrics);
                FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mMenuContent.getLayoutParams();
                // The menu content's bottom margin matches the bottom system inset, which keeps
                // the menu above the navigation area.
                contentParams.bottomMargin = windowInsets.getSystemWindowInsetBottom();
                mMenuContent.setLayoutParams(contentParams);

                //Handle splash screen
                if (mProxySplashScreen != null) {
                    mProxySplashScreen.refreshSelectionView();
                }

                // The insets are returned unchanged rather than consumed.
                return windowInsets;
            }
        });
        // Uses a clone of the window's shared-element exit transition as the reenter transition,
        // so coming back to the home page mirrors the way it was left.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSharedElementReenterTransition(
                    getActivity().getWindow().getSharedElementExitTransition().clone());
        }
        return mRootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Unregister receiver
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // The receiver can be null when onCreate returned early for an unauthenticated session.
        if (mPersonChangeReceiver != null) {
            broadcastManager.unregisterReceiver(mPersonChangeReceiver);
            mPersonChangeReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mComponentHost != null) {
            // Hides the host toolbar on every resume, because other screens the host shows may
            // turn it back on.
            mComponentHost.setToolBarVisibility(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the overlay-handled flag and the selected person's identifier, which onCreate
        // reads back on recreation.
        outState.putBoolean(handledKey, mOverlayHandled);
        if (mSelectedPerson != null) {
            outState.putString(savedPersonKey, mSelectedPerson.getIdentifier());
        }
    }

    @Override
    public boolean handleBackNavigation() {
        // Back is consumed, in order, by an open menu, an open proxy selection, and the onboarding
        // view. Only then does the app-level decision below apply.
        if (mMenuOpen) {
            closeMenu();
            return true;
        } else if (mHeaderView.hideProxySelectionIfOpen()) {
            return true;
        } else if (mOnboardingView != null && mOnboardingView.handleBackButton()) {
            return true;
        } else {
            ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                    ComponentAPIKey.Application, ApplicationComponent.class);

            // Returning false leaves the back press to the host. Otherwise the task is moved to
            // the back and the press counts as handled.
            if (applicationComponent == null || applicationComponent.isSelfSubmittedApp()) {
                //Self-submitted app or no application component: not handled here
                return false;
            }

            // Moves the whole task behind other tasks instead of letting the host pop or finish
            // this activity.
            getActivity().moveTaskToBack(true);
            return true;
        }
    }

    /** Configures the HomePage logic */
    private void setupViews() {
        //Nothing to set up until the feed model exists
        if (mFeedLiveModel == null) {
            // mFeedLiveModel is null only when onCreate returned early, and every step below
            // depends on the models created there.
            return;
        }

        // Calculate aspect ratio
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Recomputes the aspect ratio from the current display before any HomePageLayout metric is
        // read.
        HomePageLayout.updateAspectRatio(metrics);

        //Setup header
        mHeaderView.setHeaderListener(this);
        // The header receives both listener roles, so its taps arrive at the header callbacks and
        // the quick-link callbacks in this fragment.
        mHeaderView.setQuickLinksListener(this);
        mHeaderView.bindUserContext(getUserContext(), mSelectedPerson);
        mHeaderView.setMenu(mMenusLiveModel);

        //Setup quick links
        FrameLayout.LayoutParams qlLayoutParams = (FrameLayout.LayoutParams) mQuickLinksView.getLayoutParams();
        //regardless of orientation, set the height of the quick links view to be 2x the larger screen dimension
        qlLayoutParams.height = Math.max(metrics.widthPixels, metrics.heightPixels) * 2;
        // The height is twice the larger screen dimension whatever the orientation. For example, a
        // 1080x2340 display gives 4680 pixels.
        mQuickLinksView.setLayoutParams(qlLayoutParams);
        mQuickLinksView.bindMenus(getContext(), getUserContext(), mMenusLiveModel);
        mQuickLinksView.setSelectedPerson(mSelectedPerson);
        mQuickLinksView.setQuickLinksListener(this);
        // Quick links are revealed here only when a person is selected and the quick-link menus
        // have already loaded. Otherwise the menu observer reveals them later.
        if (mSelectedPerson != null && getQuickLinkMenus() != null) {
            mQuickLinksView.animateVisibility(true);
        }

        // Same placement math as updateLayoutMetrics: half the width plus the overflow on the
        // left, and the collapsed header offset on top.
        int leftMargin = metrics.widthPixels / 2 + HomePageLayout.getHeaderBackgroundOverflowWidth(getContext());
        int topMargin = HomePageLayout.getCollapsedHeaderOffset(getContext());
        mQuickLinksView.layoutItems(mHeaderView.getExpandedHeight() + HomePageLayout.getDefaultMargin(getContext()) * 2,
                leftMargin, topMargin);

        //Setup feed
        mFeedView.bindFeed(getActivity(), getUserContext(), getMenuTopMargin(),
                mHeaderView.getExpandedHeight() + HomePageLayout.getDefaultMargin(getContext()), mFeedLiveModel, this);

        //Setup accessibility and display
        if (AccessibilityUtil.isTalkBackEnabled(getActivity())) {
            // Under TalkBack, announces a welcome built from the user's nickname and the
            // organization's brand name.
            mRootLayout.announceForAccessibility(getResources().getString(
                    R.string.wp_homepage_accessibility_welcome,
                    getUserContext().getUser().getNickname(getContext(), true),
                    getUserContext().getOrganization().getMyChartBrandName())
            );
        }
        // The background uses the organization theme's branded background color.
        mRootLayout.setBackgroundColor(getUserContext().getOrganization().getTheme().getBrandedColor(
                getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));

        //More Setup
        if (getHomepageOverlayType() != IHomePageComponentAPI.HomepageOverlayType.NONE && !mOverlayHandled) {
            //Handle overlays
            if (getHomepageOverlayType() == IHomePageComponentAPI.HomepageOverlayType.ONBOARDING_SCREEN
                    || (getHomepageOverlayType() == IHomePageComponentAPI.HomepageOverlayType.USE_DEFAULT_LOGIC
                    && !hasCompletedOnboarding(getContext(), getUserContext()))) {
                // Add the adapter fragments, set the UI, then add to the root layout
                mOnboardingView = (OnboardingView) LayoutInflater.from(getContext())
                        .inflate(R.layout.wp_core_onboarding_activity, null);
                // Onboarding is shown when the arguments ask for it, or under the default logic
                // when hasCompletedOnboarding is false. The inflated view is not yet attached to
                // the layout at this point.
                List<OnboardingPageFragment> fragmentList = buildOnboardingPages(mOnboardingView);
                // An empty page list (general onboarding done and no Covid page) falls through to
                // the proxy splash check instead.
                if (fragmentList.size() > 0) {
                    mRootLayout.addView(mOnboardingView, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    mOnboardingView.setAdapterFragmentList(new ArrayList<Fragment>(fragmentList));

                    mOnboardingView.setUpView(getUserContext(), this);
                    mOnboardingView.enableSkipButton(getString(R.string.wp_homepage_accessibility_onboarding_skip));
                    int horizontalPadding = (int) getResources().getDimension(R.dimen.wp_general_padding);
                    int halfPadding = (int) getResources().getDimension(R.dimen.wp_general_padding_half);
                    // The header's top padding uses the inset offset, so the onboarding header
                    // starts below the status bar area.
                    mOnboardingView.setHeaderPadding(horizontalPadding, HomePageLayout.getTopInsetOffset(getContext()),
                            horizontalPadding, halfPadding);

                    //Send announcement to talkback
                    if (AccessibilityUtil.isTalkBackEnabled(getContext())) {
                        mOnboardingView.announceForAccessibility(getResources().getString(
                                R.string.wp_homepage_accessibility_onboarding_announcement));
                    }

                    //Hide views
                    mHeaderView.setVisibility(View.INVISIBLE);
                    mQuickLinkContainer.setVisibility(View.INVISIBLE);
                    mFeedView.setVisibility(View.INVISIBLE);
                    // Returns before updateReadyForDisplay, and mOverlayHandled stays false. The
                    // feed therefore remains not ready until onboardingDismissed leads to
                    // onAnimationFinished.
                    return;
                } else {
                    // Drops the inflated view, which was never attached. handleBackNavigation
                    // checks this field for null.
                    mOnboardingView = null;
                }
            }

            // The proxy splash is shown when the arguments ask for it, or under the default logic
            // when the user has proxy subjects but no default person. For example, a parent with a
            // child's account and no saved default sees the splash screen.
            if (getHomepageOverlayType() == IHomePageComponentAPI.HomepageOverlayType.PROXY_SPLASH_SCREEN ||
                    (getHomepageOverlayType() == IHomePageComponentAPI.HomepageOverlayType.USE_DEFAULT_LOGIC
                            && getUserContext().hasProxySubjects()
                            && DefaultPersonHelper.getDefaultPerson(getUserContext()) == null)) {
                mProxySplashScreen = (ProxySplashScreenView) LayoutInflater.from(getContext()).inflate(
                        R.layout.wp_hmp_proxy_splash_screen, null);
                mRootLayout.addView(mProxySplashScreen, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mProxySplashScreen.bind(getUserContext(), this);
                mHeaderView.setVisibility(View.INVISIBLE);
                mQuickLinkContainer.setVisibility(View.INVISIBLE);
                // These views stay hidden until onAnimationFinished removes the splash screen and
                // shows them again.
                mFeedView.setVisibility(View.INVISIBLE);
            } else {
                //No overlays displayed. Mark the overlay as handled so that
                //we can display push items.
                mOverlayHandled = true;
                // With no overlay to show, the overlay counts as handled at once, so pop-up
                // interruptions may run.
                checkPopUpInterruptions();
            }
        } else {
            //No overlays displayed. Mark the overlay as handled so that
            //we can display push items.
            mOverlayHandled = true;
            checkPopUpInterruptions();
        }
        // Reached by every path except a shown onboarding. While the splash is up, mOverlayHandled
        // is false, so the feed stays not ready.
        updateReadyForDisplay();
    }

    /**
     * Checks whether or not we need to display a popUp interruption. This will first try to display
     * MyChartNow.
     */
    private void checkPopUpInterruptions() {
        // Remembers whether interruptions were allowed before switching them on for good.
        boolean previousValue = mComponentHost.allowPopUpInterruptions();
        mComponentHost.setAllowPopUpInterruptions(true);

        //Try to display a MyChartNow pop-up.
        if (showMyChartNowIfNeeded()) {
            // A launched Now screen counts as this round's pop-up, so the host's own interruptions
            // are not triggered.
            return;
        }

        //If pop-up interruptions were previously disabled and we didn't push a MyChartNow
        //pop-up, trigger the next pop-up interruption now.
        if (!previousValue) {
            // Triggers only when interruptions had been off (as set in onAttach). If they were
            // already allowed, nothing is triggered here.
            mComponentHost.triggerPopUpInterruptions();
        }
    }

    /** Sets the home page users that is selected and loads data for that user */
    public void setCurrentPerson(Person currPerson, boolean force) {
        // True only for the first selection made for a user restricted to proxy access. That case
        // forces a person switch in the app even without force.
        boolean reloadFeed = mSelectedPerson == null && currPerson != null
                && getUserContext().getUser().isRestrictedToProxySubjectAccess();

        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.Application, ApplicationComponent.class);

        if (applicationComponent == null || getUserContext() == null) {
            return;
        }

        // if this was a user selection, update the current person
        if ((currPerson != null && mSelectedPerson != null) || reloadFeed || force) {
            // The app switches person when an existing selection changes to a non-null person, on
            // the restricted first selection, or when forced. For example, the first selection
            // from onCreate with force false and no restriction skips the switch and only updates
            // the fields below.
            applicationComponent.switchCurrentPerson(getContext(), currPerson);
        }

        mSelectedPerson = currPerson;

        // Pass the selected user into the FeedLiveModel
        List<Person> personList = getUserContext().getPersonList();
        // Passes the new person and the full person list to the feed model. The model is created
        // in onCreate before any call here.
        mFeedLiveModel.setSelectedOrganization(currPerson, personList);
    }

    /** Loads into the Homepage from the splash screen view */
    @Override
    public void onAnimationFinished() {
        //Remove any overlays
        if (mProxySplashScreen != null) {
            // Removes whichever overlay is present. Each field is nulled so that back handling and
            // later checks no longer see it.
            mRootLayout.removeView(mProxySplashScreen);
            mProxySplashScreen = null;
        }

        if (mOnboardingView != null) {
            mRootLayout.removeView(mOnboardingView);
            mOnboardingView = null;
        }

        //Mark the overlay as handled so that we can display pop-up interruptions.
        mOverlayHandled = true;
        // Marks the overlay as handled before the readiness check, so the feed can become ready
        // once a person and the quick links exist.
        updateReadyForDisplay();

        //Since we're showing pop-up interruptions, we need to double-check and see if we
        //need to display one.
        checkPopUpInterruptions();

        // Restores the views hidden while an overlay covered the screen, after the pop-up check
        // has run.
        mHeaderView.setVisibility(View.VISIBLE);
        mQuickLinkContainer.setVisibility(View.VISIBLE);
        mFeedView.setVisibility(View.VISIBLE);

        // Re-evaluates the Covid quick-access item now that the header is visible.
        updateCovidQuickAccess();

        //Accessibility - manually set the accessibility focus on the header.
        if (AccessibilityUtil.isTalkBackEnabled(getContext())) {
            // Under TalkBack, moves accessibility focus to the header's patient image.
            mHeaderView.announcePatientImageFocus();
        }
    }

    @Override
    public boolean onFeedHideRequested() {
        // The feed may hide only when the menus are not loading and the feed is ready. Returning
        // true tells the feed that the request was accepted.
        if (mMenusLiveModel.getLoadingStatus() != LiveModel.LoadingStatus.LOADING && mFeedView.getReadyForDisplay()) {
            //Set the menu aside and reopen it once the feed is shown again
            if (mMenuOpen) {
                // Sets the menu aside without resetting it and without showing quick links, so
                // onFeedShown can reopen the same view.
                mMenuOpenPending = true;
                hideMenu(false, false);
            }
            mQuickLinksView.animateVisibility(false);
            return true;
        }
        return false;
    }

    @Override
    public void onProxySelectionOpened() {
    }

    @Override
    public void onProxySelectionClosed() {
        // Rebinds the quick links to the selection once the proxy bar closes, then checks whether
        // the new person has a Now item to show.
        mQuickLinksView.setSelectedPerson(mSelectedPerson);
        showMyChartNowIfNeeded();
    }

    @Override
    public void onSelectionChosen(Person person) {
        // switchPerson updates the selection and the feed model first. The header, quick links and
        // cached menu theme are then refreshed for the new person.
        switchPerson(person);
        mHeaderView.bindPerson(person);
        mQuickLinksView.setSelectedPerson(person);
        if (mMenuView != null) {
            mMenuView.refreshTheme();
        }
    }

    /**
     * Displays MyChartNow if the selected patient has a MyChartNow feed item that hasn't
     * been shown yet. Returns true if MyChartNow was launched.
     */
    private boolean showMyChartNowIfNeeded() {
        // Only Patient2 selections can have a Now item. Any other person type, or null, returns
        // false.
        if (!(mSelectedPerson instanceof Patient2)) {
            return false;
        }

        Patient2 patient = (Patient2) mSelectedPerson;

        //Look for a MyChartNow item in the selected person's feed
        MyChartNowFeedItem nowFeedItem = null;

        // Reads the feed LiveData's current value without subscribing. The value is null before
        // the first load completes.
        List<FeedSubject> subjects = mFeedLiveModel.observeFeed(getActivity(), getUserContext())
                .getValue();

        if (subjects == null) {
            return false;
        }

        // Scans every subject whose account person equals the selection. Within one subject the
        // first Now item is taken, but a later matching subject would replace it.
        for (FeedSubject subject : subjects) {
            if (Objects.equals(subject.getAccountPerson(getUserContext()), mSelectedPerson)) {
                for (FeedItem item : subject.getFeedItems()) {
                    if (item instanceof MyChartNowFeedItem) {
                        nowFeedItem = (MyChartNowFeedItem) item;
                        break;
                    }
                }
            }
        }


        if (nowFeedItem != null) {
            //User has active MyChartNow. Push it if it hasn't been shown yet.
            patient.setNowContextId(nowFeedItem.getNowContextId());
            IMyChartNowComponentAPI myChartNowComponentAPI = ComponentRegistry.getComponentAPIProvider().get(
                    ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            // The Now component's flag limits the pop-up to once per current patient.
            if (myChartNowComponentAPI != null && !myChartNowComponentAPI.getMyChartNowHasShownForCurrPatient()) {
                // Launches through onLaunchUriSelected, which adds the selected person's
                // identifier and the switch-person option.
                onLaunchUriSelected(getContext(), mSelectedPerson, "epichttp://MyChartNow/Home", null);
                return true;
            }
        }

        return false;
    }

    /** Updates the view when the quick links has loaded. */
    private void updateReadyForDisplay() {
        // All three conditions must hold. For example, a selected person with loaded quick links
        // while onboarding is still open gives false.
        boolean readyForDisplay = mSelectedPerson != null && getQuickLinkMenus() != null && mOverlayHandled;

        //Tell the feed view so that it will update the readyForDisplay value
        mFeedView.setReadyForDisplay(readyForDisplay);
    }

    @Override
    public void switchPerson(Person person) {
        // force is false, so the app switches person only in the cases setCurrentPerson allows.
        setCurrentPerson(person, false);
    }

    /** Displays the menu for the current user */
    private void openMenu(boolean ignoreProxyMode) {
        // With ignoreProxyMode true (as in onFeedShown's pending reopen), the menu opens even
        // while the proxy bar is open.
        if (mHeaderView.isProxySelectionOpen() && !ignoreProxyMode) {
            //Don't open the menu if the proxy bar is open...
            return;
        }
        //If the menu is open, or the selected menu is not loaded return
        if (mMenuOpen || mSelectedPerson == null || getMenuGroupsByPerson() == null) {
            // Returns without change if the menu is already open, no person is selected, or the
            // full menus are not loaded or are empty.
            return;
        }

        //Load the menu item.
        if (mMenuView == null || !mMenuView.getSelectedPerson().getIdentifier().equalsIgnoreCase(
                mSelectedPerson.getIdentifier())) {
            // Builds a new menu view only when none is cached or the cached one belongs to a
            // different person. The identifiers are compared case-insensitively.
            Map menuPairs = getMenuGroupsByPerson();
            //Get menu groups for current person, else set empty array.
            MenuGroup[] menus = menuPairs.containsKey(mSelectedPerson.getIdentifier())
                    ? (MenuGroup[]) menuPairs.get(mSelectedPerson.getIdentifier()) : null;
            // A person with no menu entry gets an empty menu instead of null.
            menus = menus == null ? new MenuGroup[0] : menus;

            // The title is the person's menu title with its HTML removed, or an empty string when
            // none exists.
            Map menuTitlePairs = mMenusLiveModel.getMenuTitles();
            //Get menu group header and clean html, else set empty string
            String title = (menuTitlePairs != null && menuTitlePairs.containsKey(mSelectedPerson.getIdentifier()))
                    ? StringUtils2.removeHtml((String) menuTitlePairs.get(mSelectedPerson.getIdentifier())) : "";

            // The menu-open audit event is logged only when a new view is built, not when a cached
            // view is re-added.
            mMenuView = new HomePageMenuView(getContext(), getUserContext(), mSelectedPerson, menus, title, this);

            //Log Audit event
            HomePageMenuAuditEventUtils.INSTANCE.logEvent(new HomePageMenuAuditEvent(
                    HomePageMenuAuditEvent.MenuActionType.MENU_OPEN, ""));
        }

        // Collapses the feed so the menu opens over the collapsed header.
        mFeedView.collapseFeed();
        mMenuBackdrop = new BlurredBackgroundView(getContext());
        // Inserted at index 0, so the backdrop sits beneath the other children of the blur holder.
        mBlurHolder.addView(mMenuBackdrop, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mMenuBackdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        //Disable accessibility on the blurred background and set the focus
        //on our menu.
        mMenuBackdrop.setFocusable(false);
        mMenuBackdrop.setFocusableInTouchMode(false);
        // The backdrop is removed from focus and accessibility, so that screen readers move into
        // the menu instead.
        mMenuBackdrop.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // The snapshot is captured now only when the header is fully collapsed. Otherwise the
        // backdrop stays invisible until onCollapseProgress reports 1 and captures it then.
        if (mExpansionProgress >= 1) {
            mMenuBackdrop.captureAndBlur(getContentView(), menuBackdropBlurRatio, menuBackdropColor);
        } else {
            //Hide it until the animation finishes
            mMenuBackdrop.setVisibility(View.INVISIBLE);
        }

        mQuickLinksView.animateVisibility(false);

        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mMenuContent.getLayoutParams();
        // The top margin leaves room for the collapsed header in portrait. In landscape the menu
        // starts at the top.
        contentParams.topMargin = HomePageLayout.isPortraitLayout() ? getMenuTopMargin() : 0;
        mMenuContent.setLayoutParams(contentParams);
        mMenuContent.addView(mMenuView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The feed is hidden while the menu covers it. hideMenu makes it visible again.
        mMenuOpen = true;
        mFeedView.setVisibility(View.INVISIBLE);


        // Moves accessibility focus from the header into the menu.
        mHeaderView.suppressAccessibilityFocus();
        mMenuView.requestMenuAccessibilityFocus();
    }

    /** Closes and resets the menu */
    @Override
    public void closeMenu() {
        // Full close: the cached menu view is discarded and the quick links return.
        hideMenu(true, true);
    }

    /** Hides and sets the menu aside without resetting */
    private void hideMenu(boolean reset, boolean showQuickLinks) {
        // Does nothing when the menu is closed. The flag is cleared before the null check, so a
        // missing view still leaves the menu marked closed.
        if (!mMenuOpen) {
            return;
        }
        mMenuOpen = false;

        if (mMenuView == null) {
            return;
        }

        // Hides the soft keyboard that the menu's search may have opened.
        View focused = getActivity().getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        mMenuContent.removeView(mMenuView);
        // Only a full reset logs the close with the current search text and discards the view. A
        // partial hide keeps the view for reopening.
        if (reset) {
            HomePageMenuAuditEventUtils.INSTANCE.logEvent(new HomePageMenuAuditEvent(
                    HomePageMenuAuditEvent.MenuActionType.MENU_CLOSED, mMenuView.getSearch()));
            mMenuView = null;
        }
        if (showQuickLinks) {
            mQuickLinksView.animateVisibility(true);
        }

        if (mMenuBackdrop != null) {
            // Fades the backdrop from opaque to transparent over animTime before removing it.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mMenuBackdrop, "alpha", 1f, 0f);
            animator.setDuration(animTime);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The backdrop is taken from the animator's target, because mMenuBackdrop may
                    // already point to a newer backdrop opened during the fade. The field is
                    // cleared only if it still refers to this one.
                    BlurredBackgroundView menuBackdrop = (BlurredBackgroundView) ((ObjectAnimator) animator).getTarget();
                    if (menuBackdrop != null) {
                        // Frees the snapshot bitmaps before the view leaves the blur holder.
                        menuBackdrop.recycleBitmaps();
                        mBlurHolder.removeView(menuBackdrop);
                    }
                    if (mMenuBackdrop == menuBackdrop) {
                        mMenuBackdrop = null;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
        mFeedView.setVisibility(View.VISIBLE);
        // Tells the feed to re-read the collapse state after being hidden under the menu.
        mFeedView.notifyCollapseChanged();

        mHeaderView.restoreAccessibilityFocus();
        if (AccessibilityUtil.isTalkBackEnabled(getActivity())) {
            //Expand the feed and make an announcement
            mFeedView.expandFeed();
            mRootLayout.announceForAccessibility(getResources().getString(
                    R.string.wp_homepage_accessibility_closed_menu));
        }

    }

    /** Attempts to Launch the URI after an AppReview has been confirmed */
    private void onAppReviewConfirmed(DeepLinkComponent deepLinkComponent, String uri, Map outputs, Set options, DialogInterface dialog, int which) {
        // Runs the deep link that was held back until the user tapped OK in the app-review
        // warning.
        deepLinkComponent.execute(getActivity(), uri, outputs, options);
    }

    @Override
    public void onMenuItemSelected(Context context, @Nullable Person person, MenuItem2 item) {
        // A reload item refreshes the feed and the menus. The "more" item, matched by launch URI,
        // opens the menu instead of launching anything.
        if (item instanceof FeedActionButtonsControl.ReloadLaunchItem) {
            refreshFeed(context);
            return;
        } else if (item.getLaunchUri().equalsIgnoreCase(MenuItems.getMoreMenuItem(getContext()).getLaunchUri())) {
            openMenu(false);
            return;
        }

        //Clear the search box
        if (mMenuView != null) {
            // Clears the menu search before any launch, so a reopened menu starts empty.
            mMenuView.resetSearch(true);
        }

        // Logout and organization switch are matched case-insensitively by launch URI and handled
        // by the application component, never by the deep-link path.
        if (item.getLaunchUri().equalsIgnoreCase(MenuItems.getLogoutItem(getContext()).getLaunchUri())) {
            ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                    ComponentAPIKey.Application, ApplicationComponent.class);
            if (applicationComponent != null) {
                applicationComponent.logout(getContext(), null, false);
            }
            return;
        } else if (item.getLaunchUri().equalsIgnoreCase(MenuItems.getSwitchOrgItem(getContext()).getLaunchUri())) {
            ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                    ComponentAPIKey.Application, ApplicationComponent.class);
            if (applicationComponent != null) {
                applicationComponent.switchOrg(getContext());
            }
            return;
        }

        IMyChartNowComponentAPI componentAPI;
        // A Now home item for a patient launches the full-screen Now fragment directly, when the
        // component can supply one.
        if (getUserContext() != null && person instanceof Patient2 && item instanceof MyChartNowFeedCell.HomeMenuItem) {
            Patient2 patient = (Patient2) person;
            PatientContext patientContext = SessionManager.get().getContext(getUserContext().getOrganization(), getUserContext().getUser(), patient);
            MyChartNowFeedCell.HomeMenuItem menuItem = (MyChartNowFeedCell.HomeMenuItem) item;
            componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow,
                    IMyChartNowComponentAPI.class);

            String myChartNowId = "";
            Fragment myChartNowFragment;
            if (componentAPI != null && (myChartNowFragment = componentAPI.getMyChartNowFullscreenFragment(patientContext, myChartNowId, true)) != null) {
                ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                        ComponentAPIKey.Application, ApplicationComponent.class);
                if (applicationComponent != null) {
                    // Switches the app's current person before the fragment launches, so it opens
                    // in that patient's context.
                    applicationComponent.switchCurrentPerson(context, person);
                }
                // Starts a new workflow and passes the cell's shared elements for the transition.
                mComponentHost.launchComponentFragment(myChartNowFragment, NavigationType.NEW_WORKFLOW,
                        menuItem.getSharedElements());
                return;
            }
        }

        //Fall back to the selected person
        person = person != null ? person : mSelectedPerson;

        // Any other item is launched as a deep link for the given person, or for the selected
        // person when none was given.
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        if (deepLinkComponent != null) {
            Map<DeepLinkParam, Object> InParams = new HashMap<>();
            // The person's identifier is passed under WprId, and SwitchPersonContext is requested
            // alongside it.
            InParams.put(DeepLinkParam.WprId, person.getIdentifier());
            Set<DeepLinkOption> Options = new HashSet<>();
            Options.add(DeepLinkOption.SwitchPersonContext);
            deepLinkComponent.execute(getActivity(), item.getLaunchUri(), InParams, Options);
        }
    }

    /** Open link to the specified feature to the user. */
    @Override
    public void onLaunchUriSelected(Context context, @Nullable Person person, String launchUri, @Nullable String remoteOrgId) {
        //Fall back to the selected person
        person = person != null ? person : mSelectedPerson;

        // Uses the same deep-link parameters as menu items, with an optional remote organization
        // id added.
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        if (deepLinkComponent != null) {
            Map<DeepLinkParam, Object> InParams = new HashMap<>();
            InParams.put(DeepLinkParam.WprId, person.getIdentifier());
            // The remote organization id is added only when it is not null or blank.
            if (!StringUtils2.isNullOrWhiteSpace(remoteOrgId)) {
                InParams.put(DeepLinkParam.RemoteOrgId, remoteOrgId);
            }
            Set<DeepLinkOption> Options = new HashSet<>();
            Options.add(DeepLinkOption.SwitchPersonContext);

            // App-review links are matched ignoring the scheme and need a confirmation dialog
            // first. Without an application component, nothing is launched.
            if (StringUtils2.schemeInsensitiveCompare(launchUri, DeepLinkFeatureIdentifier.MOBILE_APP_REVIEW.getFeatureString())) {
                //Display dialog asking for confirmation if it is app review.
                ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                        ComponentAPIKey.Application, ApplicationComponent.class);
                if (applicationComponent == null) {
                    return;
                }
                // The warning joins three paragraphs, blank-line separated: the store name, the
                // app's display name, and a closing part.
                String message = getResources().getString(R.string.wp_app_review_warning_message_p1,
                        getResources().getString(R.string.wp_app_review_android_store_name)) + "\n\n"
                        + getResources().getString(R.string.wp_app_review_warning_message_p2,
                        applicationComponent.getAppDisplayName(context)) + "\n\n"
                        + getResources().getString(R.string.wp_app_review_warning_message_p3);
                AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(context,
                        (IPETheme) null, getResources().getString(R.string.wp_core_generic_warning), message, false);
                alertFragment.addOKButton(context, (dialog, which) -> onAppReviewConfirmed(deepLinkComponent, launchUri, InParams, Options, dialog, which));
                // Casts context to AppCompatActivity, so callers must pass an activity context for
                // the dialog's fragment manager.
                alertFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            } else {
                // Other URIs launch immediately.
                deepLinkComponent.execute(getActivity(), launchUri, InParams, Options);
            }
        }
    }

    @Override
    public void onFeedShown() {
        mFeedView.setVisibility(View.VISIBLE);
        // A menu set aside by onFeedHideRequested is reopened instead of showing quick links, and
        // the proxy-bar check is ignored.
        if (mMenuOpenPending) {
            mMenuOpenPending = false;
            openMenu(true);
        } else {
            mQuickLinksView.animateVisibility(true);
            updateCovidQuickAccess();

            //If the quicklinks are fully expanded, we can animate it's appearance.
            if (mExpansionProgress == 0) {
                // At progress 0 the Covid item fades in from transparent over animTime.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mHeaderView.covidQuickAccessItem, "alpha", 0f, 1f);
                animator.setDuration(animTime);
                animator.start();
            }
        }
    }

    @Override
    public void onFeedHidden() {
        // Keeps this view's visibility in step with the feed's own hidden state.
        mFeedView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFeedUpdated(FeedView feedView) {
        // After a feed update, focus goes back to the header's patient image.
        mHeaderView.announcePatientImageFocus();
    }

    @Override
    public void onCollapseProgress(float progress) {
        //User is moving while the menu is open. End transaction.
        if (mMenuOpen && mExpansionProgress == 1) {
            // While the menu is open and the header is fully collapsed, progress updates are
            // ignored, which keeps the layout under the menu fixed.
            return;
        }
        mExpansionProgress = progress;
        mQuickLinksView.setProgress(progress);
        mHeaderView.setCollapseProgress(progress);
        if (mExpansionProgress >= 1) {
            // Completes the capture that openMenu deferred, once the header reaches full collapse.
            if (mMenuBackdrop != null && mMenuBackdrop.getVisibility() == View.INVISIBLE) {
                mMenuBackdrop.setVisibility(View.VISIBLE);
                mMenuBackdrop.captureAndBlur(getContentView(), menuBackdropBlurRatio, menuBackdropColor);
            }
        }
    }

    @Override
    public void onHeightChanged(float height) {
        // The header's new height becomes the feed's fully expanded offset.
        mFeedView.setFullyExpandedOffset((int) height);
    }

    /**
     * This content view is the source for the blurred menu snapshot.
     */
    public View getContentView() {
        return mContentLayout;
    }

    private void refreshFeed(Context context) {
        // If the menus have not loaded successfully, the feed is marked not ready and the
        // quick-link menus are force-reloaded. The menu observer then restores readiness.
        if (mMenusLiveModel.getLoadingStatus() != LiveModel.LoadingStatus.SUCCESS) {
            //Menu isn't loaded. Reload both.
            mFeedView.setReadyForDisplay(false);
            mMenusLiveModel.getQuickLinkMenus(getContext(), getUserContext(), true);
        }

        //Refresh the feed
        IHomePageComponentAPI homePageComponentAPI = ComponentRegistry
                .getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        // Feed invalidation always happens, whatever the menu status.
        homePageComponentAPI.notifyFeedInvalidated(context);
    }

    /** Returns true if homepage onboarding is suppressed or has already been completed */
    public static boolean hasCompletedOnboarding(Context context, UserContext userContext) {
        //Check if the organization has onboarding disabled
        if (userContext.getOrganization().shouldSuppressHomepageOnboarding(context)) {
            // Organizations that suppress onboarding count as completed. The general onboarding
            // flag and the Covid flag are each checked after that.
            return true;
        }

        // The application context is used, so the flag is shared by the whole app process rather
        // than one activity.
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
                onboardingKey, Context.MODE_PRIVATE);
        String completedOnboardingVersion = sharedPref.getString(onboardingKey, "");
        if (completedOnboardingVersion == "") {
            return false;
        }

        // Finished general onboarding is not enough: the Covid onboarding flag must also be
        // stored.
        if (!hasCompletedCovidOnboarding(context, userContext)) {
            return false;
        }

        return true;
    }

    /** Saves the completed onboarding version in the shared preferences */
    private void saveOnboardingVersion(String version) {
        // Writes the version under the same file and key that hasCompletedOnboarding and
        // buildOnboardingPages read.
        SharedPreferences.Editor editor = getContext().getApplicationContext().getSharedPreferences(
                onboardingKey, Context.MODE_PRIVATE).edit();
        editor.putString(onboardingKey, version);
        //Don't need to wait for the write to complete so use apply()
        editor.apply();
    }


    /**
     * Returns true when onboarding is suppressed, when the Covid flag is stored non-empty, or when
     * no MyChartRef component exists.
     */
    public static boolean hasCompletedCovidOnboarding(Context context, UserContext userContext) {
        //Check if the organization has onboarding disabled
        if (userContext.getOrganization().shouldSuppressHomepageOnboarding(context)) {
            return true;
        }

        IMyChartRefComponentAPI componentAPI = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

        if (componentAPI != null) {
            // Any non-empty device-stored value under the flag name counts as completed.
            return !componentAPI.getDeviceStoredString("HPCovidQuickAccessOnboardingComplete", false).equals("");
        }

        //Without the MyChartRef component, treat it as completed.
        return true;
    }

    /**
     * The item is shown only for a Patient2 selection with a patient context, with the
     * organization granting Covid status access and the patient holding the COVIDHEALTHWALLET
     * security point.
     */
    private boolean shouldShowCovidQuickAccess() {
        CovidStatusComponent covidStatusComponent = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.InfectionControl, CovidStatusComponent.class);
        if (mSelectedPerson == null || covidStatusComponent == null || getUserContext() == null ||
                !(mSelectedPerson instanceof Patient2)) {
            return false;
        } else {
            PatientContext patientContext = SessionManager.get().getContext(
                    getUserContext().getOrganization(), getUserContext().getUser(), (Patient2) mSelectedPerson);
            if (patientContext == null) {
                return false;
            }
            boolean isOrgCovidEnabled = covidStatusComponent.hasAccessForCovidStatus(patientContext)
                    == ComponentAccessResult.ACCESS_ALLOWED;
            boolean isCovidHealthWalletEnabled = patientContext.getPatient().hasSecurityPoint("COVIDHEALTHWALLET");
            return isOrgCovidEnabled && isCovidHealthWalletEnabled;
        }
    }

    /** Returns true if the user has dismissed the Covid Quick Access */
    private boolean hasDismissedCovidQuickAccess() {
        // True only after the menus load successfully and the selected person's identifier appears
        // in the set of persons who hid the item.
        return mSelectedPerson != null && mMenusLiveModel._loadingStatus == LiveModel.LoadingStatus.SUCCESS
                && mMenusLiveModel.getPersonsHideCovidQuickAccess() != null
                && mMenusLiveModel.getPersonsHideCovidQuickAccess().size() != 0
                && mMenusLiveModel.getPersonsHideCovidQuickAccess().contains(mSelectedPerson.getIdentifier());
    }

    private void updateCovidQuickAccess() {
        // Waits for the quick-link menus to load, because the dismissal check reads from the menu
        // model.
        if (mCovidQuickAccessReady) {
            mHeaderView.setQuickLinkVisible(shouldShowCovidQuickAccess() && !hasDismissedCovidQuickAccess());
        }
    }

    /**
     * Records general completion, and Covid completion only when the Covid page was part of this
     * onboarding.
     */
    @Override
    public void onboardingDismissed(boolean showAnnouncement) {
        //Save the onboarding version.
        saveOnboardingVersion(onboardingVersion);
        if (mCovidOnboardingEnabled) {
            storeCovidOnboardingFlag(onboardingVersion);
        }

        // Users with proxy subjects move on to the splash screen, whose selection later calls
        // onAnimationFinished. Other users get the first person and the home page at once.
        if (getUserContext().hasProxySubjects()) {
            if (mOnboardingView != null) {
                mRootLayout.removeView(mOnboardingView);
                mOnboardingView = null;
            }
            mProxySplashScreen = (ProxySplashScreenView) LayoutInflater.from(getContext())
                    .inflate(R.layout.wp_hmp_proxy_splash_screen, null);
            mRootLayout.addView(mProxySplashScreen, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mProxySplashScreen.bind(getUserContext(), this);
        } else {
            // Selects the first person before onAnimationFinished, so the pop-up check and Covid
            // item see a selection.
            onSelectionChosen(getUserContext().getPersonList().get(0));
            onAnimationFinished();
        }
    }

    /**
     * Builds the onboarding pages. Each page's second argument is true when another page comes
     * before it, and the third is true when it is the final page. For example, with proxies and
     * Covid enabled the order is Welcome, Menu, Feed, Proxy, Covid, and only Covid gets a true
     * third argument.
     */
    private List<OnboardingPageFragment> buildOnboardingPages(OnboardingView onboardingView) {
        List<OnboardingPageFragment> fragmentList = new ArrayList<>();
        //Add the different pages as needed
        CovidStatusComponent covidComponent = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.InfectionControl, CovidStatusComponent.class);
        if (covidComponent != null && getUserContext() != null) {
            // If the component or user context is missing, the flag keeps its previous value,
            // false by default.
            mCovidOnboardingEnabled = covidComponent.canAnyPatientAccessCovidStatusAndHealthWallet(getUserContext());
        }

        SharedPreferences sharedPref = getContext().getApplicationContext().getSharedPreferences(
                onboardingKey, Context.MODE_PRIVATE);
        // The general pages are skipped once a non-empty version was saved, so a returning user
        // may see only the Covid page.
        boolean completedGeneralOnboarding = !sharedPref.getString(onboardingKey, "").equals("");

        if (!completedGeneralOnboarding) {
            OnboardingPageFragment page = WelcomeOnboardingFragment.newInstance(getUserContext(), false, false);
            page.setListener(onboardingView);
            page.setComponentHost(mComponentHost);
            fragmentList.add(page);
            page = MenuOnboardingFragment.newInstance(getUserContext(), true, false);
            page.setListener(onboardingView);
            page.setComponentHost(mComponentHost);
            fragmentList.add(page);
            page = FeedOnboardingFragment.newInstance(getUserContext(), true,
                    !getUserContext().hasProxySubjects() && !mCovidOnboardingEnabled);
            page.setListener(onboardingView);
            page.setComponentHost(mComponentHost);
            fragmentList.add(page);
            if (getUserContext().hasProxySubjects()) {
                page = ProxyOnboardingFragment.newInstance(getUserContext(), true, !mCovidOnboardingEnabled);
                page.setListener(onboardingView);
                page.setComponentHost(mComponentHost);
                fragmentList.add(page);
            }
        }

        // The Covid page always comes last when enabled, so its final-page argument is always
        // true.
        if (mCovidOnboardingEnabled) {
            OnboardingPageFragment page = CovidQuickAccessOnboardingFragment.newInstance(getUserContext(),
                    !completedGeneralOnboarding, true);
            page.setListener(onboardingView);
            page.setComponentHost(mComponentHost);
            fragmentList.add(page);
        }

        return fragmentList;
    }

    /** Gets the specified top margin for the menu view */
    private int getMenuTopMargin() {
        // The menu's top margin is the collapsed header offset plus one default margin.
        return HomePageLayout.getCollapsedHeaderOffset(getContext()) + HomePageLayout.getDefaultMargin(getContext());
    }

    /** Gets a map of persons -> menu groups. Return null if not loaded. */
    @SuppressWarnings("ConstantConditions")
    private Map getMenuGroupsByPerson() {
        // Returns null when the model is missing or the menu map is null or empty. openMenu treats
        // all of these as "not loaded".
        if (mMenusLiveModel == null || mMenusLiveModel.getMenus(getContext(), getUserContext()) == null
                || mMenusLiveModel.getMenus(getContext(), getUserContext()).getValue() == null
                || mMenusLiveModel.getMenus(getContext(), getUserContext()).getValue().size() <= 0) {
            return null;
        }
        return mMenusLiveModel.getMenus(getContext(), getUserContext()).getValue();
    }

    /**
     * Falls back to NONE when no overlay id was passed.
     */
    private IHomePageComponentAPI.HomepageOverlayType getHomepageOverlayType() {
        if (getArguments() != null && getArguments().containsKey(overlayKey)) {
            return IHomePageComponentAPI.HomepageOverlayType.fromId(getArguments().getInt(overlayKey));
        } else {
            return IHomePageComponentAPI.HomepageOverlayType.NONE;
        }
    }

    /**
     * Maps the preset identifier from the arguments to a person in the user's list. It returns
     * null if none was given or none matches.
     */
    private Person getPresetPerson() {
        if (getArguments() != null && getArguments().containsKey(personKey)) {
            String preSelected = getArguments().getString(personKey);
            for (Person person : getUserContext().getPersonList()) {
                if (person.getIdentifier().equals(preSelected)) {
                    return person;
                }
            }
        }
        return null;
    }

    /** Returns an observer to be attached to the QuickLinks view. */
    @SuppressWarnings("ConstantConditions")
    private Observer<Map<String, MenuItem[]>> createQuickLinksObserver() {
        // Runs on each quick-link menu change and decides between an immediate feed display and a
        // normal readiness update.
        return new Observer<Map<String, MenuItem[]>>() {
            @Override
            public void onChanged(Map<String, MenuItem[]> menuItems) {
                //If menus failed to load, instantly load feed
                if (mMenusLiveModel._loadingStatus == LiveModel.LoadingStatus.FAILURE) {
                    mFeedLiveModel.cancelLoad();
                    mFeedView.setFullyExpandedOffset(mHeaderView.getExpandedHeight() + HomePageLayout.getDefaultMargin(getContext()));
                    mFeedView.setReadyForDisplay(true);
                    return;
                }

                //Show Quick Links unless the menu is open, and bind menu items
                if (!mMenuOpen) {
                    // Quick links are revealed unless the menu is open, and the menu view keeps
                    // the screen while it is.
                    mQuickLinksView.animateVisibility(true);
                }
                mQuickLinksView.bindMenus(getContext(), getUserContext(), mMenusLiveModel);

                //Update readyForDisplay value in FeedView according to quick links
                updateReadyForDisplay();
                // Only a successful load enables the Covid quick-access check.
                if (mMenusLiveModel._loadingStatus == LiveModel.LoadingStatus.SUCCESS) {
                    mCovidQuickAccessReady = true;
                    updateCovidQuickAccess();
                }
            }
        };
    }

    /**
     * Returns the quickLinkMenus stored in the MenuLiveModel
     *
     * @return A map containing the quickLink menus arrays (values) by person IDs (keys).
     */
    @SuppressWarnings("ConstantConditions")
    private Map getQuickLinkMenus() {
        // Returns null when the model is missing or the quick-link map is null or empty.
        // updateReadyForDisplay and setupViews treat null as "not loaded".
        if (mMenusLiveModel == null || mMenusLiveModel.getQuickLinkMenus(getContext(), getUserContext()) == null
                || mMenusLiveModel.getQuickLinkMenus(getContext(), getUserContext()).getValue() == null
                || mMenusLiveModel.getQuickLinkMenus(getContext(), getUserContext()).getValue().size() <= 0) {
            return null;
        }
        return mMenusLiveModel.getQuickLinkMenus(getContext(), getUserContext()).getValue();
    }

    /**
     * The Now pop-up is checked on feed changes only when no overlay was requested or the overlay
     * is already done, so it never appears over onboarding or the splash screen.
     */
    private void onFeedItemsChanged(List<FeedSubject> subjects) {
        if (getHomepageOverlayType() == IHomePageComponentAPI.HomepageOverlayType.NONE || mOverlayHandled) {
            showMyChartNowIfNeeded();
        }
    }

    /**
     * Gets the UserContext from the arguments or null if it doesn't exist.
     *
     * @return arguments.getParcelable
     */
    private UserContext getUserContext() {
        // Reads the user context from the arguments on every call. It returns null only when the
        // arguments or the key are absent.
        if (getArguments() != null && getArguments().containsKey(userContextKey)) {
            return getArguments().getParcelable(userContextKey);
        }
        return null;
    }

    /**
     * Stores the onboarding version in the device stored string that marks the
     * Covid quick access onboarding as completed.
     *
     * @param onboardingVersion the current version of onboarding.
     */
    private void storeCovidOnboardingFlag(String onboardingVersion) {
        // Stores the version under the Covid flag name that hasCompletedCovidOnboarding reads.
        // Without a MyChartRef component, nothing is stored.
        IMyChartRefComponentAPI componentAPI = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (componentAPI != null) {
            componentAPI.setDeviceStoredString(onboardingVersion, "HPCovidQuickAccessOnboardingComplete", false);
        }
    }
}
