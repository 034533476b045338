/*
 * Builds the pharmacy feature's object graph and fills the dependency fields of its screens,
 * fragments and module object. ComponentBuilder collects four required parent components and two
 * modules, and build() passes them to PharmacyComponentImpl. Its constructor fills the Provider
 * fields in two passes, and each binding takes providers that were assigned before it. Each inject
 * overload forwards to an injectX method. That method hands values to static injector helpers:
 * plain services come straight from the parent components, and a view-model factory is built over
 * a class-keyed map of the shared providers. Small nested classes adapt one parent-component
 * method each to the Provider interface.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.pharmacy.addupdateaddress.view.PharmacyAddUpdateAddressActivity;
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowActivity;
import org.kp.m.pharmacy.deliveryaddresslist.view.DeliveryAddressListActivity;
import org.kp.m.pharmacy.filterMedlist.view.FilterMedListActivity;
import org.kp.m.pharmacy.findByRx.view.OrderByRxNumberActivity;
import org.kp.m.pharmacy.landingscreen.view.LandingScreenActivity;
import org.kp.m.pharmacy.medicationlist.view.MedicationListActivity;
import org.kp.m.pharmacy.medlistprescribedby.view.MedListPrescribedByActivity;
import org.kp.m.pharmacy.newmobilenumber.view.NewMobileNumberActivity;
import org.kp.m.pharmacy.orderdetails.view.OrderDetailsActivity;
import org.kp.m.pharmacy.orderstatuslist.view.OrderStatusListActivity;
import org.kp.m.pharmacy.prescriptiondetails.view.PharmacyPrescriptionDetailActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyAEMActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyAddUpdateContactInfoActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyDeliveryAddressActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyPaymentMethodActivity;
import org.kp.m.pharmacy.presentation.activity.QrCodeWebActivity;
import org.kp.m.pharmacy.presentation.fragment.ConfirmAddressDialogFragment;
import org.kp.m.pharmacy.proxylist.view.ProxyListActivity;
import org.kp.m.pharmacy.refillreminder.view.RefillReminderActivity;
import org.kp.m.pharmacy.reminderfrequency.view.SetReminderFrequencyActivity;
import org.kp.m.pharmacy.reminderfrequencyforday.view.DayFrequencyActivity;
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeHistoryActivity;
import org.kp.m.pharmacy.repository.local.AutoRefillDatabase;
import org.kp.m.pharmacy.repository.local.PharmacyRoomDatabase;
import org.kp.m.pharmacy.rxappearance.view.PharmacyRxAppearanceActivity;
import org.kp.m.pharmacy.setreminder.view.SetReminderActivity;
import org.kp.m.pharmacy.setupautorefill.view.SetUpAutoRefillActivity;
import org.kp.m.pharmacy.sortlist.view.SortListActivity;
import org.kp.m.pharmacy.updatereminder.view.UpdateReminderActivity;
import org.kp.m.pharmacy.view.bottomsheet.PharmacySelectDaysOfSupplyActivity;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Being abstract, this class cannot be instantiated; callers start from builder() and work only
 * with the two nested classes.
 */
public abstract class DaggerPharmacyComponent {
    /**
     * Returns a new builder on every call, so separate callers never share builder fields or the
     * module instances that build() stores into them.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Collects the inputs for one component. The four parent components have fluent setters that
     * return this; the two modules have no setters, only public fields that a caller may assign
     * directly before build(). Calling a setter twice keeps the later value.
     */
    public static final class ComponentBuilder {
        /**
         * Stays null until build() unless assigned directly. build() then stores a default
         * CommonsSettingsModule here, so a second build() on the same builder reuses that same
         * module instance instead of making another.
         */
        public org.kp.m.commons.di.CommonsSettingsModule commonsSettingsModule;

        /**
         * Follows the same default rule as commonsSettingsModule. The chosen instance reaches the
         * component twice: once as the kpSessionManagerProvider binding and once as the
         * sessionModule field that createSessionUtil reads on each call.
         */
        public org.kp.m.commons.di.SessionModule sessionModule;

        /**
         * Required. It supplies most services, both through the nested Provider adapters and
         * through direct calls made in each injectX and createX method.
         */
        public org.kp.m.core.di.CoreComponent coreComponent;

        /**
         * Required. Every view that gets a navigator reads it through providesNavigator on this
         * component at injection time.
         */
        public org.kp.m.navigation.di.NavigationComponent navigationComponent;

        /**
         * Required. It is used only to build the member-chat notifier provider, so the component
         * object does not keep it as a field.
         */
        public org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface memberChatProviderComponent;

        /**
         * Required. It feeds both the qualtricsProvider binding and the direct providesQualtrics
         * call in injectOrderConfirmation.
         */
        public org.kp.m.qualtrics.di.QualtricsComponent qualtricsComponent;

        public ComponentBuilder() {
        }

        /**
         * Dagger's checkNotNull throws NullPointerException at once for a null argument, so a null
         * core component fails here and not later in build().
         */
        public ComponentBuilder coreComponent(org.kp.m.core.di.CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Null is rejected here in the same way. The setter name differs from the parameter's type
         * name, which describes an unread-notifier component.
         */
        public ComponentBuilder memberChatProviderComponent(
                org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface memberChatProviderComponent) {
            this.memberChatProviderComponent = Preconditions.checkNotNull(memberChatProviderComponent);
            return this;
        }

        /**
         * A null navigation component fails here with NullPointerException, before any screen asks
         * for a navigator.
         */
        public ComponentBuilder navigationComponent(org.kp.m.navigation.di.NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }

        /**
         * Same null rule as the other setters. The returned builder allows chaining the four calls
         * in any order.
         */
        public ComponentBuilder qualtricsComponent(org.kp.m.qualtrics.di.QualtricsComponent qualtricsComponent) {
            this.qualtricsComponent = Preconditions.checkNotNull(qualtricsComponent);
            return this;
        }

        /**
         * Defaults the two modules first, then checks the four components in a fixed order.
         * checkBuilderRequirement throws IllegalStateException naming the first class still unset,
         * so no component object exists unless all four were given. For example, setting only
         * coreComponent and navigationComponent fails on the member-chat check. Each successful
         * call returns a new PharmacyComponentImpl with its own provider graph over the same
         * inputs.
         */
        public PharmacyComponent build() {
            // The null checks keep a module that a caller assigned directly into the public field;
            // only an unset module gets a default instance.
            if (commonsSettingsModule == null) {
                this.commonsSettingsModule = new org.kp.m.commons.di.CommonsSettingsModule();
            }
            if (sessionModule == null) {
                this.sessionModule = new org.kp.m.commons.di.SessionModule();
            }
            // The order only decides which failure is reported: with all four components unset,
            // the exception names CoreComponent.
            Preconditions.checkBuilderRequirement(coreComponent, org.kp.m.core.di.CoreComponent.class);
            Preconditions.checkBuilderRequirement(navigationComponent, org.kp.m.navigation.di.NavigationComponent.class);
            Preconditions.checkBuilderRequirement(memberChatProviderComponent,
                    org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface.class);
            Preconditions.checkBuilderRequirement(qualtricsComponent, org.kp.m.qualtrics.di.QualtricsComponent.class);
            // The argument order must match the PharmacyComponentImpl constructor: the two
            // modules, then core, navigation, member chat and the survey component, with no names
            // involved.
            return new PharmacyComponentImpl(commonsSettingsModule,
                    sessionModule, coreComponent, navigationComponent, memberChatProviderComponent, qualtricsComponent);
        }
    }

    /**
     * Owns the provider graph, built once when the component is constructed and reused for every
     * injection. The injectX and createX methods instead build new helper objects, such as the
     * view-model factory, the session service and the rating manager, on every call.
     */
    public static final class PharmacyComponentImpl implements PharmacyComponent {
        public final PharmacyComponentImpl componentImpl = this;

        /**
         * These four inputs are kept because the injectX and createX methods call them after
         * construction. The settings module and member-chat component are not stored; they live on
         * only inside the providers built from them.
         */
        public final org.kp.m.navigation.di.NavigationComponent navigationComponent;

        public final org.kp.m.core.di.CoreComponent coreComponent;

        public final org.kp.m.qualtrics.di.QualtricsComponent qualtricsComponent;

        /**
         * Read only by createSessionUtil. The bindings take the module from the constructor
         * argument instead, and both refer to the same instance.
         */
        public final org.kp.m.commons.di.SessionModule sessionModule;

        /**
         * The Provider fields are raw javax.inject.Provider and each is assigned once by one of
         * the two initialize methods. Until its assignment runs, a field is null, and a binding
         * that reads it earlier receives that null, so the assignment order in those methods is a
         * rule.
         */
        public Provider applicationContextProvider;

        public Provider remoteApiExecutorProvider;

        /**
         * Comes from SessionModule through ProvideSessionManagerFactory. It is separate from
         * sessionManagerProvider, which reads coreComponent.provideSessionManager; each binding
         * takes one or the other, and some take both.
         */
        public Provider kpSessionManagerProvider;

        public Provider buildConfigurationProvider;

        public Provider kaiserDeviceLogProvider;

        public Provider settingsManagerProvider;

        public Provider gsonProvider;

        public Provider preferencesRemoteRepository;

        public Provider profileRemoteRepository;

        /**
         * This session-manager provider is the one adapted from coreComponent.
         * aemContentRepository, the audit logger and several remote sources use it.
         */
        public Provider sessionManagerProvider;

        public Provider contentResponseParser;

        public Provider aemContentRepository;

        public Provider entitlementManagerProvider;

        public Provider killSwitchProvider;

        public Provider notificationManager;

        public Provider developerConfigProvider;

        public Provider auditLoggerRepository;

        public Provider auditLoggerUseCase;

        public Provider notificationSettingsUseCase;

        public Provider refillReminderRepository;

        public Provider refillReminderRemoteRepository;

        public Provider rxRefillReminderLocalRepository;

        public Provider memberChatNotifierProvider;

        public Provider autoRefillDatabase;

        public Provider autoRefillConfigDao;

        public Provider pharmacyDetailLocalRepository;

        public Provider pharmacyNotificationPreferencesUseCase;

        public Provider orderDetailsRemoteDataSource;

        public Provider prescriptionBffDelegate;

        public Provider searchManager;

        public Provider orderStatusLocalRepository;

        public Provider locationUtil;

        /**
         * Reads coreComponent.provideContext. It is a different binding from
         * applicationContextProvider, which reads providesApplicationContext and returns an
         * Application.
         */
        public Provider contextProvider;

        public Provider pharmacyPrescriptionDelegate;

        public Provider pharmacyRemoteRepository;

        public Provider memberDetailsRemoteRepository;

        public Provider trialClaimsRemoteRepository;

        public Provider findByRxRemoteRepository;

        public Provider profileDetailsItem;

        public Provider featureAccessManagerProvider;

        public Provider healthPaymentRepository;

        public Provider pharmacyUserProfileDelegate;

        public Provider addUpdateAddressRemoteRepository;

        public Provider addressUseCase;

        public Provider appFlowProvider;

        /**
         * Built by the PharmacyUseCaseFactory in this package. pharmacyUseCaseRoot comes from the
         * same-named factory in the usecase package and takes this provider as one of its inputs.
         */
        public Provider pharmacyUseCase;

        public Provider pharmacyUseCaseRoot;

        public Provider analyticsManagerProvider;

        /**
         * The view-model providers from here on become the values of viewModelMap. Field names do
         * not always match the class they serve; for example, paymentMethodViewModel serves
         * PaymentViewModel, so look up the key in viewModelMap.
         */
        public Provider orderConfirmationViewModel;

        public Provider refillReminderViewModel;

        public Provider pharmacyUserAddressDelegate;

        public Provider deliveryAddressUseCase;

        public Provider deliveryAddressViewModel;

        public Provider addUpdateAddressViewModel;

        /**
         * Feeds the five DAO providers that follow, and they in turn feed
         * remindersToTakeLocalRepository, which several reminder use cases share.
         */
        public Provider remindersToTakeDatabase;

        public Provider scheduleConfigDao;

        public Provider reminderConfigDao;

        public Provider rxDetailMappingDao;

        public Provider dayFrequencyDao;

        public Provider userActionDao;

        public Provider remindersToTakeLocalRepository;

        public Provider setReminderRepository;

        public Provider remindersToTakeUseCase;

        public Provider setReminderUseCase;

        public Provider pharmacyLandingRemoteRepository;

        public Provider prescriptionDetailUseCase;

        /**
         * Reaches the medication list repository through rxDetailDao. createPharmacyDatabase calls
         * the same factory class directly and does not read this field.
         */
        public Provider pharmacyDatabase;

        public Provider rxDetailDao;

        public Provider medicationListLocalRepository;

        public Provider medicationListRemoteDataSource;

        public Provider aemContentPreferenceProvider;

        public Provider prescriptionReadyForPickupLocalDataSource;

        public Provider medicationUseCase;

        public Provider prescriptionDetailViewModel;

        public Provider paymentMethodViewModel;

        public Provider rxAppearanceViewModel;

        public Provider reminderMethodUseCase;

        public Provider reminderMethodViewModel;

        public Provider medicationListViewModel;

        public Provider orderStatusListViewModel;

        public Provider newMobileNumberUseCase;

        public Provider newMobileScreenViewModel;

        public Provider setReminderViewModel;

        public Provider orderDetailsViewModel;

        public Provider proxyListUseCase;

        public Provider proxyListViewModel;

        public Provider reminderToTakeLocalSource;

        public Provider updateReminderUseCase;

        public Provider updateReminderViewModel;

        public Provider remindersToTakeHistoryUseCase;

        public Provider reminderHistoryViewModel;

        public Provider sortListViewModel;

        public Provider filterMedListViewModel;

        public Provider prescribedByDoctorsUseCase;

        public Provider medListPrescribedByViewModel;

        public Provider pharmacyContentJsonResponse;

        public Provider pharmacyLandingUseCase;

        public Provider qualtricsProvider;

        public Provider activeChatRemoteRepository;

        public Provider activeChatUseCase;

        public Provider locationDbRemoteRepository;

        public Provider locationDatabase;

        public Provider locationDbLocalRepository;

        public Provider locationDbUseCase;

        public Provider landingScreenViewModel;

        public Provider dayFrequencyUseCase;

        public Provider setReminderFrequencyViewModel;

        public Provider howCopayCalculatedViewModel;

        public Provider cartRemoteRepository;

        public Provider sameDayDeliveryUseCase;

        public Provider pharmacyDataAccess;

        public Provider checkoutLocalRepository;

        public Provider checkoutRemoteSource;

        public Provider remoteRequestConfigProvider;

        public Provider pharmacyLocatorRemoteRepository;

        public Provider updateDefaultPharmacyUseCase;

        public Provider checkoutUseCase;

        public Provider pharmacyCheckoutFlowViewModel;

        public Provider contactInfoRepository;

        public Provider pharmacyAddUpdateContactInfoUseCase;

        public Provider pharmacyContactInformationViewModel;

        public Provider findByRxLocalRepository;

        public Provider orderByRxUseCase;

        public Provider orderByRxViewModel;

        public Provider specialInstructionNddViewModel;

        public Provider specialInstructionSddViewModel;

        public Provider pharmacyInstructionsBottomSheetViewModel;

        public Provider selectDaysOfSupplyViewModel;

        public Provider setUpAutoRefillUseCase;

        public Provider setUpAutoRefillViewModel;

        /**
         * Served in viewModelMap under the ReminderToTakeViewModel class, which comes from a
         * different package than the pharmacy view models.
         */
        public Provider hubViewModelFactory;

        public PharmacyComponentImpl(org.kp.m.commons.di.CommonsSettingsModule commonsSettingsModuleParam,
                                     org.kp.m.commons.di.SessionModule sessionModuleParam,
                                     org.kp.m.core.di.CoreComponent coreComponentParam,
                                     org.kp.m.navigation.di.NavigationComponent navigationComponentParam,
                                     org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface memberChatProviderComponentParam,
                                     org.kp.m.qualtrics.di.QualtricsComponent qualtricsComponentParam) {
            // The fields are set first so other methods can read them. The two initialize methods
            // work from their parameters, not from these fields.
            this.coreComponent = coreComponentParam;
            this.navigationComponent = navigationComponentParam;
            this.qualtricsComponent = qualtricsComponentParam;
            this.sessionModule = sessionModuleParam;
            // initializeBindings must run before initializeMoreBindings, because the second reads
            // fields that the first assigns, such as pharmacyUseCase, medicationUseCase,
            // pharmacyLandingUseCase, activeChatUseCase and qualtricsProvider. In the reverse
            // order those bindings would receive null providers.
            initializeBindings(commonsSettingsModuleParam,
                    sessionModuleParam, coreComponentParam, navigationComponentParam,
                    memberChatProviderComponentParam, qualtricsComponentParam);
            initializeMoreBindings(commonsSettingsModuleParam,
                    sessionModuleParam, coreComponentParam, navigationComponentParam,
                    memberChatProviderComponentParam, qualtricsComponentParam);
        }

        /**
         * Each inject overload forwards to a public injectX method that fills the argument and
         * returns it. The static type of the argument selects the overload, and so the set of
         * fields that gets filled.
         */
        @Override
        public void inject(LandingScreenActivity activity) {
            injectLandingScreen(activity);
        }

        @Override
        public void inject(MedicationListActivity activity) {
            injectMedicationList(activity);
        }

        @Override
        public void inject(FilterMedListActivity activity) {
            injectFilterMedList(activity);
        }

        @Override
        public void inject(SortListActivity activity) {
            injectSortList(activity);
        }

        @Override
        public void inject(MedListPrescribedByActivity activity) {
            injectMedListPrescribedBy(activity);
        }

        @Override
        public void inject(RemindersToTakeHistoryActivity activity) {
            injectRemindersToTakeHistory(activity);
        }

        @Override
        public void inject(SetReminderActivity activity) {
            injectSetReminder(activity);
        }

        @Override
        public void inject(UpdateReminderActivity activity) {
            injectUpdateReminder(activity);
        }

        @Override
        public void inject(ProxyListActivity activity) {
            injectProxyList(activity);
        }

        @Override
        public void inject(NewMobileNumberActivity activity) {
            injectNewMobileNumber(activity);
        }

        @Override
        public void inject(DeliveryAddressListActivity activity) {
            injectDeliveryAddressList(activity);
        }

        /**
         * The instructions bottom sheet goes to injectPharmacySelectDaysOfSupplyBottomSheet, which
         * uses PharmacySelectDaysOfSupplyBottomSheetInjector. The method names match neither the
         * type nor each other, so follow the parameter types when tracing.
         */
        @Override
        public void inject(org.kp.m.pharmacy.view.bottomsheet.PharmacyInstructionsBottomSheet bottomSheet) {
            injectPharmacySelectDaysOfSupplyBottomSheet(bottomSheet);
        }

        @Override
        public void inject(PharmacySelectDaysOfSupplyActivity activity) {
            injectDaysOfSupply(activity);
        }

        @Override
        public void inject(org.kp.m.pharmacy.hormonalcontraception.view.HormonalContraceptionDetailsBottomSheetFragment activity) {
        }

        @Override
        public void inject(PharmacyOrderConfirmationActivity activity) {
            injectOrderConfirmation(activity);
        }

        @Override
        public void inject(OrderStatusListActivity activity) {
            injectOrderStatusList(activity);
        }

        @Override
        public void inject(OrderDetailsActivity activity) {
            injectOrderDetails(activity);
        }

        @Override
        public void inject(PharmacyAddUpdateAddressActivity activity) {
            injectAddUpdateAddress(activity);
        }

        @Override
        public void inject(PharmacyDeliveryAddressActivity activity) {
            injectDeliveryAddress(activity);
        }

        @Override
        public void inject(ConfirmAddressDialogFragment fragment) {
            injectConfirmAddressDialog(fragment);
        }

        @Override
        public void inject(PharmacyRxAppearanceActivity activity) {
            injectRxAppearance(activity);
        }

        @Override
        public void inject(PharmacyPrescriptionDetailActivity activity) {
            injectPrescriptionDetail(activity);
        }

        /**
         * ReminderMethodBottomSheet is filled by injectRemindersToTake through
         * RemindersToTakeActivityMembersInjector; again, the method name does not match the type.
         */
        @Override
        public void inject(org.kp.m.pharmacy.remindertotake.view.ReminderMethodBottomSheet activity) {
            injectRemindersToTake(activity);
        }

        @Override
        public void inject(RefillReminderActivity activity) {
            injectRefillReminder(activity);
        }

        @Override
        public void inject(org.kp.m.pharmacy.presentation.fragment.DrugListFragment fragment) {
            injectDrugListFragment(fragment);
        }

        @Override
        public void inject(QrCodeWebActivity activity) {
            injectQrCodeWeb(activity);
        }

        /**
         * PharmacyModule is injected like a screen, but it receives shared data holders and an
         * AutoRefillDataCleaner instead of a view-model factory.
         */
        @Override
        public void inject(org.kp.m.pharmacy.PharmacyModule pharmacyModule) {
            injectPharmacyModule(pharmacyModule);
        }

        @Override
        public void inject(PharmacyAddUpdateContactInfoActivity activity) {
            injectAddUpdateContactInfo(activity);
        }

        @Override
        public void inject(SetUpAutoRefillActivity activity) {
            injectSetUpAutoRefill(activity);
        }

        @Override
        public void inject(SetReminderFrequencyActivity activity) {
            injectSetReminderFrequency(activity);
        }

        @Override
        public void inject(org.kp.m.pharmacy.copay.view.CopayCalculationDetailsFragment activity) {
            injectCopay(activity);
        }

        @Override
        public void inject(PharmacyCheckoutFlowActivity activity) {
            injectCheckoutFlow(activity);
        }

        @Override
        public void inject(PharmacyPaymentMethodActivity activity) {
            injectPaymentMethod(activity);
        }

        @Override
        public void inject(PharmacyAEMActivity activity) {
            injectPharmacyAem(activity);
        }

        @Override
        public void inject(DayFrequencyActivity activity) {
            injectDayFrequency(activity);
        }

        @Override
        public void inject(OrderByRxNumberActivity activity) {
            injectOrderByRxNumber(activity);
        }

        @Override
        public void inject(org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionSddBottomSheetFragment dialog) {
            injectSpecialInstructionsDialog(dialog);
        }

        @Override
        public void inject(org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionNddFragment fragment) {
            injectSpecialInstructionsView(fragment);
        }

        /**
         * Fills the inherited fields first (build configuration, session manager and logger), then
         * the screen's own fields. A null from any parent-component call stops injection with
         * NullPointerException at that step and leaves the later fields unset.
         */
        public final PharmacyOrderConfirmationActivity injectOrderConfirmation(
                PharmacyOrderConfirmationActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            // createViewModelFactory builds a new map and a new factory on every call. The map
            // values are the shared provider fields, so two screens get different factory objects
            // over the same providers.
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectMViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            // The local repository and shopping cart come from static factory methods that take no
            // component state; injectPharmacyModule and injectOrderDetails use the same calls.
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectMPharmacyLocalRepository(instance,
                    PharmacyLocalRepositoryFactory.providesPharmacyLocalRepository$pharmacy_release());
            // This screen is the only place that reads qualtricsComponent directly; everything
            // else reaches it through qualtricsProvider.
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectQualtricsProvider(instance,
                    Preconditions.checkNotNullFromComponent(qualtricsComponent.providesQualtrics()));
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectMShoppingCart(instance,
                    ShoppingCartFactory.provideShoppingCart());
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectMAnalyticsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager()));
            // The logger is requested from coreComponent a second time for this screen's own
            // logger field. Both calls go to the same component method.
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            // A new InAppRatingManager is built for each injection. This screen is the only caller
            // of createInAppRatingManager.
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectInAppRatingManager(instance,
                    createInAppRatingManager());
            org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationInjector.injectMAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * These fragments get only a view-model factory; no base-class injector calls run for
         * them.
         */
        public final org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionNddFragment injectSpecialInstructionsView(
                org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionNddFragment instance) {
            org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionsFragmentInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Uses SpecialInstructionsInjector, while the Ndd fragment uses
         * SpecialInstructionsFragmentInjector. Both receive the same kind of factory.
         */
        public final org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionSddBottomSheetFragment injectSpecialInstructionsDialog(
                org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionSddBottomSheetFragment instance) {
            org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionsInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Uses the common action-bar prefix and then sets the navigator, factory and logger. The
         * logger goes both to the base-class field and to the screen's own field.
         */
        public final OrderStatusListActivity injectOrderStatusList(OrderStatusListActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.orderstatuslist.view.OrderStatusListActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.orderstatuslist.view.OrderStatusListActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.orderstatuslist.view.OrderStatusListActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Apart from the common prefix, this also gets the pharmacy local repository from its
         * static factory, as order confirmation does.
         */
        public final OrderDetailsActivity injectOrderDetails(OrderDetailsActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.orderdetails.view.OrderDetailsActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.orderdetails.view.OrderDetailsActivityInjector.injectPharmacyLocalRepository(instance,
                    PharmacyLocalRepositoryFactory.providesPharmacyLocalRepository$pharmacy_release());
            org.kp.m.pharmacy.orderdetails.view.OrderDetailsActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.orderdetails.view.OrderDetailsActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Uses the AppBaseActivity injector set instead of the action-bar set: a new
         * UserSessionService from createSessionUtil, then the session manager and build
         * configuration. The screen's own injector then sets the factory, the navigator and a
         * second build-configuration reference.
         */
        public final PharmacyAddUpdateAddressActivity injectAddUpdateAddress(
                PharmacyAddUpdateAddressActivity instance) {
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionUtil(instance, createSessionUtil());
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.commons.AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.pharmacy.addupdateaddress.view.AddUpdateAddressActivityMembersInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.addupdateaddress.view.AddUpdateAddressActivityMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.addupdateaddress.view.AddUpdateAddressActivityMembersInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            return instance;
        }

        /**
         * Gets only the common prefix and a factory; unlike the address list screen, it receives
         * no navigator.
         */
        public final PharmacyDeliveryAddressActivity injectDeliveryAddress(
                PharmacyDeliveryAddressActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.presentation.activity.PharmacyDeliveryAddressInjector.injectMViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Gets the build configuration and logger only, through its own injector; no view-model
         * factory is set.
         */
        public final ConfirmAddressDialogFragment injectConfirmAddressDialog(
                ConfirmAddressDialogFragment instance) {
            org.kp.m.pharmacy.presentation.fragment.ConfirmAddressDialogFragmentInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.pharmacy.presentation.fragment.ConfirmAddressDialogFragmentInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Gets the common prefix plus a factory. Its view model needs only the analytics provider.
         */
        public final PharmacyRxAppearanceActivity injectRxAppearance(
                PharmacyRxAppearanceActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.rxappearance.view.RxAppearanceInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Adds the navigator and app flow to the common prefix and factory.
         */
        public final PharmacyPrescriptionDetailActivity injectPrescriptionDetail(
                PharmacyPrescriptionDetailActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailActivityInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Uses the web-view injector set: after the action-bar fields, it takes the feature access
         * manager and logger from coreComponent and gets no view-model factory. injectPharmacyAem
         * fills the same four fields.
         */
        public final QrCodeWebActivity injectQrCodeWeb(QrCodeWebActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.commons.activity.KpWebViewActivityInjector.injectMFeatureAccessManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            org.kp.m.commons.activity.KpWebViewActivityInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Sets the logger both on the base-class field and on the screen's own logger field, each
         * from a separate coreComponent call, then adds the navigator.
         */
        public final PharmacyPaymentMethodActivity injectPaymentMethod(
                PharmacyPaymentMethodActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.presentation.activity.PharmacyPaymentMethodInjector.injectMViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.presentation.activity.PharmacyPaymentMethodInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.presentation.activity.PharmacyPaymentMethodInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Takes only the build configuration; no session, logger or factory is set on this
         * fragment.
         */
        public final org.kp.m.pharmacy.presentation.fragment.DrugListFragment injectDrugListFragment(
                org.kp.m.pharmacy.presentation.fragment.DrugListFragment instance) {
            org.kp.m.pharmacy.presentation.fragment.DrugListFragmentInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            return instance;
        }

        /**
         * Sets the navigator, factory, build configuration and session manager through one
         * injector, with no base-class injector calls.
         */
        public final org.kp.m.pharmacy.remindertotake.view.ReminderMethodBottomSheet injectRemindersToTake(
                org.kp.m.pharmacy.remindertotake.view.ReminderMethodBottomSheet instance) {
            org.kp.m.pharmacy.remindertotake.view.RemindersToTakeActivityMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.remindertotake.view.RemindersToTakeActivityMembersInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.remindertotake.view.RemindersToTakeActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.pharmacy.remindertotake.view.RemindersToTakeActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * Gets the common prefix, a factory and a navigator.
         */
        public final DeliveryAddressListActivity injectDeliveryAddressList(
                DeliveryAddressListActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.deliveryaddresslist.view.DeliveryAddressListActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.deliveryaddresslist.view.DeliveryAddressListActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * After the common prefix, the screen's own injector sets the logger, build configuration
         * and session manager again, each fetched by a new coreComponent call, along with the
         * navigator, factory and app flow.
         */
        public final MedicationListActivity injectMedicationList(MedicationListActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.medicationlist.view.MedicationListActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.medicationlist.view.MedicationListActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.medicationlist.view.MedicationListActivityInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.medicationlist.view.MedicationListActivityInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.pharmacy.medicationlist.view.MedicationListActivityInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.medicationlist.view.MedicationListActivityInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Uses the AppBaseActivity injector set, so a new UserSessionService is built for each injection.
         */
        public final PharmacyAddUpdateContactInfoActivity injectAddUpdateContactInfo(
                PharmacyAddUpdateContactInfoActivity instance) {
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionUtil(instance, createSessionUtil());
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.commons.AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            // Gets a factory and a logger but no navigator.
            org.kp.m.pharmacy.presentation.activity.PharmacyAddUpdateContactInfoInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.presentation.activity.PharmacyAddUpdateContactInfoInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Uses the AppBaseActivity set, then the factory, navigator, logger and app flow. Each
         * injection builds its own UserSessionService through createSessionUtil.
         */
        public final PharmacyCheckoutFlowActivity injectCheckoutFlow(PharmacyCheckoutFlowActivity instance) {
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionUtil(instance, createSessionUtil());
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.commons.AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowMembersInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowMembersInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Adds only a factory to the common prefix. Its view model draws on
         * kpSessionManagerProvider through proxyListUseCase.
         */
        public final ProxyListActivity injectProxyList(ProxyListActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.proxylist.view.ProxyListActivityMembersInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Common prefix, factory and navigator. Its view model wraps newMobileNumberUseCase.
         */
        public final NewMobileNumberActivity injectNewMobileNumber(NewMobileNumberActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.newmobilenumber.view.NewMobileNumberActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.newmobilenumber.view.NewMobileNumberActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Fills the same web-view field set as injectQrCodeWeb and sets no view-model factory.
         */
        public final PharmacyAEMActivity injectPharmacyAem(PharmacyAEMActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.commons.activity.KpWebViewActivityInjector.injectMFeatureAccessManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            org.kp.m.commons.activity.KpWebViewActivityInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Common prefix, factory and navigator. Its view model is the one that draws on both
         * halves of the provider graph.
         */
        public final LandingScreenActivity injectLandingScreen(LandingScreenActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.landingscreen.view.LandingScreenActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.landingscreen.view.LandingScreenActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Common prefix, factory and navigator. The factory serves ReminderFrequencyViewModel
         * through setReminderFrequencyViewModel.
         */
        public final SetReminderFrequencyActivity injectSetReminderFrequency(
                SetReminderFrequencyActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.reminderfrequency.view.SetReminderFrequencyActivityMembersInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.reminderfrequency.view.SetReminderFrequencyActivityMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Common prefix, factory and navigator. The DayFrequencyViewModel entry it may request is
         * rebuilt inline each time the map is built.
         */
        public final DayFrequencyActivity injectDayFrequency(DayFrequencyActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.reminderfrequencyforday.view.DayFrequencyActivityMembersInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.reminderfrequencyforday.view.DayFrequencyActivityMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Common prefix, factory and navigator. Its view model is built from
         * prescribedByDoctorsUseCase.
         */
        public final MedListPrescribedByActivity injectMedListPrescribedBy(
                MedListPrescribedByActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.medlistprescribedby.view.PrescribedByActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.medlistprescribedby.view.PrescribedByActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Common prefix, factory and navigator.
         */
        public final RefillReminderActivity injectRefillReminder(RefillReminderActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.refillreminder.view.RefillReminderActivityMembersInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.refillreminder.view.RefillReminderActivityMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Common prefix, factory and navigator. The filter and sort view models both take
         * medicationUseCase.
         */
        public final FilterMedListActivity injectFilterMedList(FilterMedListActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.filterMedlist.view.FilterMedListInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.filterMedlist.view.FilterMedListInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Gets only a factory. Its view model is served under CopayCalculationDetailsViewModel by
         * howCopayCalculatedViewModel.
         */
        public final org.kp.m.pharmacy.copay.view.CopayCalculationDetailsFragment injectCopay(
                org.kp.m.pharmacy.copay.view.CopayCalculationDetailsFragment instance) {
            org.kp.m.pharmacy.copay.view.CopayMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        /**
         * Uses the AppBaseActivity set, then the factory, navigator and logger. A new
         * UserSessionService is built per injection.
         */
        public final OrderByRxNumberActivity injectOrderByRxNumber(OrderByRxNumberActivity instance) {
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionUtil(instance, createSessionUtil());
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.commons.AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.pharmacy.findByRx.view.OrderByRxInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.findByRx.view.OrderByRxInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.findByRx.view.OrderByRxInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Fills four collaborators. Three come from static factories that need no component state;
         * the fourth, built by createLocalRepository, reads the application context and logger
         * from coreComponent. A null there throws before the cleaner is injected.
         */
        public final org.kp.m.pharmacy.PharmacyModule injectPharmacyModule(
                org.kp.m.pharmacy.PharmacyModule instance) {
            org.kp.m.pharmacy.PharmacyModuleInjector.injectMShoppingCart(instance,
                    ShoppingCartFactory.provideShoppingCart());
            org.kp.m.pharmacy.PharmacyModuleInjector.injectMPharmacyLocalRepository(instance,
                    PharmacyLocalRepositoryFactory.providesPharmacyLocalRepository$pharmacy_release());
            org.kp.m.pharmacy.PharmacyModuleInjector.injectMHealthPaymentAccountLocalRepository(instance,
                    HealthPaymentAccountLocalRepositoryFactory.provideHealthPaymentAccountLocalRepository());
            // createLocalRepository builds the cleaner through direct factory calls. It does not
            // read the autoRefillDatabase, pharmacyDatabase or rxDetailDao provider fields.
            org.kp.m.pharmacy.PharmacyModuleInjector.injectMAutoRefillDatabaseCleaner(instance,
                    createLocalRepository());
            return instance;
        }

        /**
         * Uses the AppBaseActivity set plus a factory; no navigator is set.
         */
        public final PharmacySelectDaysOfSupplyActivity injectDaysOfSupply(
                PharmacySelectDaysOfSupplyActivity instance) {
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionUtil(instance, createSessionUtil());
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.commons.AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.pharmacy.view.bottomsheet.PharmacySelectDaysOfSupplyActivityInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Common prefix, factory and navigator. Its view model wraps setReminderUseCase.
         */
        public final SetReminderActivity injectSetReminder(SetReminderActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.setreminder.view.SetReminderInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.setreminder.view.SetReminderInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Common prefix, factory and navigator. Its view model wraps updateReminderUseCase.
         */
        public final UpdateReminderActivity injectUpdateReminder(UpdateReminderActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.updatereminder.view.UpdateReminderInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.updatereminder.view.UpdateReminderInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Gets only a factory, like the other bottom sheets and fragments that have no base-class
         * injector.
         */
        public final org.kp.m.pharmacy.view.bottomsheet.PharmacyInstructionsBottomSheet injectPharmacySelectDaysOfSupplyBottomSheet(
                org.kp.m.pharmacy.view.bottomsheet.PharmacyInstructionsBottomSheet instance) {
            org.kp.m.pharmacy.view.bottomsheet.PharmacySelectDaysOfSupplyBottomSheetInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Adds only a factory to the common prefix.
         */
        public final RemindersToTakeHistoryActivity injectRemindersToTakeHistory(
                RemindersToTakeHistoryActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeHistoryActivityMembersInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Uses the AppBaseActivity set, then the factory, navigator and logger.
         */
        public final SetUpAutoRefillActivity injectSetUpAutoRefill(SetUpAutoRefillActivity instance) {
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionUtil(instance, createSessionUtil());
            org.kp.m.commons.AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.commons.AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.pharmacy.setupautorefill.view.SetUpAutoRefillInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            org.kp.m.pharmacy.setupautorefill.view.SetUpAutoRefillInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.pharmacy.setupautorefill.view.SetUpAutoRefillInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Adds only a factory to the common prefix.
         */
        public final SortListActivity injectSortList(SortListActivity instance) {
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.commons.activity.KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.pharmacy.sortlist.view.SortListInjector.injectViewModelFactory(instance,
                    createViewModelFactory());
            return instance;
        }

        /**
         * Builds a new map on every call and wraps it in a ViewModelFactory2. Each injected screen
         * therefore holds its own factory, while the provider values inside stay shared.
         */
        public final org.kp.m.core.di.ViewModelFactory2 createViewModelFactory() {
            return ViewModelFactoryProvider.providesViewModelFactory(viewModelMap());
        }

        /**
         * Builds a new UserSessionService on every call. The KpSessionManager comes straight from
         * SessionModule through KpSessionManagerFactory, not through kpSessionManagerProvider. The
         * module is read once into a local, so both module arguments use the same instance.
         */
        public final org.kp.m.core.usersession.usecase.UserSessionService createSessionUtil() {
            org.kp.m.commons.di.SessionModule sessionModule = this.sessionModule;
            // The arguments are, in order: the module, the module's KpSessionManager, then the
            // session manager and logger from coreComponent. A null from either coreComponent call
            // throws NullPointerException before the service is built.
            return org.kp.m.commons.di.SessionUtilFactory.provideSessionUtil(sessionModule,
                    org.kp.m.commons.di.ProvideSessionManagerFactory.providesKpSessionManager(sessionModule),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        public final Map viewModelMap() {
            // Maps each view-model class to the provider that builds it. The size hint 32 equals
            // the number of put calls below, and a class put twice would keep only its later
            // provider. The DayFrequencyViewModel value is created inline by
            // DayFrequencyViewModelFactory.create() on every call, not read from a field.
            return MapBuilder.newMapBuilder(32)
                    .put(org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel.class, orderConfirmationViewModel)
                    .put(org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel.class, refillReminderViewModel)
                    .put(org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel.class, deliveryAddressViewModel)
                    .put(org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel.class, addUpdateAddressViewModel)
                    .put(org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel.class, prescriptionDetailViewModel)
                    .put(org.kp.m.pharmacy.payment.viewmodel.PaymentViewModel.class, paymentMethodViewModel)
                    .put(org.kp.m.pharmacy.rxappearance.viewmodel.RxAppearanceViewModel.class, rxAppearanceViewModel)
                    .put(org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel.class, reminderMethodViewModel)
                    .put(org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel.class, medicationListViewModel)
                    .put(org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel.class, orderStatusListViewModel)
                    .put(org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel.class, newMobileScreenViewModel)
                    .put(org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel.class, setReminderViewModel)
                    .put(org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel.class, orderDetailsViewModel)
                    .put(org.kp.m.pharmacy.proxylist.viewmodel.ProxyListViewModel.class, proxyListViewModel)
                    .put(org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel.class, updateReminderViewModel)
                    .put(org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel.class, reminderHistoryViewModel)
                    .put(org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel.class, sortListViewModel)
                    .put(org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel.class, filterMedListViewModel)
                    .put(org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel.class, medListPrescribedByViewModel)
                    .put(org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel.class, landingScreenViewModel)
                    .put(org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel.class, setReminderFrequencyViewModel)
                    .put(org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel.class, DayFrequencyViewModelFactory.create())
                    .put(org.kp.m.pharmacy.copay.viewmodel.CopayCalculationDetailsViewModel.class, howCopayCalculatedViewModel)
                    .put(org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel.class, pharmacyCheckoutFlowViewModel)
                    .put(org.kp.m.pharmacy.presentation.viewmodel.PharmacyContactInfoViewModel.class, pharmacyContactInformationViewModel)
                    .put(org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel.class, orderByRxViewModel)
                    .put(org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionViewModel.class, specialInstructionNddViewModel)
                    .put(org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel.class, specialInstructionSddViewModel)
                    .put(org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacyInstructionsBottomSheetViewModel.class, pharmacyInstructionsBottomSheetViewModel)
                    .put(org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel.class, selectDaysOfSupplyViewModel)
                    .put(org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel.class, setUpAutoRefillViewModel)
                    .put(org.kp.m.remindertotakeprovider.viewmodel.ReminderToTakeViewModel.class, hubViewModelFactory)
                    .build();
        }

        public final org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource createPharmacyDetailRepository() {
            // Builds the auto-refill local data source from the same parts as the
            // pharmacyDetailLocalRepository binding, but by direct calls: the application context,
            // a PharmacyCacheImpl from its factory, and a DAO from autoRefillConfigDao(), which
            // itself calls autoRefillDatabase().
            return PharmacyDetailLocalRepositoryFactory.providePharmacyDetailLocalRepository(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    PharmacyCacheImplFactory.providePharmacyCacheImpl(), autoRefillConfigDao());
        }

        public final PharmacyRoomDatabase createPharmacyDatabase() {
            // Each call asks PharmacyDatabaseFactory again with the application context, and
            // throws NullPointerException if coreComponent returns no context.
            return PharmacyDatabaseFactory.providePharmacyDatabase$pharmacy_release(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        public final org.kp.m.pharmacy.repository.local.RxDetailDao createRxDetailDao() {
            // Goes through createPharmacyDatabase, so every request for this DAO also requests the
            // database.
            return RxDetailDaoFactory.provideRxDetailDao$pharmacy_release(createPharmacyDatabase());
        }

        public final org.kp.m.pharmacy.repository.local.AutoRefillStatusDao autoRefillConfigDao() {
            // Goes through autoRefillDatabase(); only createPharmacyDetailRepository calls this
            // method.
            return AutoRefillConfigDaoFactory.provideAutoRefillConfigDao$pharmacy_release(autoRefillDatabase());
        }

        public final AutoRefillDatabase autoRefillDatabase() {
            // Direct counterpart of the autoRefillDatabase provider field, through the same
            // factory class with the application context.
            return AutoRefillDatabaseFactory.provideAutoRefillDatabase$pharmacy_release(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        public final org.kp.m.pharmacy.repository.local.AutoRefillDataCleaner createLocalRepository() {
            // The cleaner gets three parts in this order: the detail repository, the logger and
            // the rx detail DAO. Each call builds new parts through createPharmacyDetailRepository
            // and createRxDetailDao.
            return new org.kp.m.pharmacy.repository.local.AutoRefillDataCleaner(createPharmacyDetailRepository(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()), createRxDetailDao());
        }

        public final org.kp.m.sharedfeatures.rating.InAppRatingManager createInAppRatingManager() {
            // Built with the logger, a PlatformConfig from its static factory, the context from
            // provideContext (not the application context) and the trace manager. A new instance
            // is made per call.
            return new org.kp.m.sharedfeatures.rating.InAppRatingManager(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()),
                    PlatformConfigFactory.providesPlatformConfig(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()));
        }

        // First half of the provider graph; the rest is set up in initializeMoreBindings.
        public final void initializeBindings(org.kp.m.commons.di.CommonsSettingsModule commonsSettingsModuleParam,
                                             org.kp.m.commons.di.SessionModule sessionModuleParam,
                                             org.kp.m.core.di.CoreComponent coreComponentParam,
                                             org.kp.m.navigation.di.NavigationComponent navigationComponentParam,
                                             org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface memberChatProviderComponentParam,
                                             org.kp.m.qualtrics.di.QualtricsComponent qualtricsComponentParam) {
            // Parent-component adapters come first because the factory bindings below take them as
            // arguments. Each binding receives a field's current value, so a field must be
            // assigned above any line that passes it.
            applicationContextProvider = new ProvidesApplicationContextProvider(coreComponentParam);
            remoteApiExecutorProvider = new ProvideRemoteApiExecutorProvider(coreComponentParam);
            // The only binding that reads the SessionModule parameter. It is the source of
            // kpSessionManagerProvider, which most remote repositories here take.
            kpSessionManagerProvider = org.kp.m.commons.di.ProvideSessionManagerFactory.create(sessionModuleParam);
            buildConfigurationProvider = new ProvidesBuildConfigurationProvider(coreComponentParam);
            kaiserDeviceLogProvider = new ProvideLoggerProvider(coreComponentParam);
            // The settings-module parameter is used here and nowhere else in the graph. The
            // settings manager depends on the context and logger providers assigned just above.
            settingsManagerProvider = org.kp.m.commons.di.SettingsManagerFactory.create(commonsSettingsModuleParam,
                    applicationContextProvider, kaiserDeviceLogProvider);
            gsonProvider = new ProvideGsonProvider(coreComponentParam);
            // Both notification-settings remote repositories are built before
            // notificationSettingsUseCase, which takes them together with the AEM repository and
            // the audit logger.
            preferencesRemoteRepository = org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory.create(
                    applicationContextProvider, remoteApiExecutorProvider, kpSessionManagerProvider,
                    buildConfigurationProvider, settingsManagerProvider, gsonProvider, kaiserDeviceLogProvider);
            profileRemoteRepository = org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory.create(
                    remoteApiExecutorProvider, kpSessionManagerProvider, buildConfigurationProvider, gsonProvider);
            // A second session manager, adapted from coreComponent. From here on, bindings choose
            // between this one and kpSessionManagerProvider.
            sessionManagerProvider = new ProvideSessionManagerProvider(coreComponentParam);
            // The parser built here from the logger is reused later by
            // pharmacyLandingRemoteRepository.
            contentResponseParser = KPMobileConfigFactory.create(kaiserDeviceLogProvider);
            aemContentRepository = org.kp.m.notificationsettingsprovider.di.AemContentRepositoryFactory.create(
                    remoteApiExecutorProvider, sessionManagerProvider, buildConfigurationProvider, contentResponseParser,
                    kaiserDeviceLogProvider);
            entitlementManagerProvider = new ProvidesEntitlementManagerProvider(coreComponentParam);
            killSwitchProvider = new ProvideKillSwitchProvider(coreComponentParam);
            notificationManager = org.kp.m.notificationsettingsprovider.di.NotificationManagerFactory.create(
                    applicationContextProvider);
            developerConfigProvider = new ProvideDeveloperConfigProvider(coreComponentParam);
            // The audit repository comes first, then its use case. Among the pharmacy view models,
            // only orderDetailsViewModel takes auditLoggerUseCase.
            auditLoggerRepository = org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory.create(remoteApiExecutorProvider,
                    kaiserDeviceLogProvider, sessionManagerProvider, buildConfigurationProvider);
            auditLoggerUseCase = org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory.create(auditLoggerRepository,
                    sessionManagerProvider);
            // Two local repositories come inline from no-argument factories. The other fourteen
            // arguments are providers assigned above, so this line must come after all of them.
            notificationSettingsUseCase = org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory.create(
                    org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory.create(),
                    preferencesRemoteRepository, profileRemoteRepository,
                    org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory.create(),
                    settingsManagerProvider, aemContentRepository, gsonProvider, kpSessionManagerProvider,
                    entitlementManagerProvider, killSwitchProvider, notificationManager, buildConfigurationProvider,
                    developerConfigProvider, applicationContextProvider, auditLoggerUseCase, kaiserDeviceLogProvider);
            // PharmacyCacheImplFactory.create() is called again for each consumer rather than
            // shared through a field.
            refillReminderRepository = RefillReminderRepositoryFactory.create(applicationContextProvider,
                    PharmacyCacheImplFactory.create());
            refillReminderRemoteRepository = RefillReminderRemoteRepositoryFactory.create(remoteApiExecutorProvider,
                    kpSessionManagerProvider, buildConfigurationProvider, gsonProvider, kaiserDeviceLogProvider);
            rxRefillReminderLocalRepository = RxRefillReminderLocalRepositoryFactory.create(applicationContextProvider);
            // The only use of the member-chat parameter. Its notifier reaches
            // pharmacyNotificationPreferencesUseCase and pharmacyLandingUseCase.
            memberChatNotifierProvider = new ProvidesMemberServicesChatUnreadChangeNotifierProvider(
                    memberChatProviderComponentParam);
            // The database, then its DAO, then the detail repository: each step takes the provider
            // assigned just before it.
            autoRefillDatabase = AutoRefillDatabaseFactory.create(applicationContextProvider);
            autoRefillConfigDao = AutoRefillConfigDaoFactory.create(autoRefillDatabase);
            pharmacyDetailLocalRepository = PharmacyDetailLocalRepositoryFactory.create(applicationContextProvider,
                    PharmacyCacheImplFactory.create(), autoRefillConfigDao);
            // Gathers the notification, reminder and auto-refill inputs. Many later use cases and
            // view models take it, so it is built early.
            pharmacyNotificationPreferencesUseCase = PharmacyNotificationPreferencesUseCaseFactory.create(
                    notificationSettingsUseCase, settingsManagerProvider, kpSessionManagerProvider,
                    entitlementManagerProvider, refillReminderRepository, refillReminderRemoteRepository,
                    rxRefillReminderLocalRepository, memberChatNotifierProvider, applicationContextProvider,
                    buildConfigurationProvider, developerConfigProvider, kaiserDeviceLogProvider,
                    pharmacyDetailLocalRepository);
            // Feeds pharmacyUseCaseRoot, together with the order status repository below.
            orderDetailsRemoteDataSource = org.kp.m.pharmacy.orderdetails.repository.remote.OrderDetailsRemoteDataSourceFactory.create(
                    kpSessionManagerProvider, remoteApiExecutorProvider, buildConfigurationProvider,
                    PharmacyOrderFactory.create(), gsonProvider);
            prescriptionBffDelegate = PrescriptionBffDelegateFactory.create(applicationContextProvider,
                    buildConfigurationProvider);
            searchManager = SearchManagerFactory.create(kaiserDeviceLogProvider);
            // Takes prescriptionBffDelegate and searchManager, both assigned just above.
            orderStatusLocalRepository = OrderStatusLocalRepositoryFactory.create(applicationContextProvider,
                    prescriptionBffDelegate, PharmacyCacheImplFactory.create(), kpSessionManagerProvider, searchManager,
                    kaiserDeviceLogProvider);
            locationUtil = LocationUtilFactory.create(kaiserDeviceLogProvider);
            contextProvider = new ProvideContextProvider(coreComponentParam);
            pharmacyPrescriptionDelegate = PharmacyPrescriptionDelegateFactory.create(buildConfigurationProvider);
            // Takes pharmacyPrescriptionDelegate from the line above. sameDayDeliveryUseCase in
            // the second pass also takes this repository.
            pharmacyRemoteRepository = PharmacyRemoteRepositoryFactory.create(remoteApiExecutorProvider,
                    kpSessionManagerProvider, buildConfigurationProvider, gsonProvider, UserAddressFactory.create(),
                    pharmacyPrescriptionDelegate, kaiserDeviceLogProvider);
            memberDetailsRemoteRepository = MemberDetailsRemoteRepositoryFactory.create(remoteApiExecutorProvider,
                    kpSessionManagerProvider, buildConfigurationProvider);
            trialClaimsRemoteRepository = TrialClaimsRemoteRepositoryFactory.create(remoteApiExecutorProvider,
                    kpSessionManagerProvider, buildConfigurationProvider, UserAddressFactory.create(),
                    pharmacyPrescriptionDelegate, PharmacyLocalRepositoryFactory.create());
            findByRxRemoteRepository = FindByRxRemoteRepositoryFactory.create(remoteApiExecutorProvider,
                    kpSessionManagerProvider, buildConfigurationProvider, gsonProvider);
            profileDetailsItem = ProfileDetailsItemFactory.create(kaiserDeviceLogProvider);
            featureAccessManagerProvider = new ProvideFeatureAccessManagerProvider(coreComponentParam);
            healthPaymentRepository = HealthPaymentRepositoryFactory.create(kpSessionManagerProvider,
                    remoteApiExecutorProvider, gsonProvider, buildConfigurationProvider, kaiserDeviceLogProvider);
            pharmacyUserProfileDelegate = PharmacyUserProfileDelegateFactory.create(buildConfigurationProvider);
            addUpdateAddressRemoteRepository = AddUpdateAddressRemoteRepositoryFactory.create(remoteApiExecutorProvider,
                    kpSessionManagerProvider, buildConfigurationProvider, gsonProvider);
            // addressUseCase is built ahead of pharmacyUseCase, which takes it;
            // addUpdateAddressViewModel uses it as well.
            addressUseCase = org.kp.m.pharmacy.addupdateaddress.usecase.AddressUseCaseFactory.create(
                    addUpdateAddressRemoteRepository, UserAddressFactory.create());
            appFlowProvider = new ProvidesAppFlowProvider(coreComponentParam);
            // Built from 25 inputs, and every provider among them is assigned above. Most later
            // use cases and view models take this provider, so it must stay ahead of them.
            pharmacyUseCase = PharmacyUseCaseFactory.create(pharmacyRemoteRepository, memberDetailsRemoteRepository,
                    PharmacyLocalRepositoryFactory.create(), trialClaimsRemoteRepository, findByRxRemoteRepository,
                    ShoppingCartFactory.create(), UserAddressFactory.create(), PharmacyModuleFactory.create(),
                    entitlementManagerProvider, ProfileDetailsFactory.create(), profileDetailsItem,
                    kpSessionManagerProvider, pharmacyPrescriptionDelegate, PharmacyOrderFactory.create(),
                    featureAccessManagerProvider, healthPaymentRepository,
                    HealthPaymentAccountLocalRepositoryFactory.create(), pharmacyUserProfileDelegate,
                    pharmacyDetailLocalRepository, rxRefillReminderLocalRepository, addressUseCase,
                    pharmacyNotificationPreferencesUseCase, notificationSettingsUseCase, kaiserDeviceLogProvider,
                    appFlowProvider);
            // Takes pharmacyUseCase as an input, which fixes its place after that binding.
            pharmacyUseCaseRoot = org.kp.m.pharmacy.usecase.PharmacyUseCaseFactory.create(orderDetailsRemoteDataSource,
                    orderStatusLocalRepository, PharmacyLocalRepositoryFactory.create(), entitlementManagerProvider,
                    kpSessionManagerProvider, locationUtil, PharmacyModuleFactory.create(), contextProvider, pharmacyUseCase,
                    kaiserDeviceLogProvider, notificationSettingsUseCase, gsonProvider, PharmacyOrderFactory.create(),
                    featureAccessManagerProvider);
            // Assigned before the first view model that takes it.
            analyticsManagerProvider = new ProvidesAnalyticsManagerProvider(coreComponentParam);
            // Takes both pharmacyUseCaseRoot and pharmacyUseCase, as well as the
            // notification-preferences use case.
            orderConfirmationViewModel = OrderConfirmationViewModelFactory.create(pharmacyNotificationPreferencesUseCase,
                    pharmacyUseCaseRoot, analyticsManagerProvider, kaiserDeviceLogProvider, pharmacyUseCase);
            refillReminderViewModel = RefillReminderViewModelFactory.create(pharmacyNotificationPreferencesUseCase,
                    analyticsManagerProvider, pharmacyUseCase, kaiserDeviceLogProvider);
            // The delivery address chain: delegate, then use case, then view model, each taking
            // the one before it.
            pharmacyUserAddressDelegate = PharmacyUserAddressDelegateFactory.create(buildConfigurationProvider);
            deliveryAddressUseCase = DeliveryAddressUseCaseFactory.create(pharmacyUserAddressDelegate, pharmacyUseCase,
                    PharmacyLocalRepositoryFactory.create());
            deliveryAddressViewModel = DeliveryAddressViewModelFactory.create(deliveryAddressUseCase,
                    analyticsManagerProvider);
            addUpdateAddressViewModel = AddUpdateAddressViewModelFactory.create(addressUseCase, analyticsManagerProvider);
            // The reminders-to-take database feeds five DAOs, which feed the local repository used
            // by several reminder use cases.
            remindersToTakeDatabase = org.kp.m.remindertotakeprovider.di.RemindersToTakeInfoDatabaseFactory.create(
                    applicationContextProvider);
            scheduleConfigDao = org.kp.m.remindertotakeprovider.di.ScheduleConfigDaoFactory.create(remindersToTakeDatabase);
            reminderConfigDao = org.kp.m.remindertotakeprovider.di.ReminderConfigDaoFactory.create(remindersToTakeDatabase);
            rxDetailMappingDao = org.kp.m.remindertotakeprovider.di.RxDetailMappingDaoFactory.create(remindersToTakeDatabase);
            dayFrequencyDao = org.kp.m.remindertotakeprovider.di.DayFrequencyDaoFactory.create(remindersToTakeDatabase);
            userActionDao = org.kp.m.remindertotakeprovider.di.UserActionDaoFactory.create(remindersToTakeDatabase);
            remindersToTakeLocalRepository = org.kp.m.remindertotakeprovider.di.LocalRepositoryFactory.create(
                    scheduleConfigDao, reminderConfigDao, rxDetailMappingDao, dayFrequencyDao, userActionDao);
            // setReminderRepository is shared by setReminderUseCase and updateReminderUseCase.
            setReminderRepository = SetReminderRepositoryFactory.create(remoteApiExecutorProvider,
                    buildConfigurationProvider, kpSessionManagerProvider, settingsManagerProvider, gsonProvider);
            remindersToTakeUseCase = org.kp.m.remindertotakeprovider.di.UseCaseFactory.create(
                    remindersToTakeLocalRepository);
            // Takes remindersToTakeUseCase from the line above, which fixes its position.
            setReminderUseCase = SetReminderUseCaseFactory.create(remindersToTakeLocalRepository, setReminderRepository,
                    entitlementManagerProvider, remindersToTakeUseCase, notificationSettingsUseCase, killSwitchProvider);
            pharmacyLandingRemoteRepository = org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepositoryFactory.create(
                    remoteApiExecutorProvider, kpSessionManagerProvider, contentResponseParser, buildConfigurationProvider,
                    kaiserDeviceLogProvider);
            // Needs setReminderUseCase and pharmacyLandingRemoteRepository, assigned just above.
            // medicationUseCase, orderByRxUseCase and setUpAutoRefillViewModel take it later.
            prescriptionDetailUseCase = PrescriptionDetailUseCaseFactory.create(kpSessionManagerProvider,
                    settingsManagerProvider, buildConfigurationProvider, ShoppingCartFactory.create(),
                    PharmacyLocalRepositoryFactory.create(), refillReminderRepository, pharmacyDetailLocalRepository,
                    pharmacyNotificationPreferencesUseCase, remindersToTakeLocalRepository, setReminderUseCase,
                    rxRefillReminderLocalRepository, killSwitchProvider, applicationContextProvider, pharmacyUseCase,
                    pharmacyLandingRemoteRepository, entitlementManagerProvider, PharmacyRefreshEventPublisherFactory.create(),
                    kaiserDeviceLogProvider, featureAccessManagerProvider, appFlowProvider);
            // Database, then rx detail DAO, then the medication list local repository, in
            // dependency order.
            pharmacyDatabase = PharmacyDatabaseFactory.create(applicationContextProvider);
            rxDetailDao = RxDetailDaoFactory.create(pharmacyDatabase);
            medicationListLocalRepository = MedicationListLocalRepositoryFactory.create(PharmacyCacheImplFactory.create(),
                    applicationContextProvider, kaiserDeviceLogProvider, rxDetailDao);
            // Takes both session-manager providers.
            medicationListRemoteDataSource = org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRemoteDataSourceFactory.create(
                    remoteApiExecutorProvider, kpSessionManagerProvider, sessionManagerProvider,
                    buildConfigurationProvider, gsonProvider);
            aemContentPreferenceProvider = new ProvidesAemContentPreferenceProvider(coreComponentParam);
            prescriptionReadyForPickupLocalDataSource = org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local.PrescriptionReadyForPickupLocalDataSourceFactory.create(
                    contextProvider);
            // Built from 26 inputs, among them both pharmacy use cases and
            // prescriptionDetailUseCase. The view models and the landing use case that follow take
            // it.
            medicationUseCase = MedicationUseCaseFactory.create(kpSessionManagerProvider, entitlementManagerProvider,
                    medicationListLocalRepository, ShoppingCartFactory.create(), PharmacyLocalRepositoryFactory.create(),
                    medicationListRemoteDataSource, prescriptionDetailUseCase, contextProvider, searchManager,
                    PharmacyContentFactory.create(), remindersToTakeLocalRepository,
                    rxRefillReminderLocalRepository, killSwitchProvider, pharmacyNotificationPreferencesUseCase,
                    aemContentPreferenceProvider, PharmacyModuleFactory.create(), settingsManagerProvider,
                    PharmacyRefreshEventPublisherFactory.create(), prescriptionReadyForPickupLocalDataSource, pharmacyUseCase,
                    pharmacyUseCaseRoot, featureAccessManagerProvider, kaiserDeviceLogProvider,
                    UserAddressFactory.create(), PharmacyOrderFactory.create(), appFlowProvider);
            // Placed after medicationUseCase because it takes that provider along with
            // pharmacyUseCase.
            prescriptionDetailViewModel = PrescriptionDetailViewModelFactory.create(prescriptionDetailUseCase,
                    analyticsManagerProvider, PharmacyRefreshEventPublisherFactory.create(), kaiserDeviceLogProvider, medicationUseCase,
                    pharmacyUseCase);
            // The payment view model takes only pharmacyUseCase, and the rx appearance view model
            // only the analytics provider.
            paymentMethodViewModel = PaymentMethodViewModelFactory.create(pharmacyUseCase);
            rxAppearanceViewModel = RxAppearanceViewModelFactory.create(analyticsManagerProvider);
            // Combines settings, context, notification settings and remindersToTakeUseCase for the
            // reminder-method view model.
            reminderMethodUseCase = ReminderMethodUseCaseFactory.create(settingsManagerProvider,
                    applicationContextProvider, notificationSettingsUseCase, remindersToTakeUseCase);
            reminderMethodViewModel = PharmacyReminderMethodViewModelFactory.create(reminderMethodUseCase,
                    analyticsManagerProvider);
            // Takes medicationUseCase, entitlement and feature access providers, and
            // pharmacyUseCase.
            medicationListViewModel = MedicationListViewModelFactory.create(medicationUseCase, analyticsManagerProvider,
                    PharmacyRefreshEventPublisherFactory.create(), kaiserDeviceLogProvider, entitlementManagerProvider,
                    featureAccessManagerProvider, pharmacyUseCase);
            // Uses pharmacyUseCaseRoot rather than pharmacyUseCase.
            orderStatusListViewModel = OrderStatusListViewModelFactory.create(pharmacyUseCaseRoot,
                    analyticsManagerProvider);
            newMobileNumberUseCase = org.kp.m.pharmacy.newmobilenumber.usecase.NewMobileNumberUseCaseFactory.create(
                    notificationSettingsUseCase, pharmacyDetailLocalRepository);
            newMobileScreenViewModel = NewMobileScreenViewModelFactory.create(newMobileNumberUseCase);
            setReminderViewModel = SetReminderViewModelFactory.create(setReminderUseCase, analyticsManagerProvider,
                    kaiserDeviceLogProvider);
            // Uses pharmacyUseCaseRoot and auditLoggerUseCase.
            orderDetailsViewModel = OrderDetailsViewModelFactory.create(pharmacyUseCaseRoot, auditLoggerUseCase,
                    analyticsManagerProvider, kaiserDeviceLogProvider);
            // The proxy list use case takes only kpSessionManagerProvider.
            proxyListUseCase = org.kp.m.pharmacy.proxylist.usecase.ProxyListUseCaseFactory.create(kpSessionManagerProvider);
            proxyListViewModel = ProxyListViewModelFactory.create(proxyListUseCase, analyticsManagerProvider);
            // This local source is shared by the update-reminder and reminder-history use cases
            // below.
            reminderToTakeLocalSource = ReminderToTakeLocalRepositoryFactory.create(PharmacyCacheImplFactory.create(),
                    contextProvider);
            updateReminderUseCase = org.kp.m.pharmacy.updatereminder.usecase.UpdateReminderUseCaseFactory.create(
                    reminderToTakeLocalSource, remindersToTakeLocalRepository, remindersToTakeUseCase,
                    setReminderRepository);
            updateReminderViewModel = UpdateReminderViewModelFactory.create(updateReminderUseCase,
                    analyticsManagerProvider);
            remindersToTakeHistoryUseCase = org.kp.m.pharmacy.reminderhistory.usecase.RemindersToTakeHistoryUseCaseFactory.create(
                    reminderToTakeLocalSource, remindersToTakeLocalRepository);
            reminderHistoryViewModel = ReminderToTakeHistoryViewModelFactory.create(remindersToTakeHistoryUseCase);
            // The sort and filter view models both take analytics and medicationUseCase.
            sortListViewModel = SortListViewModelFactory.create(analyticsManagerProvider, medicationUseCase);
            filterMedListViewModel = FilterMedListViewModelFactory.create(analyticsManagerProvider, medicationUseCase);
            prescribedByDoctorsUseCase = org.kp.m.pharmacy.medlistprescribedby.usecase.PrescribedByDoctorsUseCaseFactory.create(
                    kpSessionManagerProvider, medicationListLocalRepository, PharmacyLocalRepositoryFactory.create());
            medListPrescribedByViewModel = MedListPrescribedByViewModelFactory.create(analyticsManagerProvider,
                    prescribedByDoctorsUseCase);
            pharmacyContentJsonResponse = PharmacyContentJsonResponseFactory.create(kaiserDeviceLogProvider);
            // Built from 22 inputs, including medicationUseCase, pharmacyUseCaseRoot and
            // setReminderUseCase, so it must follow all three. landingScreenViewModel in the
            // second pass takes it.
            pharmacyLandingUseCase = org.kp.m.pharmacy.landingscreen.usecase.PharmacyLandingUseCaseFactory.create(
                    pharmacyLandingRemoteRepository, PharmacyContentFactory.create(),
                    pharmacyContentJsonResponse, PharmacyLocalRepositoryFactory.create(), medicationUseCase,
                    pharmacyUseCaseRoot, setReminderUseCase, entitlementManagerProvider,
                    pharmacyNotificationPreferencesUseCase, kpSessionManagerProvider, killSwitchProvider, pharmacyUseCase,
                    memberChatNotifierProvider, PharmacyRefreshEventPublisherFactory.create(), remindersToTakeLocalRepository,
                    buildConfigurationProvider, settingsManagerProvider, developerConfigProvider,
                    notificationSettingsUseCase, UserAddressFactory.create(), kaiserDeviceLogProvider, gsonProvider);
            // The only use of the qualtrics parameter in the graph. landingScreenViewModel takes
            // this provider.
            qualtricsProvider = new ProvidesQualtricsProvider(qualtricsComponentParam);
            activeChatRemoteRepository = org.kp.m.sharedfeatures.memberserviceschat.repository.remote.ActiveChatRemoteRepositoryFactory.create(
                    remoteApiExecutorProvider, sessionManagerProvider, buildConfigurationProvider, kaiserDeviceLogProvider);
            // Takes the remote repository above and an inline local repository;
            // landingScreenViewModel in the second pass takes it.
            activeChatUseCase = org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCaseFactory.create(
                    activeChatRemoteRepository, org.kp.m.sharedfeatures.di.ActiveChatLocalRepositoryFactory.create(),
                    sessionManagerProvider, featureAccessManagerProvider);
        }

        /**
         * Second half of the graph. It reads fields set by initializeBindings and, of its own
         * parameters, uses only coreComponentParam, for remoteRequestConfigProvider.
         */
        public final void initializeMoreBindings(org.kp.m.commons.di.CommonsSettingsModule commonsSettingsModuleParam,
                                                 org.kp.m.commons.di.SessionModule sessionModuleParam,
                                                 org.kp.m.core.di.CoreComponent coreComponentParam,
                                                 org.kp.m.navigation.di.NavigationComponent navigationComponentParam,
                                                 org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface memberChatProviderComponentParam,
                                                 org.kp.m.qualtrics.di.QualtricsComponent qualtricsComponentParam) {
            // The location database chain (remote service, database helper, local store, update
            // use case) is consumed only by landingScreenViewModel.
            locationDbRemoteRepository = org.kp.m.locationsprovider.locationdb.repository.remote.RemoteLocationDbServiceFactory.create(
                    remoteApiExecutorProvider, kaiserDeviceLogProvider);
            locationDatabase = org.kp.m.locationsprovider.di.LocationDatabaseHelperFactory.create(applicationContextProvider,
                    kaiserDeviceLogProvider);
            locationDbLocalRepository = org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStoreFactory.create(
                    applicationContextProvider, locationDatabase, kaiserDeviceLogProvider);
            locationDbUseCase = org.kp.m.locationsprovider.locationdb.usecase.LocationDbUpdateUseCaseFactory.create(
                    locationDbRemoteRepository, locationDbLocalRepository, contextProvider);
            // Draws on both halves of the graph and takes the logger provider at two argument
            // positions.
            landingScreenViewModel = LandingScreenViewModelFactory.create(pharmacyLandingUseCase,
                    analyticsManagerProvider, kpSessionManagerProvider, qualtricsProvider, kaiserDeviceLogProvider,
                    pharmacyUseCase, activeChatUseCase, kaiserDeviceLogProvider, locationDbUseCase);
            // dayFrequencyUseCase feeds setReminderFrequencyViewModel, which serves the
            // ReminderFrequencyViewModel key; the DayFrequencyViewModel key is served inline from
            // its own factory.
            dayFrequencyUseCase = org.kp.m.pharmacy.reminderfrequency.usecase.DayFrequencyUseCaseFactory.create(
                    remindersToTakeLocalRepository);
            setReminderFrequencyViewModel = SetReminderFrequencyViewModelFactory.create(dayFrequencyUseCase);
            // Takes only the analytics provider.
            howCopayCalculatedViewModel = HowCopayCalculatedViewModelFactory.create(analyticsManagerProvider);
            cartRemoteRepository = CartRemoteRepositoryFactory.create(remoteApiExecutorProvider, kpSessionManagerProvider,
                    buildConfigurationProvider, ShoppingCartFactory.create(), gsonProvider);
            // Takes pharmacyUserAddressDelegate and pharmacyRemoteRepository from the first pass.
            // Checkout and the Sdd instructions view model take it.
            sameDayDeliveryUseCase = SameDayDeliveryUseCaseFactory.create(PharmacyLocalRepositoryFactory.create(),
                    pharmacyUserAddressDelegate, pharmacyRemoteRepository, kaiserDeviceLogProvider);
            // Data access, then the checkout local repository built on it.
            pharmacyDataAccess = PharmacyDataAccessFactory.create(kaiserDeviceLogProvider);
            checkoutLocalRepository = CheckoutLocalRepositoryFactory.create(pharmacyDataAccess);
            // Takes both session-manager providers.
            checkoutRemoteSource = org.kp.m.pharmacy.checkoutflow.repository.remote.CheckoutRemoteSourceFactory.create(
                    remoteApiExecutorProvider, kpSessionManagerProvider, sessionManagerProvider,
                    buildConfigurationProvider, gsonProvider);
            // Remote request config, then the pharmacy locator repository, then the
            // default-pharmacy use case, each taking the one before it.
            remoteRequestConfigProvider = new ProvideRemoteRequestConfigProvider(coreComponentParam);
            pharmacyLocatorRemoteRepository = org.kp.m.sharedfeatures.pharmacylocator.repository.remote.PharmacyRemoteRepositoryFactory.create(
                    remoteApiExecutorProvider, sessionManagerProvider, buildConfigurationProvider,
                    remoteRequestConfigProvider, gsonProvider, kaiserDeviceLogProvider);
            updateDefaultPharmacyUseCase = org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCaseFactory.create(
                    pharmacyLocatorRemoteRepository);
            // Needs every checkout-related provider above, from both passes.
            // pharmacyCheckoutFlowViewModel takes it.
            checkoutUseCase = CheckoutUseCaseFactory.create(cartRemoteRepository, PharmacyLocalRepositoryFactory.create(),
                    entitlementManagerProvider, featureAccessManagerProvider, pharmacyUseCase, sameDayDeliveryUseCase,
                    ShoppingCartFactory.create(), UserAddressFactory.create(), PharmacyOrderFactory.create(),
                    kpSessionManagerProvider, ProfileDetailsFactory.create(), kaiserDeviceLogProvider,
                    PharmacyModuleFactory.create(), checkoutLocalRepository, checkoutRemoteSource, appFlowProvider,
                    updateDefaultPharmacyUseCase);
            // Also takes medicationUseCase and pharmacyUseCase from the first pass.
            pharmacyCheckoutFlowViewModel = PharmacyCheckoutFlowViewModelFactory.create(analyticsManagerProvider, checkoutUseCase,
                    UserAddressFactory.create(), ShoppingCartFactory.create(), PharmacyOrderFactory.create(),
                    pharmacyUseCase, medicationUseCase, HealthPaymentAccountLocalRepositoryFactory.create(),
                    ProfileDetailsFactory.create(), kaiserDeviceLogProvider, kpSessionManagerProvider);
            // The contact info chain: repository, use case, view model.
            contactInfoRepository = PharmacyContactInfoRepositoryFactory.create(PharmacyOrderFactory.create(),
                    kpSessionManagerProvider);
            pharmacyAddUpdateContactInfoUseCase = PharmacyAddUpdateContactInfoUseCaseFactory.create(contactInfoRepository);
            pharmacyContactInformationViewModel = PharmacyContactInformationViewModelFactory.create(
                    pharmacyAddUpdateContactInfoUseCase, analyticsManagerProvider);
            findByRxLocalRepository = FindByRxLocalRepositoryFactory.create(applicationContextProvider);
            // Reuses the medication list sources, prescriptionDetailUseCase and
            // findByRxRemoteRepository from the first pass, plus the local repository from the
            // line above.
            orderByRxUseCase = OrderByRxUseCaseFactory.create(pharmacyUseCase, kpSessionManagerProvider,
                    medicationListRemoteDataSource, medicationListLocalRepository, findByRxLocalRepository,
                    PharmacyLocalRepositoryFactory.create(), prescriptionDetailUseCase, kaiserDeviceLogProvider,
                    PharmacyContentFactory.create(), searchManager, findByRxRemoteRepository,
                    entitlementManagerProvider, featureAccessManagerProvider);
            // Takes orderByRxUseCase together with pharmacyUseCase and the access providers.
            orderByRxViewModel = OrderByRxNumberViewModelFactory.create(kpSessionManagerProvider, analyticsManagerProvider,
                    orderByRxUseCase, ShoppingCartFactory.create(), kaiserDeviceLogProvider, entitlementManagerProvider,
                    featureAccessManagerProvider, pharmacyUseCase);
            // The Ndd view model takes pharmacyUseCase; the Sdd view model below takes
            // sameDayDeliveryUseCase.
            specialInstructionNddViewModel = SpecialInstructionNDDViewModelFactory.create(pharmacyUseCase,
                    analyticsManagerProvider);
            specialInstructionSddViewModel = SpecialInstructionSddViewModelFactory.create(sameDayDeliveryUseCase,
                    analyticsManagerProvider);
            // Its use case comes inline from a no-argument factory.
            pharmacyInstructionsBottomSheetViewModel = PharmacyInstructionsBottomSheetViewModelFactory.create(
                    PharmacyInstructionBottomSheetUseCaseFactory.create(), kaiserDeviceLogProvider,
                    analyticsManagerProvider);
            // Its use case also comes inline; it additionally takes medicationUseCase.
            selectDaysOfSupplyViewModel = SelectDaysOfSupplyViewModelFactory.create(
                    SelectDaysOfSupplyUseCaseFactory.create(), medicationUseCase, kaiserDeviceLogProvider,
                    analyticsManagerProvider);
            // Built only from pharmacyUseCase and static factories.
            setUpAutoRefillUseCase = SetUpAutoRefillUseCaseFactory.create(pharmacyUseCase,
                    PharmacyLocalRepositoryFactory.create(), ProfileDetailsFactory.create(),
                    PharmacyOrderFactory.create(), UserAddressFactory.create(), PharmacyModuleFactory.create());
            // Takes the setup use case above and prescriptionDetailUseCase from the first pass.
            setUpAutoRefillViewModel = SetUpAutoRefillViewModelFactory.create(analyticsManagerProvider,
                    setUpAutoRefillUseCase, UserAddressFactory.create(), ProfileDetailsFactory.create(),
                    pharmacyNotificationPreferencesUseCase, kpSessionManagerProvider, buildConfigurationProvider,
                    prescriptionDetailUseCase, kaiserDeviceLogProvider);
            // Takes only kpSessionManagerProvider and is the last binding built.
            hubViewModelFactory = org.kp.m.remindertotakeprovider.di.HubViewModelFactory.create(kpSessionManagerProvider);
        }

        /**
         * Adapts coreComponent.providesApplicationContext to Provider. get() calls the component
         * every time, caching nothing here, and throws NullPointerException on a null result. The
         * other nested classes follow the same shape, each for one component method.
         */
        public static final class ProvidesApplicationContextProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }

            /**
             * No null check here; the builder has already rejected a null core component before
             * any adapter is built.
             */
            public ProvidesApplicationContextProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves the request executor that the remote repositories and data sources in both
         * initialize methods take.
         */
        public static final class ProvideRemoteApiExecutorProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.network.RequestExecutor get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
            }

            public ProvideRemoteApiExecutorProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves the build configuration to the factory bindings; the injectX methods call
         * providesBuildConfiguration directly instead.
         */
        public static final class ProvidesBuildConfigurationProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.configuration.BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }

            public ProvidesBuildConfigurationProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves the logger type imported above. It is the most widely shared provider in the
         * graph.
         */
        public static final class ProvideLoggerProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
            }

            public ProvideLoggerProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves the parent component's Gson instance to the repositories that take it.
         */
        public static final class ProvideGsonProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideGson());
            }

            public ProvideGsonProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves UserSessionManager from coreComponent. kpSessionManagerProvider, which comes from
         * SessionModule, is a different binding.
         */
        public static final class ProvideSessionManagerProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.core.usersession.usecase.UserSessionManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager());
            }

            public ProvideSessionManagerProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves an EntitlementRepository, although the field that holds it is named
         * entitlementManagerProvider.
         */
        public static final class ProvidesEntitlementManagerProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.domain.entitlements.EntitlementRepository get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
            }

            public ProvidesEntitlementManagerProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves the KillSwitch to the notification, reminder and medication use cases.
         */
        public static final class ProvideKillSwitchProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.domain.killswitch.KillSwitch get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
            }

            public ProvideKillSwitchProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves DeveloperConfig to notification settings, notification preferences and the
         * landing use case.
         */
        public static final class ProvideDeveloperConfigProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.core.config.DeveloperConfig get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideDeveloperConfig());
            }

            public ProvideDeveloperConfigProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * The one adapter over the member-chat component. Its get() reads the unread-change
         * notifier on each call.
         */
        public static final class ProvidesMemberServicesChatUnreadChangeNotifierProvider implements Provider {
            public final org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface memberChatProviderComponent;

            @Override
            public org.kp.m.memberchatprovider.MemberChatProvider get() {
                return Preconditions.checkNotNullFromComponent(
                        memberChatProviderComponent.providesMemberServicesChatUnreadChangeNotifier());
            }

            public ProvidesMemberServicesChatUnreadChangeNotifierProvider(
                    org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface memberChatProviderComponent) {
                this.memberChatProviderComponent = memberChatProviderComponent;
            }
        }

        /**
         * Serves a plain Context from provideContext, as opposed to the Application served by
         * ProvidesApplicationContextProvider.
         */
        public static final class ProvideContextProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideContext());
            }

            public ProvideContextProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves an AccessLevelProvider under the feature-access-manager name.
         */
        public static final class ProvideFeatureAccessManagerProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.core.access.AccessLevelProvider get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
            }

            public ProvideFeatureAccessManagerProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves AppFlow to the use cases and view models that take appFlowProvider.
         */
        public static final class ProvidesAppFlowProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.appflow.AppFlow get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow());
            }

            public ProvidesAppFlowProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves AnalyticsManager2, which most view models take.
         */
        public static final class ProvidesAnalyticsManagerProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.analytics.AnalyticsManager2 get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }

            public ProvidesAnalyticsManagerProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Serves the local content preference repository; medicationUseCase is its only consumer.
         */
        public static final class ProvidesAemContentPreferenceProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.mobile.core.aem.LocalAemContentPreferenceRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAemContentPreference());
            }

            public ProvidesAemContentPreferenceProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        /**
         * Adapts the separate survey component rather than coreComponent.
         */
        public static final class ProvidesQualtricsProvider implements Provider {
            public final org.kp.m.qualtrics.di.QualtricsComponent qualtricsComponent;

            @Override
            public org.kp.m.qualtrics.QualtricsManager get() {
                return Preconditions.checkNotNullFromComponent(qualtricsComponent.providesQualtrics());
            }

            public ProvidesQualtricsProvider(org.kp.m.qualtrics.di.QualtricsComponent qualtricsComponent) {
                this.qualtricsComponent = qualtricsComponent;
            }
        }

        /**
         * Serves KpNetworkConfig; pharmacyLocatorRemoteRepository is its only consumer.
         */
        public static final class ProvideRemoteRequestConfigProvider implements Provider {
            public final org.kp.m.core.di.CoreComponent coreComponent;

            @Override
            public org.kp.m.network.KpNetworkConfig get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteRequestConfig());
            }

            public ProvideRemoteRequestConfigProvider(org.kp.m.core.di.CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }
    }
}
