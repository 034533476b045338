/*
 * Static setters that write a session manager, a build configuration and a view-model factory
 * straight into a CategoriesFragment's fields. Each takes the fragment and one value and assigns
 * it without checks, so a null is stored as given.
 */
package org.kp.m.messages.categories.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class CategoriesInjector {

	public static void injectSessionManager(CategoriesFragment categorySelectionFragment, UserSessionManager userSessionManager) {
		categorySelectionFragment.sessionManager = userSessionManager;
	}

	public static void injectBuildConfiguration(CategoriesFragment categorySelectionFragment, BuildConfiguration buildConfig) {
		categorySelectionFragment.buildConfiguration = buildConfig;
	}

	public static void injectViewModelFactory(CategoriesFragment categorySelectionFragment, ViewModelFactory2 viewModelFactory) {
		categorySelectionFragment.viewModelFactory = viewModelFactory;
	}
}
