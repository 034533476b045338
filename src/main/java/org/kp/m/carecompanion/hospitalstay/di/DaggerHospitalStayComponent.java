/*
 * Wires the hospital stay screen with Dagger. A Builder collects a CoreComponent and a
 * NavigationComponent, and build refuses to continue unless both are set, then constructs
 * HospitalStayComponentImpl. The impl creates its app flow and view model providers once, in its
 * constructor. inject then fills a HospitalStayActivity's fields from the CoreComponent, the
 * module factories and a view model factory built over those providers.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.carecompanion.hospitalstay.view.HospitalStayActivity;
import org.kp.m.carecompanion.hospitalstay.view.HospitalStayActivityInjector;
import org.kp.m.carecompanion.hospitalstay.viewmodel.HospitalStayViewModel;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.NavigationComponent;

public abstract class DaggerHospitalStayComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public CoreComponent coreComponent;

        public NavigationComponent navigationComponent;

        public Builder() {
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // checkNotNull throws NullPointerException at once on a null argument, so a null never
            // reaches build.
            this.coreComponent = checkNotNull(coreComponent);
            return this;
        }

        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = checkNotNull(navigationComponent);
            return this;
        }

        public HospitalStayComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when its
            // setter was never called. Both checks run before the impl is created.
            checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
            return new HospitalStayComponentImpl(coreComponent, navigationComponent);
        }
    }

    public static final class HospitalStayComponentImpl implements HospitalStayComponent {
        public final CoreComponent coreComponent;

        public final HospitalStayComponentImpl self = this;

        /**
         * Created once in initialize and reused; each get looks the app flow up from the core
         * component again.
         */
        public Provider<AppFlow> appFlowProvider;

        public Provider<ViewModel> hospitalStayViewModelProvider;

        /**
         * The field is kept for injectHospitalStayActivity; initialize works only from the
         * parameters.
         */
        public HospitalStayComponentImpl(CoreComponent coreComponentParam, NavigationComponent navigationComponent) {
            this.coreComponent = coreComponentParam;
            initialize(coreComponentParam, navigationComponent);
        }

        public final void initialize(final CoreComponent coreComponentParam, final NavigationComponent navigationComponent) {
            this.appFlowProvider = new AppFlowProvider(coreComponentParam);
            // MyChartLoginAccessFactory.create hands over its shared instance. The view model
            // provider resolves both dependencies only when get is called.
            this.hospitalStayViewModelProvider = HospitalStayViewModelFactory.create(MyChartLoginAccessFactory.create(), appFlowProvider);
        }

        /**
         * Sets the fields declared by the KPActionBarActivity base first, then the
         * HospitalStayActivity fields. Each core component value passes checkNotNullFromComponent,
         * which throws NullPointerException on null. The build configuration is fetched twice,
         * once for each field.
         */
        public final HospitalStayActivity injectHospitalStayActivity(
                HospitalStayActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            HospitalStayActivityInjector.injectLibraryAPIAccess(instance, MyChartLoginAccessFactory.provideMyChartLoginAccess());
            HospitalStayActivityInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            HospitalStayActivityInjector.injectKpSessionManager(instance, SessionManagerModule.providesKpSessionManager());
            HospitalStayActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            HospitalStayActivityInjector.injectKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            HospitalStayActivityInjector.injectTraceManager(instance, checkNotNullFromComponent(coreComponent.providesTraceManager()));
            // App flow is read from coreComponent directly here rather than through
            // appFlowProvider, though both end in providesAppFlow.
            HospitalStayActivityInjector.injectAppFlow(instance, checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        @Override
        public void inject(HospitalStayActivity activity) {
            injectHospitalStayActivity(activity);
        }

        /**
         * Single-entry immutable map: only HospitalStayViewModel has a provider, so no other view
         * model class can be served from it.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviderMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HospitalStayViewModel.class, hospitalStayViewModelProvider);
        }

        /**
         * Calls ViewModelFactoryProvider on every call; the impl keeps no reference to the result.
         */
        public final ViewModelFactory2 getViewModelFactory() {
            return ViewModelFactoryProvider.providesViewModelFactory(getViewModelProviderMap());
        }

        /**
         * Looks up the app flow on each get instead of capturing it when the component is built.
         */
        public static final class AppFlowProvider implements Provider<AppFlow> {
            public final CoreComponent coreComponent;

            public AppFlowProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AppFlow get() {
                return checkNotNullFromComponent(coreComponent.providesAppFlow());
            }
        }
    }
}
