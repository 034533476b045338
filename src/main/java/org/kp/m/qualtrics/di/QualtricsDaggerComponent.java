/*
 * Builds the qualtrics component: factory() returns a builder whose create call checks the
 * CoreComponent and pairs it with a new QualtricsModule. The resulting component assembles a
 * QualtricsManager on request from core's context, build configuration and session manager, plus
 * the module's platform config provider.
 */
package org.kp.m.qualtrics.di;

import dagger.internal.Preconditions;

import org.kp.m.core.di.CoreComponent;
import org.kp.m.qualtrics.QualtricsManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class QualtricsDaggerComponent {

  public static QualtricsComponent.QualtricsComponentBuilder factory() {
    return new QualtricsComponentFactoryImpl();
  }

  public static final class QualtricsComponentFactoryImpl implements QualtricsComponent.QualtricsComponentBuilder {
    @Override
    public QualtricsComponent create(CoreComponent coreComponent) {
      // A null CoreComponent fails here with a NullPointerException rather than later in
      // providesQualtrics.
      Preconditions.checkNotNull(coreComponent);
      return new QualtricsComponentImpl(new QualtricsModule(), coreComponent);
    }
  }

  public static final class QualtricsComponentImpl implements QualtricsComponent {
    public final CoreComponent coreComponent;

    public final QualtricsModule qualtricsModule;

    public final QualtricsComponentImpl self = this;

    public QualtricsComponentImpl(QualtricsModule qualtricsModuleParam,
        CoreComponent coreComponentParam) {
      this.qualtricsModule = qualtricsModuleParam;
      this.coreComponent = coreComponentParam;
    }

    @Override
    public QualtricsManager providesQualtrics() {
      // Nothing is cached here: each call reads core's dependencies afresh, and any that returns
      // null throws a NullPointerException.
      return QualtricsModule2.providesQualtrics(qualtricsModule, Preconditions.checkNotNullFromComponent(coreComponent.provideContext()), Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()), Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), PlatformConfigRepositoryModule.providesPlatformConfigRepository(qualtricsModule));
    }
  }
}
