/*
 * Builds one onboarding page explaining that a health wallet export is required, with an optional
 * button that opens a wallet link in the browser. newInstance stores the patient context, the back
 * and last-step flags and the link as arguments. onCreateView looks up every view, adopts a
 * listener from a parent OnboardingFragment if none was set, then calls initialize, which reads
 * the arguments, fills the texts, applies branding and configures the link, before it sets up the
 * navigation control. Back and next taps are forwarded to that listener; next either advances or,
 * on the last step, dismisses the pager.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.onboarding.OnboardingFragment;
import com.brivitra.patientengagement.core.onboarding.OnboardingNavigationControlView;
import com.brivitra.patientengagement.core.onboarding.OnboardingNavigationListener;
import com.brivitra.patientengagement.core.onboarding.OnboardingPagerListener;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.ResourceLink;

/**
 * The navigation control calls back into this class through OnboardingNavigationListener, so the
 * tap methods below run in response to its buttons.
 */
public class CovidWalletRequiredFragment extends Fragment  implements OnboardingNavigationListener {
    public View rootView;
    public TextView titleText;
    public ConstraintLayout vciContainer;
    public CoreButton vciLinkButton;
    public TextView bodyText;
    public TextView definitionTitle;
    public TextView definitionText;
    public TextView smartHealthCardDefinitionTitle;
    public TextView smartHealthCardDefinitionText;
    public ResourceLink healthWalletLink;
    private static final String ONBOARDING_KEY_PATIENT_CONTEXT = "Onboarding_PatientContext";
    private static final String ONBOARDING_KEY_CAN_GO_BACK = "Onboarding_CanGoBack";
    private static final String ONBOARDING_KEY_IS_LAST_STEP = "Onboarding_IsLast";
    public OnboardingNavigationControlView navigationControl;
    public PatientContext patientContext;
    /**
     * These defaults only survive when there are no arguments at all. readArguments uses
     * getBoolean, which returns false for a missing key, so a bundle without the back key turns
     * canGoBack false.
     */
    public boolean canGoBack = true;
    public boolean isLastStep = false;
    public OnboardingPagerListener onboardingListener;

    /**
     * The key names for the link are separate from the Onboarding_ prefixed keys above, but they
     * all live in the same bundle.
     */
    private static final String KEY_HEALTH_WALLET_LINK = ".infectioncontrol.CovidWalletRequiredFragment.KEY_HEALTH_WALLET_LINK";

    public CovidWalletRequiredFragment() {
        super();
    }

    public static CovidWalletRequiredFragment newInstance(PatientContext patientContext,
                                                          boolean canGoBack, boolean isLastStep,
                                                          ResourceLink healthWalletLink) {
        CovidWalletRequiredFragment walletRequiredFragment = new CovidWalletRequiredFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ONBOARDING_KEY_PATIENT_CONTEXT, patientContext);
        arguments.putBoolean(ONBOARDING_KEY_CAN_GO_BACK, canGoBack);
        arguments.putBoolean(ONBOARDING_KEY_IS_LAST_STEP, isLastStep);
        arguments.putSerializable(KEY_HEALTH_WALLET_LINK, healthWalletLink);
        walletRequiredFragment.setArguments(arguments);
        return walletRequiredFragment;
    }

    /**
     * The theme comes from SessionManager's current organization, not from patientContext. Only
     * the background and the three heading colors change; body texts keep their layout colors.
     */
    public void applyBranding() {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            return;
        }

        rootView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        int headerTextcolor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR);

        titleText.setTextColor(headerTextcolor);
        definitionTitle.setTextColor(headerTextcolor);
        smartHealthCardDefinitionTitle.setTextColor(headerTextcolor);

        // If the current locale is a right-to-left language, rotate the arrow on the
        // link button so that it faces the other way
        if (LocaleUtil2.isRightToLeft(getContext()))
        {
            // A new same-size canvas is rotated 180 degrees about the bitmap's center, so the
            // drawn arrow stays in the same bounds. For example, a 48x48 arrow turns about (24,
            // 24). A 180-degree turn mirrors the arrow vertically as well as horizontally.
            Bitmap arrowBm = BitmapFactory.decodeResource(getResources(), R.drawable.curved_arrow);
            Bitmap rotatedArrowBm =
                    Bitmap.createBitmap(arrowBm.getWidth(), arrowBm.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rotatedArrowBm);
            canvas.rotate(180, arrowBm.getWidth() / 2.0f, arrowBm.getHeight() / 2.0f);
            canvas.drawBitmap(arrowBm, 0, 0, null);

            BitmapDrawable newIcon = new BitmapDrawable(getResources(), rotatedArrowBm);
            // The icon is replaced only for right-to-left locales; otherwise the icon from the
            // layout stays.
            vciLinkButton.setIcon(newIcon);
        }

    }

    /**
     * Used as the next button label in place of getNextTitle when isLastStep is true.
     */
    public String getCompleteTitle() {
        return getResources().getString(R.string.wp_core_onboarding_complete);
    }

    public void setListener(OnboardingPagerListener onboardingListener) {
        this.onboardingListener = onboardingListener;
    }

    /**
     * Left empty, so action taps have no effect on this page.
     */
    @Override
    public void actionTapped() {

    }

    /**
     * A missing key yields null for the context and link, and false for both flags. When
     * getArguments() is null, the fields keep whatever values they already have.
     */
    public void readArguments() {
        if (getArguments() != null) {
            patientContext = getArguments().getParcelable(ONBOARDING_KEY_PATIENT_CONTEXT);
            canGoBack = getArguments().getBoolean(ONBOARDING_KEY_CAN_GO_BACK);
            isLastStep = getArguments().getBoolean(ONBOARDING_KEY_IS_LAST_STEP);
            healthWalletLink = (ResourceLink) getArguments().getSerializable(KEY_HEALTH_WALLET_LINK);
        }
    }

    @Override
    public void backTapped() {
        // With no listener, a back tap does nothing; the same holds for nextTapped.
        if (onboardingListener != null) {
            onboardingListener.back();
        }
    }

    public String getNextTitle() {
        return getResources().getString(R.string.wp_core_onboarding_next);
    }

    /**
     * The primary button is always of type NEXT; only its label changes on the last step.
     */
    public OnboardingNavigationControlView.OnboardingNavButtonType getNavButtonType() {
        return OnboardingNavigationControlView.OnboardingNavButtonType.NEXT;
    }

    /**
     * The order matters: readArguments must fill healthWalletLink before setupVciLink reads it.
     * All four steps dereference view fields, so this can only run after onCreateView's lookups.
     */
    public void initialize() {
        readArguments();
        setTexts();
        applyBranding();
        setupVciLink();
    }

    public final void setupVciLink(){
        // The whole container is hidden when the link is null or its name or URL is null or blank.
        // For example, a name of "  " hides the button even if the URL is valid.
        if ( healthWalletLink == null || StringUtils2.isNullOrWhiteSpace(healthWalletLink.getName()) || StringUtils2.isNullOrWhiteSpace(healthWalletLink.getUrl())) {
            vciContainer.setVisibility(View.GONE);
            return;
        }
        String name = healthWalletLink.getName();
        vciLinkButton.setText(name);
        // The URL is read from the field when the button is clicked, not when the listener is
        // attached.
        vciLinkButton.setOnClickListener(view -> {
            WebUtil.launchBrowser(getActivity(), healthWalletLink.getUrl());
        });
    }

    public void setTexts() {
        titleText.setText(getString(R.string.wp_infection_control_wallet_export_required_title));
        bodyText.setText(getString(R.string.wp_infection_control_wallet_export_required_description));

        definitionTitle.setText(getString(R.string.wp_infection_control_wallet_export_definition_title));
        definitionText.setText(getString(R.string.wp_infection_control_wallet_export_definition_text));

        smartHealthCardDefinitionTitle.setText(getString(R.string.wp_infection_control_smart_health_card_definition_title));
        smartHealthCardDefinitionText.setText(getString(R.string.wp_infection_control_smart_health_card_definition_text));
        // The texts may change size, so a new layout pass is requested.
        rootView.requestLayout();
    }

    @Override
    public void nextTapped() {
        if (onboardingListener != null) {
            // On the last step the pager is dismissed, with false passed, rather than advanced.
            if (isLastStep) {
                onboardingListener.dismissPager(false);
            } else {
                onboardingListener.next();
            }
        }
    }

    @Override
    public void playTapped() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is passed to the container but not attached, because the fragment manager
        // attaches the returned root.
        rootView = inflater.inflate(R.layout.covid_onboarding_wallet_required_fragment, container, false);
        titleText = rootView.findViewById(R.id.covid_onboarding_wallet_required_title);
        vciContainer = rootView.findViewById(R.id.covid_onboarding_wallet_required_vci_container);
        vciLinkButton = rootView.findViewById(R.id.covid_onboarding_wallet_required_vci_link);
        bodyText = rootView.findViewById(R.id.covid_onboarding_wallet_required_text);
        definitionTitle = rootView.findViewById(R.id.covid_onboarding_wallet_required_definition_title);
        definitionText = rootView.findViewById(R.id.covid_onboarding_wallet_required_definition_text);
        smartHealthCardDefinitionTitle = rootView.findViewById(R.id.covid_onboarding_smart_health_card_required_definition_title);
        smartHealthCardDefinitionText = rootView.findViewById(R.id.covid_onboarding_smart_health_card_required_definition_text);

        navigationControl = rootView.findViewById(R.id.covid_onboarding_wallet_required_control);
        // A listener set before creation, as CovidWalletSelectionFragment does, is kept. Otherwise
        // the parent OnboardingFragment's onboarding view is used; outside such a parent, the
        // listener stays null and taps are ignored.
        if (onboardingListener == null && getParentFragment() instanceof OnboardingFragment) {
            setListener(((OnboardingFragment) getParentFragment()).getOnboardingView());
        }

        // This runs after all the findViewById calls, because initialize writes to those views.
        initialize();
        // patientContext is only available at this point because initialize has already read it
        // from the arguments; this fragment is passed as the navigation listener.
        navigationControl.setUpContent(patientContext, this);
        navigationControl.setPrimaryButton(getNavButtonType());
        navigationControl.setNextTitle(isLastStep ? getCompleteTitle() : getNextTitle());
        // The back button is hidden only when the arguments disallow it, or when the bundle lacks
        // the back key.
        if (!canGoBack) {
            navigationControl.hideBack();
        }
        return rootView;
    }
}
