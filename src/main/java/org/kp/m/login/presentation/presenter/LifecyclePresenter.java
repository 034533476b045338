/*
 * Declares two lifecycle hooks, one called when the view is ready and one for teardown.
 */
package org.kp.m.login.presentation.presenter;

public interface LifecyclePresenter {

  void onViewReady();

  void onDestroy();
}
