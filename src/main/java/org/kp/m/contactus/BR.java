/*
 * Holds int ids for bindable variables; ActivityContactUsBindingImpl.setVariable compares against
 * viewModel.
 */
package org.kp.m.contactus;

public abstract class BR {

  public static final int _all = 0;
  public static final int viewModel = 282;
}
