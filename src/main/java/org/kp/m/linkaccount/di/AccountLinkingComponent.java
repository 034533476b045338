/*
 * Injection entry points for the two account-linking activities; each overload fills that
 * activity's injected fields from the component.
 */
package org.kp.m.linkaccount.di;

import org.kp.m.linkaccount.linkedaoc.view.AccountLinkingSuccessScreenActivity;
import org.kp.m.linkaccount.view.AccountLinkingScreenActivity;

public interface AccountLinkingComponent {
    void inject(AccountLinkingScreenActivity accountLinkingScreenActivity);
    void inject(AccountLinkingSuccessScreenActivity successScreenActivity);
}
