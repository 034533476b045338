/*
 * Builds the injector that fills a GetAdviceActivity's fields from a CoreComponent. The Builder
 * must be given a CoreComponent before build. The resulting component sends each inject call to a
 * method that copies three core-provided objects into the activity.
 */
package org.kp.m.getadvice.di;

import dagger.internal.Preconditions;

import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.getadvice.GetAdviceActivity;
import org.kp.m.getadvice.GetAdviceActivityMembersInjector;

public abstract class DaggerGetAdviceComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class GetAdviceComponentImpl implements GetAdviceInjector {

        public final GetAdviceComponentImpl self = this;

        public GetAdviceComponentImpl(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        public final CoreComponent coreComponent;

        /**
         * Sets the build configuration and session manager through the base activity injector,
         * then the logger. Each value is checked, so a null from the core component fails here
         * rather than later inside the activity.
         */
        public final GetAdviceActivity injectGetAdviceActivity(GetAdviceActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            GetAdviceActivityMembersInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        @Override
        public void inject(GetAdviceActivity activity) {
            injectGetAdviceActivity(activity);
        }

    }

    public static final class Builder {
        public CoreComponent coreComponent;

        public Builder() {
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public GetAdviceInjector build() {
            // Throws if coreComponent was never set, so a component is never created without its
            // source of dependencies.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            return new GetAdviceComponentImpl(this.coreComponent);
        }

    }
}
