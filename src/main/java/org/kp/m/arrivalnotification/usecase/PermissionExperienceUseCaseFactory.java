/*
 * Dagger Factory for ArrivalPermissionUseCaseImpl. Three providers (the remote permission-flow
 * source, AppSettingsStore and OsVersionUtils) are stored, then resolved on each get() and passed
 * through newInstance to the constructor, yielding a new use case per call.
 */
package org.kp.m.arrivalnotification.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.arrivalnotification.repository.remote.AdobeTargetPermissionFlowSource;
import org.kp.m.commons.AppSettingsStore;
import org.kp.mobile.core.OsVersionUtils;

public final class PermissionExperienceUseCaseFactory implements Factory<ArrivalPermissionUseCaseImpl> {


public final Provider<AdobeTargetPermissionFlowSource>remoteSourceProvider;
/**
 * commonsProvider supplies AppSettingsStore and coreProvider supplies OsVersionUtils; the names
 * follow modules, not types.
 */
public final Provider<AppSettingsStore>commonsProvider;
public final Provider<OsVersionUtils>coreProvider;

public PermissionExperienceUseCaseFactory(Provider<AdobeTargetPermissionFlowSource>remoteSourceProvider,
        Provider<AppSettingsStore>commonsProvider,Provider<OsVersionUtils>coreProvider){
        this.remoteSourceProvider=remoteSourceProvider;
        this.commonsProvider=commonsProvider;
        this.coreProvider=coreProvider;
    }

public static PermissionExperienceUseCaseFactory create(Provider<AdobeTargetPermissionFlowSource>remoteSourceProvider,
        Provider<AppSettingsStore>commonsProvider,Provider<OsVersionUtils>coreProvider){
        return new PermissionExperienceUseCaseFactory(remoteSourceProvider,commonsProvider,coreProvider);
        }

/**
 * Provider lookups happen here, once per call, in constructor order.
 */
@Override
public ArrivalPermissionUseCaseImpl get(){
        return newInstance(remoteSourceProvider.get(),commonsProvider.get(),coreProvider.get());
        }

/**
 * Order must match the ArrivalPermissionUseCaseImpl constructor: remote source, settings store,
 * then OS version helper.
 */
public static ArrivalPermissionUseCaseImpl newInstance(AdobeTargetPermissionFlowSource remoteSource,
        AppSettingsStore appSettingsStore,OsVersionUtils osVersionUtils){
        return new ArrivalPermissionUseCaseImpl(remoteSource,appSettingsStore,osVersionUtils);
        }

        }
