/*
 * Static setters that fill a MedicalPaymentHistoryBottomSheetFragment with a view-model factory, a
 * trace manager, a build configuration, a user-session manager and an app-flow object. Despite the
 * class name, every setter targets that bottom-sheet fragment. Some field names differ from the
 * parameter types, so a maintainer searching the fragment should look for config and
 * userSessionUseCase.
 */
package org.kp.m.billpay.paymenthistory.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dynatrace.TraceManager;

public abstract class PaymentHistoryScreenInjector {
	public static void injectViewModelFactory(MedicalPaymentHistoryBottomSheetFragment target, ViewModelFactory2 viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}

	public static void injectTraceManager(MedicalPaymentHistoryBottomSheetFragment target, TraceManager traceManager) {
		target.traceManager = traceManager;
	}

	public static void injectBuildConfiguration(MedicalPaymentHistoryBottomSheetFragment target, BuildConfiguration buildConfiguration) {
		target.config = buildConfiguration;
	}

	/**
	 * The UserSessionManager argument is stored in the field named userSessionUseCase.
	 */
	public static void injectSessionManager(MedicalPaymentHistoryBottomSheetFragment target, UserSessionManager userSessionUseCase) {
		target.userSessionUseCase = userSessionUseCase;
	}

	public static void injectAppFlow(MedicalPaymentHistoryBottomSheetFragment target, AppFlow appFlow) {
		target.appFlow = appFlow;
	}
}
