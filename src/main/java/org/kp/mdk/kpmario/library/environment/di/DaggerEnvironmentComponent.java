/*
 * Builds the object graph for the environment picker and details screens from an
 * EnvironmentViewModelModule and the core EnvironmentComponent. initialize wraps the core
 * component's interactor and schedulers in providers and hands them to one ViewModel factory per
 * screen. inject puts a ViewModelFactory2 into the activity. The module builds that factory from a
 * map of ViewModel class to provider. Instances come from builder(), and the core component must
 * be set on the builder before build().
 */
package org.kp.mdk.kpmario.library.environment.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2;
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor;
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider;
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsActivity;
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsActivityInjector;
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsViewModel;
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerActivity;
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerActivityInjector;
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel;

/**
 * Wires EnvironmentViewModelModule and the core EnvironmentComponent into the picker and details activities; no
 * binding here is scoped, so each request builds new objects.
 */
public final class DaggerEnvironmentComponent implements EnvironmentComponent {
    /**
     * Both screen ViewModel factories share this one reference and call it each time they make a
     * ViewModel.
     */
    public Provider<EnvironmentInteractor> interactorProvider;

    public Provider<SchedulerProvider> schedulersProvider;

    /**
     * Its get() asks the module for a new picker ViewModel each time. It is stored in the map
     * under EnvironmentPickerViewModel.class.
     */
    public Provider<ViewModel> environmentPickerViewModelProvider;

    /**
     * Same as the picker provider, stored under EnvironmentDetailsViewModel.class.
     */
    public Provider<ViewModel> environmentDetailsViewModelProvider;

    /**
     * Kept so that viewModelFactory() asks this same module for the ViewModelFactory2 on every
     * injection.
     */
    public final EnvironmentViewModelModule environmentModule;

    public final DaggerEnvironmentComponent component;

    /**
     * The marker argument only selects this overload. build() passes null, and the value is never
     * read.
     */
    public DaggerEnvironmentComponent(EnvironmentViewModelModule environmentModuleParam, org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponentParam, EnvironmentComponentBase accessMarker) {
        this(environmentModuleParam, coreComponentParam);
    }

    public DaggerEnvironmentComponent(EnvironmentViewModelModule environmentModuleParam, org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponentParam) {

        this.component = this;
        this.environmentModule = environmentModuleParam;
        // Fills the provider fields. The map and the inject methods rely on them being non-null.
        initialize(environmentModuleParam, coreComponentParam);
    }

    /**
     * The null marker only selects the builder's marker constructor, which just runs the
     * no-argument one.
     */
    public static DaggerEnvironmentComponentBuilder builder() {
        return new DaggerEnvironmentComponentBuilder(null);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final EnvironmentViewModelModule environmentModuleParam,
                            final org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponent) {

        // These two fields must be assigned before the factories below are created, because
        // create() captures the current field values. Reversing the order would give both
        // factories null providers.
        this.interactorProvider = new EnvironmentInteractorProvider(coreComponent);
        this.schedulersProvider = new SchedulersProviderFactory(coreComponent);


        // The picker and details factories receive the same two providers, so both screens draw
        // from one core component.
        this.environmentPickerViewModelProvider = EnvironmentPickerViewModelFactory
                .create(
                        environmentModuleParam,
                        interactorProvider,
                        schedulersProvider
                );

        this.environmentDetailsViewModelProvider = EnvironmentDetailsViewModelFactory
                .create(
                        environmentModuleParam,
                        interactorProvider,
                        schedulersProvider
                );
    }

    @Override
    public void inject(final EnvironmentDetailsActivity activity) {
        injectEnvironmentDetailsActivity(activity);
    }

    @Override
    public void inject(final EnvironmentPickerActivity activity) {
        injectEnvironmentPickerActivity(activity);
    }


    public final EnvironmentDetailsActivity injectEnvironmentDetailsActivity(EnvironmentDetailsActivity instance) {
        // Each injection builds a new map and a new ViewModelFactory2. Nothing is cached between
        // activities.
        EnvironmentDetailsActivityInjector.injectViewModelFactoryFactory(instance, viewModelFactory());
        return instance;
    }

    public final EnvironmentPickerActivity injectEnvironmentPickerActivity(EnvironmentPickerActivity instance) {
        EnvironmentPickerActivityInjector.injectViewModelFactoryFactory(instance, viewModelFactory());
        return instance;
    }


    /**
     * Example: a lookup of EnvironmentDetailsViewModel.class finds
     * environmentDetailsViewModelProvider, whose get() passes a freshly fetched interactor and
     * schedulers to the module. Each call builds a new two-entry map.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactoriesMap() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(EnvironmentPickerViewModel.class, environmentPickerViewModelProvider).put(EnvironmentDetailsViewModel.class, environmentDetailsViewModelProvider).build();
    }

    public final ViewModelFactory2 viewModelFactory() {
        // If the module returns null, this throws NullPointerException.
        return EnvironmentViewModelFactoryProvider.providesViewModelFactory(environmentModule, viewModelFactoriesMap());
    }

    /**
     * Asks the core EnvironmentComponent on every get(); a null return throws NullPointerException.
     */
    public static final class SchedulersProviderFactory implements Provider<SchedulerProvider> {
        public final org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponent;

        public SchedulersProviderFactory(org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public SchedulerProvider get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.provideSchedulersProvider());
        }
    }

    /**
     * Same per-call core EnvironmentComponent lookup as the schedulers provider, for the interactor.
     */
    public static final class EnvironmentInteractorProvider implements Provider<EnvironmentInteractor> {
        public final org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponent;

        public EnvironmentInteractorProvider(org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public EnvironmentInteractor get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.provideEnvironmentInteractor());
        }
    }

    public static final class DaggerEnvironmentComponentBuilder {
        /**
         * If this is still null at build(), a new EnvironmentViewModelModule is created with its
         * no-argument constructor.
         */
        public EnvironmentViewModelModule environmentModule;

        /**
         * Required. build() fails while this is null.
         */
        public org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponent;

        public DaggerEnvironmentComponentBuilder(EnvironmentBaseModule accessMarker) {
            this();
        }

        public DaggerEnvironmentComponentBuilder() {
        }

        public EnvironmentComponent build() {
            if (environmentModule == null) {
                this.environmentModule = new EnvironmentViewModelModule();
            }
            // Throws IllegalStateException naming the core EnvironmentComponent class if
            // coreComponent(...) was never called.
            Preconditions.checkBuilderRequirement(coreComponent, org.kp.mdk.kpmario.library.core.di.EnvironmentComponent.class);
            return new DaggerEnvironmentComponent(environmentModule, coreComponent, null);
        }

        public DaggerEnvironmentComponentBuilder coreComponent(
                org.kp.mdk.kpmario.library.core.di.EnvironmentComponent coreComponentParam) {
            // A null argument throws NullPointerException here, at the setter call, rather than
            // later at build().
            this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
            return this;
        }
    }
}
