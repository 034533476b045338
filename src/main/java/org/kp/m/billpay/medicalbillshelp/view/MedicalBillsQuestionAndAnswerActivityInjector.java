/*
 * Static setters that write the view-model factory and the app-flow object into a
 * MedicalBillsQuestionAndAnswerActivity. This screen receives no navigator from this helper.
 */
package org.kp.m.billpay.medicalbillshelp.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class MedicalBillsQuestionAndAnswerActivityInjector {
	public static void injectViewModelFactory(MedicalBillsQuestionAndAnswerActivity target, ViewModelFactory2 viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}

	public static void injectAppFlow(MedicalBillsQuestionAndAnswerActivity target, AppFlow appFlow) {
		target.appFlow = appFlow;
	}
}
