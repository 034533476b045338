package com.brivitra.patientengagement.core.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.model.VideoLinkViewModel;
import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.EmbeddedVideoFragment;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * Generic Onboarding Page for an Onboarding flow.
 * After the {@link OnboardingNavigationListener} receives one of the given actions, it relays the behavior
 * to its parent {@link OnboardingPagerListener}. It expects the parent, not itself to deal with the finishing of the Activity.
 * Provides default implementations for everything, including the values returned by
 * {@link #getTitle()}, {@link #getDescription()}, and {@link #getImage()}, which subclasses override
 * for more customized pages.
 */
public abstract class OnboardingPageFragment extends Fragment implements OnboardingNavigationListener, Observer<VideoResponse> {
    public FrameLayout upperView;
    public ImageView circleView;
    public ImageView contentImage;
    public OnboardingTextContentView textContent;
    public OnboardingNavigationControlView navigationControl;
    public UserContext userContext;
    public OnboardingPagerListener listener;
    public OnboardingFragment parentOnboarding;
    public ComponentHost componentHost;

    // Page arguments, read in getArgs().
    public boolean canGoBack = true;
    /**
     * These defaults hold only when the page has no arguments bundle. getArgs otherwise overwrites
     * them, and a missing boolean key reads as false.
     */
    public boolean isLastPage = false;
    /**
     * After getArgs this can be null, because the video key is stored only when it is non-blank.
     * Checks use isNullOrWhiteSpace for that reason.
     */
    public String videoKey = "";

    // If we should setup accessibility at the next opportunity.
    public boolean accessibilityPending = true;

    // Cached video URL for playback
    public String videoUrl = "";

    /**
     * The title of this onboarding page.
     * @return A String title.
     */
    public String getTitle() {
        // Subclasses override this. The empty default is passed straight to textContent as the
        // title.
        return "";
    }

    /**
     * The description of this page.
     * @return A String description.
     */
    public String getDescription() {
        return "";
    }

    /**
     * The image to represent this page.
     * @return The Drawable image.
     */
    public Drawable getImage() {
        // The null default is passed to contentImage, which then shows no image.
        return null;
    }

    /**
     * The text used for the action button.
     * @return A String action button text.
     */
    public String getActionButtonString() {
        // A blank string keeps the action button hidden. onCreateView shows it only for non-blank
        // text.
        return "";
    }
    /**
     * The type of button for the primary navigation item.
     * @return The OnboardingNavButtonType of the primary button.
     */
    public OnboardingNavigationControlView.OnboardingNavButtonType getPrimaryButton() { return OnboardingNavigationControlView.OnboardingNavButtonType.NEXT; }

    /**
     * A helper utility that can be overridden to inflate any additional views you want to insert into the layout between the
     * text and the navigation.
     * @param inflater the inflater for this fragment to call `.inflate` on
     */
    public void inflateExtraViews(LayoutInflater inflater) {}

    /**
     * Setups this OnboardingPageFragment with the given UserContext, first/last flags, and optionally a Video preview
     *
     * @param userContext User context
     * @param canGoBack For returning to the previous tour page
     * @param isLastPage For marking this page at the end of the tour
     * @param videoKey Optional Video Key to load preview
     * @return  OnboardingPageFragment bundled arguments
     */
    public static Bundle putArgs(UserContext userContext, boolean canGoBack, boolean isLastPage, String videoKey) {
        Bundle args = new Bundle();
        args.putParcelable("Onboarding_UserContext", userContext);
        args.putBoolean("Onboarding_CanGoBack", canGoBack);
        args.putBoolean("Onboarding_IsLast", isLastPage);
        // Blank keys are left out, so getArgs reads null and onCreateView never starts a video
        // load.
        if (!StringUtils2.isNullOrWhiteSpace(videoKey)) {
            args.putString("Onboarding_VideoKey", videoKey);
        }
        return args;
    }

    /**
     * Setups this OnboardingPageFragment with the given UserContext and first/last flags
     *
     * @param userContext User context
     * @param canGoBack For returning to the previous tour page
     * @param isLastPage For marking this page at the end of the tour
     * @return  OnboardingPageFragment bundled arguments
     */
    public static Bundle putArgs(UserContext userContext, boolean canGoBack, boolean isLastPage) {
        // Pages built with this overload never load a video.
        Bundle args = new Bundle();
        args.putParcelable("Onboarding_UserContext", userContext);
        args.putBoolean("Onboarding_CanGoBack", canGoBack);
        args.putBoolean("Onboarding_IsLast", isLastPage);
        return args;
    }

    /**
     * Extracts Bundled arguments and stores them in the corresponding class members
     */
    public void getArgs() {
        Bundle args = getArguments();
        if (args != null) {
            // These keys must match the ones written by putArgs.
            userContext = args.getParcelable("Onboarding_UserContext");
            canGoBack = args.getBoolean("Onboarding_CanGoBack");
            isLastPage = args.getBoolean("Onboarding_IsLast");
            videoKey = args.getString("Onboarding_VideoKey");
        }
    }

    /**
     * Gets called when the next button is tapped
     */
    @Override
    public void nextTapped() {
        if (listener != null) {
            // On the last page, Next dismisses the pager with false instead of advancing. With no
            // listener set, taps do nothing.
            if (isLastPage) {
                listener.dismissPager(false);
            } else {
                listener.next();
            }
        }
    }

    /**
     * Gets called when the back button is tapped
     */
    @Override
    public void backTapped() {
        if (listener != null) {
            listener.back();
        }
    }

    /**
     * Gets called when the optional action button is tapped
     */
    @Override
    public void actionTapped() {}

    /**
     * Gets called when the optional play button is tapped and a videoKey was provided in the arguments
     */
    @Override
    public void playTapped() {
        // videoUrl is filled only by onChanged, and componentHost only by setComponentHost. Until
        // both are set, Play does nothing.
        if (!StringUtils2.isNullOrWhiteSpace(videoUrl) && componentHost != null) {
            DialogFragment alertFragment = EmbeddedVideoFragment.getInstance(videoUrl);
            alertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            componentHost.launchComponentFragment(alertFragment, NavigationType.ALERT);
            // The video is marked handled and logged under the videoKey this page was given.
            VideoLinkViewModel.setVideoHandled(videoKey);
            VideoLinkViewModel.logVideoView(videoKey);
        }
    }

    /**
     * The text for the next button.
     */
    public String getNextButtonString() {
        return getResources().getString(R.string.wp_core_onboarding_next);
    }
    public String getDoneButtonString() {
        return getResources().getString(R.string.wp_core_onboarding_complete);
    }

    /**
     *
     * @param listener the listener that callbacks should be passed to, typically the fragment's onboarding view
     */
    public void setListener(OnboardingPagerListener listener) {
        this.listener = listener;
    }

    public void setComponentHost(ComponentHost componentHost) { this.componentHost = componentHost; }

    /**
     * Sets the page image.
     */
    public void setImages() {
        // Valid only after onCreateView has bound contentImage.
        contentImage.setImageDrawable(getImage());
    }

    /**
     * Overridable method. In this implementation it calls {@link OnboardingTextContentView#setViewStrings(String, String)}
     * passing in {@link #getTitle()} and {@link #getDescription()} which are overridden by subclasses to give each page
     * its unique content.
     */
    public void setViewStrings() {
        textContent.setViewStrings(getTitle(), getDescription());
    }

    /**
     * Applies the organization's theme colors and backgrounds.
     *
     * @param view A top-level view.
     */
    public void applyTheme(View view) {
        // If there is no organization or no theme, the layout's own colors stay, including the
        // circle's alpha.
        if (userContext != null && userContext.getOrganization() != null) {
            IPETheme theme = userContext.getOrganization().getTheme();
            if (theme == null) {
                return;
            }
            // View Colors
            view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            upperView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR));
            circleView.setAlpha(0.1f);

            textContent.applyTheme(theme);
        }
    }

    /**
     * General page setup, including breaking
     * out the arguments and setting up the title, image, description,
     * theme and accessibility.
     *
     * @param rootView The parent view for this page
     */
    public void setUpContent(View rootView) {
        // getArgs must run first so the later steps see userContext. Accessibility runs last and
        // needs parentOnboarding, which onCreateView sets before calling this.
        getArgs();
        setViewStrings();
        applyTheme(rootView);
        setImages();
        setUpAccessibility();
    }

    /**
     * Inflates layout for the page, as well as optional controls if requested in the
     * {@link #putArgs(UserContext, boolean, boolean, String)} call.
     * @param inflater The inflater of the parent.
     * @param container The current container.
     * @param savedInstanceState The saved state, if any.
     * @return The finished view of the page.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wp_core_onboarding_page, container, false);
        upperView = (FrameLayout)rootView.findViewById(R.id.wp_upper_view);
        circleView = (ImageView)rootView.findViewById(R.id.wp_circle_view);
        contentImage = (ImageView)rootView.findViewById(R.id.wp_image_view);
        textContent = (OnboardingTextContentView)rootView.findViewById(R.id.wp_onboarding_text_content);
        navigationControl = (OnboardingNavigationControlView)rootView.findViewById(R.id.wp_onboarding_navigation_control);
        // Subclasses get only the inflater here, not the root view or the container.
        inflateExtraViews(inflater);

        // A listener set earlier through setListener is kept. Otherwise the parent's onboarding
        // view receives the callbacks.
        if (getParentFragment() instanceof OnboardingFragment) {
            parentOnboarding = (OnboardingFragment)getParentFragment();
            if (listener == null) {
                setListener(parentOnboarding.getOnboardingView());
            }
        }

        // Must run before navigationControl.setUpContent, which uses the userContext read by
        // getArgs.
        setUpContent(rootView);

        navigationControl.setUpContent(userContext, this);

        // Handle all possible button combinations based on page args
        navigationControl.setPrimaryButton(getPrimaryButton());
        // The last page shows the Done label. All other pages show Next.
        if (isLastPage) {
            navigationControl.setNextTitle(getDoneButtonString());
        } else {
            navigationControl.setNextTitle(getNextButtonString());
        }

        if (!canGoBack) {
            navigationControl.hideBack();
        }

        if (!StringUtils2.isNullOrWhiteSpace(getActionButtonString())) {
            navigationControl.setActionTitle(getActionButtonString());
            navigationControl.showAction();
        }

        // Load video link
        if (!StringUtils2.isNullOrWhiteSpace(videoKey)) {
            // The view model is scoped to the Activity, so all pages share one instance. The
            // observation is tied to the page's view lifecycle, so it stops when that view is
            // destroyed.
            VideoLinkViewModel model = ViewModelProviders.of(getActivity()).get(VideoLinkViewModel.class);
            model.loadVideoLink(userContext, videoKey).observe(getViewLifecycleOwner(), this);
        }

        return rootView;
    }

    /**
     * Handler for Video URL observer updates
     * @param videoResponse The received VideoResponse
     */
    @Override
    public void onChanged(VideoResponse videoResponse) {
        if (videoResponse == null) {
            return;
        }
        // Each response overwrites videoUrl, even with a blank value. Play is only ever shown,
        // never hidden again.
        String urlString = videoResponse.getVideoURL();
        // Cache the URL for the fullscreen video when preview is tapped
        videoUrl = urlString;
        if (!StringUtils2.isNullOrWhiteSpace(urlString)) {
            // Update navigation
            navigationControl.showPlay();
        }

    }

    /**
     * Once, moves accessibility focus to the skip button of the header,
     * or to the title if skip is hidden.
     */
    public void setUpAccessibility() {
        // This moves focus at most once per page instance. If the header is not available yet, the
        // flag stays set and the next setUpContent call tries again.
        if (accessibilityPending && parentOnboarding != null && parentOnboarding.getOnboardingView() != null && parentOnboarding.getOnboardingView().getHeaderView() != null) {
            if (parentOnboarding.getOnboardingView().getHeaderView().isSkipHidden()) {
                if (textContent != null) {
                    textContent.focusTitle();
                }
            } else {
                parentOnboarding.getOnboardingView().getHeaderView().focusSkip();
            }
            accessibilityPending = false;
        }
    }
}
