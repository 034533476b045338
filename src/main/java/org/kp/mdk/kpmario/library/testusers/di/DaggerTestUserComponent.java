/*
 * Builds the object graph for the test user picker screen from a TestUserPickerModule and the core
 * EnvironmentComponent. initialize wraps the core component's interactor and schedulers in
 * providers and hands them to a single ViewModel factory. inject puts a ViewModelFactory2 into the
 * activity, built by the module from a one-entry map keyed by TestUserPickerViewModel.class. The
 * core component must be set on the builder before build().
 */
package org.kp.mdk.kpmario.library.testusers.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.di.EnvironmentComponent;
import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2;
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor;
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider;
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerActivity;
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerActivityInjector;
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel;

/**
 * Connects TestUserPickerModule and EnvironmentComponent to the test user picker; it uses the same
 * EnvironmentInteractor binding as the environment screens, and nothing is scoped.
 */
public final class DaggerTestUserComponent implements TestUserComponent {
    /**
     * The ViewModel factory keeps this reference and calls it each time it makes a ViewModel.
     */
    public Provider<EnvironmentInteractor> interactorProvider;

    public Provider<SchedulerProvider> schedulersProvider;

    /**
     * Its get() asks the module for a new test user picker ViewModel on each call.
     */
    public Provider<ViewModel> testUserPickerViewModelProvider;

    public final DaggerTestUserComponent component;

    /**
     * Kept so that viewModelFactory() asks this same module for the ViewModelFactory2 on every
     * injection.
     */
    public final TestUserPickerModule testUserModule;

    /**
     * The marker argument only selects this overload. build() passes null, and the value is never
     * read.
     */
    public DaggerTestUserComponent(TestUserPickerModule testUserModuleParam, EnvironmentComponent coreComponentParam, TestUserComponentBase accessMarker) {
        this(testUserModuleParam, coreComponentParam);
    }

    public DaggerTestUserComponent(TestUserPickerModule testUserModuleParam, EnvironmentComponent coreComponentParam) {

        this.component = this;
        this.testUserModule = testUserModuleParam;
        initialize(testUserModuleParam, coreComponentParam);
    }

    /**
     * The null marker only selects the builder's marker constructor, which just runs the
     * no-argument one.
     */
    public static DaggerTestUserComponentBuilder builder() {
        return new DaggerTestUserComponentBuilder(null);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final TestUserPickerModule testUserModuleParam,
                            final EnvironmentComponent coreComponent) {

        // These two fields must be assigned before the factory below is created, because create()
        // captures the current field values. Reversing the order would give it null providers.
        this.interactorProvider = new TestUserInteractorProvider(coreComponent);
        this.schedulersProvider = new TestUserSchedulersProviderFactory(coreComponent);


        this.testUserPickerViewModelProvider = TestUserPickerViewModelProvider
                .create(
                        testUserModuleParam,
                        interactorProvider,
                        schedulersProvider
                );
    }

    public final TestUserPickerActivity injectTestUserPickerActivity(TestUserPickerActivity instance) {
        // Each injection builds a new map and a new ViewModelFactory2, with nothing cached between
        // activities.
        TestUserPickerActivityInjector.injectViewModelFactoryFactory(instance, viewModelFactory());
        return instance;
    }


    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactoriesMap() {
        // Example: a lookup of TestUserPickerViewModel.class returns
        // testUserPickerViewModelProvider. Any other class key has no entry in this map.
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(TestUserPickerViewModel.class, testUserPickerViewModelProvider);
    }

    public final ViewModelFactory2 viewModelFactory() {
        // If the module returns null, this throws NullPointerException.
        return TestUserViewModelFactoryProvider.providesViewModelFactory(testUserModule, viewModelFactoriesMap());
    }

    @Override
    public void inject(final TestUserPickerActivity activity) {
        injectTestUserPickerActivity(activity);
    }

    /**
     * Looks up the schedulers in EnvironmentComponent on each get(); null throws NullPointerException.
     */
    public static final class TestUserSchedulersProviderFactory implements Provider<SchedulerProvider> {
        public final EnvironmentComponent coreComponent;

        public TestUserSchedulersProviderFactory(EnvironmentComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public SchedulerProvider get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.provideSchedulersProvider());
        }
    }

    /**
     * Same per-call EnvironmentComponent lookup, for the environment interactor.
     */
    public static final class TestUserInteractorProvider implements Provider<EnvironmentInteractor> {
        public final EnvironmentComponent coreComponent;

        public TestUserInteractorProvider(EnvironmentComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public EnvironmentInteractor get() {
            return Preconditions.checkNotNullFromComponent(coreComponent.provideEnvironmentInteractor());
        }
    }

    public static final class DaggerTestUserComponentBuilder {
        public TestUserPickerModule testUserModule;

        public EnvironmentComponent coreComponent;

        public DaggerTestUserComponentBuilder(TestUserBaseModule accessMarker) {
            this();
        }

        public DaggerTestUserComponentBuilder() {
        }

        public TestUserComponent build() {
            // If no module was set, a new TestUserPickerModule is created with its no-argument
            // constructor.
            if (testUserModule == null) {
                this.testUserModule = new TestUserPickerModule();
            }
            // Throws IllegalStateException naming EnvironmentComponent if coreComponent(...) was
            // never called.
            Preconditions.checkBuilderRequirement(coreComponent, EnvironmentComponent.class);
            return new DaggerTestUserComponent(testUserModule, coreComponent, null);
        }

        public DaggerTestUserComponentBuilder coreComponent(
                EnvironmentComponent coreComponentParam) {
            // A null argument throws NullPointerException at this call rather than later at
            // build().
            this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
            return this;
        }
    }
}
