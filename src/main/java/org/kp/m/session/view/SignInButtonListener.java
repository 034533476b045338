/*
 * Callback contract that is invoked when the sign-in button is clicked.
 */
package org.kp.m.session.view;

public interface SignInButtonListener {

    void signInButtonClicked();
}
