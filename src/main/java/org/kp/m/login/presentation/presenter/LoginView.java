/*
 * Callbacks that drive a login screen: deliver a PreEffective result or an error, show or hide a
 * loading indicator, and start an Intent.
 */
package org.kp.m.login.presentation.presenter;

import android.content.Intent;

import org.kp.m.login.data.model.PreEffective;

public interface LoginView {

  void onReceiveResponse(PreEffective effective);

  void onReceiveError();

  void showLoadingProgressBar();

  void dismissLoadingProgressBar();

  void launchActivity(Intent intent);
}
