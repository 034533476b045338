/*
 * Static setters that write a Navigator into navigationComponent and a view-model factory into
 * viewModelFactory of a ComposeCategorySubcategoryActivity, with no checks.
 */
package org.kp.m.messages.composecategorysubcategory.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class ComposeCategorySubcategoryInjector {

	public static void injectNavigator(ComposeCategorySubcategoryActivity activity, Navigator navigator) {
		activity.navigationComponent = navigator;
	}

	public static void injectViewModelFactory(ComposeCategorySubcategoryActivity activity, ViewModelFactory2 viewModelFactory) {
		activity.viewModelFactory = viewModelFactory;
	}
}
