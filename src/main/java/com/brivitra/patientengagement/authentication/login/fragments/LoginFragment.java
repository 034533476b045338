/*
 * Drives the login screen that pages through the user's favorited organizations, reacting to
 * org-list changes from a shared LoginLiveModel and to local broadcasts for login progress,
 * foreground returns, org-select deep links, phonebook loading and the support-email popup.
 * onChanged is the hub: it fills the ViewPager2 adapter, picks the first page through
 * selectFirstOrgToShow, restyles background, status bar and indicator dots through onOrgSelected,
 * and may open org management or start a token login from a launch URI. Login broadcasts pass
 * through handleLoginEvent, which keeps them in a FIFO queue and retries every 100 ms on the main
 * thread while the phonebook is still loading; while the fragment is paused only the latest one is
 * held. Flags shared by these paths (preselected org, push-notification org, deferred not-found
 * popup, pending reload) decide which org is shown and which popups may appear.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.utilities.KeyboardObserver;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.authentication.login.utilities.OrgViewPagerAdapter;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.SamlSessionManager;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.locales.AppLocale;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.model.ReportableIssue;
import com.brivitra.patientengagement.core.session.DeepLinkManager;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.utilities.tooltips.ToolTipManager;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.Scanner;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Serves as the org-list Observer (onChanged), the keyboard listener (onKeyboardVisibilityChanged)
 * and the per-org update listener (onOrgUpdated); all three paths end up changing the same pager,
 * dots and background views.
 */
public class LoginFragment extends Fragment implements Observer<List<OrganizationLogin>>, KeyboardObserver.IKeyboardListener, OrganizationLoginHelper.IOrganizationUpdateListener {

    /**
     * Broadcast event that gets sent when the app is brought from the background into the foreground. At this point in time, org data will need to be reloaded.
     */
    public static final String APP_FOREGROUND_EVENT = "LoginFragment.AppForegroundEvent";

    /**
     * Broadcast event that gets sent when a user requests that the app scroll to a specified org. If an orgID extra is not found, a popup indicating that an organization could not be found will be shown.
     */
    public static final String ORG_SELECT_EVENT = "LoginFragment.OrgSelectEvent";

    /**
     * String extra key that the OrgSelectEvent expects to contain the orgID the app should scroll to.
     */
    public static final String ORG_SELECT_ORG_ID_EXTRA = "LoginFragment.OrgSelectOrgIDExtra";

    /**
     * Broadcast event that gets sent when the Phonebook is loaded and ready for use.
     */
    public static final String PHONEBOOK_DATA_LOADED_EVENT = "LoginFragment.PhonebookDataLoadedEvent";

    /**
     * Broadcast event that makes the LoginFragment show the support email popup.
     */
    public static final String EMAIL_EPIC_EVENT = "LoginFragment.EmailEpicEvent";

    /**
     * Support address placed in the mailto link that the support popup's email button builds.
     */
    private static final String EPIC_SUPPORT_EMAIL = "support@vendor.example";
    /**
     * Plain-text support content that loadEmailEpicContent downloads on a background thread into
     * _emailEpicContent.
     */
    private static final String EPIC_SUPPORT_CONTENT_URL = "https://content.example/supportemailcontent.txt";

    /**
     * Extras key under which a login-error broadcast may carry a parcelable ReportableIssue; its
     * presence switches the fallback error message and allows a Get Help button.
     */
    private static final String LOGIN_REPORTABLE_ISSUE_KEY = "LoginHelper.ReportableIssue";
    /**
     * Query parameter names that handleTokenLogin matches case-insensitively in the launch URI, so
     * for example "OrgID" still matches orgid.
     */
    private static final String LOGIN_TOKEN_USERNAME_KEY = "username";
    private static final String LOGIN_TOKEN_AUTH_TOKEN_KEY = "authtoken";
    private static final String LOGIN_TOKEN_OAUTH_TOKEN_KEY = "oauthtoken";
    private static final String LOGIN_TOKEN_ORG_ID_KEY = "orgid";
    private static final String LOGIN_TOKEN_FEDERATED_LOGIN_KEY = "federatedlogout";

    /**
     * Extra used to store the org that was selected and launched from Manage Organizations (may be null if an org is not selected)
     */
    public static final String SELECTED_ORG_ID = "LoginFragment.Extras_Selected_Org_Id";

    /**
     * Request code that ties launchOrgSelection's startActivityForResult to the branch handled in
     * onActivityResult.
     */
    private final int ORG_SELECTION_REQUEST = 1001;

    /**
     * Activity-scoped model shared with the org pages; its _loadingStatus field gates most
     * branches in this class.
     */
    protected LoginLiveModel _loginModel;
    /**
     * Volatile because the download thread writes it while the main thread may read it; it stays
     * empty until a download succeeds.
     */
    protected volatile String _emailEpicContent = "";

    private View _loadingView;
    private View _loadingPhonebookView;
    private View _loadingTokenView;
    private TextView _loadingTokenName;
    private ImageLoaderImageView _loadingTokenOrg;
    private ViewPager2 _orgPager;
    private ImageLoaderImageView _orgBackground;
    private CoreButton _manageOrgButton;
    private ImageView _mychartByEpicLogo;
    private View _moreInfoView;
    private HorizontalScrollView _indicatorDotsParent;
    private LinearLayout _indicatorDots;
    private View _indicatorDotsClickControlsIncrement;
    private View _indicatorDotsClickControlsDecrement;
    private LinearLayout _indicatorDotsClickControls;
    private AlertFragments.AlertFragment _pbFailedToLoad;

    private OrgViewPagerAdapter _orgAdapter;
    private KeyboardObserver _keyboardObserver;

    /**
     * Main-thread handler that carries the 100 ms retries of handleLoginEvent; each
     * removeCallbacksAndMessages(null) on it cancels every pending retry at once.
     */
    private Handler _loginListenerHandler = new Handler(Looper.getMainLooper());
    /**
     * Login events waiting in arrival order; the front stays in the queue until it has been
     * handled, so a retry peeks the same event again.
     */
    private Queue<Intent> loginEventQueue = new LinkedList<>();
    /**
     * Latest login event received while paused; onResume replays it once.
     */
    private Intent _pausedLoginEvent = null;
    private BroadcastReceiver _loginBroadcastReceiver;
    private BroadcastReceiver _preferencesBroadcastReceiver;
    /**
     * Org the pager should land on; when set, selectFirstOrgToShow tries only this org. It is
     * filled from org-selection results, push-notification scrolls and successful auto-launch or
     * last-login scrolls.
     */
    private String _preselectedOrgId;
    /**
     * Org scrolled to for a push notification; while it is non-blank, swiping to another org shows
     * a one-time alert and scrolls back.
     */
    private String _scrolledToPushNotificationOrg;
    private boolean _isPaused = false;
    /**
     * Set when preferences are opened from the phonebook-failure alert so onResume retries the
     * load; a successful custom-server add clears it first.
     */
    private boolean _tryToReloadOrgsOnResume = false;
    /**
     * Set by the foreground and phonebook-changed broadcasts so the next non-empty list in
     * onChanged repopulates the visible org pages.
     */
    private boolean _orgDataNeedsReload = false;
    /**
     * True while an org-not-found popup is pending or showing; it keeps onChanged and
     * onPhonebookDataLoaded from auto-opening org selection or another popup.
     */
    private boolean _suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup = false;
    /**
     * Set when the not-found popup was requested before the EULA was accepted; onChanged then
     * shows it for the org id stored in the model's auto-launch slot.
     */
    private boolean _shouldShowOrgNotFoundPopupAfterEULAAccepted = false;

    private int _debugCurrentImage = 0;
    private String _debugBaseUrl = "";
    private final String[] _debugImageNames = new String[]{"Abstract Floral", "Appalachian Exploration", "Arctic Beauty", "Beach Days",
            "Beirut Skyline", "Boston Skyline", "Bubble Up", "Canyon Mood", "Celebration", "Chalk Stars",
            "Chicago Skyline", "Conventional Contours", "Cosmos", "Cozy Neighborhood", "Dallas Skyline",
            "Desert Vista", "Detroit Skyline", "Dimensional Decor", "Enchanted Forest", "Everglades Hang Out",
            "Farmscape", "Flower Field", "Fruit Explosion", "Fun Forest", "Geo Flower Power", "Gradient Black",
            "Gradient White", "Handdrawn Floral", "Happy Hearts", "Helsinki Skyline", "Houston Skyline",
            "Just Dots", "Los Angeles Skyline", "Madison Skyline", "Medical Pattern", "Minneapolis Skyline",
            "Modern Blocks", "My Community", "New Orleans Skyline", "New York City Skyline", "Pediatric Planets",
            "Philadelphia Skyline", "Playful Palms", "Rockies", "Saint Louis Skyline", "San Francisco Skyline",
            "Seattle Skyline", "Serenity Lake", "Staccato Scores", "Starburst", "Sunflowers", "Thick Zig Zag",
            "Triangles", "Under The Sea", "Upward Paths", "Valley Shores", "Washington DC Skyline",
            "Watercolor Paper"};

    // Enabled while a login is in progress; swallows back presses
    private OnBackPressedCallback _backPressedCallback = new OnBackPressedCallback(false) {
        // showLoadingIndicator turns this callback on and hideLoadingIndicator turns it off; it is
        // registered in onCreate against this fragment's lifecycle.
        @Override
        public void handleOnBackPressed() {
        }
    };

    /**
     * Number of orgs the indicator dots were last set up for
     */
    private int _dotsSetUpForNumber;
    /**
     * Org the indicator dots were last set up for
     */
    private OrganizationLogin _dotsSetUpForOrg;

    /**
     * Plain factory with no arguments; any preselected org is supplied later through
     * setPreselectedOrgId.
     */
    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    /**
     * Runs for each LiveData emission and directly after org-selection results, added orgs and
     * similar refreshes; the list argument only gates the success branch, while the pages
     * themselves come from getFavoritedOrgs.
     */
    @Override
    public void onChanged(List<OrganizationLogin> list) {
        // Favorites are published to the authentication API before any branch, so other components
        // see the current list even when loading failed.
        updateAuthenticationComponentAPIFavoriteOrgList();

        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        Context context = getContext();
        // The page refresh runs only with a non-null list and SUCCESS status; a LOADING status
        // falls through to the spinner update at the end.
        if (list != null && _loginModel._loadingStatus == LiveModel.LoadingStatus.SUCCESS) {
            if (hostingApplication != null && context != null) {
                // When the hosting app hides org selection, both the manage button and the
                // adapter's add-org card are dropped.
                boolean shouldHideOrgs = hostingApplication.shouldHideOrgSelection(context);
                _manageOrgButton.setVisibility(shouldHideOrgs ? View.GONE : View.VISIBLE);
                _orgAdapter.setShowAddOrg(!shouldHideOrgs);
            }
            String autoLaunchOrgId = _loginModel.getOrgIdForAutoLaunchLogin();
            // A not-found popup deferred until EULA acceptance is shown now, for the org id that
            // showOrgNotFoundPopup stored in the auto-launch slot.
            if (_shouldShowOrgNotFoundPopupAfterEULAAccepted) {
                showOrgNotFoundPopup(autoLaunchOrgId);
            }

            List<OrganizationLogin> favoritedOrgs = _loginModel.getFavoritedOrgs(getContext());
            // With no favorites the pager is left untouched; org selection opens only when no org
            // is waiting to auto-launch and no not-found popup is pending.
            if (favoritedOrgs.size() == 0) {
                if (StringUtils2.isNullOrWhiteSpace(autoLaunchOrgId) && !_suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup) {
                    // 0 favorites, hop to Manage Orgs screen
                    launchOrgSelection();
                }
            } else {
                if (_orgDataNeedsReload) {
                    // If the phonebook changes which org sites the user is favoriting, we need to reset the orgs in the pager to get the correct org cards
                    _orgDataNeedsReload = false;
                    updateOrgFragments();
                }
                _loginModel.ensureOrganizationsAreLoaded(getContext());
                // Keeps all pages alive instead of recycling them, e.g. 3 favorites give an
                // offscreen limit of 4.
                _orgPager.setOffscreenPageLimit(favoritedOrgs.size() + 1);
                // Order matters: the adapter must hold the new list before selectFirstOrgToShow
                // scrolls, and onOrgSelected then reads whichever page ended up current.
                _orgAdapter.setOrgs(favoritedOrgs);
                selectFirstOrgToShow();
                onOrgSelected(_orgAdapter.getOrgAtPosition(_orgPager.getCurrentItem()));

                // Check if we need to go to Manage Orgs screen
                if (_loginModel.shouldAutoStartOrgSelection()) {
                    // The flag is cleared before launching so the next onChanged does not open org
                    // selection again.
                    _loginModel.setAutoStartOrgSelection(false);
                    launchOrgSelection();
                }

                DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
                // A token login is tried when a launch URI is stored or a deep link waits for
                // login; handleTokenLogin itself returns early when no URI is stored.
                boolean isDeepLinkPending = deepLinkComponent != null && deepLinkComponent.getDeepLinkPendedForLogin() != null;

                if (DeepLinkManager.hasLaunchUri() || isDeepLinkPending) {
                    handleTokenLogin();
                }
            }
        } else if (_loginModel._loadingStatus == LiveModel.LoadingStatus.FAILURE && hostingApplication != null && context != null && hostingApplication.isEULAAccepted(context) && _pbFailedToLoad == null) {
            // There was a phonebook load failure and we're on the Log In page
            _pbFailedToLoad = AlertFragments.makeAlertFragment(context, (IPETheme) null, getResources().getString(R.string.wp_login_server_error_title), getResources().getString(R.string.wp_login_failed_to_load_phonebook), false);
            // The failure alert appears only after EULA acceptance and only when none is held in
            // _pbFailedToLoad. Try Again clears that field so a later failure can raise a fresh
            // alert, hides the phonebook spinner and asks the model to reload; the outcome arrives
            // through onChanged again.
            _pbFailedToLoad.addNeutralButton(getResources().getString(R.string.wp_login_failed_to_load_phonebook_try_again), (dialog, which) -> {
                _pbFailedToLoad = null;
                dialog.dismiss();
                hideLoadingPhonebookIndicator();
                _loginModel.tryToReloadOrganizations(context);
            });

            ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            // A preferences button is offered only on internal builds that have a preferences
            // screen; it sets _tryToReloadOrgsOnResume so the load is retried when the user comes
            // back.
            if (applicationComponent != null && myChartRefComponentAPI != null && applicationComponent.isInternalBuild() && myChartRefComponentAPI.hasAppPreferencesIntent(context)) {
                _pbFailedToLoad.addButton(getResources().getString(R.string.wp_login_menu_preferences), (dialog, which) -> {
                    _tryToReloadOrgsOnResume = true;
                    _pbFailedToLoad = null;
                    dialog.dismiss();
                    context.startActivity(myChartRefComponentAPI.getAppPreferencesIntent(context));
                    hideLoadingPhonebookIndicator();
                });
            }

            _pbFailedToLoad.show(getChildFragmentManager(), "");
        }

        // The phonebook spinner follows the status: shown while LOADING, hidden for any status
        // other than FAILURE, and left as is on FAILURE, where the alert's buttons hide it.
        if (_loginModel._loadingStatus == LiveModel.LoadingStatus.LOADING) {
            showLoadingPhonebookIndicator();
        } else if (_loginModel._loadingStatus != LiveModel.LoadingStatus.FAILURE) {
            hideLoadingPhonebookIndicator();
        }
    }

    /**
     * Adds the org to the favorited orgs shown in the view pager
     *
     * @param orgIdToAdd ID of the org to add to the view pager
     * @param autoLogin  whether login should be auto launched for the org
     */
    private void addOrgToPager(String orgIdToAdd, boolean autoLogin) {
        // Three cases: an org already paged only records auto-launch; an org known to the
        // phonebook but not paged is added to the preferred servers and onChanged rebuilds the
        // pager, including selectFirstOrgToShow; an unknown org after a successful load shows the
        // not-found popup. An unknown org while the phonebook is loading or failed is ignored.
        Context context = requireContext();

        // See if our current dataset already has a org with the given ID
        if (_orgAdapter.containsOrg(orgIdToAdd)) {
            // Org is already in the view pager
            if (autoLogin) {
                _loginModel.setOrgIdForAutoLaunchLogin(orgIdToAdd);
            }
        } else {
            LoginLiveModel loginLiveModel = _loginModel;
            OrganizationLogin organizationLogin = loginLiveModel.getOrganization(orgIdToAdd);
            if (organizationLogin != null) {
                // Org not in the view pager but has a phonebook entry
                OrganizationLoginHelper.addWebServerToPreferred(context, orgIdToAdd);

                if (autoLogin) {
                    _loginModel.setOrgIdForAutoLaunchLogin(orgIdToAdd);
                }

                // Update our list
                onChanged(loginLiveModel.getOrganizations(context).getValue());
            } else if (_loginModel._loadingStatus == LiveModel.LoadingStatus.SUCCESS) {
                showOrgNotFoundPopup(orgIdToAdd);
            }
        }
    }

    /**
     * Forwards only when the org's page is among the visible child fragments; otherwise nothing
     * happens.
     */
    private void disableSecondaryLoginMethodForLastAttempt(String orgId) {
        OrgFragment orgFragment = getOrgFragment(orgId);
        if (orgFragment == null) {
            return;
        }

        orgFragment.disableSecondaryLoginMethodForLastAttempt();
    }

    /**
     * Returns a theme for the support email popup based on the default theme
     */
    private IPETheme getEmailEpicAlertDialogTheme() {
        // Each call builds a new anonymous theme that asks getDefaultTheme on every color request,
        // so it follows the default theme's current colors.
        return new IPETheme() {
            @Override
            public boolean shouldTurnOffToDoTheme(Context context) {
                return false;
            }

            @Override
            public int getBrandedColor(Context context, BrandedColor brandedColorType) {
                // Apply the default theme's coloring to this alert dialog, using the tint color for negative text
                if (brandedColorType == BrandedColor.NEGATIVE_TEXT_COLOR) {
                    return getDefaultTheme().getBrandedColor(context, BrandedColor.TINT_COLOR);
                } else {
                    return getDefaultTheme().getBrandedColor(context, brandedColorType);
                }
            }

            @Override
            public String getBackgroundImageUrl() {
                // No background image, so the popup draws only theme colors.
                return null;
            }
        };
    }

    private String getEmailEpicSubject() {
        // The subject always comes from English resources, whatever the device locale, formatted
        // with a fixed brand string.
        return LocaleUtil2.getEnglishResources(requireContext()).getString(R.string.wp_login_email_help_subject, "MyChart");
    }


    /**
     * @return the default theme provided by the application component if it is present, otherwise null
     */
    @NonNull
    public IPETheme getDefaultTheme() {
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

        return applicationComponent != null ? applicationComponent.getDefaultTheme() : null;
    }

    /**
     * An exact id match wins and stops the scan; otherwise the first page whose id starts with
     * orgId plus "-" is used. E.g. for "ABC" with pages "ABC-1", "ABC" the exact "ABC" is
     * returned, with "ABC-1", "ABC-2" it is "ABC-1", and "ABCD" never matches. Pages without an
     * org or with a null id are skipped.
     */
    private OrganizationLogin getOrgForOrgId(String orgId) {
        int foundOrgPos = -1;
        int orgLikePos = -1;

        for (int curOrg = 0; curOrg < _orgAdapter.getItemCount(); curOrg++) {
            OrganizationLogin curOrgObj = _orgAdapter.getOrgAtPosition(curOrg);

            if (curOrgObj == null || curOrgObj.getOrgId() == null) {
                continue;
            }

            if (curOrgObj.getOrgId().equals(orgId)) {
                foundOrgPos = curOrg;
                break;
            } else if (curOrgObj.getOrgId().startsWith(orgId + "-") && orgLikePos == -1) {
                orgLikePos = curOrg;
            }
        }

        if (foundOrgPos != -1) {
            return _orgAdapter.getOrgAtPosition(foundOrgPos);
        } else if (orgLikePos != -1) {
            return _orgAdapter.getOrgAtPosition(orgLikePos);
        }

        return null;
    }

    /**
     * Matches through OrgFragment.isCorrectOrgId over visible child fragments only; a null id, or
     * an org whose page is not visible, gives null.
     */
    private OrgFragment getOrgFragment(String orgId) {
        if (orgId == null) {
            return null;
        }

        for (Fragment visibleFragment : getVisibleFragments()) {
            if (visibleFragment instanceof OrgFragment) {
                OrgFragment orgFragment = (OrgFragment) visibleFragment;
                if (orgFragment.isCorrectOrgId(orgId)) {
                    return orgFragment;
                }
            }
        }

        return null;
    }

    /**
     * Returns a list of all currently visible child fragments.
     */
    public List<Fragment> getVisibleFragments() {
        // The child manager also holds dialogs shown through getChildFragmentManager; only
        // fragments reporting isVisible are kept.
        List<Fragment> allFragments = getChildFragmentManager().getFragments();
        List<Fragment> visibleFragments = null;

        if (allFragments != null && !allFragments.isEmpty()) {
            visibleFragments = new ArrayList<>();
            for (Fragment fragment : allFragments) {
                if (fragment.isVisible()) {
                    visibleFragments.add(fragment);
                }
            }
        }

        // Never returns null: a null or empty fragment list gives an empty immutable list.
        return visibleFragments != null ? visibleFragments : Collections.emptyList();
    }

    /**
     * Must run before initViews, which wires listeners onto these fields.
     */
    private void getViews(View retval) {
        _orgPager = retval.findViewById(R.id.wp_org_pager);
        _orgBackground = (ImageLoaderImageView) retval.findViewById(R.id.wp_org_background);
        _manageOrgButton = (CoreButton) retval.findViewById(R.id.wp_manage_organizations);
        _mychartByEpicLogo = (ImageView) retval.findViewById(R.id.wp_mychart_header_icon);
        _loadingView = retval.findViewById(R.id.wp_loading_view);
        _loadingPhonebookView = retval.findViewById(R.id.wp_loading_phonebook_view);
        _loadingTokenView = retval.findViewById(R.id.wp_token_loading_view);
        _loadingTokenName = (TextView) retval.findViewById(R.id.wp_token_loading_name);
        _loadingTokenOrg = (ImageLoaderImageView) retval.findViewById(R.id.wp_token_loading_org);
        _indicatorDots = (LinearLayout) retval.findViewById(R.id.wp_org_indicator_dots);
        _indicatorDotsParent = retval.findViewById(R.id.wp_org_indicator_dots_parent);
        _moreInfoView = retval.findViewById(R.id.wp_more_info);
        _indicatorDotsClickControls = retval.findViewById(R.id.wp_org_indicator_dots_click_controls);
        _indicatorDotsClickControlsIncrement = retval.findViewById(R.id.wp_org_indicator_dots_click_increment);
        _indicatorDotsClickControlsDecrement = retval.findViewById(R.id.wp_org_indicator_dots_click_decrement);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the org-selection request is handled. The chosen org is preselected before
        // onChanged so selectFirstOrgToShow scrolls to it, and org pages are then told login
        // methods may have changed.
        if (requestCode == ORG_SELECTION_REQUEST) {
            if (data != null && data.hasExtra(SELECTED_ORG_ID)) {
                setPreselectedOrgId(data.getStringExtra(SELECTED_ORG_ID));
            }
            // Refreshes from the LiveData's current value right away rather than waiting for an
            // emission.
            List<OrganizationLogin> orgList = _loginModel.getOrganizations(getContext()).getValue();
            onChanged(orgList);
            onLoginMethodsChanged();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent == null) {
            return;
        }

        // We need to do this no matter who we are if we're changing locales
        AppLocale oldLocale = LocaleUtil2.currentPELocale();

        // Resources are refreshed before the comparison so currentPELocale already reflects the
        // new configuration.
        applicationComponent.updateResourcesForCurrentLocale(getContext());

        if (!oldLocale.equals(LocaleUtil2.currentPELocale())) {
            // A locale change recreates the activity unless a login is running or the user is
            // fully authenticated; branded apps recreate regardless. E.g. a branded app mid-login
            // still recreates, a core app mid-login does not.
            boolean shouldRestartForNonauthenticatedCoreApp = !(LoginHelper.alreadyLoggingIn() || applicationComponent.isFullyAuthenticated());
            boolean shouldRestartForBrandedApp = applicationComponent.isBrandedApp();

            // Restart for non-authenticated users on the core app, and always for branded apps
            if (shouldRestartForNonauthenticatedCoreApp || shouldRestartForBrandedApp) {
                requireActivity().recreate();
                return;
            }
        }

        // When no restart happens, the background is redrawn for the current page and, after 200
        // ms, the pager jumps to page 0 and back without animation; currentOrg is captured now so
        // the original page is restored.
        int currentOrg = _orgPager.getCurrentItem();
        updateBackground(_orgAdapter.getOrgAtPosition(currentOrg));
        // Reset the pager position so its pages are redrawn after the configuration change
        Handler niceHack = new Handler();
        niceHack.postDelayed(() -> {
            _orgPager.setCurrentItem(0, false);
            _orgPager.setCurrentItem(currentOrg, false);
        }, 200);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Scoped to the activity, so other fragments of the same activity receive this same
            // model instance.
            _loginModel = ViewModelProviders.of(getActivity()).get(LoginLiveModel.class);
            // Observation follows this fragment's lifecycle, so updates stop once it is destroyed.
            _loginModel.getOrganizations(getContext()).observe(this, this);
            _loginModel.listenForOrgUpdates(this);
            // Registered disabled; it only intercepts back while a login shows its loading view.
            getActivity().getOnBackPressedDispatcher().addCallback(this, _backPressedCallback);
        }
        if (getContext() != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter loginEventFilter = new IntentFilter();

            // All five actions share one receiver; LOGIN_EVENT_NOTIFY carries the login progress
            // events.
            loginEventFilter.addAction(LoginHelper.LOGIN_EVENT_NOTIFY);
            loginEventFilter.addAction(APP_FOREGROUND_EVENT);
            loginEventFilter.addAction(ORG_SELECT_EVENT);
            loginEventFilter.addAction(PHONEBOOK_DATA_LOADED_EVENT);
            loginEventFilter.addAction(EMAIL_EPIC_EVENT);

            _loginBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }
                    String action = intent.getAction();

                    switch (action) {
                        case APP_FOREGROUND_EVENT:
                            // Update data now that we're in the foreground
                            // Invalidate login model data so it'll be reloaded
                            _orgDataNeedsReload = true;
                            // The model's orgs are invalidated before re-observing, and
                            // _orgDataNeedsReload makes the next list rebuild the visible org
                            // pages in onChanged.
                            _loginModel.invalidateLoginModelOrgs();
                            updateOrgData();
                            break;
                        case PHONEBOOK_DATA_LOADED_EVENT:
                            onPhonebookDataLoaded();
                            break;
                        case ORG_SELECT_EVENT:
                            // Org select deep linking
                            String orgIdExtra = intent.getStringExtra(ORG_SELECT_ORG_ID_EXTRA);
                            handleOrgSelectDeepLink(orgIdExtra);
                            break;
                        case EMAIL_EPIC_EVENT:
                            // Show the support email popup
                            launchEmailEpic();
                            break;
                        default:
                            break;
                    }

                    // If the view is paused, hold on to the event until it resumes
                    if (_isPaused) {
                        // Only the latest login event is kept; one received earlier while paused is
                        // overwritten.
                        if (LoginHelper.getEventCode(intent) != LoginHelper.LoginEventCode.UNKNOWN) {
                            _pausedLoginEvent = intent;
                        }
                    } else {
                        // Every received intent, whatever its action, also goes through
                        // handleLoginEvent, which discards those whose event code is UNKNOWN.
                        handleLoginEvent(intent);
                    }
                }
            };
            // Registered with the local broadcast manager, so only broadcasts sent inside this app
            // arrive; onDestroy unregisters it.
            broadcastManager.registerReceiver(_loginBroadcastReceiver, loginEventFilter);

            IntentFilter preferencesIntentFilter = new IntentFilter();
            // Preference-screen events: a custom server added or removed, and a switch of the
            // internal phonebook.
            preferencesIntentFilter.addAction("MyChart.Preferences.CustomServerStatusChanged");
            preferencesIntentFilter.addAction("MyChart.Preferences.InternalPhonebookChanged");
            _preferencesBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }
                    String action = intent.getAction();
                    if (action == null) {
                        return;
                    }
                    switch (action) {
                        case "MyChart.Preferences.CustomServerStatusChanged":
                            // A missing status extra counts as "added".
                            boolean isCustomServerAdded = intent.getBooleanExtra("MyChart.Preferences.CustomServerStatus", true);
                            if (isCustomServerAdded) {
                                // On a successful add the pager jumps to the first page and the
                                // pending resume reload is cancelled.
                                if (_loginModel.tryAddCustomServer(context, LoginFragment.this)) {
                                    _orgPager.setCurrentItem(0);
                                    _tryToReloadOrgsOnResume = false;
                                }
                            } else {
                                // After a successful removal, a failed phonebook leaves an empty
                                // pager; otherwise the pager steps back one page, e.g. from page 2
                                // to page 1.
                                if (_loginModel.tryRemoveCustomServer(context)) {
                                    if (_loginModel.getLoadingStatus() == LiveModel.LoadingStatus.FAILURE) {
                                        _orgAdapter.setOrgs(new ArrayList<>());
                                    } else {
                                        int curOrgPos = _orgPager.getCurrentItem();
                                        if (curOrgPos == 0) {
                                            // No earlier page to move to, so clear the preselected org
                                            setPreselectedOrgId(null);
                                        } else {
                                            _orgPager.setCurrentItem(curOrgPos - 1);
                                        }
                                    }
                                }
                            }
                            break;
                        case "MyChart.Preferences.InternalPhonebookChanged":
                            // Same refresh path as the foreground event, except the model is told
                            // the phonebook source changed.
                            _orgDataNeedsReload = true;
                            _loginModel.onPhonebookChanged(getContext());
                            updateOrgData();
                            break;
                        default:
                            break;
                    }
                }
            };
            broadcastManager.registerReceiver(_preferencesBroadcastReceiver, preferencesIntentFilter);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retval = inflater.inflate(R.layout.wp_login_fragment, container, false);
        // Views are looked up before initViews wires them.
        getViews(retval);
        initViews(retval);

        return retval;
    }

    private void DEBUGIncrementTheBackgroundImage() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending login retry so none runs against a destroyed fragment.
        _loginListenerHandler.removeCallbacksAndMessages(null);
        if (getContext() == null) {
            return;
        }
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        if (_loginBroadcastReceiver != null) {
            manager.unregisterReceiver(_loginBroadcastReceiver);
        }
        if (_preferencesBroadcastReceiver != null) {
            manager.unregisterReceiver(_preferencesBroadcastReceiver);
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean newValue) {
        // Update viewpager indicator dots when the keyboard state changes
        if (_dotsSetUpForNumber < 2) {
            _indicatorDotsParent.setVisibility(View.GONE);
            _indicatorDotsClickControls.setVisibility(View.GONE);
        } else {
            _indicatorDotsParent.setVisibility(newValue ? View.GONE : View.VISIBLE);
            _indicatorDotsClickControls.setVisibility(newValue | AccessibilityUtil.isTalkBackEnabled(getContext()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Loops through all the fragments and updates them
     */
    public void onLoginMethodsChanged() {
        // Only visible OrgFragments are notified.
        for (Fragment fragment : getVisibleFragments()) {
            if (fragment instanceof OrgFragment) {
                ((OrgFragment) fragment).onLoginMethodsChanged();
            }
        }
    }

    @Override
    public void onOrgUpdated(OrganizationLogin org) {
        // The screen is restyled only when the update concerns the org on the current page; the
        // null checks cover calls arriving before the views and adapter exist.
        if (_orgAdapter != null && _orgPager != null && getContext() != null) {
            OrganizationLogin forOrg = _orgAdapter.getOrgAtPosition(_orgPager.getCurrentItem());
            if (forOrg != null && forOrg.getOrgId().equals(org.getOrgId())) {
                onOrgSelected(org);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until onResume, login events are parked in _pausedLoginEvent instead of being
        // handled.
        _isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order on resume: token login from a stored launch URI, then the parked login event, then
        // a pending phonebook reload, then any push-notification scroll, then tooltips.
        _isPaused = false;

        // Handles if you couldn't handleTokenLogin earlier for some reason
        handleTokenLogin();

        if (_pausedLoginEvent != null) {
            handleLoginEvent(_pausedLoginEvent);
            // Cleared after handling so the event is replayed only once.
            _pausedLoginEvent = null;
        }

        if (_tryToReloadOrgsOnResume) {
            _tryToReloadOrgsOnResume = false;
            _loginModel.tryToReloadOrganizations(getContext());
        }

        scrollToPushNotification();
        ToolTipManager.createToolTips(getActivity());
    }

    public void setPreselectedOrgId(String orgID) {
        // Takes effect on the next onChanged through selectFirstOrgToShow; null lets the push,
        // auto-launch and last-login rules decide.
        _preselectedOrgId = orgID;
    }

    /**
     * Sets whether or not an "org not found" alert popup should be shown when the EULA is accepted
     *
     * @param shouldShowOrgNotFoundPopup whether the popup should be shown once the EULA is accepted
     */
    public void setShouldShowOrgNotFoundPopupAfterEULAAccepted(boolean shouldShowOrgNotFoundPopup) {
        _shouldShowOrgNotFoundPopupAfterEULAAccepted = shouldShowOrgNotFoundPopup;
    }

    public void updateAuthenticationComponentAPIFavoriteOrgList() {
        // Sends the phonebook entries of the favorited orgs, in favorites order, as a new
        // ArrayList when the authentication API is registered; otherwise nothing happens.
        Optional.ofNullable(
                (IAuthenticationComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class))
                .ifPresent(
                        api -> api.setFavoritedOrgs(
                                _loginModel.getFavoritedOrgs(getContext())
                                        .stream()
                                        .map(org -> org.getPhonebookEntry())
                                        .collect(Collectors.toCollection(ArrayList::new))));
    }

    /**
     * Loops through all the fragments and repopulates their views
     */
    public void updateOrgFragments() {
        // Only visible OrgFragments repopulate; onChanged calls this after a reload flag was set.
        for (Fragment fragment : getVisibleFragments()) {
            if (fragment instanceof OrgFragment) {
                ((OrgFragment) fragment).populateViews();
            }
        }
    }

    /**
     * Handles a login broadcast event, queueing events so they are processed in order.
     *
     * @param loginEvent Intent to send to login flow, or null to read the current login event from loginEventQueue front.
     */
    private void handleLoginEvent(@Nullable Intent loginEvent) {
        // True if we are peeking at the item on the front of the queue, false otherwise.
        boolean isPeekingQueue = false;

        // If we didn't pass in a new loginEvent, check loginEventQueue for the next item to execute.
        if (loginEvent == null) {
            // Return if there are no events on the queue.
            if (loginEventQueue.size() == 0) {
                return;
            } else {
                // There are events on the queue, grab the next one and peek.
                loginEvent = loginEventQueue.peek();
                isPeekingQueue = true;
            }
        } else {
            // Arbitrary new event. However if something else is already on the queue then we want to enforce ordered event processing by putting it at the end of the queue.
            if (loginEventQueue.size() > 0) {
                // Put the current login event into the queue.
                loginEventQueue.add(loginEvent);
                // Cancelling the pending retry and recursing handles the queue front now, so it
                // still runs before this newer event. E.g. with queue [A] and new event B, the
                // queue becomes [A, B] and A is tried at once.
                _loginListenerHandler.removeCallbacksAndMessages(null);

                // Grab the next item from the front of the queue.
                handleLoginEvent(null);
                return;
            }
        }

        // From here loginEvent is either a new event with an empty queue or the peeked queue
        // front.
        LoginHelper.LoginEventCode eventCode = LoginHelper.getEventCode(loginEvent);

        if (eventCode == LoginHelper.LoginEventCode.UNKNOWN) {
            // Unknown event type.
            // If we are peeking at the queue then remove it from the front of the queue.
            if (isPeekingQueue) {
                loginEventQueue.remove();
            }
            return;
        }

        // If the phonebook is not yet loaded, wait.
        if (_loginModel.getLoadingStatus() == LiveModel.LoadingStatus.LOADING) {
            // New event that we couldn't process because the phonebook is still in the process of loading, add it to the queue so it stays in order.
            if (!isPeekingQueue) {
                loginEventQueue.add(loginEvent);
            }
            // Retries every 100 ms on the main thread until the status leaves LOADING; a queued
            // event is peeked again, never added twice.
            _loginListenerHandler.postDelayed(() -> {
                handleLoginEvent(null);
            }, 100);
            return;
        }

        // Remove any pre-scheduled work so we don't run it twice on this loop.
        _loginListenerHandler.removeCallbacksAndMessages(null);

        switch (eventCode) {
            case START_LOGIN:
                // Show the loading indicator and hide the soft keyboard
                showLoadingIndicator(loginEvent);

                InputMethodManager softKeyboard;
                View viewForWindowToken;

                // The keyboard is hidden through the focused view's window token, falling back to
                // the pager when nothing has focus.
                if (getActivity() != null && getActivity().getWindow().getCurrentFocus() != null) {
                    softKeyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    viewForWindowToken = getActivity().getWindow().getCurrentFocus();
                } else {
                    softKeyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    viewForWindowToken = _orgPager;
                }
                softKeyboard.hideSoftInputFromWindow(viewForWindowToken.getWindowToken(), 0);
                break;
            case LOGIN_SUCCESS:
                // On success the loading views are hidden, favorites are published, and the main
                // activity starts with any deep link the event carries.
                hideLoadingIndicator();
                updateAuthenticationComponentAPIFavoriteOrgList();
                DeepLink deepLink = LoginHelper.getDeepLink(loginEvent);
                launchMainActivity(deepLink);
                break;
            case LOGIN_ERROR:
                hideLoadingIndicator();
                LoginResultCode resultCode = LoginHelper.getResultCode(loginEvent);
                String orgId = LoginHelper.getOrgId(loginEvent);
                // Without extras the issue is null, which selects the general failure message in
                // showLoginErrorAlert.
                ReportableIssue reportableIssue = loginEvent.getExtras() != null ? loginEvent.getExtras().getParcelable(LOGIN_REPORTABLE_ISSUE_KEY) : null;
                showLoginErrorAlert(resultCode, orgId, reportableIssue);
                onLoginMethodsChanged();
                break;
            default:
                break;
        }

        // If we were peeking at the queue and just finished processing the next item, remove it from the queue.
        if (isPeekingQueue) {
            loginEventQueue.remove();
        }

        // If there's still items waiting in the queue, process the next one.
        if (loginEventQueue.peek() != null) {
            handleLoginEvent(null);
        }
    }

    /**
     * Handles a request that the org selection screen scrolls to a specific org (via deep link). If the org cannot be found show an error.
     */
    private void handleOrgSelectDeepLink(String orgId) {
        // Dismiss any "Get Help" popups
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            // Open support popups are dismissed with state loss allowed, so the dismissal goes
            // through even after state has been saved.
            if (fragment instanceof SupportOptionsFragment) {
                ((SupportOptionsFragment) fragment).dismissAllowingStateLoss();
            }
        }

        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

        // Branded apps ignore org-select deep links entirely.
        if (applicationComponent.isBrandedApp()) {
            return;
        }

        // A blank org id shows the not-found popup without an id.
        if (StringUtils2.isNullOrWhiteSpace(orgId)) {
            showOrgNotFoundPopup(null);
            return;
        }

        // The loading view is hidden and any preselection dropped so it cannot override the
        // requested org; the org is added with auto-login requested and then scrolled to.
        hideLoadingIndicator();
        _preselectedOrgId = null;
        addOrgToPager(orgId, true);
        scrollToOrgPage(orgId);
    }

    private void handleTokenLogin() {
        // Runs only once the phonebook loaded successfully; until then the launch URI stays
        // stored, and onResume and onChanged try again.
        if (_loginModel._loadingStatus != LiveModel.LoadingStatus.SUCCESS) {
            return;
        }

        // The stored URI is consumed here, so a URI later rejected for a missing org or token is
        // not tried again.
        Uri possibleToken = DeepLinkManager.getAndClearLaunchUri();

        if (possibleToken == null) {
            return;
        }

        String username = null;
        String oauthToken = null;
        String authToken = null;
        String orgId = null;
        boolean isFromExternalApp = true;

        Set<String> queryParameters = possibleToken.getQueryParameterNames();
        // Unrecognised parameters are ignored.
        for (String parameter : queryParameters) {
            if (StringUtils2.isEqualIgnoreCase(parameter, LOGIN_TOKEN_USERNAME_KEY)) {
                username = Uri.decode(possibleToken.getQueryParameter(parameter));
            } else if (StringUtils2.isEqualIgnoreCase(parameter, LOGIN_TOKEN_AUTH_TOKEN_KEY)) {
                authToken = Uri.decode(possibleToken.getQueryParameter(parameter));
            } else if (StringUtils2.isEqualIgnoreCase(parameter, LOGIN_TOKEN_OAUTH_TOKEN_KEY)) {
                oauthToken = Uri.decode(possibleToken.getQueryParameter(parameter));
            } else if (StringUtils2.isEqualIgnoreCase(parameter, LOGIN_TOKEN_ORG_ID_KEY)) {
                orgId = Uri.decode(possibleToken.getQueryParameter(parameter));
            } else if (StringUtils2.isEqualIgnoreCase(parameter, LOGIN_TOKEN_FEDERATED_LOGIN_KEY)) {
                // Read with Boolean.parseBoolean, so any value other than a case-insensitive
                // "true" sets isFromExternalApp to false and clears the stored external logout URL
                // below; a missing parameter leaves it true.
                isFromExternalApp = Boolean.parseBoolean(possibleToken.getQueryParameter(parameter));
            }
        }

        if (!isFromExternalApp) {
            SamlSessionManager.clearExternalLogoutUrl();
        }

        // A token login needs an org id, at least one token and an org known to the phonebook;
        // lacking any of these it ends silently.
        if (_loginModel == null || StringUtils2.isNullOrWhiteSpace(orgId)) {
            return;
        }

        // if both the authToken and oauthToken are null, we cannot perform a token login
        if (StringUtils2.isNullOrWhiteSpace(authToken) && StringUtils2.isNullOrWhiteSpace(oauthToken)) {
            return;
        }

        OrganizationLogin organizationLogin = _loginModel.getOrganization(orgId);
        if (organizationLogin == null) {
            return;
        }

        // oauthToken takes precedence over authToken
        if (!StringUtils2.isNullOrWhiteSpace(oauthToken)) {
            LoginHelper.performOAuthTokenLogin(organizationLogin, oauthToken);
        } else {
            LoginHelper.performTokenLogin(organizationLogin, username, authToken, true);
        }
        // Runs right after the login is started, whichever token type was used.
        _loginModel.ensureOrgIsFavorited(getContext(), organizationLogin);
    }

    private void hideLoadingIndicator() {
        // Hides both the generic and the token loading views and releases back navigation; the
        // phonebook spinner is handled separately.
        _backPressedCallback.setEnabled(false);
        _loadingView.setVisibility(View.GONE);
        _loadingTokenView.setVisibility(View.GONE);
    }

    private void hideLoadingPhonebookIndicator() {
        _loadingPhonebookView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View retval) {
        // The dot listener keeps the selected dot scrolled into view on every layout pass.
        _indicatorDots.getViewTreeObserver().addOnGlobalLayoutListener(_dotListener);

        _keyboardObserver = new KeyboardObserver(retval, this);
        // Called before the adapter exists: setUpIndicatorDots then counts 0 orgs and hides the
        // dots, and the background uses the default theme color for a null org.
        onOrgSelected(null);

        IAuthenticationComponentHostingApplication hoa = IAuthenticationComponentHostingApplication.getInstance();
        // The add-org card is shown unless the hosting app hides org selection; with no hosting
        // app it is shown.
        _orgAdapter = new OrgViewPagerAdapter(this, hoa != null ? !hoa.shouldHideOrgSelection(getContext()) : true);
        _orgPager.setAdapter(_orgAdapter);
        // Each page change hides the keyboard, restyles the screen for the new org and may warn
        // about leaving a push-notification org.
        _orgPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (getContext() != null) {
                    InputMethodManager softKeyboard;
                    View viewForWindowToken;

                    if (getActivity() != null && getActivity().getWindow().getCurrentFocus() != null) {
                        softKeyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        viewForWindowToken = getActivity().getWindow().getCurrentFocus();
                    } else {
                        softKeyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        viewForWindowToken = _orgPager;
                    }
                    softKeyboard.hideSoftInputFromWindow(viewForWindowToken.getWindowToken(), 0);
                }
                OrganizationLogin organizationLogin = _orgAdapter.getOrgAtPosition(position);
                onOrgSelected(organizationLogin);
                showPushNotificationPagingPopUp(organizationLogin);
            }
        });

        if (hoa != null) {
            _manageOrgButton.setVisibility(hoa.shouldHideOrgSelection(getContext()) ? View.GONE : View.VISIBLE);
        }
        _manageOrgButton.setOnClickListener(this::onManageOrgClick);

        if (LocaleUtil2.isRightToLeft(getContext())) {
            _manageOrgButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            _manageOrgButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        _moreInfoView.setOnClickListener(this::onMoreInfoClick);
        _moreInfoView.setContentDescription(getResources().getString(R.string.wp_login_accessibility_more_options));

        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        boolean hasPreferences = myChartRefComponentAPI != null && myChartRefComponentAPI.hasAppPreferencesIntent(getContext());
        _moreInfoView.setVisibility(hasPreferences ? View.VISIBLE : View.GONE);

        // The loading overlays consume every touch so the pager and buttons beneath cannot be used
        // during loading.
        _loadingView.setOnTouchListener((v, event) -> true);
        _loadingPhonebookView.setOnTouchListener((v, event) -> true);
    }

    private void launchAppPreferences() {
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IAuthenticationComponentHostingApplication hoa = IAuthenticationComponentHostingApplication.getInstance();

        // Does nothing unless the preferences API and hosting app exist and the EULA is accepted.
        if (myChartRefComponentAPI == null || hoa == null || !hoa.isEULAAccepted(getContext())) {
            return;
        }

        Intent intent = myChartRefComponentAPI.getAppPreferencesIntent(getContext());
        startActivity(intent);
    }

    /**
     * Static handlers receive the fragment explicitly; increment stops at the last page, e.g. with
     * 4 pages at position 3 nothing happens.
     */
    private static void onIncrementClick(LoginFragment loginFragment, View v) {
        int curPos = loginFragment._orgPager.getCurrentItem();

        if (curPos + 1 < loginFragment._orgAdapter.getItemCount()) {
            loginFragment._orgPager.setCurrentItem(curPos + 1, true);
        }
    }

    /**
     * Decrement stops at page 0.
     */
    private static void onDecrementClick(LoginFragment loginFragment, View v) {
        int curPos = loginFragment._orgPager.getCurrentItem();

        if (curPos - 1 >= 0) {
            loginFragment._orgPager.setCurrentItem(curPos - 1, true);
        }
    }

    /**
     * Wired only to TalkBack dots; scrolls with animation to the tapped dot's page.
     */
    private static void onIndicatorDotClick(LoginFragment loginFragment, int position, View v) {
        loginFragment._orgPager.setCurrentItem(position, true);
    }

    private void onManageOrgClick(View v) {
        launchOrgSelection();
    }

    private void onMoreInfoClick(View v) {
        if (getActivity() == null) {
            return;
        }

        // Only the preferences menu item is handled; other items return false.
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.wp_login_menu_options, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.wp_login_option_preferences) {
                launchAppPreferences();
                return true;
            }
            return false;
        });

        popup.show();
    }

    private void launchEmailEpic() {
        // The support text download starts in the background and the popup is built without
        // waiting for it.
        loadEmailEpicContent();

        StringBuilder alertMessage = new StringBuilder();

        // Message is the first paragraph, five topics each on a new line after a bullet, then the
        // closing paragraph.
        alertMessage.append(getString(R.string.wp_login_email_popup_message_p1))
                .append("\n \u2022  ").append(getString(R.string.wp_login_email_popup_topic_login))
                .append("\n \u2022  ").append(getString(R.string.wp_login_email_popup_topic_userpass))
                .append("\n \u2022  ").append(getString(R.string.wp_login_email_popup_topic_signup))
                .append("\n \u2022  ").append(getString(R.string.wp_login_email_popup_topic_proxyaccess))
                .append("\n \u2022  ").append(getString(R.string.wp_login_email_popup_topic_visibleinfo))
                .append("\n\n").append(getString(R.string.wp_login_email_popup_message_p2));

        AlertFragments.AlertFragment emailPopupfragment = AlertFragments.makeAlertFragment(requireContext(), getEmailEpicAlertDialogTheme(), null, alertMessage.toString(),
                true);
        // Positive button opens a help page in the in-app browser using the default theme.
        emailPopupfragment.addPositiveButton(getString(R.string.wp_login_email_popup_FAQ_button),
                (dialog, which) -> WebUtil.launchInternalBrowser(requireContext(), "https://help.example/Help", getDefaultTheme()));

        emailPopupfragment.addNegativeButton(getString(R.string.wp_login_email_popup_email_button), (dialog, which) -> {
            // Builds a mailto URI from the support address, the English subject and the body from
            // getEmailEpicBody, then hands it to whichever app handles ACTION_VIEW.
            String urlString = "mailto:" + EPIC_SUPPORT_EMAIL +
                    "?subject=" + getEmailEpicSubject() +
                    "&body=" + LoginFragmentKt.getEmailEpicBody(this);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
            requireContext().startActivity(intent);
        });
        // Neutral button only closes the popup.
        emailPopupfragment.addNeutralButton(getString(R.string.wp_login_email_popup_back_button), null);
        emailPopupfragment.show(getChildFragmentManager(), null);
    }

    /**
     * Launches the application main activity.
     */
    private void launchMainActivity(DeepLink deepLink) {
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

        if (myChartRefComponentAPI != null) {
            Intent mainActivityIntent = myChartRefComponentAPI.getMainActivityIntent(getContext(), deepLink);
            // NEW_TASK plus CLEAR_TASK starts the main screen in a fresh task, and the login
            // activity is finished as well; without the API nothing is launched.
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivityIntent);
            getActivity().finish();
        }
    }

    /**
     * Launches the workflow for the user to manage (favorite) Organizations
     */
    private void launchOrgSelection() {
        IAuthenticationComponentHostingApplication hoa = IAuthenticationComponentHostingApplication.getInstance();

        // Org selection opens only after the EULA is accepted; the result returns to
        // onActivityResult under ORG_SELECTION_REQUEST.
        if (hoa != null && hoa.isEULAAccepted(getContext())) {
            Intent intent = hoa.getOrgSelectionIntent(getContext(), false);
            startActivityForResult(intent, ORG_SELECTION_REQUEST);
        }
    }

    private void loadEmailEpicContent() {
        // A separate thread keeps the network read off the main thread; any failure only prints
        // the stack trace and leaves the previous content.
        Thread thread = new Thread(() -> {
            try {
                URL url = new URL(EPIC_SUPPORT_CONTENT_URL);
                URLConnection urlConnection = url.openConnection();
                // Connection and stream are opened through the Callback wrapper rather than
                // directly.
                Callback.openConnection(urlConnection);
                try (InputStream inputStream = Callback.getInputStream(urlConnection);
                     Scanner s = new Scanner(inputStream, "UTF-8").useDelimiter("\\A")) {
                    _emailEpicContent = s.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }

    private void onOrgSelected(@Nullable final OrganizationLogin selectedOrganization) {
        // A null org means no org, e.g. the first call from initViews; the manage button then
        // keeps whatever theme override it had.
        LoginFragmentKt.setStatusBarColor(this, selectedOrganization);

        if (selectedOrganization != null) {
            // Override the theme for the manage org button with the selected org's theme
            _manageOrgButton.setThemeOverride(selectedOrganization.getLoginTheme());
        }

        updateBackground(selectedOrganization);

        _manageOrgButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.wp_pencil));

        // Update the indicator dots after the other stuff in this method has been run
        setUpIndicatorDots(selectedOrganization);
    }

    private void onPhonebookDataLoaded() {
        // Acts only when an auto-launch org id is stored. A known org is handled like an
        // org-select deep link; an unknown one shows the not-found popup only after a successful
        // load and when no popup is pending or deferred.
        String orgIdToAutoLaunchLogin = _loginModel.getOrgIdForAutoLaunchLogin();
        if (StringUtils2.isNullOrWhiteSpace(orgIdToAutoLaunchLogin)) {
            return;
        }

        OrganizationLogin selectedOrg = _loginModel.getOrganization(orgIdToAutoLaunchLogin);
        if (selectedOrg == null) {
            // Couldn't get the org in the existing phonebook data, so show popup saying it couldn't be found
            if (_loginModel._loadingStatus == LiveModel.LoadingStatus.SUCCESS && !_suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup && !_shouldShowOrgNotFoundPopupAfterEULAAccepted) {
                showOrgNotFoundPopup(orgIdToAutoLaunchLogin);
            }
        } else {
            handleOrgSelectDeepLink(orgIdToAutoLaunchLogin);
        }
    }

    private void putFocusBackBeforeLoginAttempt(String orgId) {
        // Like the other per-org forwards, a no-op when the org's page is not visible.
        OrgFragment orgFragment = getOrgFragment(orgId);
        if (orgFragment == null) {
            return;
        }

        orgFragment.putFocusBackBeforeLoginAttempt();
    }

    /**
     * Returns true when the pager has been scrolled to the passed org
     *
     * @param orgId the orgID to scroll to
     * @return true when the pager has been scrolled to the passed org
     */
    private boolean scrollToOrgPage(String orgId) {
        // Same matching as getOrgForOrgId: an exact id first, else the first id beginning with
        // orgId plus "-". On a match the pager moves there with its default smooth scroll, and
        // true is returned even when the page fragment is not found for scrollToTop.
        int foundOrgPos = -1;
        int orgLikePos = -1;
        for (int curOrg = 0; curOrg < _orgAdapter.getItemCount(); curOrg++) {
            OrganizationLogin curOrgObj = _orgAdapter.getOrgAtPosition(curOrg);

            if (curOrgObj == null || curOrgObj.getOrgId() == null) {
                continue;
            }

            if (curOrgObj.getOrgId().equals(orgId)) {
                foundOrgPos = curOrg;
                break;
            } else if (curOrgObj.getOrgId().startsWith(orgId + "-") && orgLikePos == -1) {
                orgLikePos = curOrg;
            }
        }

        if (foundOrgPos != -1) {
            _orgPager.setCurrentItem(foundOrgPos);
        } else if (orgLikePos != -1) {
            _orgPager.setCurrentItem(orgLikePos);
            foundOrgPos = orgLikePos;
        }

        if (foundOrgPos != -1) {

            // Scroll the org's page to the top if its fragment can be found by the pager's fragment tag
            FragmentManager manager = getChildFragmentManager();
            // Looked up by the tag "f" plus position, e.g. "f2" for the third page; any other tag
            // leaves the page's scroll untouched.
            Fragment maybeFragment = manager.findFragmentByTag("f" + foundOrgPos);
            if (maybeFragment instanceof OrgFragment) {
                ((OrgFragment) maybeFragment).scrollToTop();
            }

            return true;
        }

        return false;
    }

    private boolean scrollToPushNotification() {

        // The cached push org is cleared only after a successful scroll, so an org not yet in the
        // pager is tried again on the next resume or list change. On success it becomes the
        // preselection and auto-start login for it is turned off.
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        if (deepLinkComponent != null) {
            String orgId = deepLinkComponent.getOrgIdCachePreLogin();

            if (!StringUtils2.isNullOrWhiteSpace(orgId) && scrollToOrgPage(orgId)) {
                _scrolledToPushNotificationOrg = orgId;
                _preselectedOrgId = orgId;
                deepLinkComponent.clearOrgIdCachePreLogin();
                _loginModel.setAutoStartLoginForOrg(getContext(), orgId, false);
                return true;
            }
        }

        return false;
    }

    /**
     * Manually scrolls to the preselected org, or the last successfully logged in org
     */
    private void selectFirstOrgToShow() {
        // Priority: preselected org, push-notification org, auto-launch org, last logged-in org,
        // else the current page. A preselected org wins even when scrolling to it fails.
        if (_preselectedOrgId != null) {
            // There's a preselected org to go to, try to scroll to it and don't check any other conditions
            scrollToOrgPage(_preselectedOrgId);
            return;
        }
        if (scrollToPushNotification()) {
            // We scrolled to an org because of a push notification so don't bother checking any other conditions
            return;
        }
        String autoLaunchOrgId = _loginModel.getOrgIdForAutoLaunchLogin();
        if (!StringUtils2.isNullOrWhiteSpace(autoLaunchOrgId)) {
            // The auto-launch org is added first, without auto-login, because scrollToOrgPage only
            // finds orgs already in the adapter.
            addOrgToPager(autoLaunchOrgId, false);
            if (scrollToOrgPage(autoLaunchOrgId)) {
                // Remember what we were originally supposed to select
                _preselectedOrgId = autoLaunchOrgId;
                return;
            }
        }

        // Either no preference on what to show or we couldn't find it, check the last successfully logged in org
        String mostRecentlyLoggedInOrg = LoginHelper.getLastLoginOrg(getContext());
        if (mostRecentlyLoggedInOrg != null) {
            // It's OK if we can't get to the pager page, we selected default
            if (scrollToOrgPage(mostRecentlyLoggedInOrg)) {
                _preselectedOrgId = mostRecentlyLoggedInOrg;
            }
        }

        // Otherwise just show the first org, nothing special
    }

    private final ViewTreeObserver.OnGlobalLayoutListener _dotListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Position is the selected org's index in the favorites list, used as the dot index; a
            // null or unlisted org gives -1 and no scroll. Scrolling uses the dot's x within the
            // dots row.
            if (getContext() == null) {
                return;
            }
            int position = -1;
            if (_dotsSetUpForOrg != null) {
                position = _loginModel.getFavoritedOrgs(getContext()).indexOf(_dotsSetUpForOrg);
            }

            View v = null;
            if (position != -1 && _indicatorDots.getChildCount() > position) {
                v = _indicatorDots.getChildAt(position);
            }

            if (v != null && _indicatorDotsParent != null) {
                // Keep the selected indicator dot scrolled into view
                _indicatorDotsParent.scrollTo((int) v.getX(), 0);
            }
        }
    };

    /**
     * Sets up indicator dots based on the selected org and the number of orgs showing
     *
     * @param forOrg the current org
     */
    private void setUpIndicatorDots(@Nullable OrganizationLogin forOrg) {
        // A null org selects the last dot, e.g. 4 pages with a null org fill dot 3; an org missing
        // from favorites gives index -1 and no filled dot.
        int numOrgs = _orgAdapter == null ? 0 : _orgAdapter.getItemCount();
        int selectedIndex = forOrg == null ? numOrgs - 1 : _loginModel.getFavoritedOrgs(getContext()).indexOf(forOrg);
        int dotSize = getResources().getDimensionPixelSize(R.dimen.wp_indictor_dot_size);
        int padding = getResources().getDimensionPixelSize(R.dimen.wp_general_margin);

        // Nothing to do if the dots are already set up for this org and org count
        if (_dotsSetUpForNumber == numOrgs && _dotsSetUpForOrg == forOrg) {
            return;
        }

        _dotsSetUpForNumber = numOrgs;
        _dotsSetUpForOrg = forOrg;
        _indicatorDots.removeAllViews();
        // The arrow controls hide first and reappear at the end only when TalkBack is off.
        _indicatorDotsClickControls.setVisibility(View.GONE);

        if (numOrgs < 2) {
            _indicatorDotsParent.setVisibility(View.GONE);
            _indicatorDotsClickControls.setVisibility(View.GONE);
            return;
        }

        _indicatorDotsParent.setVisibility(View.VISIBLE);
        String orgName = forOrg == null ? getResources().getString(R.string.wp_login_accessibility_add_org_card) : forOrg.getPhonebookEntry().getMyChartBrandName();
        // The description names the selected org, or the add-org text for null, along with the
        // page count.
        _indicatorDots.setContentDescription(getResources().getString(R.string.wp_login_accessibility_view_pager, orgName, "" + numOrgs));

        for (int curDot = 0; curDot < numOrgs; curDot++) {
            final ImageView curImageView = new ImageView(getContext());
            curImageView.setImageDrawable(getResources().getDrawable(curDot == selectedIndex ? R.drawable.wp_indicator_filled : R.drawable.wp_indicator_outline));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            curImageView.setElevation(padding);

            // If we're the last dot, add padding to the end side. If we are not, only the start side of the next cell will add padding so the cells don't touch.
            params.setMargins(padding, padding, curDot == numOrgs - 1 ? padding : padding / 2, padding);
            _indicatorDots.addView(curImageView, params);

            // With TalkBack, each non-selected dot becomes a button labelled with its org's name,
            // or the add-org text when its page has no org, that jumps to that page.
            if (AccessibilityUtil.isTalkBackEnabled(getContext()) && curDot != selectedIndex) {
                final int dotPosition = curDot;
                curImageView.setOnClickListener(v -> onIndicatorDotClick(this, dotPosition, v));

                OrganizationLogin currentOrg = _orgAdapter.getOrgAtPosition(curDot);
                String indicatorName = currentOrg != null ? currentOrg.getPhonebookEntry().getMyChartBrandName() : getResources().getString(R.string.wp_login_accessibility_add_org_card);
                curImageView.setContentDescription(getResources().getString(R.string.wp_login_accessibility_view_pager_dot_selection, indicatorName));
            }
        }

        // If TalkBack is enabled, have the indicator dots be clickable. Otherwise show controls to scroll organizations and have the indicators be unclickable.
        if (!AccessibilityUtil.isTalkBackEnabled(getContext())) {
            _indicatorDotsClickControls.setVisibility(View.VISIBLE);
            _indicatorDotsClickControlsIncrement.setOnClickListener(v -> onIncrementClick(this, v));
            _indicatorDotsClickControlsDecrement.setOnClickListener(v -> onDecrementClick(this, v));
        }
    }

    private void setUpBackground(@ColorInt int tintColor, final ImageSource imageSource) {
        // The tint fills the background view at once and the window resets to white; with an image
        // source the image loads asynchronously and, when it yields a window drawable, the window
        // background replaces the view.
        _orgBackground.setVisibility(View.VISIBLE);
        // Whether or not we are successful in downloading the background, let the user see the solid background color
        _orgBackground.setBackgroundColor(tintColor);
        getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (imageSource == null) {
            return;
        }

        //Retrieve the image based on the imageSource
        ImageLoader.loadImage(getContext(), imageSource, new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable drawable, @Nullable ImageSource loadedSource) {
                // Only apply the image if it still belongs to the org on the current page
                OrganizationLogin currentOrganizationLogin = _orgAdapter.getOrgAtPosition(_orgPager.getCurrentItem());
                // Comparing URLs case-insensitively against the current page drops loads that
                // finish after a swipe to another org or to a page without a background image.
                if (currentOrganizationLogin == null || currentOrganizationLogin.getBackgroundImage() == null || !currentOrganizationLogin.getBackgroundImage().getImageURL().equalsIgnoreCase(loadedSource.getImageURL())) {
                    return;
                }

                if (drawable.getBitmap() == null || getActivity() == null || getActivity().getWindow() == null) {
                    return;
                }
                // When no window drawable is produced, the solid tint view stays visible.
                final Drawable windowDrawable = UiHelpers.getWindowDrawableForImage(getActivity(), drawable.getBitmap(), tintColor);

                if (windowDrawable != null) {
                    _orgBackground.setVisibility(View.GONE);
                    getActivity().getWindow().setBackgroundDrawable(windowDrawable);
                }
            }

            // A failed load keeps the solid tint color.
            @Override
            public void onImageLoadFailed(@NonNull ImageSource failedSource) {
            }
        });
    }

    private void showGetHelp(OrganizationLogin org, ReportableIssue issue) {
        // Shown through the activity's support fragment manager rather than this fragment's child
        // manager.
        SupportOptionsFragment.getInstance(org.getOrgId(), issue).show(getActivity().getSupportFragmentManager(), null);
    }

    private void showLoadingIndicator(Intent loginEvent) {
        // Back presses are blocked first. A token-auth event for a known org shows the token view
        // with the org logo, and if the logo loader's listener fires the brand name replaces the
        // logo; any other start shows the generic loading view.
        _backPressedCallback.setEnabled(true);
        boolean isTokenAuth = LoginHelper.isTokenAuthEvent(loginEvent);
        String orgIdForEvent = LoginHelper.getOrgId(loginEvent);
        OrganizationLogin orgForTokenLogin = _loginModel.getOrganization(orgIdForEvent);

        if (isTokenAuth && orgForTokenLogin != null) {
            _loadingTokenView.setVisibility(View.VISIBLE);
            _loadingTokenOrg.setLoadingListener(() -> {
                _loadingTokenName.setVisibility(View.VISIBLE);
                _loadingTokenOrg.setVisibility(View.GONE);
            });
            _loadingTokenName.setText(orgForTokenLogin.getPhonebookEntry().getMyChartBrandName());
            _loadingTokenName.setVisibility(View.GONE);
            _loadingTokenOrg.setVisibility(View.VISIBLE);
            _loadingTokenOrg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            _loadingTokenOrg.setContentDescription(orgForTokenLogin.getPhonebookEntry().getMyChartBrandName());
            _loadingTokenOrg.setVisibility(View.VISIBLE);
            _loadingTokenOrg.setImage(orgForTokenLogin.getOrgLogo(getContext()), null, null, null, null, false);
            // TalkBack users hear which org is being logged into.
            AccessibilityUtil.announceWithTalkBack(getContext(), getContext().getResources().getString(R.string.wp_login_logging_in_user_ax, orgForTokenLogin.getPhonebookEntry().getMyChartBrandName()));
        } else {
            _loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingPhonebookIndicator() {
        _loadingPhonebookView.setVisibility(View.VISIBLE);
    }

    private void showLoginErrorAlert(LoginResultCode resultCode, String orgId, @Nullable ReportableIssue reportableIssue) {
        // User cancellation and two-factor failure end silently. An invalid secondary auth token
        // disables that method on the org page and still shows an alert.
        if (resultCode == LoginResultCode.USER_CANCELED) {
            return;
        }

        if (resultCode == LoginResultCode.TWO_FACTOR_FAILED) {
            return;
        }

        if (resultCode == LoginResultCode.SECONDARY_LOGIN_INVALID_AUTH_TOKEN) {
            disableSecondaryLoginMethodForLastAttempt(orgId);
        }

        Context context = requireContext();

        String errorTitle = null;
        // Default message: general failure without a reportable issue, server error with one; it
        // stays in use when the org id is blank or unknown.
        String errorMessage = context.getResources().getString(reportableIssue == null ? R.string.wp_login_failed_general : R.string.wp_generic_failed_servererror);
        OrganizationLogin organizationLogin = null;

        if (!StringUtils2.isNullOrWhiteSpace(orgId)) {
            organizationLogin = _loginModel.getOrganization(orgId);

            if (organizationLogin != null) {
                errorTitle = resultCode.getErrorTitle(context, organizationLogin, null);
                errorMessage = resultCode.getErrorMessage(context, organizationLogin, null);
            }
        }

        // A result code may give no message for a known org, in which case no alert appears.
        if (errorMessage == null) {
            return;
        }

        final AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(context, (IPETheme) null, errorTitle, errorMessage, true);

        // Unknown org: a plain alert whose OK returns focus to that org's page when it is visible.
        if (organizationLogin == null) {
            alertFragment.addOKButton(context, (dialog, which) -> putFocusBackBeforeLoginAttempt(orgId));
            alertFragment.show(getChildFragmentManager(), null);
            return;
        }

        showLoginErrorAlertHelper(resultCode, organizationLogin, errorMessage, errorTitle, reportableIssue);
    }

    private void showLoginErrorAlertHelper(LoginResultCode resultCode,
                                           OrganizationLogin organizationLogin,
                                           @NonNull String errorMessage, String errorTitle, ReportableIssue reportableIssue) {
        // For MAX_PASSWORD_EXCEEDED_CAN_RESET when reset is available, the alert offers reset and
        // cancel only; otherwise OK plus Get Help when an issue exists and the org has support
        // options.
        if (organizationLogin == null) {
            return;
        }

        Context context = requireContext();
        IAuthenticationComponentHostingApplication hoa = IAuthenticationComponentHostingApplication.getInstance();
        final AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(context, (IPETheme) null, errorTitle, errorMessage, true);
        boolean isOkButton = true;

        if (resultCode == LoginResultCode.MAX_PASSWORD_EXCEEDED_CAN_RESET && hoa != null && hoa.canLaunchResetPasswordWorkflow(getContext(), organizationLogin.getPhonebookEntry())) {
            // The button text inserts the org's own wording for password.
            String actionString = getString(R.string.wp_login_max_attempts_exceeded_can_reset_password_button, organizationLogin.getPasswordText(getContext()));
            alertFragment.addPositiveButton(actionString, ((dialog, which) -> hoa.launchResetPasswordWorkflow(getContext(),
                    organizationLogin.getPhonebookEntry(), organizationLogin.getLoginTheme())));
            alertFragment.addNegativeButton(getString(R.string.wp_generic_cancel), null);
            isOkButton = false;
        }

        if (isOkButton) {
            alertFragment.addOKButton(context, (dialog, which) -> {
                // If the org has no ID, no focus will be put back
                if (!StringUtils2.isNullOrWhiteSpace(organizationLogin.getOrgId())) {
                    putFocusBackBeforeLoginAttempt(organizationLogin.getOrgId());
                }
            });
            if (reportableIssue != null && organizationLogin.hasSupportOptions()) {
                alertFragment.addNeutralButton(getString(R.string.wp_login_get_help_button),
                        (dialog, which) -> showGetHelp(organizationLogin, reportableIssue));
            }
        }
        alertFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Handles showing a dialog for when the user tries to auto log into (or scroll to) an organization and it can't be found
     *
     * @param orgId the orgID that attempted to be found
     */
    private void showOrgNotFoundPopup(String orgId) {
        // Without a hosting application nothing is shown and no flag changes.
        IAuthenticationComponentHostingApplication hoa = IAuthenticationComponentHostingApplication.getInstance();
        if (hoa == null) {
            return;
        }
        Context context = requireContext();

        // Don't auto launch org selection until this popup is closed
        _suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup = true;

        // If EULA not accepted, this dialog will show when the EULA is dismissed
        if (!hoa.isEULAAccepted(context)) {
            _shouldShowOrgNotFoundPopupAfterEULAAccepted = true;
            // Remember which org was trying to be scrolled to when the dialog appears after the EULA is accepted
            _loginModel.setOrgIdForAutoLaunchLogin(orgId);

            return;
        }

        String message;
        if (StringUtils2.isNullOrWhiteSpace(orgId)) {
            message = context.getString(R.string.wp_login_organization_not_found_null_message);
        } else {
            message = context.getString(R.string.wp_login_organization_not_found_message, orgId);
        }

        AlertFragments.AlertFragment alertDialog = AlertFragments.makeAlertFragment(context, (IPETheme) null,
                context.getString(R.string.wp_login_organization_not_found_title), message, true);
        // OK clears the auto-launch id and both flags, sends users with no favorites to org
        // selection after a successful load, and hides any loading view.
        alertDialog.addOKButton(context, (dialog, which) -> {
            _loginModel.setOrgIdForAutoLaunchLogin(null);
            _shouldShowOrgNotFoundPopupAfterEULAAccepted = false;
            _suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup = false;

            LoginLiveModel loginLiveModel = _loginModel;

            // If the user has no favorited orgs, force them into org selection
            if (loginLiveModel._loadingStatus == LiveModel.LoadingStatus.SUCCESS && loginLiveModel.getFavoritedOrgs(requireContext()).isEmpty()) {
                launchOrgSelection();
            }

            hideLoadingIndicator();
        });
        // Use commitAllowingStateLoss because this is called from onChanged
        getChildFragmentManager().beginTransaction().add(alertDialog, null).commitAllowingStateLoss();
    }

    /**
     * Shows an alert and scrolls back to the push notification org when a page for another org is selected.
     *
     * @param selectedOrganization the org of the selected page, or null
     */
    private void showPushNotificationPagingPopUp(OrganizationLogin selectedOrganization) {
        // Staying on the push org, or on an org whose id extends it with "-", is allowed, e.g.
        // push "ABC" and page "ABC-2".
        if (StringUtils2.isNullOrWhiteSpace(_scrolledToPushNotificationOrg)) {
            return;
        }

        if (selectedOrganization != null) {
            String cardOrgId = selectedOrganization.getOrgId();
            if (cardOrgId.equals(_scrolledToPushNotificationOrg) || cardOrgId.startsWith(_scrolledToPushNotificationOrg + "-")) {
                return;
            }
        }

        // If the push org is no longer in the pager, nothing is shown and the field stays set.
        OrganizationLogin notSelectedOrg = getOrgForOrgId(_scrolledToPushNotificationOrg);
        Context context = getContext();

        if (notSelectedOrg != null && context != null) {

            String selectedOrgName = notSelectedOrg.getPhonebookEntry().getMyChartBrandName();
            AlertFragments.AlertFragment pushForOrgFragment = AlertFragments.makeAlertFragment(
                    context,
                    (IPETheme) null,
                    getResources().getString(R.string.wp_login_organization_change_title),
                    getResources().getString(R.string.wp_login_organization_change_message, selectedOrgName),
                    true);

            pushForOrgFragment.addOKButton(context, null);
            // Shown through the parent manager, unlike the other alerts here.
            pushForOrgFragment.show(getParentFragmentManager(), null);

            // Only show this alert once
            scrollToOrgPage(_scrolledToPushNotificationOrg);
            _scrolledToPushNotificationOrg = null;
        }
    }

    private void updateBackground(@Nullable OrganizationLogin forOrg) {
        // Null org: the default theme's bar tint passed through getFadedColor with 10, and no
        // image; otherwise the org's header background color and its background image.
        int startColor;

        // If you pass a null org in (e.g. when viewing the add org card), use a faded version of the default theme's bar tint color
        if (forOrg == null) {
            startColor = OrganizationLoginHelper.getFadedColor(getDefaultTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BAR_TINT_COLOR), 10);
            setUpBackground(startColor, null);
        } else {
            startColor = forOrg.getLoginTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR);
            setUpBackground(startColor, forOrg.getBackgroundImage());
        }
    }

    private void updateOrgData() {
        // Skipped when the fragment is not visible; otherwise re-registers this fragment, with its
        // own lifecycle, as observer of the list that getOrganizations returns.
        if (!isVisible()) {
            return;
        }

        _loginModel.getOrganizations(getContext()).observe(this, this);
    }
}
