/*
 * Assembles the single PharmacyUseCases object from twenty-five inputs. The constructor or
 * create() stores one provider per input. get() pulls a value from every provider and passes them,
 * in a fixed order, to providePharmacyUseCase, which forwards them to PharmacyModule.Companion in
 * the di package and rejects a null result. Several inputs are types that other factories here
 * produce, such as PharmacyCartState, UserProfileManager and AddressUseCase. The same argument
 * order runs through the fields, constructor, create(), the static method and get(), so a new
 * input must go at the same position in all five.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.pharmacy.addupdateaddress.usecase.AddressUseCase;
import org.kp.m.pharmacy.business.PrescriptionsDelegate;
import org.kp.m.pharmacy.business.UserProfileManager;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.findByRx.repository.remote.FindByRxRemoteRepository;
import org.kp.m.pharmacy.memberdetails.repository.remote.MemberDetailsRemoteDataSource;
import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource;
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.repository.remote.AutoRefillEnrollmentRemoteDataSource;
import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource;
import org.kp.m.pharmacy.revieworder.repository.remote.ReviewOrderRemoteDataSource;
import org.kp.m.pharmacy.trialclaims.repository.remote.TrialClaimsRemoteDataSource;
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Factory is implemented without a type argument, so get() returning PharmacyUseCases is a
 * covariant override, and code seeing only the raw Factory gets back an Object.
 */
public final class PharmacyUseCaseFactory implements dagger.internal.Factory {
    /**
     * Holds providers, not values. None of them is queried until get(), so building this factory
     * resolves no dependency.
     */
    public final javax.inject.Provider<AutoRefillEnrollmentRemoteDataSource> pharmacyRemoteRepository;
    public final javax.inject.Provider<MemberDetailsRemoteDataSource> memberDetailsRemoteRepository;
    /**
     * pharmacyLocalRepository yields a PharmacyCache and is the third argument.
     */
    public final javax.inject.Provider<PharmacyCache> pharmacyLocalRepository;
    public final javax.inject.Provider<TrialClaimsRemoteDataSource> trialClaimsRemoteRepository;
    public final javax.inject.Provider<FindByRxRemoteRepository> findByRxRemoteRepository;
    /**
     * Yields a ShoppingCartState, the sixth argument; the same type is the prescriptionModel input
     * of OrderByRxNumberViewModelFactory.
     */
    public final javax.inject.Provider<ShoppingCartState> pharmacyModel;
    /**
     * Yields a PharmacyCartState, the seventh argument, which is the type
     * UserAddressFactory.provideUserAddress returns.
     */
    public final javax.inject.Provider<PharmacyCartState> userAddress;
    /**
     * Typed as org.kp.m.pharmacy.PharmacyModule, a different class from the unqualified
     * PharmacyModule in this package whose Companion builds the use case. The former is also an
     * inject target in PharmacyComponent.
     */
    public final javax.inject.Provider<org.kp.m.pharmacy.PharmacyModule> pharmacyFeature;
    public final javax.inject.Provider<EntitlementRepository> entitlements;
    /**
     * This model type and the next are written fully qualified because they are not imported.
     * PharmacySelectionState and ProfileDetailsItem reach the use case as the tenth and eleventh
     * arguments.
     */
    public final javax.inject.Provider<org.kp.m.pharmacy.data.model.PharmacySelectionState> pharmacyRecord;
    public final javax.inject.Provider<org.kp.m.pharmacy.data.model.ProfileDetailsItem> pharmacyStatusModel;
    /**
     * commonsHelper yields a SessionManager, the twelfth argument. OrderByRxNumberViewModelFactory
     * takes the same type under the same field name.
     */
    public final javax.inject.Provider<SessionManager> commonsHelper;
    public final javax.inject.Provider<PrescriptionsDelegate> pharmacyBusinessDelegate;
    /**
     * pharmacyPrescriptionModel yields a PharmacyOrderSession, the fourteenth argument.
     * ShoppingCartState and PharmacyCartState enter sixth and seventh, and the three are distinct
     * types, so they cannot be confused by position.
     */
    public final javax.inject.Provider<PharmacyOrderSession> pharmacyPrescriptionModel;
    public final javax.inject.Provider<AccessLevelProvider> accessPolicy;
    /**
     * The remote and local review-order sources are separate providers and separate arguments,
     * sixteenth and seventeenth, so one can be rewired without touching the other.
     */
    public final javax.inject.Provider<ReviewOrderRemoteDataSource> reviewOrderRemoteRepository;
    public final javax.inject.Provider<ReviewOrderLocalDataSource> reviewOrderLocalRepository;
    /**
     * Yields a UserProfileManager, the eighteenth argument, which is the type
     * PharmacyUserProfileDelegateFactory builds from a BuildConfiguration.
     */
    public final javax.inject.Provider<UserProfileManager> pharmacyUserProfileDelegate;
    /**
     * pharmacyLocalStore yields an AutoRefillLocalDataSource, the nineteenth argument. The other
     * auto-refill input, AutoRefillEnrollmentRemoteDataSource, is the first.
     */
    public final javax.inject.Provider<AutoRefillLocalDataSource> pharmacyLocalStore;
    public final javax.inject.Provider<RefillReminderLocalDataSource> refillReminderLocalRepository;
    /**
     * AddressUseCase, the twenty-first argument, is also the use-case input of
     * AddUpdateAddressViewModelFactory.
     */
    public final javax.inject.Provider<AddressUseCase> addUpdateAddressUseCase;
    /**
     * pharmacyUseCase here yields a PharmacyNotificationUseCase, not PharmacyUseCases. In
     * OrderByRxNumberViewModelFactory the same field name holds a PharmacyUseCases provider, so
     * check the type before moving code between the two.
     */
    public final javax.inject.Provider<PharmacyNotificationUseCase> pharmacyUseCase;
    public final javax.inject.Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCase;
    public final javax.inject.Provider<KaiserDeviceLog> deviceLog;
    public final javax.inject.Provider<AppFlow> appFlow;

    /**
     * Stores the providers as given without checking them, so a null provider only shows up as a
     * NullPointerException once get() calls it. Every parameter type is distinct, so two arguments
     * placed in swapped positions fail to compile rather than wiring the wrong input.
     */
    public PharmacyUseCaseFactory(javax.inject.Provider<AutoRefillEnrollmentRemoteDataSource> pharmacyRemoteRepository,
                                   javax.inject.Provider<MemberDetailsRemoteDataSource> memberDetailsRemoteRepository,
                                   javax.inject.Provider<PharmacyCache> pharmacyLocalRepository,
                                   javax.inject.Provider<TrialClaimsRemoteDataSource> trialClaimsRemoteRepository,
                                   javax.inject.Provider<FindByRxRemoteRepository> findByRxRemoteRepository,
                                   javax.inject.Provider<ShoppingCartState> pharmacyModel,
                                   javax.inject.Provider<PharmacyCartState> userAddress,
                                   javax.inject.Provider<org.kp.m.pharmacy.PharmacyModule> pharmacyFeature,
                                   javax.inject.Provider<EntitlementRepository> entitlements,
                                   javax.inject.Provider<org.kp.m.pharmacy.data.model.PharmacySelectionState> pharmacyRecord,
                                   javax.inject.Provider<org.kp.m.pharmacy.data.model.ProfileDetailsItem> pharmacyStatusModel,
                                   javax.inject.Provider<SessionManager> commonsHelper,
                                   javax.inject.Provider<PrescriptionsDelegate> pharmacyBusinessDelegate,
                                   javax.inject.Provider<PharmacyOrderSession> pharmacyPrescriptionModel,
                                   javax.inject.Provider<AccessLevelProvider> accessPolicy,
                                   javax.inject.Provider<ReviewOrderRemoteDataSource> reviewOrderRemoteRepository,
                                   javax.inject.Provider<ReviewOrderLocalDataSource> reviewOrderLocalRepository,
                                   javax.inject.Provider<UserProfileManager> pharmacyUserProfileDelegate,
                                   javax.inject.Provider<AutoRefillLocalDataSource> pharmacyLocalStore,
                                   javax.inject.Provider<RefillReminderLocalDataSource> refillReminderLocalRepository,
                                   javax.inject.Provider<AddressUseCase> addUpdateAddressUseCase,
                                   javax.inject.Provider<PharmacyNotificationUseCase> pharmacyUseCase,
                                   javax.inject.Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCase,
                                   javax.inject.Provider<KaiserDeviceLog> deviceLog,
                                   javax.inject.Provider<AppFlow> appFlow) {
        // The fields are final and public, so after construction they can be read but not
        // replaced.
        this.pharmacyRemoteRepository = pharmacyRemoteRepository;
        this.memberDetailsRemoteRepository = memberDetailsRemoteRepository;
        this.pharmacyLocalRepository = pharmacyLocalRepository;
        this.trialClaimsRemoteRepository = trialClaimsRemoteRepository;
        this.findByRxRemoteRepository = findByRxRemoteRepository;
        this.pharmacyModel = pharmacyModel;
        this.userAddress = userAddress;
        this.pharmacyFeature = pharmacyFeature;
        this.entitlements = entitlements;
        this.pharmacyRecord = pharmacyRecord;
        this.pharmacyStatusModel = pharmacyStatusModel;
        this.commonsHelper = commonsHelper;
        this.pharmacyBusinessDelegate = pharmacyBusinessDelegate;
        this.pharmacyPrescriptionModel = pharmacyPrescriptionModel;
        this.accessPolicy = accessPolicy;
        this.reviewOrderRemoteRepository = reviewOrderRemoteRepository;
        this.reviewOrderLocalRepository = reviewOrderLocalRepository;
        this.pharmacyUserProfileDelegate = pharmacyUserProfileDelegate;
        this.pharmacyLocalStore = pharmacyLocalStore;
        this.refillReminderLocalRepository = refillReminderLocalRepository;
        this.addUpdateAddressUseCase = addUpdateAddressUseCase;
        this.pharmacyUseCase = pharmacyUseCase;
        this.notificationSettingsUseCase = notificationSettingsUseCase;
        this.deviceLog = deviceLog;
        this.appFlow = appFlow;
    }

    /**
     * A static entry with the same parameter list as the constructor. It only calls the
     * constructor, so each call returns a new factory.
     */
    public static PharmacyUseCaseFactory create(javax.inject.Provider<AutoRefillEnrollmentRemoteDataSource> pharmacyRemoteRepository,
                                                 javax.inject.Provider<MemberDetailsRemoteDataSource> memberDetailsRemoteRepository,
                                                 javax.inject.Provider<PharmacyCache> pharmacyLocalRepository,
                                                 javax.inject.Provider<TrialClaimsRemoteDataSource> trialClaimsRemoteRepository,
                                                 javax.inject.Provider<FindByRxRemoteRepository> findByRxRemoteRepository,
                                                 javax.inject.Provider<ShoppingCartState> pharmacyModel,
                                                 javax.inject.Provider<PharmacyCartState> userAddress,
                                                 javax.inject.Provider<org.kp.m.pharmacy.PharmacyModule> pharmacyFeature,
                                                 javax.inject.Provider<EntitlementRepository> entitlements,
                                                 javax.inject.Provider<org.kp.m.pharmacy.data.model.PharmacySelectionState> pharmacyRecord,
                                                 javax.inject.Provider<org.kp.m.pharmacy.data.model.ProfileDetailsItem> pharmacyStatusModel,
                                                 javax.inject.Provider<SessionManager> commonsHelper,
                                                 javax.inject.Provider<PrescriptionsDelegate> pharmacyBusinessDelegate,
                                                 javax.inject.Provider<PharmacyOrderSession> pharmacyPrescriptionModel,
                                                 javax.inject.Provider<AccessLevelProvider> accessPolicy,
                                                 javax.inject.Provider<ReviewOrderRemoteDataSource> reviewOrderRemoteRepository,
                                                 javax.inject.Provider<ReviewOrderLocalDataSource> reviewOrderLocalRepository,
                                                 javax.inject.Provider<UserProfileManager> pharmacyUserProfileDelegate,
                                                 javax.inject.Provider<AutoRefillLocalDataSource> pharmacyLocalStore,
                                                 javax.inject.Provider<RefillReminderLocalDataSource> refillReminderLocalRepository,
                                                 javax.inject.Provider<AddressUseCase> addUpdateAddressUseCase,
                                                 javax.inject.Provider<PharmacyNotificationUseCase> pharmacyUseCase,
                                                 javax.inject.Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCase,
                                                 javax.inject.Provider<KaiserDeviceLog> deviceLog,
                                                 javax.inject.Provider<AppFlow> appFlow) {
        return new PharmacyUseCaseFactory(pharmacyRemoteRepository, memberDetailsRemoteRepository, pharmacyLocalRepository, trialClaimsRemoteRepository, findByRxRemoteRepository, pharmacyModel, userAddress, pharmacyFeature, entitlements, pharmacyRecord,
                pharmacyStatusModel, commonsHelper, pharmacyBusinessDelegate, pharmacyPrescriptionModel, accessPolicy, reviewOrderRemoteRepository, reviewOrderLocalRepository, pharmacyUserProfileDelegate, pharmacyLocalStore, refillReminderLocalRepository,
                addUpdateAddressUseCase, pharmacyUseCase, notificationSettingsUseCase, deviceLog, appFlow);
    }

    /**
     * Usable without a factory when all twenty-five values are already at hand. The values are
     * forwarded in unchanged order, and the result is returned only after checkNotNullFromProvides
     * confirms it is non-null; otherwise it throws NullPointerException.
     */
    public static PharmacyUseCases providePharmacyUseCase(AutoRefillEnrollmentRemoteDataSource autoRefillEnrollmentRemoteDataSource,
                                                           MemberDetailsRemoteDataSource memberDetailsRemoteDataSource,
                                                           PharmacyCache pharmacyCache,
                                                           TrialClaimsRemoteDataSource trialClaimsRemoteDataSource,
                                                           FindByRxRemoteRepository findByRxRemoteRepository,
                                                           ShoppingCartState shoppingCartState,
                                                           PharmacyCartState pharmacyCartState,
                                                           org.kp.m.pharmacy.PharmacyModule pharmacyFeature,
                                                           EntitlementRepository entitlementRepository,
                                                           org.kp.m.pharmacy.data.model.PharmacySelectionState pharmacySelectionState,
                                                           org.kp.m.pharmacy.data.model.ProfileDetailsItem profileDetailsItem,
                                                           SessionManager sessionManager,
                                                           PrescriptionsDelegate prescriptionsDelegate,
                                                           PharmacyOrderSession pharmacyOrderSession,
                                                           AccessLevelProvider accessLevelProvider,
                                                           ReviewOrderRemoteDataSource reviewOrderRemoteDataSource,
                                                           ReviewOrderLocalDataSource reviewOrderLocalDataSource,
                                                           UserProfileManager userProfileManager,
                                                           AutoRefillLocalDataSource autoRefillLocalDataSource,
                                                           RefillReminderLocalDataSource refillReminderLocalDataSource,
                                                           AddressUseCase addressUseCase,
                                                           PharmacyNotificationUseCase pharmacyNotificationUseCase,
                                                           NotificationSettingsProviderUseCase notificationSettingsProviderUseCase,
                                                           KaiserDeviceLog kaiserDeviceLog,
                                                           AppFlow appFlow) {
        // The callee is the PharmacyModule in org.kp.m.pharmacy.di, resolved without an import.
        // org.kp.m.pharmacy.PharmacyModule is only passed in here as the eighth argument.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyUseCase(autoRefillEnrollmentRemoteDataSource,
                memberDetailsRemoteDataSource, pharmacyCache, trialClaimsRemoteDataSource,
                findByRxRemoteRepository, shoppingCartState, pharmacyCartState, pharmacyFeature,
                entitlementRepository, pharmacySelectionState, profileDetailsItem, sessionManager,
                prescriptionsDelegate, pharmacyOrderSession, accessLevelProvider,
                reviewOrderRemoteDataSource, reviewOrderLocalDataSource, userProfileManager,
                autoRefillLocalDataSource, refillReminderLocalDataSource, addressUseCase,
                pharmacyNotificationUseCase, notificationSettingsProviderUseCase, kaiserDeviceLog,
                appFlow));
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried from
     * pharmacyRemoteRepository down to appFlow. If, say, the fifth provider,
     * findByRxRemoteRepository, throws, the remaining twenty are never asked. No result is kept,
     * so two get() calls run the module method twice and query every provider twice.
     */
    @Override
    public PharmacyUseCases get() {
        return providePharmacyUseCase(pharmacyRemoteRepository.get(), memberDetailsRemoteRepository.get(),
                pharmacyLocalRepository.get(), trialClaimsRemoteRepository.get(),
                findByRxRemoteRepository.get(), pharmacyModel.get(), userAddress.get(),
                pharmacyFeature.get(), entitlements.get(), pharmacyRecord.get(),
                pharmacyStatusModel.get(), commonsHelper.get(), pharmacyBusinessDelegate.get(),
                pharmacyPrescriptionModel.get(), accessPolicy.get(),
                reviewOrderRemoteRepository.get(), reviewOrderLocalRepository.get(),
                pharmacyUserProfileDelegate.get(), pharmacyLocalStore.get(),
                refillReminderLocalRepository.get(), addUpdateAddressUseCase.get(),
                pharmacyUseCase.get(), notificationSettingsUseCase.get(), deviceLog.get(),
                appFlow.get());
    }
}
