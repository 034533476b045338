/*
 * Wires the medical-records screens to their dependencies. The Builder collects three required
 * parent components and an optional MmrModule, and build() passes them to MmrComponentImpl, whose
 * constructor runs initializeBindings once to create a Provider for each dependency; later
 * providers take earlier ones as inputs. The sixteen view model providers are gathered by
 * viewModelMap() into a class-keyed map, which viewModelFactory() wraps. Each inject overload
 * forwards to a helper that fills a screen's fields from the parent components, the module and
 * that factory. Objects not held in provider fields, such as sessionUtil() or
 * medicalRecordCleaner(), are built again from direct module and parent calls each time they are
 * requested.
 */
package org.kp.m.mmr.di;

import android.app.Application;
import android.content.Context;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.activity.KpWebViewActivityInjector;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.di.kpmychart.MyChartComponent;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.medicalrecords.MmrInjector;
import org.kp.m.mmr.datatiletestresult.view.DataTileTestResultActivity;
import org.kp.m.mmr.datatiletestresult.view.DataTileTestResultInjector;
import org.kp.m.mmr.datatiletestresult.viewmodel.DataTileTestResultViewModel;
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel;
import org.kp.m.mmr.learnmore.view.MMRLearnMoreActivity;
import org.kp.m.mmr.learnmore.view.MMRLearnMoreActivityInjector;
import org.kp.m.mmr.learnmore.viewmodel.MMRLearnMoreViewModel;
import org.kp.m.mmr.mmrItems.view.MMRItemsActivity;
import org.kp.m.mmr.mmrItems.view.MMRItemsActivityInjector;
import org.kp.m.mmr.pastvisitinfo.view.PastVisitProxyPickerActivity;
import org.kp.m.mmr.pastvisitinfo.view.PastVisitProxyPickerMembersInjector;
import org.kp.m.mmr.pastvisitinfo.viewmodel.PastVisitViewModel;
import org.kp.m.mmr.presentation.activity.ImmunizationActivity;
import org.kp.m.mmr.presentation.activity.MMRItemActivity;
import org.kp.m.mmr.presentation.activity.MMRItemActivityInjector;
import org.kp.m.mmr.presentation.activity.MMRLettersActivity;
import org.kp.m.mmr.presentation.activity.MMRPapActivity;
import org.kp.m.mmr.presentation.activity.MMRQuestionnaireActivity;
import org.kp.m.mmr.presentation.activity.MMRQuestionnaireActivityInjector;
import org.kp.m.mmr.presentation.activity.MMRShareEverywhereActivity;
import org.kp.m.mmr.presentation.activity.MMRShareEverywhereActivityInjector;
import org.kp.m.mmr.presentation.activity.MMRUpcomingTestsActivity;
import org.kp.m.mmr.presentation.activity.MMRUpcomingTestsActivityInjector;
import org.kp.m.mmr.presentation.viewmodel.ShareEverywhereViewModel;
import org.kp.m.mmr.presentation.viewmodel.UpcomingTestsViewModel;
import org.kp.m.mmr.proxylist.view.MedicalRecordProxyListActivity;
import org.kp.m.mmr.proxylist.view.MedicalRecordProxyListActivityInjector;
import org.kp.m.mmr.proxylist.view.ProxyListFragment;
import org.kp.m.mmr.proxylist.view.ProxyListFragmentMembersInjector;
import org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel;
import org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase;
import org.kp.m.mmr.recordlist.view.CovidVaccinationRecordActivity;
import org.kp.m.mmr.recordlist.view.CovidVaccinationRecordActivityInjector;
import org.kp.m.mmr.recordlist.view.DataTileEyewearPrescriptionActivity;
import org.kp.m.mmr.recordlist.view.DataTileEyewearPrescriptionActivityInjector;
import org.kp.m.mmr.recordlist.view.HealthCareReminderActivity;
import org.kp.m.mmr.recordlist.view.HealthCareReminderActivityInjector;
import org.kp.m.mmr.recordlist.view.MyChartRecordListActivity;
import org.kp.m.mmr.recordlist.view.MyChartRecordListInjector;
import org.kp.m.mmr.recordlist.viewmodel.CovidVaccinationViewModel;
import org.kp.m.mmr.recordlist.viewmodel.EyewearPrescriptionsViewModel;
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel;
import org.kp.m.mmr.recordlist.viewmodel.PageLoadViewModel;
import org.kp.m.mmr.romidetail.view.activity.RomiItemDetailActivity;
import org.kp.m.mmr.romidetail.view.activity.RomiItemDetailActivityInjector;
import org.kp.m.mmr.romidetail.viewmodel.RomiDetailViewModel;
import org.kp.m.mmr.romilist.view.activity.RomiListActivity;
import org.kp.m.mmr.romilist.view.activity.RomiListActivityInjector;
import org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel;
import org.kp.m.mmr.vaccinationrecord.view.VaccinationRecordActivity;
import org.kp.m.mmr.vaccinationrecord.view.VaccinationRecordActivityMembersInjector;
import org.kp.m.mmr.vaccinationrecord.view.VaccinationRecordInjectTarget;
import org.kp.m.mmr.vaccinationrecord.view.VaccinationRecordFragmentMembersInjector;
import org.kp.m.mmr.vaccinationrecord.viewmodel.PrivacyWarningViewModel;
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Builder and implementation of the MMR component.
 */
public abstract class MmrComponent {
    /**
     * Static method to return the Builder class Instance
     *
     * @return Builder
     */
    public static MmrComponent.Builder builder() {
        // A new Builder starts with all four fields null. The three parent components must be set
        // through their setters before build(), or build() fails.
        return new MmrComponent.Builder();
    }

    /**
     * Implementation of Builder Class
     */
    public static final class Builder {

        /**
         * Has no setter. build() fills it with a default MmrModule when it is still null, so a
         * custom module can only be supplied by assigning this public field before build().
         */
        public MmrModule mmrModule;
        /**
         * The three parent components are required. Each setter rejects null at once, and build()
         * rejects any left unset, so all three are non-null by the time MmrComponentImpl receives
         * them.
         */
        public CoreComponent coreComponent;
        public MyChartComponent myChartComponent;
        public NavigationComponent navigationComponent;

        public Builder() {
        }

        /**
         * Method to set the coreComponent
         *
         * @param coreComponent
         * @return Builder
         */
        public MmrComponent.Builder coreComponent(CoreComponent coreComponent) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a
            // missing core component fails here rather than later during injection. Returning this
            // lets calls chain, e.g.
            // builder().coreComponent(c).myChartComponent(m).navigationComponent(n).build().
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public MmrComponent.Builder myChartComponent(MyChartComponent myChartComponent) {
            // Same null rejection as coreComponent(...). A second call simply replaces the earlier
            // value, because the field is overwritten.
            this.myChartComponent = Preconditions.checkNotNull(myChartComponent);
            return this;
        }

        public MmrComponent.Builder navigationComponent(NavigationComponent navigationComponent) {
            // Same null rejection and overwrite behaviour as the other setters. The navigator read
            // from this component is used by several inject helpers below.
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }

        /**
         * Returns the MmrComponent2 Instance, creating a default MmrModule when none is set
         *
         * @return MmrComponent2
         */
        public MmrComponent2 build() {
            // The module is the only optional input. It is defaulted before the requirement
            // checks, so MmrComponentImpl never receives a null module.
            if (mmrModule == null) {
                this.mmrModule = new MmrModule();
            }
            // checkBuilderRequirement throws IllegalStateException naming the class when a parent
            // was never set. For example, building after only coreComponent(...) fails at the
            // MyChartComponent check. The order of these three checks decides which missing part
            // is reported first.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.myChartComponent, MyChartComponent.class);
            Preconditions.checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
            // All provider wiring happens inside this constructor call, so build() does the full
            // setup up front. The result is handed out typed as MmrComponent2. The argument order
            // here is module, core, MyChart, navigation, not the setter order.
            return new MmrComponentImpl(mmrModule, coreComponent, myChartComponent,
                    navigationComponent);
        }
    }

    /**
     * Mmr component implementation
     */
    public static final class MmrComponentImpl implements MmrComponent2 {
        /**
         * Raw, non-final Provider fields are assigned once by initializeBindings. Each wraps a
         * factory that builds or fetches one dependency on get(). Many are passed as inputs to
         * later ones, so they must be assigned in dependency order.
         */
        public Provider contextProvider;
        public Provider sessionManagerProvider;
        public Provider applicationProvider;
        public Provider buildConfigurationProvider;
        public Provider kpDatabaseHelperProvider;
        public Provider medicalRecordInfoDatabaseProvider;
        public Provider medicalRecordConfigDaoProvider;
        public Provider vaccinationRecordLocalDataSourceProvider;
        public Provider immunizationRecordUseCaseProvider;
        public Provider healthSummaryRemoteDataSourceProvider;
        public Provider healthSummaryLocalDataSourceProvider;
        public Provider healthSummaryUseCaseProvider;
        public Provider deviceLogProvider;
        public Provider userSessionUseCaseProvider;
        public Provider settingsManagerProvider;
        public Provider featureAccessManagerProvider;
        public Provider remoteRepositoryProvider;
        public Provider recordListLocalDataSourceProvider;
        public Provider abstractHealthSummaryDelegateProvider;
        public Provider medicalRecordProxyListViewModelProvider;
        public Provider recordListUseCaseProvider;
        public Provider entitlementManagerProvider;
        public Provider configProvider;
        public Provider remoteApiExecutorProvider;
        public Provider commonsRepositoryProvider;
        public Provider killSwitchProvider;
        public Provider aemContentPreferenceProvider;
        public Provider proxyListUseCaseProvider;
        public Provider alertManagerProvider;
        public Provider analyticsManagerProvider;
        public Provider medicalRecordItemsListViewModelProvider;
        public Provider vaccinationRecordRemoteDataSourceProvider;
        public Provider vaccinationRecordViewModelProvider;
        public Provider auditLoggerUseCaseProvider;
        public Provider auditLoggerRepositoryProvider;
        public Provider privacyWarningViewModelProvider;
        public Provider eyewearPrescriptionsViewModelProvider;
        public Provider covidVaccinationViewModelProvider;
        public Provider mmrLearnMoreViewModelProvider;
        public Provider pastVisitViewModelProvider;
        public Provider pastVisitInfoUseCaseProvider;
        public Provider pastVisitInfoRepositoryProvider;
        public Provider pastVisitInfoLocalDataSourceProvider;
        public Provider pastVisitDaoProvider;
        public Provider pageLoadViewModelProvider;
        public Provider romiListUseCaseProvider;
        public Provider romiItemsListViewModelProvider;
        public Provider romiItemDetailViewModelProvider;
        public Provider immunizationViewModelProvider;
        public Provider mmrItemsViewModelProvider;
        public Provider upcomingTestsViewModelProvider;
        public Provider shareEverywhereViewModelProvider;
        public Provider dataTileTestResultViewModelProvider;

        /**
         * The parent components and module are also kept as fields because the inject helpers and
         * direct factory methods below call them on every injection, separately from the provider
         * fields.
         */
        public final CoreComponent coreComponent;
        public final MmrComponentImpl self = this;
        public final MmrModule mmrModule;
        public final NavigationComponent navigationComponent;
        public final MyChartComponent myChartComponent;

        public MmrComponentImpl(
                MmrModule mmrModuleParam,
                CoreComponent coreComponentParam,
                MyChartComponent myChartComponentParam,
                NavigationComponent navigationComponentParam) {

            // The fields are stored before initializeBindings runs. The bindings use only the
            // parameters, but sessionUtil(), viewModelFactory() and the inject helpers read these
            // fields later.
            this.coreComponent = coreComponentParam;
            this.mmrModule = mmrModuleParam;
            this.navigationComponent = navigationComponentParam;
            this.myChartComponent = myChartComponentParam;
            // Runs once per component, so every provider created here is shared by all later
            // injections through this instance.
            initializeBindings(mmrModuleParam, coreComponentParam, myChartComponentParam
                    , navigationComponentParam);
        }

        /**
         * Creates the providers that back the view model map.
         */
        @SuppressWarnings("unchecked")
        public final void initializeBindings(MmrModule mmrModuleParam, CoreComponent coreComponentParam,
                                        MyChartComponent myChartComponentParam, NavigationComponent
                                                navigationComponentParam) {

            // buildConfigurationProvider is assigned inside this argument expression, so it exists
            // before the next two statements reuse that same instance. Moving those two statements
            // above this one would pass a null provider into their factories.
            this.upcomingTestsViewModelProvider = UpcomingTestsViewModelFactory.create(mmrModuleParam,
                    buildConfigurationProvider = new BuildConfigurationProvider(coreComponentParam));

            // Reuses the BuildConfigurationProvider created in the statement above. Only the
            // module and build configuration feed this view model.
            this.shareEverywhereViewModelProvider = MMRShareEverywhereViewModelFactory.create(mmrModuleParam,
                    buildConfigurationProvider);

            // Same inputs as the share view model. The result becomes the
            // DataTileTestResultViewModel entry in viewModelMap().
            this.dataTileTestResultViewModelProvider = DataTileTestResultViewModelFactory.create(mmrModuleParam,
                    buildConfigurationProvider);

            // This provider comes from the module, not from CoreComponent. It is a separate
            // binding from userSessionUseCaseProvider, which is set further down and reads
            // coreComponent.provideSessionManager().
            this.sessionManagerProvider = SessionManagerFactory.create(mmrModuleParam);

            // The entitlement, kill-switch and AEM preference providers each read the core
            // component on every get(). All three must exist before the proxy list and record list
            // use cases, which take them as inputs.
            this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponentParam);

            this.killSwitchProvider = new KillSwitchProvider(coreComponentParam);

            this.aemContentPreferenceProvider = new AemContentPreferenceProvider(coreComponentParam);

            // Needs four providers that are all assigned above. The result feeds
            // medicalRecordProxyListViewModelProvider further down.
            this.proxyListUseCaseProvider = org.kp.m.mmr.proxylist.usecase
                    .ProxyListViewModelFactory.create(sessionManagerProvider,
                    entitlementManagerProvider, killSwitchProvider, aemContentPreferenceProvider);

            // Module-backed. Shared by the proxy list and item list view models.
            this.alertManagerProvider = AlertManagerFactory.create(mmrModuleParam);

            // One analytics provider instance is shared by most view model factories below.
            this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponentParam);

            // The logger provider is created before configProvider because that factory takes it
            // as its input.
            this.deviceLogProvider = new LoggerProvider(coreComponentParam);

            // Depends only on the module and deviceLogProvider. It is consumed by the AEM content
            // repository on the next binding.
            this.configProvider = KPMobileConfigFactory.create(mmrModuleParam, deviceLogProvider);

            // Wraps the core component's session manager. Audit logging, health summary, past
            // visit and romi list bindings use this one rather than the module-backed
            // sessionManagerProvider.
            this.userSessionUseCaseProvider = new SessionManagerProvider(coreComponentParam);

            // Shared by the AEM content repository, audit logging, health summary remote and past
            // visit repository bindings.
            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);

            // Needs configProvider, the core session manager, the request executor, the build
            // configuration and the logger, so it is placed after all of them. The remote
            // repository on the next statement consumes it.
            this.commonsRepositoryProvider = AemContentRepositoryFactory.create(mmrModuleParam, configProvider,
                    userSessionUseCaseProvider, remoteApiExecutorProvider,
                    buildConfigurationProvider, deviceLogProvider);

            // The record list remote repository sits on top of the AEM content repository and logs
            // through deviceLogProvider.
            this.remoteRepositoryProvider =
                    org.kp.m.mmr.recordlist.repository.remote
                            .MedicalRecordRemoteRepositoryFactory.create
                            (commonsRepositoryProvider, deviceLogProvider);

            // Feeds the medical record database, the settings manager and the database helper, all
            // created below.
            this.applicationProvider = new ApplicationProvider(coreComponentParam);

            // Starts a chain: database, then DAO, then local data source. Each factory takes the
            // provider created just before it.
            this.medicalRecordInfoDatabaseProvider = MedicalRecordInfoDatabaseFactory.create(mmrModuleParam,
                    applicationProvider);

            // The same database provider instance is reused later by pastVisitDaoProvider, so both
            // DAOs draw on one binding.
            this.medicalRecordConfigDaoProvider = MedicalRecordConfigDaoFactory.create(mmrModuleParam,
                    medicalRecordInfoDatabaseProvider);

            // The record list local data source is reused by both the record list use case and the
            // romi list use case.
            this.recordListLocalDataSourceProvider =
                    org.kp.m.mmr.recordlist.repository.local
                            .RecordListLocalDataSourceFactory.create(medicalRecordConfigDaoProvider
                            , buildConfigurationProvider);

            // Reads provideFeatureAccessManager from the core component. Only the record list use
            // case consumes it here.
            this.featureAccessManagerProvider = new FeatureAccessManagerProvider(coreComponentParam);

            // The settings manager is built from the module with the application provider and
            // logger. settingsManager() further down builds the same kind of object through direct
            // calls instead.
            this.settingsManagerProvider = SettingsManagerFactory.create
                    (mmrModuleParam, applicationProvider, deviceLogProvider);

            // Aggregates eight providers, all assigned above. The same recordListUseCaseProvider
            // instance is then shared by the proxy list and item list view models.
            this.recordListUseCaseProvider = org.kp.m.mmr.recordlist.usecase
                    .RecordListUseCaseFactory.create(entitlementManagerProvider,
                    sessionManagerProvider, killSwitchProvider, remoteRepositoryProvider,
                    recordListLocalDataSourceProvider, aemContentPreferenceProvider,
                    featureAccessManagerProvider, settingsManagerProvider);

            // Combines the proxy list and record list use cases with alert, analytics, session,
            // build configuration and logger providers. This is one of the sixteen map entries.
            this.medicalRecordProxyListViewModelProvider = MedicalRecordProxyListViewModelFactory.create(mmrModuleParam,
                    proxyListUseCaseProvider, alertManagerProvider, analyticsManagerProvider,
                    sessionManagerProvider, buildConfigurationProvider, recordListUseCaseProvider,
                    deviceLogProvider);

            // The audit logger repository must precede its use case, which takes it as the first
            // input.
            this.auditLoggerRepositoryProvider = org.kp.m.auditlogging.di
                    .AuditLoggerRepositoryFactory.create(remoteApiExecutorProvider, deviceLogProvider,
                    userSessionUseCaseProvider, buildConfigurationProvider);

            // Pairs the audit repository with the core session manager. Only the item list view
            // model below receives it.
            this.auditLoggerUseCaseProvider = org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory
                    .create(auditLoggerRepositoryProvider, userSessionUseCaseProvider);

            // Of the view models, only this one receives the audit logger use case alongside the
            // record list use case.
            this.medicalRecordItemsListViewModelProvider =
                    MedicalRecordItemListViewModelFactory.create(mmrModuleParam,
                            recordListUseCaseProvider, sessionManagerProvider,
                            alertManagerProvider, analyticsManagerProvider,
                            buildConfigurationProvider, deviceLogProvider,
                            auditLoggerUseCaseProvider);

            // Built from the module, build configuration, module session manager, analytics and
            // kill switch. It needs no data source providers.
            this.eyewearPrescriptionsViewModelProvider = DataTileEyeWearPrescriptionViewModelFactory.create(mmrModuleParam, buildConfigurationProvider, sessionManagerProvider, analyticsManagerProvider, killSwitchProvider);


            // The context provider must exist before the health summary delegate factory on the
            // next statement. It reads provideContext, not the application context.
            this.contextProvider = new ContextProvider(coreComponentParam);

            // The delegate provider feeds only the vaccination record remote data source below.
            this.abstractHealthSummaryDelegateProvider = AbstractHealthSummaryDelegateFactory.create(mmrModuleParam, contextProvider, buildConfigurationProvider, deviceLogProvider);

            // The vaccination remote source combines the module session manager with the health
            // summary delegate.
            this.vaccinationRecordRemoteDataSourceProvider = org.kp.m.mmr.vaccinationrecord.repository.remote.RemoteDataSourceFactory.create(sessionManagerProvider, abstractHealthSummaryDelegateProvider);

            // The database helper is created from the application provider. It backs the
            // vaccination local data source on the next statement.
            this.kpDatabaseHelperProvider = DatabaseHelperFactory.create(mmrModuleParam, applicationProvider);

            this.vaccinationRecordLocalDataSourceProvider = org.kp.m.mmr.vaccinationrecord.repository.local.LocalDataSourceFactory.create(kpDatabaseHelperProvider, deviceLogProvider);

            // The health summary remote and local sources must both exist before the health
            // summary use case, which takes them as its first two inputs.
            this.healthSummaryRemoteDataSourceProvider = org.kp.m.mmr.healthsummary.repository.remote.HealthSummaryRemoteFactory.create(remoteApiExecutorProvider, userSessionUseCaseProvider, buildConfigurationProvider, deviceLogProvider);

            this.healthSummaryLocalDataSourceProvider = org.kp.m.mmr.healthsummary.repository.local.HealthSummaryLocalFactory.create(deviceLogProvider, userSessionUseCaseProvider);

            // This single use case instance is shared by the immunization record use case and by
            // the immunization and MMR items view models.
            this.healthSummaryUseCaseProvider = org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCaseFactory.create(healthSummaryRemoteDataSourceProvider, healthSummaryLocalDataSourceProvider, deviceLogProvider, sessionManagerProvider, killSwitchProvider);

            // Needs both vaccination data sources and the health summary use case, so it is placed
            // after all three.
            this.immunizationRecordUseCaseProvider = org.kp.m.mmr.vaccinationrecord.usecase.ImmunizationRecordUseCaseFactory.create(vaccinationRecordRemoteDataSourceProvider, vaccinationRecordLocalDataSourceProvider, healthSummaryUseCaseProvider, sessionManagerProvider);

            // The vaccination record view model is the only consumer of the immunization record
            // use case.
            this.vaccinationRecordViewModelProvider = VaccinationRecordViewModelFactory.create(mmrModuleParam, immunizationRecordUseCaseProvider, sessionManagerProvider, analyticsManagerProvider, deviceLogProvider);

            // The privacy warning view model needs only the module and analytics.
            this.privacyWarningViewModelProvider = PrivacyViewModelFactory.create(mmrModuleParam, analyticsManagerProvider);

            // The learn-more and COVID vaccination view models take the same three inputs: module,
            // build configuration and analytics.
            this.mmrLearnMoreViewModelProvider = MMRLearnMoreViewModelFactory.create(mmrModuleParam, buildConfigurationProvider, analyticsManagerProvider);

            this.covidVaccinationViewModelProvider = CovidVaccinationRecordViewModelFactory.create(mmrModuleParam, buildConfigurationProvider, analyticsManagerProvider);

            // Starts the past visit chain: remote repository, then DAO, then local source, then
            // use case, then view model, each needing the one before.
            this.pastVisitInfoRepositoryProvider = org.kp.m.mmr.pastvisitinfo.repository.PastVisitInfoRepositoryFactory.create(sessionManagerProvider, remoteApiExecutorProvider, buildConfigurationProvider);

            // Reuses medicalRecordInfoDatabaseProvider, so past visit data and record list
            // configuration come from the same database binding.
            this.pastVisitDaoProvider = PastVisitDaoFactory.create(mmrModuleParam, medicalRecordInfoDatabaseProvider);

            this.pastVisitInfoLocalDataSourceProvider = org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoLocalFactory.create(pastVisitDaoProvider);

            // Combines the remote repository and local source with the AEM preference and the core
            // session manager.
            this.pastVisitInfoUseCaseProvider = org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCaseFactory.create(pastVisitInfoRepositoryProvider, pastVisitInfoLocalDataSourceProvider, aemContentPreferenceProvider, userSessionUseCaseProvider);

            // The result is stored under PastVisitViewModel.class in viewModelMap().
            this.pastVisitViewModelProvider = PviViewModelFactory.create(mmrModuleParam, pastVisitInfoUseCaseProvider, analyticsManagerProvider);

            // Produced by HealthCareReminderViewModelFactory but stored under
            // PageLoadViewModel.class in viewModelMap(). It is looked up by that class.
            this.pageLoadViewModelProvider = HealthCareReminderViewModelFactory.create(mmrModuleParam, buildConfigurationProvider);

            // Reuses the record list local data source but not the remote repository. Its result
            // feeds romiItemsListViewModelProvider.
            this.romiListUseCaseProvider = org.kp.m.mmr.romilist.usecase.RomiListUseCaseFactory.create(entitlementManagerProvider, sessionManagerProvider, killSwitchProvider, recordListLocalDataSourceProvider);

            // This is the only view model given both the romi list use case and the core session
            // manager.
            this.romiItemsListViewModelProvider = RomiItemsListViewModelFactory.create(mmrModuleParam, romiListUseCaseProvider, buildConfigurationProvider, analyticsManagerProvider, deviceLogProvider, userSessionUseCaseProvider);

            this.romiItemDetailViewModelProvider = RomiItemDetailViewModelFactory.create(mmrModuleParam, buildConfigurationProvider, analyticsManagerProvider);

            // The immunization view model and the MMR items view model on the next statement take
            // identical inputs. They differ only in their factory and map key.
            this.immunizationViewModelProvider = ImmunizationViewModelFactory.create(mmrModuleParam, analyticsManagerProvider, healthSummaryUseCaseProvider, deviceLogProvider);

            // Registered in viewModelMap() under HealthSummaryViewModel.class from the mmrItems
            // package.
            this.mmrItemsViewModelProvider = MMRItemsViewModelFactory.create(mmrModuleParam, analyticsManagerProvider, healthSummaryUseCaseProvider, deviceLogProvider);
        }

        /**
         * Each inject overload implements MmrComponent2 and only forwards to its matching helper.
         * The helper's return value is discarded because the target is filled in place.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void inject(MMRQuestionnaireActivity activity) {
            injectMMRQuestionnaireActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MMRUpcomingTestsActivity activity) {
            injectMMRUpcomingTestsActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(DataTileTestResultActivity activity) {
            injectDataTileTestResultActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MedicalRecordProxyListActivity activity) {
            injectMedicalRecordProxyListActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(ProxyListFragment fragment) {
            injectProxyListFragment(fragment);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MyChartRecordListActivity activity) {
            // Routed to injectRecordListFragment, whose parameter is this activity type.
            injectRecordListFragment(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(org.kp.m.medicalrecords.MmrModule mmrCleaner) {
            // This target gets the database cleaner, vaccination cache cleaner and settings store
            // rather than a view model factory.
            injectMmrCleaner(mmrCleaner);
        }
        @SuppressWarnings("unchecked")
        @Override
        public void inject(DataTileEyewearPrescriptionActivity activity) {
            injectDataTileEyewearPrescriptionActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(VaccinationRecordActivity activity) {
            injectVaccinationRecordActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(VaccinationRecordInjectTarget injectTarget) {
            injectVaccinationRecordFragment(injectTarget);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MMRLearnMoreActivity activity) {
            injectMMRLearnMoreActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MMRItemActivity activity) {
            injectMMRItemActivity(activity);
        }
@SuppressWarnings("unchecked")
        @Override
        public void inject(ImmunizationActivity activity) {
            // This overload takes the presentation-package ImmunizationActivity. The overload
            // further down takes the immunization.view one; Java picks between them by the
            // argument's declared type.
            injectImmunizationActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(CovidVaccinationRecordActivity activity) {
            injectCovidVaccinationRecordActivity(activity);
        }
        

        @SuppressWarnings("unchecked")
        @Override
        public void inject(PastVisitProxyPickerActivity activity) {
            injectPastVisitProxyPickerActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(HealthCareReminderActivity activity) {
            injectHealthCareReminderActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(RomiListActivity activity) {
            injectRomiListActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(RomiItemDetailActivity activity) {
            injectRomiItemDetailActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MMRLettersActivity activity) {
            injectMMRLettersActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MMRPapActivity activity) {
            injectMMRPapActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MMRShareEverywhereActivity activity) {
            injectMMRShareEverywhereActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(org.kp.m.mmr.immunization.view.ImmunizationActivity activity) {
            // The immunization.view activity goes through the view-model-based helper, unlike the
            // presentation ImmunizationActivity above.
            injectImmunizationViewActivity(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void inject(MMRItemsActivity activity) {
            injectMMRItemsActivity(activity);
        }


   
        /**
         * Calls the module's DAO method directly with a database from medicalRecordInfoDatabase(),
         * bypassing medicalRecordConfigDaoProvider. Each call repeats both module calls.
         */
        @SuppressWarnings("unchecked")
        public final org.kp.m.mmr.recordlist.repository.local.RecordListDao
        medicalRecordConfigDao() {
            return MedicalRecordConfigDaoFactory.provideMedicalRecordConfigDao
                    (mmrModule, medicalRecordInfoDatabase());
        }

        @SuppressWarnings("unchecked")
        public final org.kp.m.core.usersession.usecase.UserSessionService sessionUtil() {
            // Combines the module's KP session manager with the core session manager and logger.
            // Each injecting screen triggers a new call, so nothing is cached in this component.
            return ProvideSessionUtilFactory.provideSessionUtil
                    (mmrModule, SessionManagerFactory.providesSessionManagerForKP
                            (mmrModule), Preconditions
                            .checkNotNullFromComponent
                            (coreComponent.provideSessionManager()), Preconditions
                            .checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        @SuppressWarnings("unchecked")
        public final org.kp.m.mmr.recordlist.repository.local.MedicalRecordDatabaseCleaner medicalRecordCleaner() {
            // A new cleaner is constructed on each call. Its DAO comes from
            // medicalRecordConfigDao(), which in turn asks for a database through
            // medicalRecordInfoDatabase().
            return new org.kp.m.mmr.recordlist.repository.local.MedicalRecordDatabaseCleaner(medicalRecordConfigDao(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        @SuppressWarnings("unchecked")
        public final org.kp.m.commons.AppSettingsStore settingsManager() {
            // Builds the settings store from the core application context and logger, independent
            // of settingsManagerProvider.
            return SettingsManagerFactory.providesSettingsManager(mmrModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        @SuppressWarnings("unchecked")
        public final org.kp.m.mmr.business.MedicalRecordBusiness healthSummaryDelegate() {
            // Builds the health summary delegate from direct core calls, not through
            // abstractHealthSummaryDelegateProvider. Its inputs are the same context, build
            // configuration and logger.
            return AbstractHealthSummaryDelegateFactory.provideAbstractHealthSummaryDelegate(mmrModule, Preconditions.checkNotNullFromComponent(coreComponent.provideContext()), Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()), Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        @SuppressWarnings("unchecked")
        public final org.kp.m.sharedfeatures.rating.InAppRatingManager inAppRatingManager() {
            // A new InAppRatingManager is built on each call from the logger, the module's
            // platform config, the context and the trace manager. Only the data tile test result
            // screen receives one.
            return new org.kp.m.sharedfeatures.rating.InAppRatingManager
                    (Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()),
                            PlatformConfigFactory.providesPlatformConfig(mmrModule),
                            Preconditions.checkNotNullFromComponent(coreComponent.provideContext()),
                            Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()));
        }

        @SuppressWarnings("unchecked")
        public final org.kp.m.mmr.vaccinationrecord.repository.local.VaccinationRecordCacheCleaner vaccinationRecordCacheCleaner() {
            // A new cache cleaner is built on each call from the application context and logger.
            return new org.kp.m.mmr.vaccinationrecord.repository.local.VaccinationRecordCacheCleaner
                    (Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                            Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        @SuppressWarnings("unchecked")
        public final MedicalRecordInfoDatabase medicalRecordInfoDatabase() {
            // Uses providesApplicationContext, the same source as ApplicationProvider. A null from
            // the core component throws NullPointerException here.
            return MedicalRecordInfoDatabaseFactory.provideMedicalRecordInfoDatabase
                    (mmrModule, Preconditions.checkNotNullFromComponent
                            (coreComponent.providesApplicationContext()));
        }

        @SuppressWarnings("unchecked")
        public final ViewModelFactory2 viewModelFactory() {
            // Builds a fresh view model map on every call and passes it to the module. Every
            // helper that injects a view model factory therefore triggers this again, while the
            // providers inside the map are the shared fields.
            return ViewModelFactoryProvider.providesViewModelFactory(mmrModule, viewModelMap());
        }

        /**
         * Return the mapping between the ViewModel class types and their providers.
         *
         * @return Map
         */
        @SuppressWarnings("unchecked")
        public final Map
        viewModelMap() {
            // The 16 passed to newMapBuilder is the expected size and equals the sixteen entries
            // below. Keys are view model classes, and values are the provider fields set in
            // initializeBindings. A class missing here cannot be resolved through this map.
            return MapBuilder.newMapBuilder(16)
                    .put(UpcomingTestsViewModel.class, upcomingTestsViewModelProvider)
                    .put(ShareEverywhereViewModel.class, shareEverywhereViewModelProvider)
                    .put(DataTileTestResultViewModel.class, dataTileTestResultViewModelProvider)
                    .put(MedicalRecordProxyListViewModel.class,
                            medicalRecordProxyListViewModelProvider)
                    .put(MedicalRecordItemsListViewModel.class,
                            medicalRecordItemsListViewModelProvider)
                    .put(EyewearPrescriptionsViewModel.class,
                            eyewearPrescriptionsViewModelProvider)
                    .put(VaccinationRecordViewModel.class,
                            vaccinationRecordViewModelProvider)
                    .put(PrivacyWarningViewModel.class, privacyWarningViewModelProvider)
                    .put(MMRLearnMoreViewModel.class, mmrLearnMoreViewModelProvider)
                    .put(CovidVaccinationViewModel.class, covidVaccinationViewModelProvider)
                    .put(PastVisitViewModel.class, pastVisitViewModelProvider)
                    .put(PageLoadViewModel.class, pageLoadViewModelProvider)
                    .put(RomiItemsListViewModel.class, romiItemsListViewModelProvider)
                    .put(RomiDetailViewModel.class, romiItemDetailViewModelProvider)
                    .put(ImmunizationViewModel.class, immunizationViewModelProvider)
                    .put(org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel.class, mmrItemsViewModelProvider)
                    .build();
        }

        /**
         * Inject method for MedicalRecordProxyListActivity
         *
         * @param instance MedicalRecordProxyListActivity
         * @return MedicalRecordProxyListActivity
         */
        @SuppressWarnings("unchecked")
        public final MedicalRecordProxyListActivity injectMedicalRecordProxyListActivity(MedicalRecordProxyListActivity instance) {
            // Base-class members are set first: session util, session manager, build
            // configuration. The screen's own view model factory follows. The proxy list
            // activity's view models are resolved through that factory.
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MedicalRecordProxyListActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Screens built on the action-bar and web-view bases get four base fields: build
         * configuration, session manager, feature access manager and logger. The view model
         * factory is set last.
         */
        public final CovidVaccinationRecordActivity injectCovidVaccinationRecordActivity(CovidVaccinationRecordActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            CovidVaccinationRecordActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * Same base sequence as the COVID record screen. Its factory resolves
         * EyewearPrescriptionsViewModel among other entries.
         */
        public final DataTileEyewearPrescriptionActivity injectDataTileEyewearPrescriptionActivity(DataTileEyewearPrescriptionActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            DataTileEyewearPrescriptionActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * Besides the base fields and factory, this screen gets the core app flow and a newly
         * built in-app rating manager.
         */
        public final DataTileTestResultActivity injectDataTileTestResultActivity(DataTileTestResultActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            DataTileTestResultInjector.injectAppFlow(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            DataTileTestResultInjector.injectViewModelFactory(activity, viewModelFactory());
            DataTileTestResultInjector.injectInAppRatingManager(activity, inAppRatingManager());
            return activity;
        }

        /**
         * Same four base fields plus the factory. PageLoadViewModel, built from the health care
         * reminder factory, is among the entries it can resolve.
         */
        public final HealthCareReminderActivity injectHealthCareReminderActivity(HealthCareReminderActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            HealthCareReminderActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * The presentation ImmunizationActivity gets no view model factory. It receives a
         * navigator, common config from the module, analytics, a freshly built health summary
         * delegate and the logger instead.
         */
        public final ImmunizationActivity injectImmunizationActivity(ImmunizationActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.mmr.presentation.activity.ImmunizationActivityInjector.injectMNavigator(activity,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.mmr.presentation.activity.ImmunizationActivityInjector.injectMCommonsConfig(activity,
                    CommonConfigFactory.provideCommonConfig(mmrModule));
            org.kp.m.mmr.presentation.activity.ImmunizationActivityInjector.injectMAnalyticsManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager()));
            org.kp.m.mmr.presentation.activity.ImmunizationActivityInjector.injectMHealthSummaryDelegate(activity, healthSummaryDelegate());
            org.kp.m.mmr.presentation.activity.ImmunizationActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return activity;
        }

        /**
         * Uses the app-base injector (session util, session manager, build configuration), then
         * the view model factory and navigator.
         */
        public final org.kp.m.mmr.immunization.view.ImmunizationActivity injectImmunizationViewActivity(org.kp.m.mmr.immunization.view.ImmunizationActivity activity) {
            AppBaseActivityMembersInjector.injectSessionUtil(activity, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.mmr.immunization.view.ImmunizationActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            org.kp.m.mmr.immunization.view.ImmunizationActivityInjector.injectNavigator(activity,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return activity;
        }

        /**
         * Same member set as the presentation ImmunizationActivity, with the module's common
         * config and a new health summary delegate on each injection.
         */
        public final MMRItemActivity injectMMRItemActivity(MMRItemActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            MMRItemActivityInjector.injectMNavigator(activity,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            MMRItemActivityInjector.injectMCommonsConfig(activity,
                    CommonConfigFactory.provideCommonConfig(mmrModule));
            MMRItemActivityInjector.injectMAnalyticsManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager()));
            MMRItemActivityInjector.injectMHealthSummaryDelegate(activity, healthSummaryDelegate());
            MMRItemActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return activity;
        }

        /**
         * Follows the app-base pattern. Its factory resolves the HealthSummaryViewModel entry
         * backed by mmrItemsViewModelProvider.
         */
        public final MMRItemsActivity injectMMRItemsActivity(MMRItemsActivity activity) {
            AppBaseActivityMembersInjector.injectSessionUtil(activity, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MMRItemsActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            MMRItemsActivityInjector.injectNavigator(activity,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return activity;
        }

        /**
         * Base action-bar and web-view fields, then the factory used for MMRLearnMoreViewModel.
         */
        public final MMRLearnMoreActivity injectMMRLearnMoreActivity(MMRLearnMoreActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            MMRLearnMoreActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * Only the four base fields are set. This screen receives no view model factory or
         * navigator.
         */
        public final MMRLettersActivity injectMMRLettersActivity(MMRLettersActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return activity;
        }

        /**
         * Fills the three cleaner-side members. Each value is built anew by the direct methods
         * above rather than taken from provider fields.
         */
        public final org.kp.m.medicalrecords.MmrModule injectMmrCleaner(org.kp.m.medicalrecords.MmrModule mmrCleaner) {
            MmrInjector.injectMMedicalRecordDatabaseCleaner(mmrCleaner, medicalRecordCleaner());
            MmrInjector.injectVaccinationRecordCacheCleaner(mmrCleaner, vaccinationRecordCacheCleaner());
            MmrInjector.injectSettingsManager(mmrCleaner, settingsManager());
            return mmrCleaner;
        }

        /**
         * As with the letters screen, only the four base fields are set.
         */
        public final MMRPapActivity injectMMRPapActivity(MMRPapActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return activity;
        }

        /**
         * The logger is injected twice: once into the web-view base field and once into this
         * activity's own field, so both hold a logger from provideLogger().
         */
        public final MMRQuestionnaireActivity injectMMRQuestionnaireActivity(MMRQuestionnaireActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            MMRQuestionnaireActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return activity;
        }

        /**
         * The four base fields are set, then the factory whose map holds the
         * ShareEverywhereViewModel provider.
         */
        public final MMRShareEverywhereActivity injectMMRShareEverywhereActivity(MMRShareEverywhereActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            MMRShareEverywhereActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * Same pattern. UpcomingTestsViewModel is resolved through this factory.
         */
        public final MMRUpcomingTestsActivity injectMMRUpcomingTestsActivity(MMRUpcomingTestsActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            MMRUpcomingTestsActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * The factory is set first, then both MyChart managers from MyChartComponent and the
         * navigator. No base-class session or build fields are set for this type here.
         */
        public final MyChartRecordListActivity injectRecordListFragment(MyChartRecordListActivity fragment) {
            MyChartRecordListInjector.injectViewModelFactory(fragment, viewModelFactory());
            MyChartRecordListInjector.injectMyChartProxyManager(fragment,
                    Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartProxyManager()));
            MyChartRecordListInjector.injectMyChartFeatureManager(fragment,
                    Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartFeatureManager()));
            MyChartRecordListInjector.injectNavigator(fragment,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return fragment;
        }

        /**
         * The proxy list fragment gets the factory, logger, navigator and both MyChart managers.
         * It is the only fragment helper that draws on all three parent components.
         */
        public final ProxyListFragment injectProxyListFragment(ProxyListFragment fragment) {
            ProxyListFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            ProxyListFragmentMembersInjector.injectKaiserDeviceLog(fragment,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            ProxyListFragmentMembersInjector.injectNavigator(fragment,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            ProxyListFragmentMembersInjector.injectMyChartProxyManager(fragment,
                    Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartProxyManager()));
            ProxyListFragmentMembersInjector.injectMyChartFeatureManager(fragment,
                    Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartFeatureManager()));
            return fragment;
        }

        /**
         * App-base fields first, then the factory and navigator. PastVisitViewModel is available
         * through the factory.
         */
        public final PastVisitProxyPickerActivity injectPastVisitProxyPickerActivity(PastVisitProxyPickerActivity activity) {
            AppBaseActivityMembersInjector.injectSessionUtil(activity, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            PastVisitProxyPickerMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            PastVisitProxyPickerMembersInjector.injectNavigator(activity,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return activity;
        }

        /**
         * This target gets the factory plus build configuration and session manager through its
         * own injector, not the app-base one.
         */
        public final VaccinationRecordInjectTarget injectVaccinationRecordFragment(VaccinationRecordInjectTarget injectTarget) {
            VaccinationRecordFragmentMembersInjector.injectViewModelFactory(injectTarget, viewModelFactory());
            VaccinationRecordFragmentMembersInjector.injectBuildConfiguration(injectTarget,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            VaccinationRecordFragmentMembersInjector.injectSessionManager(injectTarget,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return injectTarget;
        }

        /**
         * The four base fields, then the factory and navigator. RomiDetailViewModel is resolved
         * through this factory.
         */
        public final RomiItemDetailActivity injectRomiItemDetailActivity(RomiItemDetailActivity activity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            RomiItemDetailActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            RomiItemDetailActivityInjector.injectNavigator(activity,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return activity;
        }

        /**
         * App-base fields, factory and navigator, then both MyChart managers and the logger. This
         * is the widest member set among the activity helpers.
         */
        public final RomiListActivity injectRomiListActivity(RomiListActivity activity) {
            AppBaseActivityMembersInjector.injectSessionUtil(activity, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            RomiListActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            RomiListActivityInjector.injectNavigator(activity,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            RomiListActivityInjector.injectKpMyChartFeatureManager(activity,
                    Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartFeatureManager()));
            RomiListActivityInjector.injectKpMyChartProxyManager(activity,
                    Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartProxyManager()));
            RomiListActivityInjector.injectMKaiserDeviceLog(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return activity;
        }

        /**
         * App-base fields plus the factory that resolves VaccinationRecordViewModel and
         * PrivacyWarningViewModel.
         */
        public final VaccinationRecordActivity injectVaccinationRecordActivity(VaccinationRecordActivity activity) {
            AppBaseActivityMembersInjector.injectSessionUtil(activity, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            VaccinationRecordActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * Asks the core component on every get() and keeps nothing itself, so caching depends on
         * the core component. A null result throws NullPointerException at that get().
         */
        public static final class BuildConfigurationProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Same per-call lookup, for the entitlement repository used by the proxy list, record list
         * and romi list use cases.
         */
        public static final class EntitlementManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public EntitlementRepository get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
            }

            public EntitlementManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Returns the core kill switch on each get(), with the same null check.
         */
        public static final class KillSwitchProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public KillSwitch get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
            }

            public KillSwitchProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Returns the AEM content preference repository from the core component on each get().
         */
        public static final class AemContentPreferenceProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public LocalAemContentPreferenceRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAemContentPreference());
            }

            public AemContentPreferenceProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Returns the core analytics manager, typed as AnalyticsManager2, on each get().
         */
        public static final class AnalyticsManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public org.kp.m.analytics.AnalyticsManager2 get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }

            public AnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Backs deviceLogProvider. Many bindings above take it, so a null logger from the core
         * component fails in whichever of them first calls get().
         */
        public static final class LoggerProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
            }

            public LoggerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Returns the core session manager. It is stored in userSessionUseCaseProvider, separate
         * from the module-backed sessionManagerProvider.
         */
        public static final class SessionManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public UserSessionManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager());
            }

            public SessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Returns the core request executor used for remote calls by several repositories.
         */
        public static final class RemoteApiExecutorProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public RequestExecutor get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
            }

            public RemoteApiExecutorProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Reads providesApplicationContext and returns it typed as Application. The database,
         * settings and database helper bindings depend on it.
         */
        public static final class ApplicationProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Returns the core feature access manager, typed as AccessLevelProvider, on each get().
         */
        public static final class FeatureAccessManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public AccessLevelProvider get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
            }

            public FeatureAccessManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Reads provideContext, a different core method from the application context above. It
         * feeds only the health summary delegate binding.
         */
        public static final class ContextProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideContext());
            }

            public ContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }
    }
}
