/*
 * Confirms a two factor opt-in, opt-out or enrollment choice, with the workflow and UserContext
 * read back from the arguments bundle on each call. On first creation it sends the opt-in status
 * update, and for post-login workflows it marks the activity result OK. onCreateView inflates the
 * layout, fills in workflow-specific text, wires the finish button and applies the theme. onStart
 * then schedules a TalkBack focus and a grow-then-shrink pulse of the image, relying on the views
 * already bound in onCreateView.
 */
package com.brivitra.patientengagement.authentication.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.TwoFactorRequestProvider;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.interfaces.AuthenticationHost;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public class TwoFactorOptInConfirmationFragment extends Fragment {

    /**
     * Set in onAttach only when the attaching context implements AuthenticationHost; while it is
     * null, the finish button finishes the activity even in the enrollment workflow.
     */
    public AuthenticationHost listener;
    public TextView titleText;
    public ImageView imageView;
    public TextView subtitleText;
    public TextView reminderText;
    public CoreButton finishButton;

    /**
     * Assigned in onAttach only if the context is a ComponentHost; bindText checks it for null
     * before pushing the screen title.
     */
    public ComponentHost componentHost;

    private static final String USER_CONTEXT_KEY = "userContext";
    private static final String WORKFLOW_KEY = "twoFactorWorkflow";


    /**
     * Both values go into the arguments bundle, so they are restored along with the fragment; a
     * null workflow later reads back as UNKNOWN.
     */
    public static TwoFactorOptInConfirmationFragment newInstance(UserContext context,
                                                                 TwoFactorWorkflow workflow) {

        TwoFactorOptInConfirmationFragment fragment = new TwoFactorOptInConfirmationFragment();

        Bundle args = new Bundle();
        args.putParcelable(USER_CONTEXT_KEY, context);
        args.putSerializable(WORKFLOW_KEY, workflow);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * @return The UserContext object
     */
    public final UserContext getUserContext() {
        if (getArguments() == null || !getArguments().containsKey(USER_CONTEXT_KEY)) {
            return null;
        }

        return (UserContext) getArguments().getParcelable(USER_CONTEXT_KEY);
    }

    /**
     * Sets the background color based on the Organization's theme.
     */
    public final void applyTheme(View view) {
        // If the context or its organization is missing, the layout's own background is kept.
        if (getUserContext() == null || getUserContext().getOrganization() == null) {
            //Use default theme
            return;
        }

        IPETheme theme = getUserContext().getOrganization().getTheme();
        if (theme == null) {
            return;
        }

        //Set the background color
        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            // Only post-login workflows get the branded background; other workflows keep the
            // layout default even when a theme exists.
            view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    /**
     * Around 500 milliseconds after this fragment is visible, initiate TalkBack to read the screen contents after
     * focusing on the relevant view.
     *
     * @param view The view to focus on prior to reading the contents of the screen. It is often best to focus on the
     *             view that marks the beginning of the content.
     */
    public final void announceView(final View view) {
        // With no fragment view there is no queue to post to, so the announcement is silently
        // skipped.
        if (getView() == null) return;
        // The 500 ms delay counts from this call, and the runnable holds the passed view until it
        // fires.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 500);
    }

    /**
     * Fills in the dynamic text based on the workflow passed
     */
    public final void bindText() {
        // Only enrollment writes the in-layout title; other workflows set the host's component
        // title instead, and post-login workflows hide the layout title in onCreateView.
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT) {
            titleText.setText(R.string.wp_two_factor_enrollment_title);
        } else {
            if (componentHost != null) {
                componentHost.setComponentTitle(getString(R.string.wp_two_factor_opt_in_confirm_title));
            }
        }

        // Any workflow other than OPT_IN, OPT_OUT or ENROLLMENT, including UNKNOWN, leaves the
        // subtitle and reminder with the layout's own text.
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_IN) {
            subtitleText.setText(R.string.wp_two_factor_opt_in_confirm_subtitle_opt_in);
            reminderText.setText(R.string.wp_two_factor_opt_in_confirm_reminder_opt_in);
        } else if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT
                || getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT) {
            // Opt-out and enrollment skip share the same strings
            subtitleText.setText(R.string.wp_two_factor_opt_in_confirm_subtitle_opt_out);
            reminderText.setText(R.string.wp_two_factor_opt_in_confirm_reminder_opt_out);
        }

        // ENROLLMENT shows the continue label; every other workflow, UNKNOWN included, shows the
        // finish label.
        finishButton.setText(
            getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT
                ? getString(R.string.wp_two_factor_enrollment_continue_button)
                : getString(R.string.wp_two_factor_opt_in_finish_button));
    }

    /**
     * Sets up the finish button to complete enrollment or close the activity
     */
    public final void setupFinishButton() {
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, ENROLLMENT with an attached AuthenticationHost calls
                // finishWithResult(true, false), while ENROLLMENT with no host falls through to
                // finishing the activity.
                if(getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT && listener!=null) {
                    //In the enrollment workflow, the host completes the onboarding sequence
                    listener.finishWithResult(true, false);
                } else if (getActivity() != null) {
                    //Otherwise, close the activity
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Runs the two factor request for the current user context.
     */
    public final void sendOptInStatusUpdate() {
        // No listeners are attached, so the request's outcome is not seen here.
        if (getUserContext() == null) return;
        // No complete or error listener is set, so success or failure of the update has no effect
        // on this screen.
        WebServiceRequest request = TwoFactorRequestProvider.getFactory().buildUpdateOptInStatusRequest(getUserContext());
        request.run();
    }

    /**
     * @return The TwoFactorWorkflow from the arguments, or UNKNOWN if none was set
     */
    public final TwoFactorWorkflow getTwoFactorWorkflow() {
        // A missing key or a null stored value both fall back to UNKNOWN, so callers never get
        // null.
        if (getArguments() != null && getArguments().containsKey(WORKFLOW_KEY)) {
            TwoFactorWorkflow workflow = (TwoFactorWorkflow) getArguments().getSerializable(WORKFLOW_KEY);
            if (workflow != null) return workflow;
        }
        return TwoFactorWorkflow.UNKNOWN;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The two instanceof checks are independent, so one context may fill both fields.
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
        if (context instanceof AuthenticationHost) {
            listener = (AuthenticationHost) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In post-login workflows, set RESULT_OK on the activity.
        if (getActivity() != null && getTwoFactorWorkflow().isPostLoginWorkflow()) {
            // The result is set at creation, before any button is pressed, so finishing through
            // the finish button returns RESULT_OK to the caller.
            getActivity().setResult(Activity.RESULT_OK);
        }

        // A non-null saved state means the fragment is being recreated, for instance after
        // rotation, so the status update is not sent a second time.
        if (savedInstanceState != null) return;
        sendOptInStatusUpdate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate views
        View view = inflater.inflate(R.layout.wp_two_factor_opt_in_confirmation_fragment, container, false);
        titleText = (TextView) view.findViewById(R.id.wp_title_text_view);
        imageView = (ImageView) view.findViewById(R.id.wp_image_view);
        subtitleText = (TextView) view.findViewById(R.id.wp_subtitle_text_view);
        reminderText = (TextView) view.findViewById(R.id.wp_reminder_text_view);
        finishButton = (CoreButton) view.findViewById(R.id.wp_finish_button);

        //Set up text and buttons
        bindText();
        // Must run after finishButton is bound above, since the listener is attached to that
        // field.
        setupFinishButton();

        //Apply theme
        applyTheme(view);
        if(getTwoFactorWorkflow().isPostLoginWorkflow()) {
            // Hiding happens after bindText, so any enrollment title text set there stays hidden
            // only for post-login workflows.
            titleText.setVisibility(View.GONE);
        }
        if(getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT) {
            //Use the taller enrollment-skipped icon
            imageView.getLayoutParams().height = (int) UiHelpers.convertDPtoPX(getContext(), 160);
            // The height is changed in place on the view's existing layout params, before the view
            // is first laid out, and the icon is replaced with the enrollment-skipped drawable.
            imageView.setImageResource(R.drawable.wp_two_factor_enrollment_skipped_icon);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // TalkBack focus goes to the subtitle, whose text bindText chose per workflow.
        announceView(subtitleText);

        //Animate the image
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts 300 ms after onStart: the image scales to 1.33 over 333 ms, then the end
                // action scales it back to 1.0 over another 333 ms, ending about 966 ms after
                // onStart.
                ViewPropertyAnimator animator = imageView.animate();
                animator.scaleX(1.33f);
                animator.scaleY(1.33f);
                animator.setDuration(333);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                // The shrink is chained through withEndAction so it begins only once the grow
                // finishes; because onStart runs on each return to the foreground, the pulse
                // replays each time.
                animator.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewPropertyAnimator anim = imageView.animate();
                        anim.scaleX(1.0f);
                        anim.scaleY(1.0f);
                        anim.setDuration(333);
                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                });
            }
        }, 300);
    }
}
