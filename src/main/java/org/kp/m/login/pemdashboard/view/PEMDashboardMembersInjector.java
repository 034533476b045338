package org.kp.m.login.pemdashboard.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

/**
 * Members injector for PEMDashboardActivity
 */
public abstract class PEMDashboardMembersInjector {

	/**
	 * Injecting navigator into Pem Dashboard Activity
	 *
	 * @param instance PEMDashboardActivity instance to be injected with Navigator
	 * @param navigator   Navigator to be injected into Pem Dashboard Activity
	 */
	public static void injectNavigator(
			final PEMDashboardActivity instance, final Navigator navigator) {
		// Plain field assignment: it overwrites any earlier value and accepts null unchecked.
		instance.navigator = navigator;
	}

	/**
	 * Injecting view model factory into Pem Dashboard Activity
	 *
	 * @param instance PEMDashboardActivity instance to be injected with ViewModelFactory
	 * @param viewModelFactory   ViewModelFactory to be injected into Pem Dashboard Activity
	 */
	public static void injectViewModelFactory(
			final PEMDashboardActivity instance, final ViewModelFactory2 viewModelFactory) {
		// Plain field assignment: it overwrites any earlier value and accepts null unchecked.
		instance.viewModelFactory = viewModelFactory;
	}

	/**
	 * Injecting appflow into Pem Dashboard Activity
	 *
	 * @param instance PEMDashboardActivity instance to be injected with AppFlow
	 * @param appFlow   AppFlow to be injected into Pem Dashboard Activity
	 */
	public static void injectAppFlow(
			final PEMDashboardActivity instance, final AppFlow appFlow) {
		// Plain field assignment: it overwrites any earlier value and accepts null unchecked.
		instance.appFlow = appFlow;
	}

}
