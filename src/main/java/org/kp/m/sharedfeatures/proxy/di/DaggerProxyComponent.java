/*
 * Wires the proxy picker screen in Dagger style. Builder requires a CoreComponent and a
 * MyChartComponent and adds a default SessionModule. ProxyComponentImpl then chains providers from
 * the session manager through the proxy repository and entitlements to the use case and the view
 * model. inject fills a ProxyPickerActivity with session utilities, services from the parent
 * components and a view-model factory built on that chain.
 */
package org.kp.m.sharedfeatures.proxy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.di.kpmychart.MyChartComponent;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.sharedfeatures.proxy.repository.local.LocalProxyRepositoryFactory;
import org.kp.m.sharedfeatures.proxy.usecase.ProxyPickerUseCaseFactory;
import org.kp.m.sharedfeatures.proxy.view.ProxyPickerActivity;
import org.kp.m.sharedfeatures.proxy.view.ProxyPickerActivityMembersInjector;
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel;

public abstract class DaggerProxyComponent {
  public static Builder builder() {
    return new Builder(null);
  }

  public static final class Builder {
    /**
     * No builder method sets this; build() creates a new SessionModule while it is still null.
     */
    public SessionModule commonsModule;

    public CoreComponent coreComponent;

    public MyChartComponent myChartComponent;

    // The marker argument is unused; it only distinguishes this overload.
    public Builder(ProxyComponentBase marker) {
      this();
    }

    public Builder() {
    }

    /**
     * Both parent components are required; if one is missing, checkBuilderRequirement throws
     * before any wiring runs.
     */
    public ProxyComponent build() {
      if (commonsModule == null) {
        commonsModule = new SessionModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(myChartComponent, MyChartComponent.class);
      return new ProxyComponentImpl(commonsModule, coreComponent, myChartComponent, null);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Null is rejected here, so a bad argument fails at the setter rather than at build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder myChartComponent(MyChartComponent myChartComponent) {
      this.myChartComponent = Preconditions.checkNotNull(myChartComponent);
      return this;
    }
  }

  public static final class ProxyComponentImpl implements ProxyComponent {
    public final ProxyComponentImpl self = this;

    /**
     * These are raw-typed Providers and are not final, because initialize(), not the constructor,
     * assigns them.
     */
    public Provider proxyRepositoryProvider;

    public Provider sessionManagerProvider;

    public Provider<EntitlementRepository> entitlementManagerProvider;

    public Provider proxyUseCaseProvider;

    public Provider<ViewModel> viewModelProvider;

    public final SessionModule commonsModule;

    public final CoreComponent coreComponent;

    public final MyChartComponent myChartComponent;

    // The marker argument is unused; it only distinguishes this overload.
    public ProxyComponentImpl(SessionModule commonsModuleParam, CoreComponent coreComponentParam,
        MyChartComponent myChartComponentParam, ProxyModuleBase marker) {
      this(commonsModuleParam, coreComponentParam, myChartComponentParam);
    }

    public ProxyComponentImpl(SessionModule commonsModuleParam, CoreComponent coreComponentParam,
        MyChartComponent myChartComponentParam) {

      this.commonsModule = commonsModuleParam;
      this.coreComponent = coreComponentParam;
      this.myChartComponent = myChartComponentParam;
      // The fields are set before initialize() runs, and inject depends on the providers that
      // initialize creates.
      initialize(commonsModuleParam, coreComponentParam, myChartComponentParam);

    }

    public final void initialize(final SessionModule commonsModuleParam,
        final CoreComponent coreComponentParam, final MyChartComponent myChartComponentParam) {
      // The order is forced because each provider feeds the next: the session manager comes first,
      // the repository and entitlements come before the use case, and the use case comes before
      // the view model.
      this.sessionManagerProvider = ProvideSessionManagerFactory.create(commonsModuleParam);
      this.proxyRepositoryProvider = LocalProxyRepositoryFactory.create(sessionManagerProvider);
      // Looks up the entitlement repository from the CoreComponent on each get() and throws if it
      // is null.
      this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponentParam);
      this.proxyUseCaseProvider = ProxyPickerUseCaseFactory.create(proxyRepositoryProvider, sessionManagerProvider, entitlementManagerProvider);
      this.viewModelProvider = ProxyPickerViewModelFactory.create(proxyUseCaseProvider);
    }

    /**
     * Base-activity members go in first, then the picker's own view-model factory and MyChart
     * proxy manager; each value from a parent component is null-checked, so a null from a parent
     * throws here.
     */
    public final ProxyPickerActivity injectProxyPickerActivity(ProxyPickerActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      ProxyPickerActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ProxyPickerActivityMembersInjector.injectKpMyChartProxyManager(instance, Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartProxyManager()));
      return instance;
    }

    public final Map<Class<? extends ViewModel>, Provider> viewModelMap() {
      // The map has exactly one entry: ProxyPickerViewModel mapped to viewModelProvider.
      return Collections.<Class<? extends ViewModel>, Provider>singletonMap(ProxyPickerViewModel.class, viewModelProvider);
    }

    public final UserSessionService sessionUtil() {
      // Rebuilt on each call from the session module, its KP session manager, and the core
      // component's session manager and logger; nothing is cached.
      return SessionUtilFactory.provideSessionUtil(commonsModule, ProvideSessionManagerFactory.providesKpSessionManager(commonsModule), Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    public final ViewModelFactory2 viewModelFactory() {
      return ProxyViewModelFactoryProvider.providesViewModelFactory(viewModelMap());
    }

    @Override
    public void inject(ProxyPickerActivity activity) {
      injectProxyPickerActivity(activity);
    }

    /**
     * Adapts the CoreComponent lookup to a Provider, so the use-case factory can receive it like
     * the other providers.
     */
    public static final class EntitlementManagerProvider implements Provider<EntitlementRepository> {
      public final CoreComponent coreComponent;

      public EntitlementManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EntitlementRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
      }
    }
  }
}
