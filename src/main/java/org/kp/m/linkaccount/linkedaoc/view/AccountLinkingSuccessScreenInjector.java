/*
 * Static member-injection helpers that assign a Navigator and a ViewModelFactory2 directly into
 * fields of an AccountLinkingSuccessScreenActivity, so they must run before the activity reads
 * those fields.
 */
package org.kp.m.linkaccount.linkedaoc.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class AccountLinkingSuccessScreenInjector {
	public static void injectNavigator(AccountLinkingSuccessScreenActivity accountLinkingSuccessScreenActivity, Navigator navigator) {
		accountLinkingSuccessScreenActivity.navigationProvider = navigator;
	}


	public static void injectViewModelFactory(AccountLinkingSuccessScreenActivity accountLinkingSuccessScreenActivity, ViewModelFactory2 viewModelFactory) {
		accountLinkingSuccessScreenActivity.viewModelFactory = viewModelFactory;
	}
}
