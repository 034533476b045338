/*
 * Supplies the view model for the single billing office FAQ screen, built by BillPayModule2 from
 * the BuildConfiguration. It is typed as a plain androidx ViewModel, so a consumer needs a cast to
 * use anything beyond ViewModel's own members.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.kp.m.configuration.BuildConfiguration;

public final class SingleBillingOfficeFaqViewModelFactory implements Factory<ViewModel> {
    public final Provider<BuildConfiguration> configurationProvider;
    public final BillPayModule2 module;

    public SingleBillingOfficeFaqViewModelFactory(BillPayModule2 billPayModule2, Provider<BuildConfiguration> configurationProvider) {
        this.module = billPayModule2;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public ViewModel get() {
        // Each get() reads the configuration provider and calls the module again. This factory
        // does not cache the view model, and it does nothing to keep the view model across
        // lifecycle changes.
        return provideSingleBillingOfficeFAQViewModel(this.module, this.configurationProvider.get());
    }

    public static SingleBillingOfficeFaqViewModelFactory create(BillPayModule2 billPayModule2, Provider<BuildConfiguration> configurationProvider) {
        return new SingleBillingOfficeFaqViewModelFactory(billPayModule2, configurationProvider);
    }

    public static ViewModel provideSingleBillingOfficeFAQViewModel(BillPayModule2 billPayModule2, BuildConfiguration buildConfiguration) {
        return Preconditions.checkNotNullFromProvides(billPayModule2.provideSingleBillingOfficeFAQViewModel(buildConfiguration));
    }
}
