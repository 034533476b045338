/*
 * Shows the welcome fragment in a title-less popup and tells the caller how it closed through the
 * activity result: 1 when the fragment reports a dismissal, 2 when the user presses back.
 * createIntent packs the patient context and onboarding info as parcelable extras. onCreate reads
 * them back through the two getters and builds the fragment only on first creation. When the
 * activity is finishing, onPause replaces the exit transition with a slide-out animation.
 */
package com.brivitra.patientengagement.mychartnow.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.fragments.MyChartNowWelcomeFragment;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;

public class MyChartNowWelcomePopupActivity extends FragmentActivity implements MyChartNowWelcomeFragment.WelcomeDismissListener {

    private static final String KEY_PATIENT_CONTEXT = ".mychartnow.activities.MyChartNowWelcomePopupActivity.KEY_PATIENT_CONTEXT";
    private static final String KEY_NOW_INFO = ".mychartnow.activities.MyChartNowWelcomePopupActivity.KEY_NOW_INFO";

    /**
     * Enabled from construction and registered at the end of onCreate, so a back press ends the
     * popup with result code 2 instead of the default back handling.
     */
    public OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            setResult(2);
            finish();
        }
    };

    @NonNull
    public static Intent createIntent(Context context, PatientContext patientContext, OnboardingInfo nowInfo) {
        Intent intent = new Intent(context, MyChartNowWelcomePopupActivity.class);
        intent.putExtra(KEY_PATIENT_CONTEXT, patientContext);
        intent.putExtra(KEY_NOW_INFO, nowInfo);
        return intent;
    }

    @Override
    public void onWelcomeDismissed() {
        // Code 1 marks a dismissal from the fragment, which lets the caller tell it apart from a
        // back press (code 2).
        setResult(1);
        finish();
    }

    /**
     * Returns null when there is no intent or the extra was never set, for example when the
     * activity was started without createIntent.
     */
    public final OnboardingInfo getNowInfo() {
        OnboardingInfo info = null;
        if (getIntent() != null) {
            if (getIntent().hasExtra(KEY_NOW_INFO)) {
                info = getIntent().getParcelableExtra(KEY_NOW_INFO);
            }
        }
        return info;
    }

    public final PatientContext getPatientContext() {
        PatientContext patientContext = null;
        if (getIntent() != null) {
            if (getIntent().hasExtra(KEY_PATIENT_CONTEXT)) {
                patientContext = getIntent().getParcelableExtra(KEY_PATIENT_CONTEXT);
            }
        }
        return patientContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because Android rejects window feature requests once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.wp_mychart_now_welcome_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (transaction == null) {
            return;
        }
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate on top of it.
        if (savedInstanceState == null) {
            Fragment fragment = MyChartNowWelcomeFragment.newInstance(getPatientContext(), getNowInfo());
            transaction.add(R.id.welcome_fragment_holder, fragment);
            transaction.commit();
        }
        getOnBackPressedDispatcher().addCallback(backPressCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            //When the mychart now welcome is being finished, add an animation for the dialog
            //sliding out
            overridePendingTransition(0, R.anim.slide_out);
        }
    }
}
