/*
 * Supplies the NavigationLauncher for the medical bills question-and-answer screen. The static
 * provides method does the work: it asks BillPayNavigationModule.INSTANCE for the launcher and
 * rejects a null result. get() simply delegates to it. The factory keeps no state, so create()
 * always returns the single SingletonHolder instance instead of building new ones.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class LaunchMedicalBillsQuestionAndAnswerNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToLaunchMedicalBillsQuestionAndAnswerScreen();
    }

    public static LaunchMedicalBillsQuestionAndAnswerNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToLaunchMedicalBillsQuestionAndAnswerScreen() {
        // If the module returns null, checkNotNullFromProvides throws here, making the failure
        // visible at lookup time.
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToLaunchMedicalBillsQuestionAndAnswerScreen());
    }

    public abstract static class SingletonHolder {
        /**
         * Built once, when SingletonHolder is first referenced.
         */
        public static final LaunchMedicalBillsQuestionAndAnswerNavigationFactory INSTANCE = new LaunchMedicalBillsQuestionAndAnswerNavigationFactory();

        public static LaunchMedicalBillsQuestionAndAnswerNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
