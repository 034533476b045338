/*
 * Hosts the onboarding pages: a ViewPager filled from a caller-supplied fragment list, a header
 * with a skip button, and a row of page indicator dots. Callers set the fragment list and then
 * call setUpView. setUpView binds the child views, applies the theme background, builds the
 * adapter and dots, and passes itself to the header as the skip listener. Under right-to-left
 * locales the fragment list is reversed and the pager starts on its last index, so index math maps
 * between the pager index and the reading order. Skip, and back on the first page read, both end
 * in dismissPager, which notifies each registered dismiss listener.
 */
package com.brivitra.patientengagement.core.onboarding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Onboarding screen that displays a ViewPager of fragments along with a header and page indicator dots.
 * The dots are not shown if there is only one page to display.
 */
public class OnboardingView extends RelativeLayout implements ViewPager.OnPageChangeListener, OnboardingSkipListener, OnboardingPagerListener {

    public OnboardingPagerAdapter pagerAdapter;
    public OnboardingHeaderView headerView;
    public ViewPager pager;
    public List<Fragment> fragments;
    public List<OnboardingDismissListener> listeners;
    public ViewGroup dotContainer;
    /**
     * This is the pager index, not the reading position: with 4 pages under right-to-left, the
     * first page read is index 3. onPageSelected keeps it in step, and next and back compute their
     * targets from it.
     */
    public int currentPage = 0;
    public UserContext userContext;
    public FragmentManager fragmentManager;
    public ComponentHost componentHost;

    public OnboardingView(Context context) {
        super(context);
        setComponentHost(context);
    }

    public OnboardingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setComponentHost(context);
    }

    public OnboardingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setComponentHost(context);
    }

    private void setComponentHost(Context context) {
        if (context instanceof ComponentHost) {
            this.componentHost = (ComponentHost) context;
        }
    }

    public void setUpView(@NonNull UserContext userContext, @NonNull OnboardingDismissListener listener, @NonNull FragmentManager manager) {
        // A supplied manager takes precedence over the activity's support fragment manager that
        // setUpAdapter otherwise uses.
        this.fragmentManager = manager;
        setUpView(userContext, listener);
    }

    public void setUpView(@NonNull UserContext userContext, @NonNull OnboardingDismissListener listener) {
        this.userContext = userContext;
        // Each setUpView call replaces the list, dropping listeners added earlier.
        // addAdditionalListener therefore needs setUpView to have run first.
        this.listeners = new ArrayList<>();
        listeners.add(listener);

        bindViews();
    }

    private void setUpAdapter(boolean allowReverse) {
        FragmentManager fragmentManager = this.fragmentManager;
        if(fragmentManager == null) {
            // Without a supplied manager, the context must be an AppCompatActivity, or this cast
            // throws ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) getContext();
            fragmentManager = activity.getSupportFragmentManager();
        }
        pagerAdapter = new OnboardingPagerAdapter(fragmentManager);
        addFragmentsToAdapter(allowReverse);
        pager.setAdapter(pagerAdapter);
    }

    public final void addFragmentsToAdapter(boolean allowReverse) {
        if (LocaleUtil2.isRightToLeft(getContext()) && allowReverse) {
            // Collections.reverse reorders the caller's list in place, so pages A, B, C become C,
            // B, A for this adapter and for every later rebuild. This is why rebuilds pass
            // allowReverse as false.
            Collections.reverse(fragments);

        }
        for (Fragment fragment : fragments) {
            pagerAdapter.addFragment(fragment);
        }
    }

    public void addAdditionalListener(OnboardingDismissListener listener){
        listeners.add(listener);
    }

    public void setHeaderPadding(int left, int top, int right, int bottom){
        headerView.setHeaderPadding(left, top, right, bottom);
    }

    public final void applyThemeBackground() {
        if(userContext == null || userContext.getOrganization() == null) {
            return;
        }

        IPETheme theme = userContext.getOrganization().getTheme();
        if(theme == null) {
            return;
        }

        int headerBackgroundColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR);
        setBackgroundColor(headerBackgroundColor);
    }

    public final void buildDotIndicators() {
        // With a single page no dots are created, the container keeps its previous visibility, and
        // updateDotIndicators is skipped.
        if (pagerAdapter.getCount() == 1)
            return;

        dotContainer.removeAllViews();
        dotContainer.setVisibility(VISIBLE);

        // The cast applies to density before the multiply, so a density of 2.75 truncates to 2 and
        // gives 4 pixels of padding on each side.
        int padding = (int) getResources().getDisplayMetrics().density * 2;

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ImageView imageView = new ImageView(getContext());

            if (LocaleUtil2.isRightToLeft(getContext())) {
                // Under right-to-left, the dot for pager index p is child count minus 1 minus p.
                // With 4 pages and currentPage 3, child 0 gets the full dot.
                if (i == pagerAdapter.getCount() - 1 - currentPage) {
                    imageView.setImageResource(R.drawable.wp_dot_indicator_full);
                } else {
                    imageView.setImageResource(R.drawable.wp_dot_indicator_empty);
                }
            } else {
                if (i == currentPage) {
                    imageView.setImageResource(R.drawable.wp_dot_indicator_full);
                } else {
                    imageView.setImageResource(R.drawable.wp_dot_indicator_empty);
                }
            }
            imageView.setPadding(padding, padding, padding, padding);
            dotContainer.addView(imageView);
        }
        updateDotIndicators();
    }

    /**
     * Update the page control description and tint the dot indicators for the current page
     */
    public final void updateDotIndicators() {
        // Uses the 1-based position in reading order. With 4 pages under right-to-left, the
        // starting page reads as 1 of 4.
        int readingPosition = LocaleUtil2.isRightToLeft(getContext()) ? pagerAdapter.getCount() - currentPage : currentPage + 1;
        dotContainer.setContentDescription(getResources().getString(R.string.wp_core_accessibility_onboarding_page_control, Integer.toString(readingPosition), Integer.toString(pagerAdapter.getCount())));
        // The content description is set before this check, so it is updated even when no theme
        // allows tinting.
        if (userContext == null || userContext.getOrganization() == null)
            return;

        if (userContext.getOrganization().getTheme() == null)
            return;

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // This assumes buildDotIndicators created one child per page. The current dot is
            // tinted dark gray and the rest gray.
            ImageView imageView = (ImageView) dotContainer.getChildAt(i);
            if (LocaleUtil2.isRightToLeft(getContext())) {
                if (i == pagerAdapter.getCount() - 1 - currentPage) {
                    imageView.setColorFilter(Color.DKGRAY);
                } else {
                    imageView.setColorFilter(Color.GRAY);
                }
            } else {
                if (i == currentPage) {
                    imageView.setColorFilter(Color.DKGRAY);
                } else {
                    imageView.setColorFilter(Color.GRAY);
                }
            }
        }
    }
    public void setAdapterFragmentList(List<Fragment> fragments){
        // This must be called before setUpView, since bindViews builds the adapter from this list.
        this.fragments = fragments;
    }
    public final void bindViews(){
        headerView = findViewById(R.id.wp_onboarding_header);
        pager = findViewById(R.id.wp_onboarding_pager);
        dotContainer = findViewById(R.id.wp_dot_container);
        applyThemeBackground();
        setUpAdapter(true);
        if (LocaleUtil2.isRightToLeft(getContext())) {
            // The jump happens before addOnPageChangeListener, so it does not pass through
            // onPageSelected. currentPage is therefore set by hand, so that buildDotIndicators
            // fills the right dot.
            pager.setCurrentItem(pagerAdapter.getCount() - 1);
            currentPage = pagerAdapter.getCount() - 1;
        }
        buildDotIndicators();
        pager.addOnPageChangeListener(this);
        headerView.setVisibility(View.VISIBLE);
        // Without a user context the header is never set up, so the logo does not load and skip
        // taps reach no listener.
        if (userContext != null) {
            headerView.setUpContent(userContext, this);
        }
    }

    public void enableSkipButton(@Nullable String contentDescriptionRes) {
        headerView.enableSkipButton(contentDescriptionRes);
    }

    public int getCurrentPosition() {
        // Clamps currentPage to the last valid index and stores the clamped value.
        if (currentPage >= pagerAdapter.getCount()) {
            currentPage = pagerAdapter.getCount() - 1;
        }
        return currentPage;
    }

    // region Navigation
    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageSelected(int i) {
        Callback.onPageSelected_enter(i);
        try {
            // Reselecting the current page does nothing. Otherwise the old dot is emptied before
            // currentPage changes, and the new dot is filled afterwards.
            if (i != currentPage) {
                int previousPosition = getCurrentPosition();
                if (LocaleUtil2.isRightToLeft(getContext())) {
                    // Maps the pager index to a dot child: with 4 pages, leaving index 3 empties
                    // child 0. The null checks skip dots that were never built.
                    previousPosition = pagerAdapter.getCount() - 1 - previousPosition;
                }
                ImageView unselectedDot = (ImageView) dotContainer.getChildAt(previousPosition);
                if (unselectedDot != null) {
                    unselectedDot.setImageResource(R.drawable.wp_dot_indicator_empty);
                }
                currentPage = i;

                int selectedPosition = getCurrentPosition();
                if (LocaleUtil2.isRightToLeft(getContext())) {
                    selectedPosition = pagerAdapter.getCount() - 1 - selectedPosition;
                }
                ImageView selectedDot = (ImageView) dotContainer.getChildAt(selectedPosition);
                if (selectedDot != null) {
                    selectedDot.setImageResource(R.drawable.wp_dot_indicator_full);
                }
                // After the dots are refreshed, accessibility focus is sent to the skip button.
                updateDotIndicators();
                headerView.focusSkip();
            }
            Callback.onPageSelected_exit();
        } catch (Throwable e) {
            Callback.onPageSelected_exit();
            throw e;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void back() {
        if (LocaleUtil2.isRightToLeft(getContext())) {
            // Under right-to-left the first page read is the last pager index, so back there
            // dismisses with timeout false, and back elsewhere moves one index up. Left-to-right
            // mirrors this with index 0 and moving down.
            if ((pager.getCurrentItem() == pager.getAdapter().getCount() - 1)) {
                dismissPager(false);
            }else{
                pager.setCurrentItem(currentPage + 1);
            }
        } else {
            if ((pager.getCurrentItem() == 0)) {
                dismissPager(false);
            }else{
                pager.setCurrentItem(currentPage - 1);
            }
        }
    }
    @Override
    public void next() {
        if(LocaleUtil2.isRightToLeft(getContext())){
            // There is no bound check here, but ViewPager clamps out-of-range items, so next on
            // the last page read stays put.
            pager.setCurrentItem(currentPage - 1);
        }else{
            pager.setCurrentItem(currentPage + 1);
        }
    }

    @Override
    public void skipTapped() {
        dismissPager(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The adapter is rebuilt from the already reversed list without reversing it again, and
        // the selected index is then restored.
        setUpAdapter(false);
        pager.setCurrentItem(currentPage);
    }

    public boolean handleBackButton() {
        if (pager == null)
            return false;

        if (LocaleUtil2.isRightToLeft(getContext())) {
            // On the first page read this returns false, so the caller handles the back press
            // itself instead of the view dismissing. Otherwise back moves one page and the press
            // is consumed.
            if (pager.getCurrentItem() == pagerAdapter.getCount() - 1)
                return false;
        } else {
            if (pager.getCurrentItem() == 0)
                return false;
        }

        back();
        return true;
    }

    @Override
    public void dismissPager(boolean timeout) {
        if (!listeners.isEmpty()) {
            // Listeners are notified in registration order with the same timeout flag, and skip
            // and back always pass false.
            for (OnboardingDismissListener listener : listeners) {
                listener.onboardingDismissed(timeout);
            }
        }
    }
    public OnboardingHeaderView getHeaderView() {
        return headerView;
    }
}
