/*
 * Shows a notice that two-factor authentication cannot go ahead because the user's contact
 * information is missing. newInstance stores the user context and workflow; onCreateView fills the
 * text, applies the branded background and, for post-login workflows, hides the in-view title. The
 * instructions are two paragraphs, and the second depends on whether the workflow is post-login. A
 * delayed accessibility focus event is posted on start.
 */
package com.brivitra.patientengagement.authentication.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;

public class TwoFactorMissingContactInfoFragment extends Fragment {
    /**
     * Set in onAttach only when the context implements ComponentHost; populateText skips the host
     * title update while it is null.
     */
    public ComponentHost componentHost;

    public TextView titleTextView;
    public TextView instructionsTextView;

    /**
     * The getters read back the same "userContext" and "twoFactorWorkflow" keys written here.
     */
    public static TwoFactorMissingContactInfoFragment newInstance(UserContext userContext, TwoFactorWorkflow workflow) {
        TwoFactorMissingContactInfoFragment fragment = new TwoFactorMissingContactInfoFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("userContext", userContext);
        bundle.putSerializable("twoFactorWorkflow", workflow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.wp_two_factor_missing_contact_info_fragment, container, false);

        titleTextView = result.findViewById(R.id.wp_title_text_view);
        instructionsTextView = result.findViewById(R.id.wp_instructions_text_view);

        // onAttach has already run, so componentHost is available for the title update inside
        // populateText.
        populateText();
        applyBrandedBackground(result);

        // Post-login hosts show their own title, so the in-view title is hidden.
        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            titleTextView.setVisibility(View.GONE);
        }

        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        postAccessibilityFocus(titleTextView);
    }

    public final void populateText() {
        titleTextView.setText(R.string.wp_two_factor_missing_contact_info_title);
        if (componentHost != null) {
            componentHost.setComponentTitle(this.getString(R.string.wp_two_factor_authentication_title));
        }

        // The first paragraph is always the same; the second picks the post-login or pre-login
        // text from the workflow.
        String[] paragraphs = new String[] {
                this.getString(R.string.wp_two_factor_missing_contact_info_instructions_p1),
                this.getString(getTwoFactorWorkflow().isPostLoginWorkflow() ?
                        R.string.wp_two_factor_missing_contact_info_instructions_p2_postlogin :
                        R.string.wp_two_factor_missing_contact_info_instructions_p2_prelogin)
        };

        // Paragraphs are separated by one blank line, so the result reads "p1", an empty line,
        // then "p2".
        String instructions = TextUtils.join("\n\n", paragraphs);
        instructionsTextView.setText(instructions);
    }

    public final UserContext getUserContext() {
        if (getArguments() != null && getArguments().containsKey("userContext")) {
            return getArguments().getParcelable("userContext");
        }

        return null;
    }

    /**
     * Never null: a missing bundle, key or value gives UNKNOWN, so isPostLoginWorkflow can be
     * called without a check.
     */
    public final TwoFactorWorkflow getTwoFactorWorkflow() {
        if (getArguments() != null && getArguments().containsKey("twoFactorWorkflow")) {
            TwoFactorWorkflow workflow =  (TwoFactorWorkflow) getArguments().getSerializable("twoFactorWorkflow");
            if (workflow != null) {
                return workflow;
            }
        }

        return TwoFactorWorkflow.UNKNOWN;
    }

    /**
     * Returns early without a user context, organization or theme; only post-login workflows get
     * the branded background color.
     */
    public final void applyBrandedBackground(View result) {
        if (getUserContext() == null || getUserContext().getOrganization() == null) {
            return;
        }

        IPETheme theme = getUserContext().getOrganization().getTheme();
        if (theme == null) {
            return;
        }

        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            result.setBackgroundColor(theme.getBrandedColor(this.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    /**
     * Posts the focus event 500 ms later on the root view's queue, so it arrives after layout;
     * nothing happens before the view exists.
     */
    public final void postAccessibilityFocus(final View viewToFocus) {
        if (getView() == null) {
            return;
        }

        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewToFocus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 500);
    }
}
