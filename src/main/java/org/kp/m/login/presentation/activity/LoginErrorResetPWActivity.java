/*
 * Extends the generic login error screen by showing its reset-password button and having it open
 * ForgotPasswordWebViewActivity. The button lookup comes after super.onCreate, because this class
 * sets no layout of its own and relies on the one the parent sets there.
 */
package org.kp.m.login.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import org.kp.m.login.R;

public class LoginErrorResetPWActivity extends GenericLoginErrorActivity {

    public Button resetPasswordButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetPasswordButton = findViewById(R.id.reset_password_button);
        resetPasswordButton.setVisibility(View.VISIBLE);
        resetPasswordButton.setOnClickListener(v -> startActivity(new Intent(LoginErrorResetPWActivity.this, ForgotPasswordWebViewActivity.class)));
    }
}
