/*
 * Sets the view model factory, app flow and rating launcher on a DataTileTestResultActivity by
 * writing its fields directly. Each method must run before the activity reads that field, but the
 * three methods do not depend on each other.
 */
package org.kp.m.mmr.datatiletestresult.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.sharedfeatures.rating.ReviewFlowLauncher;

public abstract class DataTileTestResultInjector {

	public static void injectViewModelFactory(DataTileTestResultActivity target, ViewModelFactory2 viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}

	public static void injectAppFlow(DataTileTestResultActivity target, AppFlow appFlow) {
		target.appFlow = appFlow;
	}

	public static void injectInAppRatingManager(DataTileTestResultActivity target, ReviewFlowLauncher inAppRatingManager) {
		target.inAppRatingManager = inAppRatingManager;
	}

}
