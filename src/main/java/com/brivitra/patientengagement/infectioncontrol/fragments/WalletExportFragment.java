/*
 * Supplies the title, description and image for one onboarding page about exporting to a health
 * wallet. The superclass builds the page from these getters, and newInstance passes its three
 * values through the superclass's argument helper.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.infectioncontrol.R;

public class WalletExportFragment extends OnboardingPageFragment {

    public static WalletExportFragment newInstance(PatientContext mPatientContext, boolean doShowOptInMessage, boolean showTermsOfUse){
        WalletExportFragment walletExportFragment = new WalletExportFragment();
        walletExportFragment.setArguments(OnboardingPageFragment.putArgs(mPatientContext, doShowOptInMessage, showTermsOfUse));
        return walletExportFragment;
    }

    /**
     * getString and getResources throw if the fragment is not attached, so these getters work only
     * after attachment.
     */
    @Override
    public String getTitle() {
        return getString(R.string.wp_infection_control_wallet_export_title);
    }

    @Override
    public String getDescription() {
        return getString(R.string.wp_infection_control_wallet_export_description);
    }

    @Override
    public Drawable getImage() {
        return getResources().getDrawable(R.drawable.health_wallet);
    }


    /**
     * Adds nothing to the superclass view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
