/*
 * Use case contract for account security: it reports whether password change, account deletion and
 * two-factor are enabled, handles the fingerprint switch toggle and opts in to biometrics.
 */
package org.kp.m.settings.accountsecurity.usecase;

import androidx.fragment.app.FragmentActivity;

import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityAction;

public interface AccountSecurityUseCase {

    boolean isChangePasswordEnabled();

    boolean isDeleteAccountEnabled();

    boolean isTwoFAEnabled();

    AccountSecurityAction onFingerprintItemSwitchToggle(boolean isChecked);

    void optInBiometrics(FragmentActivity fragmentActivity);

    /**
     * The return type is a boxed Boolean, so by its type the result may be null.
     */
    Boolean shouldUpdateFingerprintLoginItem();
}
