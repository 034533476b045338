/*
 * A login form view that ties username and password fields, a show-password toggle, a
 * remember-username checkbox and a login button to one OrganizationLogin. bind must run first: it
 * looks up the child views once, registers a local broadcast receiver that clears the password on
 * login events, and wires the listeners. Text changes in either field re-evaluate whether the
 * login button is enabled. A button click, or Go or Enter in the password field, goes through
 * onLoginSelected, which validates the input, clears the password and passes the credentials to
 * LoginHelper. _lastFocusView records which view started the attempt so focus can be restored
 * later, and the receiver follows attach and detach.
 */
package com.brivitra.patientengagement.authentication.login.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class UsernameAndLoginContainer extends LinearLayout {
    // Set in bind; most methods below read it, so they must not run before bind.
    private OrganizationLogin _org;
    private CollapsibleLabels _usernameLabels;
    private CollapsibleLabels _passwordLabels;

    private EditText _username;
    private EditText _password;
    private ImageView _showPassword;
    private boolean _showingPassword = false;
    private CoreButton _loginButton;
    private CheckBox _rememberUsername;
    private TextView _rememberUsernameText;
    private View _rememberUsernameGroup;
    // Starts true to match an empty field, so the first typed character counts as an
    // empty-to-filled transition.
    private boolean _isUsernameTextEmpty = true;
    private BroadcastReceiver _loginBroadcastReceiver;
    // Non-null from the start of a login attempt until putFocusBackBeforeLoginAttempt's delayed
    // task clears it; while set, the remember-username group's accessibility events are dropped.
    private View _lastFocusView = null;

    public UsernameAndLoginContainer(Context context) {
        super(context);
    }

    public UsernameAndLoginContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UsernameAndLoginContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UsernameAndLoginContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Looks the children up only once; later calls return at the guard, so the receiver below is
    // also created only once.
    private void getViews() {
        if (_username != null) { return; } // the views have already been gotten

        _usernameLabels = findViewById(R.id.wp_username_labels);
        _passwordLabels = findViewById(R.id.wp_password_labels);
        _username = findViewById(R.id.wp_username);
        _password = findViewById(R.id.wp_password);
        _showPassword = findViewById(R.id.wp_show_password);
        _rememberUsername = findViewById(R.id.wp_remember_username_checkbox);
        _rememberUsernameText = findViewById(R.id.wp_remember_username_text);
        _rememberUsernameGroup = findViewById(R.id.wp_remember_username_group);
        // Both overrides swallow the group's accessibility events while a login attempt is
        // pending, and forward them normally otherwise.
        _rememberUsernameGroup.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                if (_lastFocusView != null) {
                    return;
                }
                super.sendAccessibilityEvent(host, eventType);
            }

            @Override
            public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
                if (_lastFocusView != null) {
                    return;
                }
                super.sendAccessibilityEventUnchecked(host, event);
            }
        });
        _loginButton = findViewById(R.id.wp_login_button);
        _username.setOnFocusChangeListener(onFocusChangeListener);
        _password.setOnFocusChangeListener(onFocusChangeListener);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        if (_loginBroadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(_loginBroadcastReceiver);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(LoginHelper.LOGIN_EVENT_NOTIFY);
        // On each login event the password field is emptied.
        _loginBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (_password != null) {
                    _password.setText("");
                }
            }
        };
        localBroadcastManager.registerReceiver(_loginBroadcastReceiver, filter);

    }

    // Shared by both fields: when either gains focus, autofill is requested for that field if the
    // device supports it.
    private final View.OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                AutofillManager autofillManager = getContext().getSystemService(AutofillManager.class);
                if (autofillManager.isAutofillSupported()) {
                    autofillManager.requestAutofill(v);
                }
            }
        }
    };

    private void onShowPasswordClick(View v) {
        setShowingPassword(!_showingPassword);
    }

    // Remembers the button so focus can be returned to it after the attempt.
    private void onLoginButtonClick(View v) {
        _lastFocusView = _loginButton;
        onLoginSelected();
    }

    // The username is trimmed but the password is kept exactly as typed, although a
    // whitespace-only password is still rejected. Each empty-field toast names the organization's
    // own label for that field and returns before anything is cleared.
    private void onLoginSelected() {
        String username = _username.getText().toString().trim();
        String password = _password.getText().toString();

        if (StringUtils2.isNullOrWhiteSpace(username)) {
            ToastUtils.makeText(getContext(), getResources().getString(R.string.wp_login_empty_field, _org.getUsernameText(getContext())), Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils2.isNullOrWhiteSpace(password)) {
            ToastUtils.makeText(getContext(), getResources().getString(R.string.wp_login_empty_field, _org.getPasswordText(getContext())), Toast.LENGTH_SHORT).show();
            return;
        }

        // The password is already copied into a local variable, so clearing the field does not
        // affect the credentials passed below. Clearing it also leaves the button disabled,
        // because the password is now blank.
        _password.setText("");
        setShowingPassword(false);
        updateLoginButtonColor();

        LoginHelper.performUsernamePasswordLogin(_org, username, password, _rememberUsername.isChecked());
    }

    // Auto-checks remember-username only on an empty-to-filled transition while the box is
    // unchecked. For example, typing "a" into an empty field checks it; typing "b" next does
    // nothing; deleting everything resets the flag, so typing again re-checks it if the user had
    // unchecked it. A single space counts as non-empty here, because the raw length is used.
    private void onUsernameTextUpdated() {
        int textLength = _username.getText().toString().length();
        boolean newIsUsernameTextEmpty = (textLength == 0);

        boolean wasUsernameTextEmpty = _isUsernameTextEmpty;
        _isUsernameTextEmpty = newIsUsernameTextEmpty;

        if (wasUsernameTextEmpty && !newIsUsernameTextEmpty && !_rememberUsername.isChecked()) {
            setRememberUsernameChecked(true);
            Context context = getContext();
            String accessibilityText = context.getResources().getString(R.string.wp_login_accessibility_remember_username_checked, _org.getUsernameText(context));
            _rememberUsername.announceForAccessibility(accessibilityText);
        }

        updateLoginButtonColor();
    }

    // Keeps the group's spoken description in step with the checkbox. Once bind has set the
    // checked-change listener, a real change here also writes the setting to the phonebook entry.
    private void setRememberUsernameChecked(boolean checked) {
        _rememberUsername.setChecked(checked);
        final int labelId;
        if (checked) {
            labelId = R.string.wp_login_accessibility_remember_username_checked;
        } else {
            labelId = R.string.wp_login_accessibility_remember_username_unchecked;
        }
        _rememberUsernameGroup.setContentDescription(getResources().getString(labelId, _org.getUsernameText(getContext())));
    }

    // Swaps the eye icon, its spoken description and the field's input type together, so all three
    // always agree with _showingPassword.
    private void setShowingPassword(boolean showingPassword) {
        _showingPassword = showingPassword;
        int drawableId;
        int stringId;
        if (_showingPassword) {
            drawableId = R.drawable.wp_eye_crossed_out;
            stringId = R.string.wp_login_accessibility_hide_password;
        } else {
            drawableId = R.drawable.wp_eye;
            stringId = R.string.wp_login_accessibility_show_password;
        }

        Drawable showPasswordImage = getResources().getDrawable(drawableId);
        UiHelpers.colorifyDrawable(showPasswordImage, getResources().getColor(R.color.wp_Grey));
        _showPassword.setImageDrawable(showPasswordImage);
        String accessibilityText = getResources().getString(stringId, _org.getPasswordText(getContext()));
        _showPassword.setContentDescription(accessibilityText);

        // Changing the input type can move the cursor, so its end position is saved and restored.
        // getSelectionEnd returns -1 when there is no selection, hence the guard.
        int keepSelection = _password.getSelectionEnd();
        _password.setInputType(_showingPassword ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Restore the default typeface after changing the input type
        _password.setTypeface(Typeface.DEFAULT);
        if (keepSelection >= 0) {
            _password.setSelection(keepSelection);
        }

        // Re-set on every call; bind calls this method, so the toggle only responds after bind.
        _showPassword.setOnClickListener(this::onShowPasswordClick);
    }

    // Returns false when there is no hosting application, and bind then stops before any listener
    // or text is set up. A forgot link text stays null when its workflow cannot be launched for
    // this phonebook entry; the click callbacks start the workflow and return null.
    private boolean setupForgotUsernameAndPassword(OrganizationLogin org) {
        final IAuthenticationComponentHostingApplication app = IAuthenticationComponentHostingApplication.getInstance();
        if (app == null) {
            return false;
        }
        final Context context = getContext();

        // Each label view is given the other as its sister view.
        _usernameLabels.setSisterView(_passwordLabels);
        _passwordLabels.setSisterView(_usernameLabels);

        String forgotUsername = null;
        if (app.canLaunchForgotUsernameWorkflow(context, org.getPhonebookEntry())) {
            forgotUsername = getContext().getResources().getString(R.string.wp_login_forgot_username, org.getUsernameText(getContext()));
        }
        _usernameLabels.setLabels(org.getUsernameText(context), forgotUsername, org.getLoginTheme(), () -> {
            app.launchForgotUsernameWorkflow(context, org.getPhonebookEntry(), org.getLoginTheme());
            return null;
        });

        String forgotPassword = null;
        if (app.canLaunchForgotPasswordWorkflow(context, org.getPhonebookEntry())) {
            forgotPassword = getContext().getResources().getString(R.string.wp_login_forgot_password, org.getPasswordText(getContext()));
        }
        _passwordLabels.setLabels(org.getPasswordText(context), forgotPassword, org.getLoginTheme(), () -> {
            app.launchForgotPasswordWorkflow(context, org.getPhonebookEntry(), org.getLoginTheme());
            return null;
        });

        return true;
    }

    // Builds one drawable with a white fill, 4dp corners and a 1dp stroke in the subtle text
    // colour. The same instance is used as the background of both fields.
    private void setupThemeForUsernameAndPassword() {
        GradientDrawable brandedUsernamePasswordDrawable = new GradientDrawable();
        brandedUsernamePasswordDrawable.setColor(Color.WHITE);
        float UsernamePasswordFieldCornerRadiusInDP = 4;
        float usernamePasswordFieldCornerRadiusInPX = UiHelpers.convertDPtoPX(getContext(), UsernamePasswordFieldCornerRadiusInDP);
        brandedUsernamePasswordDrawable.setCornerRadius(usernamePasswordFieldCornerRadiusInPX);
        brandedUsernamePasswordDrawable.setStroke((int)UiHelpers.convertDPtoPX(getContext(), 1), _username.getContext().getResources().getColor(R.color.wp_SubtleTextColor) );
        _username.setBackground(brandedUsernamePasswordDrawable);
        _password.setBackground(brandedUsernamePasswordDrawable);
    }

    // The button is disabled if either field is null or whitespace only; for example, username
    // "bob" with password "   " stays disabled. The login theme and branded colours are reapplied
    // on every call.
    private void updateLoginButtonColor() {
        String username = _username.getText().toString();
        String password = _password.getText().toString();

        boolean canLogin = true;

        if (StringUtils2.isNullOrWhiteSpace(username)) {
            canLogin = false;
        }
        if (StringUtils2.isNullOrWhiteSpace(password)) {
            canLogin = false;
        }

        _loginButton.setThemeOverride(_org.getLoginTheme());
        _loginButton.setTone(ButtonTone.CUSTOM);
        _loginButton.setToneColorOverride(_org.getLoginTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.LOGIN_BUTTON_COLOR));
        _loginButton.setTextColorOverride(_org.getLoginTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.LOGIN_BUTTON_TEXT_COLOR));
        _loginButton.setDisabled(!canLogin);
    }

    public void bind(@NonNull OrganizationLogin org) {
        getViews();

        // Must be set before the setup calls below, which read _org.
        _org = org;
        if (!setupForgotUsernameAndPassword(org)) {
            return;
        }

        final Context context = getContext();
        _username.setContentDescription(org.getUsernameText(context));
        _password.setContentDescription(org.getPasswordText(context));

        setupThemeForUsernameAndPassword();

        setShowingPassword(false);
        _rememberUsernameText.setText(getContext().getString(R.string.wp_login_use_remember_username, org.getUsernameText(getContext())));

        CompoundButtonCompat.setButtonTintList(_rememberUsername, ColorStateList.valueOf(org.getLoginTheme().getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR)));

        // The saved username is used only when the remember setting is on. The box starts checked
        // only if that setting is on and the saved name is not blank. This runs before the
        // checked-change listener exists, so the initial state is not written back to the entry.
        String username = org.getPhonebookEntry().getRememberUsernameSetting() ? org.getPhonebookEntry().getSavedUsername(): "";
        setRememberUsernameChecked(org.getPhonebookEntry().getRememberUsernameSetting() && !StringUtils2.isNullOrWhiteSpace(username));
        // The username watcher is added further down, so this text does not trigger
        // onUsernameTextUpdated, and _isUsernameTextEmpty stays true even when a name is filled in
        // here.
        _username.setText(username);

        // Persists each change to the phonebook entry, and deletes the saved username when the box
        // is unchecked.
        _rememberUsername.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                org.getPhonebookEntry().setRememberUsernameSetting(b);
                if (!b) {
                    org.getPhonebookEntry().deleteSavedUsername();
                }
            }
        });
        // A tap anywhere on the group toggles the box through setRememberUsernameChecked, which
        // keeps the spoken description updated.
        _rememberUsernameGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRememberUsernameChecked(!_rememberUsername.isChecked());
            }
        });

        _loginButton.setOnClickListener(this::onLoginButtonClick);
        updateLoginButtonColor();

        _username.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onUsernameTextUpdated();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        _password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButtonColor();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The IME Go action or an Enter key-down both submit, with the password field recorded for
        // the later focus restore. Returning true consumes the event, and anything else falls
        // through to default handling.
        _password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v == null) {
                    return false;
                }

                boolean isGoPressed = actionId == EditorInfo.IME_ACTION_GO;
                boolean isEnterPressed =
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER;

                if (isGoPressed || isEnterPressed) {
                    _lastFocusView = _password;
                    onLoginSelected();
                    return true;
                }

                return false;
            }
        });

        // Text direction follows the locale's layout direction rather than the content.
        if (LocaleUtil2.isRightToLeft(getContext())) {
            _username.setTextDirection(TEXT_DIRECTION_RTL);
            _password.setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            _username.setTextDirection(TEXT_DIRECTION_LTR);
            _password.setTextDirection(TEXT_DIRECTION_LTR);
        }

        _password.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
    }

    // _usernameLabels is null until getViews runs, so this needs bind first.
    public View getUsernameHeaderTextField() {
        return _usernameLabels.getHintLabel();
    }

    // After 500 ms, moves focus back to the view that started the last attempt and announces it as
    // focused, then clears _lastFocusView, which lets the remember-username group send
    // accessibility events again.
    public void putFocusBackBeforeLoginAttempt() {
        postDelayed(() -> {
            if (_lastFocusView != null) {
                _lastFocusView.requestFocus();
                _lastFocusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
            if (_lastFocusView != null) {
                _lastFocusView = null;
            }
        }, 500);
    }

    // The receiver is unregistered first so reattaching never leaves it registered twice. This
    // only happens once getViews has created it.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (_loginBroadcastReceiver != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            localBroadcastManager.unregisterReceiver(_loginBroadcastReceiver);
            IntentFilter filter = new IntentFilter();
            filter.addAction(LoginHelper.LOGIN_EVENT_NOTIFY);
            localBroadcastManager.registerReceiver(_loginBroadcastReceiver, filter);
        }
    }

    // Unregisters before the base detach so no login event reaches a detached view.
    @Override
    protected void onDetachedFromWindow() {
        if (_loginBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(_loginBroadcastReceiver);
        }
        super.onDetachedFromWindow();
    }
}
