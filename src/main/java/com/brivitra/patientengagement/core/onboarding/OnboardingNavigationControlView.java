/*
 * Builds the onboarding navigation bar from a layout holding action, back, next and play buttons,
 * and forwards each tap to an OnboardingNavigationListener. The constructors inflate the layout
 * and wire the buttons. setUpContent then stores the listener and applies the default styles and
 * labels. Each click handler wraps its notify call in the Callback enter and exit hooks, and each
 * notify method does nothing until a listener is set. Afterwards, callers adjust the bar through
 * the show, hide, title and style methods.
 */
package com.brivitra.patientengagement.core.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

/**
 * Navigation controls view for onboarding, with action, back, next and play buttons.
 */

public class OnboardingNavigationControlView extends LinearLayout {
    public OnboardingNavigationListener navigationListener;
    public UserContext userContext;
    public CoreButton actionButton;
    public CoreButton backButton;
    public CoreButton nextButton;
    public CoreButton playButton;

    public OnboardingNavigationControlView(Context context) {
        super(context);
        initViews();
    }

    public OnboardingNavigationControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OnboardingNavigationControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LinearLayout containerLayout =
                (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.wp_core_onboarding_navigation_control, null);
        // The layout is inflated without a parent and added as the single child, filling this
        // view. The four buttons are looked up inside it, so they exist once any constructor
        // returns.
        addView(containerLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));

        actionButton = containerLayout.findViewById(R.id.wp_action_button);
        backButton = containerLayout.findViewById(R.id.wp_back_button);
        nextButton = containerLayout.findViewById(R.id.wp_next_button);
        playButton = containerLayout.findViewById(R.id.wp_play_button);

        actionButton.setOnClickListener(this::handleActionClick);
        backButton.setOnClickListener(this::handleBackClick);
        nextButton.setOnClickListener(this::handleNextClick);
        playButton.setOnClickListener(this::handlePlayClick);
    }

    public void setUpContent(@NonNull UserContext userContext, @NonNull OnboardingNavigationListener navigationListener) {
        this.userContext = userContext;
        this.navigationListener = navigationListener;

        // Calling this after setNextTitle resets the next label to its default, so custom titles
        // must be set after setup.
        styleSecondaryButtons();
        applyButtonTexts();
    }

    public final void styleSecondaryButtons() {
        // Only back and play are made secondary and neutral. Next and action keep their layout
        // styling until setNextButtonStyle or setPrimaryButton changes it.
        backButton.setPriority(ButtonPriority.SECONDARY);
        backButton.setTone(ButtonTone.NEUTRAL);

        playButton.setPriority(ButtonPriority.SECONDARY);
        playButton.setTone(ButtonTone.NEUTRAL);
    }

    public final void applyButtonTexts() {
        // The action button gets no default label, so setActionTitle must supply one.
        backButton.setText(R.string.wp_core_onboarding_back);
        nextButton.setText(R.string.wp_core_onboarding_next);
        playButton.setText(R.string.wp_core_onboarding_how_to_video);
    }

    public void setNextButtonStyle(ButtonPriority priority, ButtonTone tone) {
        nextButton.setPriority(priority);
        nextButton.setTone(tone);
    }

    public void hideBack() {
        // The button is disabled as well as hidden, so it takes no clicks if its visibility is
        // later restored.
        backButton.setEnabled(false);
        backButton.setVisibility(View.GONE);
    }

    public void setNextTitle(String title) {
        nextButton.setText(title);
    }

    public void setActionTitle(String title) {
        actionButton.setText(title);
    }

    public void showAction() {
        // The button is enabled as well as shown, so a button disabled earlier becomes tappable
        // again.
        actionButton.setEnabled(true);
        actionButton.setVisibility(View.VISIBLE);
    }

    public void showPlay() {
        playButton.setEnabled(true);
        playButton.setVisibility(View.VISIBLE);
    }

    private void handleActionClick(View view) {
        // onClick_exit runs on both the normal and the throwing path, so each enter is paired with
        // an exit, and the original Throwable is then rethrown. The other three handlers follow
        // the same pattern.
        Callback.onClick_enter(view);
        try {
            notifyActionTapped();
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    private void handleBackClick(View view) {
        Callback.onClick_enter(view);
        try {
            notifyBackTapped();
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    private void handleNextClick(View view) {
        Callback.onClick_enter(view);
        try {
            notifyNextTapped();
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    private void handlePlayClick(View view) {
        Callback.onClick_enter(view);
        try {
            notifyPlayTapped();
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    public final void notifyActionTapped() {
        // A tap before setUpContent is dropped silently, and the same guard protects the other
        // notify methods.
        if (navigationListener == null)
            return;
        navigationListener.actionTapped();
    }

    public final void notifyBackTapped() {
        if (navigationListener == null)
            return;
        navigationListener.backTapped();
    }

    public final void notifyNextTapped() {
        if (navigationListener == null)
            return;
        navigationListener.nextTapped();
    }

    public final void notifyPlayTapped() {
        if (navigationListener == null)
            return;
        navigationListener.playTapped();
    }

    public void setPrimaryButton(OnboardingNavButtonType buttonType) {
        // This only raises the chosen button to PRIMARY and never lowers the others, so two calls
        // with different types leave two primary buttons. NEXT and any unlisted value fall through
        // to the next button. A null argument throws NullPointerException at the switch.
        switch (buttonType) {
            case BACK:
                backButton.setPriority(ButtonPriority.PRIMARY);
                break;
            case ACTION:
                actionButton.setPriority(ButtonPriority.PRIMARY);
                break;
            case NEXT:
            default:
                nextButton.setPriority(ButtonPriority.PRIMARY);
                break;
        }
    }

    /**
     * PLAY has no entry, so the play button cannot be made primary through setPrimaryButton.
     */
    public enum OnboardingNavButtonType {BACK, NEXT, ACTION}
}
