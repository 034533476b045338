/*
 * Runs the two-factor enrollment flow: onCreate reads a UserContext and TwoFactorInformation from
 * the extras that createIntent writes, tints the status bar from the organization theme, and
 * starts with a TwoFactorEnrollmentFragment. Fragments navigate through launchComponentFragment:
 * drilldowns stack up, replacements clear the stack first, and alerts show as dialogs. Back
 * presses pop the stack and, once it is empty, call finishWithResult. That sends one intent both
 * as a local broadcast and as the activity result.
 */
package com.brivitra.patientengagement.authentication.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorEnrollmentFragment;
import com.brivitra.patientengagement.authentication.interfaces.AuthenticationHost;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

/**
 * This activity is responsible for supporting the Two Factor Enrollment workflow.
 * This activity should receive a UserContext and a TwoFactorInformation.
 */
public class TwoFactorEnrollmentActivity extends AppCompatActivity implements ComponentHost, AuthenticationHost {

    /**
     * Enabled from creation. With no back-stack entries, back ends the flow as a cancel (false,
     * true); otherwise it pops the newest drilldown.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                finishWithResult(false, true);
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    };

    /**
     * The keys must match the ones onCreate reads, as a Parcelable and a Serializable
     * respectively.
     */
    public static Intent createIntent(Context context, UserContext userContext, TwoFactorInformation twoFactorInformation){
        Intent loginIntent = new Intent(context, TwoFactorEnrollmentActivity.class);
        loginIntent.putExtra("userContext", userContext);
        loginIntent.putExtra("twoFactorInformation", twoFactorInformation);

        return loginIntent;
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType) {
        switch (navigationType) {
            case REPLACEMENT:
                //Clear the back stack before showing the replacement.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Both the pop and this commit are queued on the fragment manager in order. For
                // example, with drilldowns B and C stacked over the initial screen, both entries
                // are popped, the replacement takes the frame, and the stack count is 0, so the
                // next back press finishes the activity.
                showFragment(fragment, false);
                break;
            case DRILLDOWN:
                showFragment(fragment, true);
                break;
            case ALERT:
                // Fragments that are not DialogFragment instances are ignored for ALERT.
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Swaps the content of wp_fragment_frame. A null fragment, or one already added, produces an
     * empty transaction that is never committed. withStack controls whether back can return to the
     * previous fragment.
     */
    public final void showFragment(Fragment fragment, boolean withStack){
        if(fragment == null){
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(!fragment.isAdded()) {
            transaction.replace(R.id.wp_fragment_frame, fragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if(withStack) {
                transaction.addToBackStack(null);
            }
        }

        if(!transaction.isEmpty()){
            // commit() throws if the activity state has already been saved.
            transaction.commit();
        }
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedElements) {
        // The shared-element pairs are ignored.
        launchComponentFragment(fragment, navigationType);
    }

    @Override
    public void closeComponentFragment(int i) {
        //no-op
    }

    @Override
    public void setComponentTitle(String title) {
        //no-op
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allow) {
        //No-op
    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException e) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException e) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without the intent or either extra, onCreate returns before the layout and back callback
        // are set, so nothing is shown.
        if (intent == null) return;

        UserContext userContext = intent.getParcelableExtra("userContext");
        TwoFactorInformation twoFactorInformation = (TwoFactorInformation) intent.getSerializableExtra("twoFactorInformation");

        if (userContext == null || twoFactorInformation == null) return;

        // When the organization or its theme is missing, the status bar keeps its default color.
        if ((userContext.getOrganization() != null) && (userContext.getOrganization().getTheme() != null)) {
            IPETheme theme = userContext.getOrganization().getTheme();
            Window window = getWindow();
            window.setStatusBarColor(theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));
        }

        setContentView(R.layout.wp_two_factor_enrollment_activity);
        getOnBackPressedDispatcher().addCallback(backPressedCallback);
        // On recreation the fragment manager restores the previous fragment, so adding a new one
        // would show a second copy. The back callback is registered on every creation.
        if(savedInstanceState != null){
            return;
        }

        Fragment fragment = TwoFactorEnrollmentFragment.newInstance(userContext, twoFactorInformation);
        // Added without a back-stack entry, so back on this screen goes straight to
        // finishWithResult.
        showFragment(fragment, false);
    }

    /**
     * pressedBack is stored under the same "twoFactorUserCanceled" key as in the login activity,
     * so receivers treat both flows alike. The intent is broadcast locally before setResult and
     * finish. The result code is 10000 only when the workflow completed; otherwise it is
     * RESULT_CANCELED.
     */
    @Override
    public void finishWithResult(boolean twoFactorWorkflowComplete, boolean pressedBack) {
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);

        int resultCode = Activity.RESULT_CANCELED;
        Intent results = new Intent();
        results.setAction("twoFactorFinished");
        results.putExtra("twoFactorWorkflowComplete", twoFactorWorkflowComplete);
        results.putExtra("twoFactorUserCanceled", pressedBack);

        broadcaster.sendBroadcast(results);

        if (twoFactorWorkflowComplete) {
            resultCode = 10000;
        }

        setResult(resultCode, results);
        finish();
    }
}
