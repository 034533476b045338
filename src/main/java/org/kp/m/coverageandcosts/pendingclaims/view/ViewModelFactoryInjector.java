/*
 * Sets the view-model factory field on a PendingClaimDetailsBottomSheet directly and stores
 * whatever value is passed, null included.
 */
package org.kp.m.coverageandcosts.pendingclaims.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryInjector {
	public static void injectViewModelFactory(PendingClaimDetailsBottomSheet viewModelFactoryTarget, ViewModelFactory2 viewModelFactory) {
		viewModelFactoryTarget.viewModelFactory = viewModelFactory;
	}
}
