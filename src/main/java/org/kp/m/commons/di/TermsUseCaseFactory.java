/*
 * Builds the TermsAndConditionsUseCase from an AEM content repository, the Application, a
 * CommonsUtil and a logger through CommonsModule.provideTermsAndConditionsUseCase. get() resolves
 * all four providers on each call. In the commons component that means the module is also asked
 * again for a repository and a mobile config. A null use case from the module raises
 * NullPointerException.
 */
package org.kp.m.commons.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.commons.termsandconditions.usecase.TermsAndConditionsUseCase;
import org.kp.m.commons.util.CommonsUtil;
import org.kp.mdk.log.KaiserDeviceLog;

public final class TermsUseCaseFactory implements Factory<TermsAndConditionsUseCase> {
    public final Provider applicationProvider;
    public final Provider htmlResourceProvider;
    public final Provider loggerProvider;
    public final CommonsModule module;
    public final Provider repositoryProvider;

    /**
     * Each cast assumes its provider yields the named type, and the argument order must match the
     * module method.
     */
    @Override
    public TermsAndConditionsUseCase get() {
        return provideTermsAndConditionsUseCase(this.module, (AemContentRepository) this.repositoryProvider.get(), (Application) this.applicationProvider.get(), (CommonsUtil) this.htmlResourceProvider.get(), (KaiserDeviceLog) this.loggerProvider.get());
    }

    public TermsUseCaseFactory(CommonsModule commonsModule, Provider repositoryProvider, Provider applicationProvider, Provider htmlResourceProvider, Provider loggerProvider) {
        this.module = commonsModule;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.htmlResourceProvider = htmlResourceProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * The order is repository, application, CommonsUtil, then logger, which differs from the field
     * order. A swapped Provider compiles because the parameters are raw, and fails only at get()
     * with ClassCastException.
     */
    public static TermsUseCaseFactory create(CommonsModule commonsModule, Provider repositoryProvider, Provider applicationProvider, Provider htmlResourceProvider, Provider loggerProvider) {
        return new TermsUseCaseFactory(commonsModule, repositoryProvider, applicationProvider, htmlResourceProvider, loggerProvider);
    }

    public static TermsAndConditionsUseCase provideTermsAndConditionsUseCase(CommonsModule commonsModule, AemContentRepository aemContentRepository, Application application, CommonsUtil commonsUtil, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(commonsModule.provideTermsAndConditionsUseCase(aemContentRepository, application, commonsUtil, kaiserDeviceLog));
    }
}
