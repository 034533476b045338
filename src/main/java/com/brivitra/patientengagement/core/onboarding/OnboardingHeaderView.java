/*
 * Builds the onboarding header from a layout that holds a skip button and a logo. The constructors
 * inflate and wire the views. setUpContent then stores the user context and skip listener, loads
 * the logo and sets the skip label. A skip tap runs onSkipTapped inside the Callback enter and
 * exit hooks and is passed on to the listener.
 */
package com.brivitra.patientengagement.core.onboarding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.BitmapUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * Header view for the onboarding experience, showing the brand logo and a skip button.
 */
public class OnboardingHeaderView extends LinearLayout {
    public UserContext userContext;
    public OnboardingSkipListener skipListener;
    public TextView skipButton;
    public ImageView logoView;
    public FrameLayout containerLayout;

    public OnboardingHeaderView(Context context) {
        super(context);
        initViews();
    }

    public OnboardingHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OnboardingHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // The layout is inflated without a parent and added as the only child, at full width and
        // wrapped height. The skip button and logo are found inside it, so every constructor
        // leaves them bound.
        containerLayout =
                (FrameLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.wp_core_onboarding_header, null);
        addView(containerLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        skipButton = containerLayout.findViewById(R.id.wp_skip_button);
        logoView = containerLayout.findViewById(R.id.wp_logo_view);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    onSkipTapped();
                    // The exit hook runs on both the normal and the throwing path, so every enter
                    // is paired with an exit before the Throwable is rethrown unchanged.
                    Callback.onClick_exit();
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
        });
    }

    public void setUpContent(@NonNull UserContext userContext, @NonNull OnboardingSkipListener skipListener) {
        // The fields are stored first because loadBrandLogo reads userContext.
        this.userContext = userContext;
        this.skipListener = skipListener;
        loadBrandLogo();
        applySkipLabel();
    }

    public void enableSkipButton(@Nullable String contentDescriptionRes) {
        skipButton.setVisibility(View.VISIBLE);
        // The content description changes only for a non-null, non-blank argument, and that string
        // itself becomes the description.
        if(!StringUtils2.isNullOrWhiteSpace(contentDescriptionRes)) {
            skipButton.setContentDescription(contentDescriptionRes);
        }
    }

    public final void loadBrandLogo() {
        // The styling comes before the early returns, so the skip button is white on transparent
        // even when no logo loads.
        skipButton.setTextColor(getResources().getColor(R.color.wp_White));
        skipButton.setBackgroundColor(Color.TRANSPARENT);
        if (userContext == null || userContext.getOrganization() == null)
            return;

        // No logo is requested when the registry has no MyChartRef API or when that API asks to
        // hide the toolbar. In that case the logo view is left as it was.
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (myChartRefComponentAPI == null || myChartRefComponentAPI.shouldHideToolBar())
            return;

        // The load is asynchronous. On success the logo view shows the bitmap merged by
        // BitmapUtils with the organization's theme. On failure the logo becomes INVISIBLE, which,
        // unlike GONE, still reserves its space.
        userContext.getOrganization().getBrandLogo(getContext(), new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable bitmapDrawable, @Nullable ImageSource imageSource) {
                logoView.setImageBitmap(BitmapUtils.combineEpicLogoWithBrandLogo(bitmapDrawable.getBitmap(), userContext.getOrganization().getTheme(), getContext()));
            }

            @Override
            public void onImageLoadFailed(@NonNull ImageSource imageSource) {
                logoView.setVisibility(INVISIBLE);
            }
        },false);
    }

    public final void applySkipLabel() {
        skipButton.setText(R.string.wp_core_onboarding_skip);
    }

    //region OnClickListeners
    public final void onSkipTapped() {
        // Taps before setUpContent are ignored, since no listener is set yet.
        if(skipListener == null) return;

        skipListener.skipTapped();
    }
    //endregion

    public boolean isSkipHidden() {
        if(skipButton == null) return false;
        // Both INVISIBLE and GONE count as hidden, and an unbound button reports false.
        return skipButton.getVisibility() != View.VISIBLE;
    }

    public void focusSkip() {
        if(skipButton != null) {
            // A TYPE_VIEW_FOCUSED event lets accessibility services announce the skip button.
            skipButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public void setHeaderPadding(int left, int top, int right, int bottom) {
        // The padding goes on the inflated container, not on this LinearLayout.
        containerLayout.setPadding(left, top, right, bottom);
    }
}
