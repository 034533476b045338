/*
 * Builds the sign-in form view and keeps references to its parts in public fields. These include
 * the form fields, checkboxes, header, footer, interim sections and alert banner, plus an
 * UrgentAlertsViewModel taken from the injected factory. onAttach requires the host to be a
 * BaseActivity, onCreate records the display height in dp, and onCreateView does the inflation and
 * view lookups. The view fields therefore stay null until onCreateView has run. When accessibility
 * is off, the main and content layouts are set to take focus before their children.
 */
package org.kp.m.login.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.util.DisplayUtilsKt;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.BaseFragment;
import org.kp.m.login.LoginEditText;
import org.kp.m.login.R;
import org.kp.m.login.presentation.viewmodel.UrgentAlertsViewModel;

public class LoginFragment2 extends BaseFragment {


    public BaseActivity activity;
    public RelativeLayout loginFragmentLayout;
    public LoginEditText userIdEditText;
    public LoginEditText passwordEditText;
    public CheckBox rememberMeCheckBox;
    public CheckBox fingerprintCheckBox;
    public Button signInButton;
    public LinearLayout signInHeaderLayout;
    public LinearLayout signInFooterLayout;
    public TextView registerView;
    public LinearLayout interimHeaderLayout;
    public LinearLayout interimSignInHelpLayout;
    public RelativeLayout signInMainLayout;
    public ImageView fingerprintSensor;
    public TextView urgentAlertBanner;

    public UrgentAlertsViewModel viewModel;

    /**
     * Display height in dp, filled once in onCreate from the host activity.
     */
    public int displayHeightInDp;
    public boolean isInitialState = true;
    public View rootView;
    @Inject
    public ViewModelFactory2 viewModelFactory;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for any host that is not a BaseActivity. The rethrown exception names the
        // offending context in its message.
        try {
            activity = (BaseActivity) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString() + " not an instance of " + BaseActivity.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so the host activity is available here.
        displayHeightInDp = DisplayUtilsKt.getDisplayHeightInDp(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_login, container, false);

        // viewModelFactory must be set before onCreateView runs. The fragment scope keeps one
        // UrgentAlertsViewModel across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UrgentAlertsViewModel.class);

        loginFragmentLayout = rootView.findViewById(R.id.login_fragment_layout);
        userIdEditText = rootView.findViewById(R.id.sign_in_user_id);
        passwordEditText = rootView.findViewById(R.id.sign_in_password);
        rememberMeCheckBox = rootView.findViewById(R.id.sign_in_remember_me);
        signInButton = rootView.findViewById(R.id.sign_in_button);
        signInHeaderLayout = rootView.findViewById(R.id.sign_in_header_layout);
        signInFooterLayout = rootView.findViewById(R.id.sign_in_footer_layout);
        registerView = rootView.findViewById(R.id.register_view);
        interimHeaderLayout = rootView.findViewById(R.id.interim_header_layout);
        interimSignInHelpLayout = rootView.findViewById(R.id.interim_sign_in_help);

        signInMainLayout = rootView.findViewById(R.id.sign_in_main_layout);
        // Kept as a local because it is only needed for the focus setup below.
        LinearLayout signInContentLayout = rootView.findViewById(R.id.sign_in_content);

        fingerprintCheckBox = rootView.findViewById(R.id.sign_in_fingerprint);
        fingerprintSensor = rootView.findViewById(R.id.fingerprint_sensor);
        // With accessibility off, FOCUS_BEFORE_DESCENDANTS together with touch-mode focus lets
        // these containers take focus ahead of their children. As a result, an input field such as
        // the user id box does not take focus as soon as the form appears.
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(activity)) {
            signInMainLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            signInMainLayout.setFocusableInTouchMode(true);
            signInContentLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            signInContentLayout.setFocusableInTouchMode(true);
        }
        urgentAlertBanner = rootView.findViewById(R.id.urgent_alert_banner_textview);

        return rootView;
    }
}
