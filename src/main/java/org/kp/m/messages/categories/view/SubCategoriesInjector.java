/*
 * Static setters that write a session manager, a build configuration and a view-model factory
 * straight into a CategoryListFragment's fields. Each assigns its value unchecked, so a null is
 * stored as given; the parameter categorySelectionFragment is this CategoryListFragment.
 */
package org.kp.m.messages.categories.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class SubCategoriesInjector {

	public static void injectSessionManager(CategoryListFragment categorySelectionFragment, UserSessionManager userSessionManager) {
		categorySelectionFragment.sessionManager = userSessionManager;
	}

	public static void injectBuildConfiguration(CategoryListFragment categorySelectionFragment, BuildConfiguration buildConfig) {
		categorySelectionFragment.buildConfiguration = buildConfig;
	}

	public static void injectViewModelFactory(CategoryListFragment categorySelectionFragment, ViewModelFactory2 viewModelFactory) {
		categorySelectionFragment.viewModelFactory = viewModelFactory;
	}
}
