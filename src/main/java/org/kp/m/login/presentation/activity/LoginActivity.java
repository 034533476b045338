/*
 * Hosts the sign-in screen and reads optional interim sign-in extras from its launching intent.
 * onCreate sets its base flags, builds a LoginViewModel from the injected factory, and keeps the
 * latest view state in a field through a LiveData observer. When no user is signed in and the back
 * stack is empty, it sets a fresh ProxyManager session and creates a LoginFragment2. When a user
 * is signed in and the interim target is the doctor-link target, it switches theme, hides the
 * toolbar and shows a progress dialog.
 */
package org.kp.m.login.presentation.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.ProgressDialogHandler;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.fragment.ProgressDialogFragment;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.login.R;
import org.kp.m.login.presentation.fragment.LoginFragment2;
import org.kp.m.login.signin.viewmodel.LoginViewModel;
import org.kp.m.login.signin.viewmodel.LoginViewState;

public class LoginActivity extends BaseActivity implements ProgressDialogFragment.CancelListener, MessageDialogFragment.DismissListener {

    public static final String INTERIM_SIGN_IN_TARGET = "INTERIM_SIGN_IN_TARGET";
    public static final String SELECTED_PROVIDER_ID_KEY = "SelectedProviderID";
    private static final String LINK_DOCTOR_TARGET = "LINK_DOCTOR";
    public LoginFragment2 loginFragment;

    @Inject
    public ViewModelFactory2 viewModelFactory;

    public boolean isInterimSignIn;
    public String interimSignInTarget;
    public String selectedProviderId;

    public Fragment currentFragment = null;
    public LoginViewModel loginViewModel;
    public LoginViewState loginViewState;
    public boolean isLoginHandled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        suppressErrorDialog = true;
        checkLoginOnCreate = false;
        isLoginHandled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // viewModelFactory must already be injected here. The provider returns the same
        // LoginViewModel for this activity across configuration changes.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        String target = getIntent().getStringExtra(INTERIM_SIGN_IN_TARGET);
        // Interim mode turns on only when the target extra passes StringUtil2.isKpNull as
        // non-null. Otherwise isInterimSignIn stays false and the provider id is never read.
        if (!StringUtil2.isKpNull(target)) {
            isInterimSignIn = true;
            selectedProviderId = getIntent().getStringExtra(SELECTED_PROVIDER_ID_KEY);
            interimSignInTarget = getIntent().getStringExtra(INTERIM_SIGN_IN_TARGET);
        }
        loginViewModel.getLoginViewState().observe(this, (LoginViewState loginViewState) ->
                LoginActivity.this.setLoginViewState(loginViewState));

        if (!KpSessionManager.getInstance().isLoggedIn()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The session reset and fragment creation run only on an empty back stack, so they are
            // skipped while fragments are still stacked.
            if (fragmentManager.getBackStackEntryCount() == 0) {
                KpSessionManager.getInstance().setUserSession(new ProxyManager());
                loginFragment = new LoginFragment2();
                // Each back stack change rebuilds the options menu so that it matches the fragment
                // now on top.
                fragmentManager.addOnBackStackChangedListener(() -> ActivityCompat.invalidateOptionsMenu(LoginActivity.this));
            }
        } else if (isInterimSignIn && LINK_DOCTOR_TARGET.equals(interimSignInTarget)) {
            setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
            toolbar.setVisibility(View.GONE);
            ProgressDialogHandler.showProgressDialog(this);
        }

        loginViewModel.getLoginViewEvent().observe(this, (SingleEvent loginViewEvent) -> handleLoginViewEvent(loginViewEvent));
    }

    private void handleLoginViewEvent(SingleEvent loginViewEvent) {
        // Use this method to observe view Event
    }

    private void setLoginViewState(LoginViewState loginViewState) {
        this.loginViewState = loginViewState;
    }

    @Override
    public void alertDismissed(int tag) {
    }

    @Override
    public void onCancel() {
    }
}
