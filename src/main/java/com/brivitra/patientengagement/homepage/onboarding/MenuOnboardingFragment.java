/*
 * Supplies the title, description and artwork for the menu page of an onboarding flow. newInstance
 * packs the user context and the two button flags into the fragment's arguments through the base
 * class's putArgs. Besides the single image from getImage, the page stacks three more image layers
 * (menu bars, circles, icons) inside the base class's upperView. setImages writes drawables into
 * the views that inflateExtraViews creates, so it needs that method to have run first.
 */
package com.brivitra.patientengagement.homepage.onboarding;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.R;

/**
 * Onboarding page about the menu.
 * */
public class MenuOnboardingFragment extends OnboardingPageFragment {

    /**
     * The three overlay layers, created in inflateExtraViews and null until then.
     */
    public ImageView menuBarsView;
    public ImageView circlesView;
    public ImageView iconsView;

    /**
     * Creates a new MenuOnboardingFragment.
     * @param userContext     The users details, to be used in the creation of the fragment.
     * @param showSkipButton        Boolean value indicating whether to show the skip button in the fragment.
     * @param showNextButton        Boolean value indicating whether to show the next/done button in the fragment.
     */
    public static MenuOnboardingFragment newInstance(UserContext userContext, boolean showSkipButton, boolean showNextButton) {
        MenuOnboardingFragment fragment = new MenuOnboardingFragment();
        // Arguments are set on the fragment itself rather than passed to a constructor, so Android
        // can rebuild the fragment from them.
        fragment.setArguments(OnboardingPageFragment.putArgs(userContext, showSkipButton, showNextButton));

        return fragment;
    }

    @Override
    public String getDescription() {
        return getResources().getString(R.string.wp_home_onboarding_menu_description);
    }

    @Override
    public Drawable getImage() {
        return getResources().getDrawable(R.drawable.onboarding_ms_main_circle);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.wp_home_onboarding_menu_title);
    }

    @Override
    public void inflateExtraViews(LayoutInflater inflater) {
        menuBarsView = new ImageView(getContext());
        circlesView = new ImageView(getContext());
        iconsView = new ImageView(getContext());
        // One params object is shared by all three addView calls; MATCH_PARENT with CENTER gravity
        // gives every layer the same area, so they sit exactly on top of one another.
        FrameLayout.LayoutParams fillParamsGravityCenter = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fillParamsGravityCenter.gravity = Gravity.CENTER;
        // adjustViewBounds with FIT_CENTER keeps each drawable's aspect ratio while fitting it
        // inside its view, so layers drawn to the same proportions line up.
        menuBarsView.setAdjustViewBounds(true);
        menuBarsView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        circlesView.setAdjustViewBounds(true);
        circlesView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconsView.setAdjustViewBounds(true);
        iconsView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The order of adding sets the drawing order: menu bars at the bottom, circles above them,
        // icons on top.
        upperView.addView(menuBarsView, fillParamsGravityCenter);
        upperView.addView(circlesView, fillParamsGravityCenter);
        upperView.addView(iconsView, fillParamsGravityCenter);
    }

    @Override
    public void setImages() {
        // The base class's image handling runs first; only then are the three overlays given their
        // own drawables.
        super.setImages();
        menuBarsView.setImageDrawable(getResources().getDrawable(R.drawable.onboarding_ms_menu_bars));
        circlesView.setImageDrawable(getResources().getDrawable(R.drawable.onboarding_ms_circles));
        iconsView.setImageDrawable(getResources().getDrawable(R.drawable.onboarding_ms_icons));
    }
}
