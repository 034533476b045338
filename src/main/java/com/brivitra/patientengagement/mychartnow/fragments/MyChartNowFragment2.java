/*
 * Full-screen screen that shows a patient's current encounter under a collapsing app bar, on top
 * of the behaviour inherited from MyChartNowFragment. onViewCreated binds the views, hides the
 * host's action bar and toolbar, sets the description text and branded colours, and wires up
 * accessibility, the close controls and window shared-element transition listeners before it hands
 * off to the superclass. As the app bar scrolls, onOffsetChanged cross-fades the header holder and
 * the toolbar title, and slides and resizes the toolbar profile image between the header's image
 * position and its own. displayEncounter either closes the screen when there is no encounter, or
 * reveals the close controls and runs a one-shot secondary deep link kept in the arguments. When
 * the view is torn down, it reloads activities and switches the session context. onDestroy
 * detaches the transition listeners that onViewCreated added.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.mychartnow.MyChartNowComponentAPI;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.ContextType;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;
import com.brivitra.patientengagement.mychartnow.utilities.SessionContextUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own app-bar offset listener; onViewCreated registers it on the layout's
 * AppBarLayout, so onOffsetChanged only runs after the view fields are bound.
 */
public class MyChartNowFragment2 extends MyChartNowFragment implements AppBarLayout.OnOffsetChangedListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Opts into options-menu callbacks; the close action itself comes from a menu inflated
        // straight into the layout's own toolbar in onViewCreated.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.wp_mychart_now_fullscreen_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // The window's transitions can outlive this fragment, and the inner-class listeners hold a
        // reference to it, so they are detached before the superclass finishes destroying.
        removeTransitionListeners();
        super.onDestroy();
    }

    /**
     * Removes the listeners added in onViewCreated from the window's transitions.
     */
    private void removeTransitionListeners() {
        // Each field is nulled after removal, so a repeat call does nothing; onViewCreated relies
        // on this when it clears old listeners before adding new ones.
        if (getActivity() != null && getActivity().getWindow() != null) {
            if (enterTransitionListener != null) {
                getActivity().getWindow().getSharedElementEnterTransition().removeListener(enterTransitionListener);
                enterTransitionListener = null;
            }
            if (returnTransitionListener != null) {
                getActivity().getWindow().getSharedElementReturnTransition().removeListener(returnTransitionListener);
                returnTransitionListener = null;
            }
        }
    }

    /**
     * Both listener fields are null until onViewCreated attaches them to the window, and they
     * return to null once removeTransitionListeners detaches them.
     */
    public EnterTransitionListener enterTransitionListener;
    public ReturnTransitionListener returnTransitionListener;
    /**
     * The view fields below are looked up in onViewCreated; each can be null if the inflated
     * layout has no view with that id, which is why most uses null-check them.
     */
    public NestedScrollView scrollView;
    public View headerFragmentHolder;
    public View mainContent;
    public Button closeButton;
    public TextView closeMenuItemView;
    public TextView homeDescription;
    public AppBarLayout appBarLayout;
    public TextView toolbarTitle;
    public PersonImageView toolbarProfileImage;
    public ConstraintLayout toolbarContainer;
    /**
     * Stays 0 until a patient is present; then it is white, or the organization theme's background
     * colour. The enter animation ends on it and the return animation starts from it.
     */
    public int brandedBackgroundColor;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Skips offset callbacks that arrive before every view this method touches is bound.
        if (this.appBarLayout == null || toolbarTitle == null || toolbarProfileImage == null || toolbarContainer == null || headerFragmentHolder == null) {
            return;
        }
        // The offset is zero or negative, so this runs from 1 when fully expanded to 0 when fully
        // collapsed; with a scroll range of 200 and an offset of -50 it is 1 - 50/200 = 0.75.
        float scrollAlpha = 1f - (Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange());
        float titleStartAt = 0.5f;
        Drawable appBarLayoutBackgroundDrawable = this.appBarLayout.getBackground();

        // The background becomes opaque over the first half of the collapse: at scrollAlpha 0.75
        // it is (0.25 / 0.5) * 255 ≈ 127, and from scrollAlpha 0.5 down it stays capped at 255.
        appBarLayoutBackgroundDrawable.setAlpha((int) (Math.min((1-scrollAlpha) / titleStartAt, 1f) * 255));
        // The title fades in only in the second half: at scrollAlpha 0.25 it is 0.75 / 0.5 - 1 =
        // 0.5, and for any scrollAlpha above 0.5 it is clamped to 0.
        toolbarTitle.setAlpha(Math.max(((1 - scrollAlpha) / titleStartAt) - 1f, 0f));
        // The header holder mirrors the title and is visible only in the first half: 0.5 at
        // scrollAlpha 0.75, and 0 once scrollAlpha reaches 0.5 or less.
        headerFragmentHolder.setAlpha(Math.max(((scrollAlpha / titleStartAt) - 1f), 0f));
        View outsourcedHeader = null;
        // The image morph runs only when the header fragment supplies a profile image to line up
        // with; otherwise the image keeps its layout position and size.
        if (getContext() != null && getHeaderFragment() != null && getHeaderFragment().getProfileImage() != null) {
            outsourcedHeader = getHeaderFragment().getProfileImage();
            // At scrollAlpha 1 the toolbar image is shifted onto the header image's position, and
            // at 0 it is back in its own spot. With a header left of 48, an image left of 16 and a
            // container left of 8, the shift is 24 px when expanded and 12 px halfway.
            float horizDelta = (outsourcedHeader.getLeft() - toolbarProfileImage.getLeft() - toolbarContainer.getLeft()) * scrollAlpha;
            float vertDelta = (outsourcedHeader.getTop() - toolbarProfileImage.getTop()) * scrollAlpha;
            toolbarProfileImage.setTranslationX(horizDelta);
            toolbarProfileImage.setTranslationY(vertDelta);
            // The size moves linearly from the header size (when expanded) to the toolbar size
            // (when collapsed); with 80 px and 40 px dimensions it is 40 + 40 * 0.5 = 60 px at
            // halfway.
            int imageSizeDif = getContext().getResources().getDimensionPixelSize(R.dimen.now_header_profile_image_size) - getContext().getResources().getDimensionPixelSize(R.dimen.now_toolbar_profile_image_size);
            float sizeDelta = imageSizeDif *  scrollAlpha;
            int newSize = (int) (getContext().getResources().getDimensionPixelSize(R.dimen.now_toolbar_profile_image_size) + sizeDelta);
            ViewGroup.LayoutParams profileImageLayoutParams = toolbarProfileImage.getLayoutParams();
            profileImageLayoutParams.width = newSize;
            profileImageLayoutParams.height = newSize;
            toolbarProfileImage.setLayoutParams(profileImageLayoutParams);

            // The title moves left by the same pixel count the image grew, for example -20 px when
            // the image is 60 px against a 40 px base.
            toolbarTitle.setTranslationX(-sizeDelta);
        }

        // Visibility has three states. Fully expanded shows only the header. Fully collapsed shows
        // only the toolbar title and image. In between both are shown, but the header's own image
        // is hidden, since the moving toolbar copy stands in for it.
        if (verticalOffset == 0) { // expanded
            toolbarTitle.setVisibility(View.INVISIBLE);
            toolbarProfileImage.setVisibility(View.INVISIBLE);
            headerFragmentHolder.setVisibility(View.VISIBLE);
            if (outsourcedHeader != null) {
                outsourcedHeader.setVisibility(View.VISIBLE);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) { // collapsed
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarProfileImage.setVisibility(View.VISIBLE);
            headerFragmentHolder.setVisibility(View.INVISIBLE);
            if (outsourcedHeader != null) {
                outsourcedHeader.setVisibility(View.INVISIBLE);
            }
        } else {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarProfileImage.setVisibility(View.VISIBLE);
            headerFragmentHolder.setVisibility(View.VISIBLE);
            if (outsourcedHeader != null) {
                outsourcedHeader.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Convenience overload that passes an empty secondary deep link and no animation flag.
     */
    public static Fragment newInstance(PatientContext patientContext) {
        return MyChartNowFragment2.newInstance(patientContext, "", false);
    }

    public static Fragment newInstance(PatientContext patientContext, String secondaryDeepLinkUrl, boolean isAnimated) {
        Fragment fragment = new MyChartNowFragment2();
        Bundle arguments = new Bundle();
        // The key literals carry the superclass's name as a prefix; getSecondaryDeepLinkUrl and
        // executeSecondaryDeepLink read and remove the same deep-link literal, so any rename must
        // change all of them together.
        arguments.putParcelable("MyChartNowFragment.KEY_PATIENT_CONTEXT", patientContext);
        arguments.putString("MyChartNowFragment.KEY_SECONDARY_DEEP_LINK_URL", secondaryDeepLinkUrl);
        arguments.putBoolean("MyChartNowFragment.KEY_IS_ANIMATED", isAnimated);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        scrollView = view.findViewById(R.id.wp_mychart_now_fullscreen_scrollview);
        headerFragmentHolder = view.findViewById(R.id.header_fragment_holder);
        mainContent = view.findViewById(R.id.wp_mychart_now_fullscreen_main_content);
        closeButton = view.findViewById(R.id.wp_mychart_now_fullscreen_close_button);
        homeDescription = view.findViewById(R.id.wp_now_home_desc);
        appBarLayout = view.findViewById(R.id.wp_mychart_now_fullscreen_appBarLayout);
        toolbarTitle = view.findViewById(R.id.wp_mychart_now_fullscreen_toolbar_title);
        toolbarProfileImage = view.findViewById(R.id.wp_mychart_now_fullscreen_toolbar_profileImage);
        toolbarContainer = view.findViewById(R.id.wp_mychart_now_fullscreen_toolbar_container);
        // The layout has its own toolbar, so the activity's support action bar is hidden to avoid
        // two bars.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        Toolbar toolbar = view.findViewById(R.id.wp_mychart_now_fullscreen_toolbar);
        // The close item comes from a menu inflated directly into this toolbar rather than through
        // the fragment options-menu callbacks.
        toolbar.inflateMenu(R.menu.wp_mychart_now_close_menu);

        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
            // When accessibility focus lands inside the app bar, the bar expands at once and the
            // content scrolls to the top, so the focused header element is on screen.
            appBarLayout.setAccessibilityDelegate(new View.AccessibilityDelegate(){
                @Override
                public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        AppBarLayout appBarLayout = getAppBarLayout(MyChartNowFragment2.this);
                        if (appBarLayout != null && getScrollView(MyChartNowFragment2.this) != null) {
                            appBarLayout.setExpanded(true, false);
                            getScrollView(MyChartNowFragment2.this).fullScroll(View.FOCUS_UP);
                        }
                    }
                    return super.onRequestSendAccessibilityEvent(host, child, event);
                }
            });
        }

        if (mainContent != null) {
            // When focus moves into the main content, the bar collapses without animation so the
            // focused item is not covered by the expanded header.
            mainContent.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        AppBarLayout appBarLayout = getAppBarLayout(MyChartNowFragment2.this);
                        if (appBarLayout != null) {
                            appBarLayout.setExpanded(false, false);
                        }
                    }
                    return super.onRequestSendAccessibilityEvent(host, child, event);
                }
            });
        }

        if (closeButton != null) {
            // Both close controls route through closeFragment to expandAndClose. The
            // instrumentation exit call is in finally, so it pairs with the enter call even if
            // closing throws.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Callback.onClick_enter(view);
                    try {
                        closeFragment(MyChartNowFragment2.this);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
            // The button stays hidden until displayEncounter has an encounter to show.
            closeButton.setVisibility(View.GONE);
        }

        final PatientContext patientContext = this.getPatientContext();
        // The text stays empty without a patient context. A proxy with a non-blank nickname gets
        // the brand name plus the nickname, a proxy without one gets the no-name string, and
        // anyone else gets the brand-only string. The brand name is empty when there is no
        // organization.
        String locDesc = "";
        if (patientContext != null) {
            IPEOrganization organization = this.getPatientContext().getOrganization();
            String myChartBrandName = organization == null ? "" : organization.getMyChartBrandName();
            if (patientContext.isPatientProxy()) {
                if (patientContext.getPatient() != null) {
                    locDesc = patientContext.getPatient().getNickname();
                }

                if (StringUtils2.isNullOrWhiteSpace(locDesc)) {
                    locDesc = getString(R.string.wp_now_home_desc_proxy_no_name, myChartBrandName);
                } else {
                    locDesc = getString(R.string.wp_now_home_desc_proxy, myChartBrandName, locDesc);
                }
            } else {
                locDesc = getString(R.string.wp_now_home_desc, myChartBrandName);
            }
        }

        homeDescription.setText(locDesc);

        MenuItem closeMenuItem = toolbar.getMenu().findItem(R.id.wp_mychart_now_close_menu_item);
        // The action view is cast to TextView and may be null when the menu item defines none,
        // hence the check below.
        closeMenuItemView = (TextView) closeMenuItem.getActionView();
        if (closeMenuItemView != null) {
            closeMenuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Callback.onClick_enter(view);
                    try {
                        closeFragment(MyChartNowFragment2.this);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
            closeMenuItemView.setVisibility(View.GONE);
        }

        if (patientContext != null && patientContext.getPatient() != null) {
            // Starts at white and is replaced by the theme colour only when the patient context
            // has an organization.
            brandedBackgroundColor = Color.WHITE;
            IPETheme theme = null;
            if (patientContext.getOrganization() != null) {
                theme = patientContext.getOrganization().getTheme();
                brandedBackgroundColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR);
            }

            if (toolbarProfileImage != null) {
                // The 80 dp request size is converted to pixels for this device's density.
                toolbarProfileImage.setPerson(patientContext.getPatient(), (int) UiHelpers.convertDPtoPX(getContext(), 80));
                // The pivot is moved to the top-left corner, so any scaling or rotation of the
                // image grows from that corner.
                toolbarProfileImage.setPivotX(0);
                toolbarProfileImage.setPivotY(0);
            }

            // A null context type means the patient's now context id matched nothing, so header
            // colours and the title are left as they are.
            ContextType contextType = ContextType.getValueFromString(patientContext.getPatient().getNowContextId());
            if (contextType != null) { // Is there a context we can get details for? (If not, the switch context view will be displayed.)
                @ColorInt int headerBackgroundColor = contextType.getHeaderBackgroundColor(getContext());
                @ColorInt int headerTextColor = contextType.getItemFeedHeaderTextColor(getContext());
                getActivity().getWindow().setStatusBarColor(headerBackgroundColor);
                toolbar.setTitleTextColor(headerTextColor);
                toolbar.setSubtitleTextColor(headerTextColor);
                // The close action's text takes the branded background colour, while the status
                // bar, app bar and toolbar text use the context type's header colours.
                TextView closeAction = (TextView) toolbar.getMenu().findItem(R.id.wp_mychart_now_close_menu_item).getActionView();
                if (closeAction != null) {
                    closeAction.setTextColor(brandedBackgroundColor);
                }
                if (appBarLayout != null) {
                    appBarLayout.setBackgroundColor(headerBackgroundColor);
                }

                String headerText = contextType.getShortDescription(getContext(), patientContext).toString();
                // The title is only replaced with a non-blank description; otherwise the layout's
                // own text stays.
                if (toolbarTitle != null && !StringUtils2.isNullOrWhiteSpace(headerText)) {
                    toolbarTitle.setText(headerText);
                    toolbarTitle.setTextColor(headerTextColor);
                }
            }
        }

        if (getActivity() != null && getActivity().getWindow() != null) {
            // Clearing first stops a recreated view from stacking duplicate listeners. The return
            // transition is set to a clone of the enter transition, so the two listeners sit on
            // separate objects and each hears only its own transition.
            removeTransitionListeners();
            getActivity().getWindow().setSharedElementReturnTransition(getActivity().getWindow().getSharedElementEnterTransition().clone());
            enterTransitionListener = new EnterTransitionListener();
            getActivity().getWindow().getSharedElementEnterTransition().addListener(enterTransitionListener);
            returnTransitionListener = new ReturnTransitionListener();
            getActivity().getWindow().getSharedElementReturnTransition().addListener(returnTransitionListener);
        }

        // A non-null theme means an organization is active; its neutral button colours are applied
        // to both the close button and the toolbar close action.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) { // there is a currently active organization
            int buttonColor = theme.getBrandedColor(this.getContext(), IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR);
            closeButton.setBackgroundColor(buttonColor);
            UiHelpers.colorifyDrawable(closeMenuItemView.getBackground(), buttonColor);
            int buttonTextColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR);
            closeButton.setTextColor(buttonTextColor);
            closeMenuItemView.setTextColor(buttonTextColor);
        }

        if (getParentComponentListener() != null) {
            // The parent's toolbar is hidden because this layout supplies its own.
            getParentComponentListener().setToolBarVisibility(false);
        }

        // Superclass setup runs only after every view field here is bound and the listeners are
        // attached.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns null when there are no arguments, or once executeSecondaryDeepLink has removed the
     * key.
     */
    public String getSecondaryDeepLinkUrl() {
        String secondaryDeepLink = null;
        if (this.getArguments() != null && this.getArguments().containsKey("MyChartNowFragment.KEY_SECONDARY_DEEP_LINK_URL")) {
            secondaryDeepLink = this.getArguments().getString("MyChartNowFragment.KEY_SECONDARY_DEEP_LINK_URL");
        }
        return secondaryDeepLink;
    }

    /**
     * Expands instantly, without animation, so the header is back in its expanded layout before
     * the parent closes this fragment by its id.
     */
    public final void expandAndClose() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, false);
        }
        if (getParentComponentListener() != null) {
            getParentComponentListener().closeComponentFragment(getId());
        }
    }

    @Override
    public void displayEncounter(OnboardingInfo onboardingInfo) {
        // With no encounter, the patient's now context id is cleared, alerts are invalidated and
        // the fragment closes. The superclass display and the deep link are skipped.
        if (onboardingInfo.getEncounter() == null) {
            getPatientContext().getPatient().setNowContextId(null);
            IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().
                    get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if (myChartRefComponentAPI != null) {
                myChartRefComponentAPI.invalidateAlertsForPatient(this.getContext());
            }
            if (this.getParentComponentListener() != null) {
                this.getParentComponentListener().closeComponentFragment(this.getId());
            }
            return;
        }
        super.displayEncounter(onboardingInfo);

        // The close controls and the description appear only once there is an encounter to
        // display.
        if (closeButton != null && homeDescription != null) {
            closeButton.setVisibility(View.VISIBLE);
            homeDescription.setVisibility(View.VISIBLE);
            closeMenuItemView.setVisibility(View.VISIBLE);
        }

        // Runs after the encounter is shown, so the deep link opens over a populated screen.
        executeSecondaryDeepLink();
    }

    public final void executeSecondaryDeepLink() {
        // The link is one-shot: its key is removed after any attempt, even if no deep-link
        // component is registered, so a later displayEncounter does not fire it again.
        if (!StringUtils2.isNullOrWhiteSpace(getSecondaryDeepLinkUrl())) {
            DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
            if (deepLinkComponent != null) {
                Map<DeepLinkParam, Object> params = new HashMap<>();
                // The patient's id is added only when a patient exists, and SwitchPersonContext is
                // always requested.
                if (getPatientContext() != null && getPatientContext().getPatient() != null) {
                    params.put(DeepLinkParam.WprId, getPatientContext().getPatient().getWPRID());
                }
                Set<DeepLinkOption> options = new HashSet<>();
                options.add(DeepLinkOption.SwitchPersonContext);
                deepLinkComponent.execute(getContext(), getSecondaryDeepLinkUrl(), params, options);
            }
            getArguments().remove("MyChartNowFragment.KEY_SECONDARY_DEEP_LINK_URL");
        }
    }

    /**
     * Returns silently if the application component, current user context or current patient
     * context is missing. The request uses this fragment's patient context, while the callback's
     * session updates use the application's current patient context captured here.
     */
    public final void loadEncounter() {
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent == null) {
            return;
        }
        final UserContext userContext = applicationComponent.getCurrentUserContext();
        if (userContext == null) {
            return;
        }
        final PatientContext patientContext = applicationComponent.getCurrentPatientContext();
        if (patientContext == null) {
            return;
        }

        MyChartNowComponentAPI myChartNowComponentAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartNow, MyChartNowComponentAPI.class);
        if (myChartNowComponentAPI == null) {
            // Falls back to a fresh API instance when none is registered, so the load still runs.
            myChartNowComponentAPI = new MyChartNowComponentAPI();
        }
        myChartNowComponentAPI.loadActivities(getPatientContext(), new CompleteListener() {
                    @Override
                    public void onWebServiceComplete(Object onboardingInfoWSResponse) {
                        final OnboardingInfo onboardingInfo = (OnboardingInfo) onboardingInfoWSResponse;
                        final NowEncounter encounter = onboardingInfo.getEncounter();
                        // Records the returned encounter in the session, then looks up its bedside
                        // context; without one, nothing is switched.
                        SessionManager.get().updateEncounters(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient(), Collections.singletonList(encounter));
                        BedsideContext context = SessionManager.get().getContext(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient(), encounter);
                        if (context == null) {
                            return;
                        }
                        // The response can arrive after the fragment has detached, since
                        // onDestroyView triggers this load, so the switch is skipped when no
                        // context remains.
                        if (MyChartNowFragment2.this.getContext() == null || MyChartNowFragment2.this.getContext().getApplicationContext() == null) {
                            return;
                        }
                        SessionContextUtils.switchContextPatientOnly(MyChartNowFragment2.this.getContext(), userContext, patientContext, context);
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException e) {
                    }
                });
    }

    /**
     * Static accessors used by the inner listeners and the accessibility delegates; each returns
     * the raw field, which is null before onViewCreated binds it.
     */
    public static NestedScrollView getScrollView(MyChartNowFragment2 instance){
        return instance.scrollView;
    }

    public static View getMainContent(MyChartNowFragment2 instance){
        return instance.mainContent;
    }

    public static TextView getCloseMenuItemView(MyChartNowFragment2 instance){
        return instance.closeMenuItemView;
    }

    public static AppBarLayout getAppBarLayout(MyChartNowFragment2 instance){
        return instance.appBarLayout;
    }

    public static int getBrandedBackgroundColor(MyChartNowFragment2 instance){
        return instance.brandedBackgroundColor;
    }

    /**
     * Shared entry point for both close controls.
     */
    public static void closeFragment(MyChartNowFragment2 instance){
        instance.expandAndClose();
    }

    @Override
    public void onDestroyView() {
        // Reloads activities and may switch the session context while the view is being torn down,
        // before superclass cleanup.
        loadEncounter();
        super.onDestroyView();
    }

    /**
     * During the return transition, fades the content and close action out and animates the
     * background from the branded colour to white. Only the start callback does anything.
     */
    public class ReturnTransitionListener implements Transition.TransitionListener{

        @Override
        public void onTransitionStart(Transition transition) {
            if (MyChartNowFragment2.this.getView() != null){
                View mainContent = getMainContent(MyChartNowFragment2.this);
                TextView closeMenuItemView = getCloseMenuItemView(MyChartNowFragment2.this);

                if (mainContent == null || closeMenuItemView == null){
                    return;
                }
                // Both fades use the view property animator's default duration, and they run
                // alongside the colour animation.
                mainContent.animate().alpha(0f);
                getCloseMenuItemView(MyChartNowFragment2.this).animate().alpha(0f);
                // The branded colour is set first, so the first frame matches the colour
                // animation's starting value.
                MyChartNowFragment2.this.getView().setBackgroundColor(getBrandedBackgroundColor(MyChartNowFragment2.this));
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getBrandedBackgroundColor(MyChartNowFragment2.this), Color.WHITE);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        if (MyChartNowFragment2.this.getView() != null){
                            MyChartNowFragment2.this.getView().setBackgroundColor((int) animator.getAnimatedValue());
                        }
                    }

                });
                colorAnimation.start();
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {

        }

        @Override
        public void onTransitionCancel(Transition transition) {

        }

        @Override
        public void onTransitionPause(Transition transition) {

        }

        @Override
        public void onTransitionResume(Transition transition) {

        }
    }

    /**
     * During the enter transition, fades the content and close action in from fully transparent
     * and animates the background from white to the branded colour. When the transition ends, it
     * commits the pending transaction.
     */
    public class EnterTransitionListener implements Transition.TransitionListener{
        @Override
        public void onTransitionStart(Transition transition){
            if (MyChartNowFragment2.this.getView() != null){
                View mainContent = getMainContent(MyChartNowFragment2.this);
                TextView closeMenuItemView = getCloseMenuItemView(MyChartNowFragment2.this);

                if (mainContent == null || closeMenuItemView == null){
                    return;
                }
                // Alpha is forced to 0 before animating to 1, so the fade always starts from
                // invisible, whatever state the views were in.
                mainContent.setAlpha(0f);
                getCloseMenuItemView(MyChartNowFragment2.this).setAlpha(0f);
                getMainContent(MyChartNowFragment2.this).animate().alpha(1f);
                getCloseMenuItemView(MyChartNowFragment2.this).animate().alpha(1f);
                MyChartNowFragment2.this.getView().setBackgroundColor(Color.WHITE);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, getBrandedBackgroundColor(MyChartNowFragment2.this));
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        if (MyChartNowFragment2.this.getView() != null) {
                            MyChartNowFragment2.this.getView().setBackgroundColor((int) animator.getAnimatedValue());
                        }
                    }
                });
                colorAnimation.start();
            }
        }

        @Override
        public void onTransitionEnd(Transition transition){
            // Commits the pending transaction only after the shared-element enter animation has
            // finished.
            MyChartNowFragment2.this.commitPendingTransaction();
        }

        @Override
        public void onTransitionCancel(Transition transition) {

        }

        @Override
        public void onTransitionPause(Transition transition) {

        }

        @Override
        public void onTransitionResume(Transition transition) {

        }
    }
}
