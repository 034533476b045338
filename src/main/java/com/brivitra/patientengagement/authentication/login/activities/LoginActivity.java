/*
 * Hosts the login screen and drives its start-up from launch extras. onCreate reads the
 * organization-selection and signup flags, shows the login fragment, checks the EULA, and
 * configures the LoginLiveModel before asking it to load organizations. When the EULA activity
 * returns, acceptance is checked again, and once it holds the model is told the organization
 * context changed. onActivityResult and setPreselectedOrgId rely on fields that only onCreate
 * sets.
 */
package com.brivitra.patientengagement.authentication.login.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.fragments.LoginFragment;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * Activity enclosing the login fragment
 */
public class LoginActivity extends PreloginActivity {

    /**
     * Request code that routes the EULA activity's result back into onActivityResult.
     */
    private final int EULA_REQUEST = 1;
    private LoginFragment _loginFragment;
    private LoginLiveModel _loginModel;

    /**
     * Puts the fragment into the frame unless it is already added; a null fragment is ignored.
     */
    private void addFragment(Fragment fragment, boolean addToBackStack) {

        if (null == fragment) {
            return;
        }

        final FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.replace(R.id.wp_fragment_frame, fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
        }
        // An already-added fragment leaves the transaction empty, so nothing is committed.
        if (!fragmentTransaction.isEmpty()) {
            fragmentTransaction.commit();
        }
    }

    //Checks if the current EULA has been accepted. If it has not, then start the activity to let the user accept it.
    //Returns whether the current EULA has been accepted.
    private boolean checkEULAandLaunchIfRequired() {
        IAuthenticationComponentHostingApplication hostingApp = IAuthenticationComponentHostingApplication.getInstance();
        if(hostingApp != null && hostingApp.isEULAAccepted(this)){
            return true;
        } else {
            // Without a hosting application instance, no EULA can be checked or shown, so the
            // method returns false and launches nothing.
            if (hostingApp != null) {
                startActivityForResult(hostingApp.getEULAIntent(this), EULA_REQUEST);
            }
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == EULA_REQUEST) {
            // Re-running the check relaunches the EULA while it is still unaccepted, so the user
            // keeps returning to it until they accept.
            if (checkEULAandLaunchIfRequired()) {
                // notify view model that the org context changed
                _loginModel.notifyOrgChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wp_login_activity);

        boolean selectOrg = false;
        String orgSelected = null;
        boolean isSelectingOrg = false;
        String orgSelectId = null;
        boolean isLaunchingSignup = false;

        if (getIntent() != null) {
            selectOrg = getIntent().getBooleanExtra("OrgSelectionScreen", false);
        }

        if (getIntent() != null && getIntent().hasExtra("OrgSelected")) {
            orgSelected = getIntent().getStringExtra("OrgSelected");
        }

        if (getIntent() != null && getIntent().hasExtra("SignUp")) {
            isLaunchingSignup = getIntent().getBooleanExtra("SignUp", false);
        }

        // Having the key at all turns on selection mode, even when its value is null or blank.
        if (getIntent() != null && getIntent().hasExtra("OrgSelectId")) {
            isSelectingOrg = true;
            orgSelectId = getIntent().getStringExtra("OrgSelectId");
        }

        _loginFragment = LoginFragment.getInstance();
        addFragment(_loginFragment, false);

        // The result is ignored here; acceptance is handled when the EULA activity returns.
        checkEULAandLaunchIfRequired();

        // For example, an OrgSelectId extra with value " " sets isSelectingOrg, and the blank id
        // flags the not-found pop-up.
        if (isSelectingOrg && StringUtils2.isNullOrWhiteSpace(orgSelectId)) {
            // Show the org-not-found pop-up once the EULA is accepted.
            _loginFragment.setShouldShowOrgNotFoundPopupAfterEULAAccepted(true);
        }

        ViewModelProvider viewModelProvider = ViewModelProviders.of(this);
        _loginModel = viewModelProvider.get(LoginLiveModel.class);

        _loginModel.setAutoStartOrgSelection(selectOrg);
        _loginModel.setAutoStartLoginForOrg(this, orgSelected, isLaunchingSignup);
        // Only an explicitly chosen organization skips this step; a blank id still passes, because
        // only null is excluded.
        if (orgSelectId != null && null == orgSelected) {
            //Prep the model for launching login once we finish with org selection.
            _loginModel.setOrgIdForAutoLaunchLogin(orgSelectId);
        }

        // Runs last, so the model already holds the auto-start settings when organizations load.
        _loginModel.getOrganizations(this);
    }

    public void setPreselectedOrgId(String orgId) {
        // Calls made before onCreate has created the fragment are dropped.
        if (_loginFragment == null) {
            return;
        }
        _loginFragment.setPreselectedOrgId(orgId);
    }
}
