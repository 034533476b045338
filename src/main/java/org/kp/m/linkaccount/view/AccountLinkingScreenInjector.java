/*
 * Static member-injection helpers that write a Navigator, a device log and a ViewModelFactory2
 * straight into fields of an AccountLinkingScreenActivity. Each helper sets one field without
 * checks, so a null argument leaves that field null, and all of them must run before the activity
 * uses these fields.
 */
package org.kp.m.linkaccount.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AccountLinkingScreenInjector {
	public static void injectNavigator(AccountLinkingScreenActivity accountLinkingScreenActivity, Navigator navigator) {
		accountLinkingScreenActivity.navigator = navigator;
	}

	public static void injectKaiserDeviceLog(AccountLinkingScreenActivity accountLinkingScreenActivity,
			KaiserDeviceLog kaiserDeviceLog) {
		accountLinkingScreenActivity.kaiserDeviceLog = kaiserDeviceLog;
	}


	public static void injectViewModelFactory(AccountLinkingScreenActivity accountLinkingScreenActivity, ViewModelFactory2 viewModelFactory) {
		accountLinkingScreenActivity.viewModelFactory = viewModelFactory;
	}
}
