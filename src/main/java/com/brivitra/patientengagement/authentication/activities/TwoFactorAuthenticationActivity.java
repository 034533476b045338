/*
 * Runs the two-factor login flow: onCreate reads a UserContext and TwoFactorInformation from the
 * extras that createIntent writes, tints the status bar from the organization theme, and shows the
 * first fragment that TwoFactorUtilities picks for the LOGIN workflow. Fragments then navigate
 * through launchComponentFragment, which pushes drilldowns onto the back stack through
 * showFragment or shows dialogs. Back presses pop that stack. Once it is empty they end the flow
 * through finishWithResult, which sends one intent both as a local broadcast and as the activity
 * result.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.interfaces.AuthenticationHost;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.authentication.utilities.TwoFactorUtilities;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

/**
 * This activity is responsible for supporting the Two Factor Login workflow.
 * This activity should receive a UserContext and a TwoFactorInformation.
 */
public class TwoFactorAuthenticationActivity extends AppCompatActivity implements ComponentHost, AuthenticationHost {

    /**
     * Created enabled, so it takes every back press once registered. The first fragment is shown
     * without a back-stack entry, so the count is 0 while only it is visible, and back then
     * finishes as a user cancel (complete false, canceled true). Otherwise it pops only the newest
     * drilldown.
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
     * The extra keys must match the ones onCreate reads, which reads the first as a Parcelable and
     * the second as a Serializable.
     */
    public static Intent createIntent(Context context, UserContext userContext, TwoFactorInformation twoFactorInformation){
        Intent loginIntent = new Intent(context, TwoFactorAuthenticationActivity.class);
        loginIntent.putExtra("userContext", userContext);
        loginIntent.putExtra("twoFactorInformation", twoFactorInformation);

        return loginIntent;
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, NavigationType navigationType) {
        switch (navigationType) {
            case REPLACEMENT:
                //Do nothing
                break;
            case DRILLDOWN:
                showFragment(fragment, true);
                break;
            case ALERT:
                // Only DialogFragment instances are shown, with an empty tag. Any other fragment
                // sent as ALERT is ignored.
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Replaces whatever sits in wp_fragment_frame. A null fragment, or one already added, leaves
     * the transaction empty, so calling this twice with the same fragment changes nothing. With
     * withStack true, a later back press pops back to the previous fragment.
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
            // commit() throws once the state is saved; callers can check
            // canCommitFragmentTransactions first.
            transaction.commit();
        }
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedElements) {
        // Shared elements are dropped, so transitions fall back to the plain open animation.
        launchComponentFragment(fragment, navigationType);
    }

    @Override
    public void closeComponentFragment(int i) {

    }

    @Override
    public void setComponentTitle(String title) {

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
    public boolean canCommitFragmentTransactions() {
        // True until onSaveInstanceState runs; after that point a commit from showFragment would
        // throw.
        return !getSupportFragmentManager().isStateSaved();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without the intent or either extra, onCreate returns before setting a layout or
        // registering the back callback, so no fragment appears.
        if (intent == null) return;

        UserContext userContext = intent.getParcelableExtra("userContext");
        TwoFactorInformation twoFactorInformation = (TwoFactorInformation) intent.getSerializableExtra("twoFactorInformation");

        if (userContext == null || twoFactorInformation == null) return;

        // If either the organization or its theme is null, the status bar keeps its default color.
        if ((userContext.getOrganization() != null) && (userContext.getOrganization().getTheme() != null)) {
            IPETheme theme = userContext.getOrganization().getTheme();
            Window window = getWindow();
            window.setStatusBarColor(theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));
        }

        setContentView(R.layout.wp_two_factor_authentication_activity);
        getOnBackPressedDispatcher().addCallback(backPressedCallback);
        // On recreation the fragment manager restores the previous fragment, so adding a new one
        // would show a second copy. The back callback is registered on every creation.
        if(savedInstanceState != null){
            return;
        }

        Fragment fragment = TwoFactorUtilities.getTwoFactorFragment(userContext, TwoFactorWorkflow.LOGIN, twoFactorInformation);
        // withStack is false, so pressing back on this first screen finishes the activity instead
        // of leaving an empty frame.
        showFragment(fragment, false);
    }

    /**
     * The same intent is both broadcast and set as the result, so local receivers and a
     * startActivityForResult caller see the same extras. For example, back on an empty stack gives
     * (false, true): the broadcast has complete false and canceled true, and the result code stays
     * RESULT_CANCELED. Only a completed workflow changes the code, to 10000.
     */
    @Override
    public void finishWithResult(boolean twoFactorWorkflowComplete, boolean userCanceled) {
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);

        int resultCode = Activity.RESULT_CANCELED;
        Intent results = new Intent();
        results.setAction("twoFactorFinished");
        results.putExtra("twoFactorWorkflowComplete", twoFactorWorkflowComplete);
        results.putExtra("twoFactorUserCanceled", userCanceled);

        broadcaster.sendBroadcast(results);

        if (twoFactorWorkflowComplete) {
            resultCode = 10000;
        }

        setResult(resultCode, results);
        finish();
    }
}
