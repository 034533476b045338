/*
 * Shows an onboarding page's title and description in a scrolling view inflated from a layout. The
 * constructors inflate it. Callers then set the text with setViewStrings, color the title with
 * applyTheme, and may call focusTitle to move accessibility focus to the title.
 */
package com.brivitra.patientengagement.core.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;

/**
 * Callout view for the onboarding pages, showing a title and description.
 */

public class OnboardingTextContentView extends ScrollView {
    public ScrollView container;
    public TextView titleView;
    public TextView descriptionView;

    public OnboardingTextContentView(Context context) {
        super(context);
        initViews();
    }

    public OnboardingTextContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OnboardingTextContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        container =
                (ScrollView) LayoutInflater.from(getContext())
                .inflate(R.layout.wp_core_onboarding_text_content, null);
        // The inflated ScrollView becomes this ScrollView's only child, as a ScrollView allows
        // just one. The title and description views are then looked up inside it.
        addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        titleView = container.findViewById(R.id.wp_title_text_view);
        descriptionView = container.findViewById(R.id.wp_description_text_view);
    }

    public void applyTheme(IPETheme theme) {
        // Only the title is themed, and theme must be non-null because it is dereferenced
        // directly.
        titleView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
    }

    public void focusTitle() {
        // Request accessibility focus on the title after a short delay
        titleView.postDelayed(this::focusTitleForAccessibility,500);
    }

    private void focusTitleForAccessibility() {
        titleView.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(), null);
    }

    public void setViewStrings(String title, @Nullable String description) {
        titleView.setText(title);
        // TextView shows a null description as empty text.
        descriptionView.setText(description);
    }
}
