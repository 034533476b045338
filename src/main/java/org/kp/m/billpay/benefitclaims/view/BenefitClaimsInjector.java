/*
 * Hands a ViewModelFactory2 to a BenefitClaimsSummaryActivity by writing it straight into the
 * activity's viewModelFactory field.
 */
package org.kp.m.billpay.benefitclaims.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class BenefitClaimsInjector {
    public static void injectViewModelFactory(BenefitClaimsSummaryActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
